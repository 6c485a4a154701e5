/*
 * Binds activity_frequently_asked_questions to typed fields; inflate builds the view tree and
 * delegates to bind. bind runs its lookups inside a labeled block, so a single throw site at the
 * end reports whichever ID failed. The root must be a LinearLayout, because bind casts it.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

import ca.pridedor.android.library.customViews.Toolbar;

/**
 * Holds activity_frequently_asked_questions: the toolbar and the expandable FAQ list.
 */
public final class ActivityFrequentlyAskedQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the ExpandableListView; filling it with groups and children is left to the caller's
   * adapter.
   */
  @NonNull
  public final ExpandableListView faqList;

  @NonNull
  public final Toolbar toolbarFaq;

  private ActivityFrequentlyAskedQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView faqList,
      @NonNull Toolbar toolbarFaq) {
    this.rootView = rootView;
    this.faqList = faqList;
    this.toolbarFaq = toolbarFaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params of the parent's type; attachment
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_frequently_asked_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrequentlyAskedQuestionsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.faq_list;
      ExpandableListView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        // Breaking out skips the return and lands on the throw, with id still set to faq_list.
        break missingId;
      }

      id = R.id.toolbar_faq;
      Toolbar toolbarFaq = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFaq == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new ActivityFrequentlyAskedQuestionsBinding((LinearLayout) rootView, faqList, toolbarFaq);
    }
    // Runs only after a break; getResourceName resolves whichever ID was last assigned into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
