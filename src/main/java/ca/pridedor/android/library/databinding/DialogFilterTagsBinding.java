/*
 * Holds direct references to sixteen child views of the tag filter dialog layout, each confirmed
 * by bind to exist. Both inflate overloads end in bind, which checks the views one by one in
 * declaration order and throws on the first one missing, naming its resource. The private
 * constructor is reached only from bind, so each field of a built instance is non-null. The object
 * keeps no state besides these references and the root.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

/**
 * Binding for dialog_filter_tags, with the views its users read.
 */
public final class DialogFilterTagsBinding implements ViewBinding {
  /**
   * Returned by getRoot, this is the view bind received, cast to LinearLayout, and the ancestor of
   * every public field below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dialogCloseButton;

  @NonNull
  public final FrameLayout flSearch;

  /**
   * Each of these fields is found from rootView on its own. bind does not search inside flSearch
   * for etSearchBar or ibSearchClear.
   */
  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final ImageButton ibSearchClear;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ProgressBar tagsResultProgressBar;

  @NonNull
  public final LinearLayout viewSelectedTags;

  @NonNull
  public final LinearLayout tagsSelectedRb;

  @NonNull
  public final LinearLayout viewPopular;

  @NonNull
  public final ProgressBar tagsPopularProgressBar;

  @NonNull
  public final LinearLayout tagsPopular;

  @NonNull
  public final LinearLayout viewResults;

  @NonNull
  public final TextView tagsResultEmpty;

  @NonNull
  public final LinearLayout tagsResults;

  @NonNull
  public final Button buttonClearSelected;

  @NonNull
  public final Button buttonFilter;

  /**
   * Argument order matches both the field order and the order of lookups in bind. Swapping two
   * same-typed arguments, such as two of the LinearLayouts, would compile but bind the wrong
   * views.
   */
  private DialogFilterTagsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dialogCloseButton,
      @NonNull FrameLayout flSearch,
      @NonNull EditText etSearchBar,
      @NonNull ImageButton ibSearchClear,
      @NonNull ImageView iv1,
      @NonNull ProgressBar tagsResultProgressBar,
      @NonNull LinearLayout viewSelectedTags,
      @NonNull LinearLayout tagsSelectedRb,
      @NonNull LinearLayout viewPopular,
      @NonNull ProgressBar tagsPopularProgressBar,
      @NonNull LinearLayout tagsPopular,
      @NonNull LinearLayout viewResults,
      @NonNull TextView tagsResultEmpty,
      @NonNull LinearLayout tagsResults,
      @NonNull Button buttonClearSelected,
      @NonNull Button buttonFilter) {
    this.rootView = rootView;
    this.dialogCloseButton = dialogCloseButton;
    this.flSearch = flSearch;
    this.etSearchBar = etSearchBar;
    this.ibSearchClear = ibSearchClear;
    this.iv1 = iv1;
    this.tagsResultProgressBar = tagsResultProgressBar;
    this.viewSelectedTags = viewSelectedTags;
    this.tagsSelectedRb = tagsSelectedRb;
    this.viewPopular = viewPopular;
    this.tagsPopularProgressBar = tagsPopularProgressBar;
    this.tagsPopular = tagsPopular;
    this.viewResults = viewResults;
    this.tagsResultEmpty = tagsResultEmpty;
    this.tagsResults = tagsResults;
    this.buttonClearSelected = buttonClearSelected;
    this.buttonFilter = buttonFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only provides layout params during inflation, and the result stays
    // detached until the next step.
    View root = inflater.inflate(R.layout.dialog_filter_tags, parent, false);
    // Passing true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterTagsBinding bind(@NonNull View rootView) {
    // id records the id of the view being looked up, so the shared error path after the block
    // knows which one failed.
    int id;
    // Each lookup breaks out of this labeled block as soon as a view is null, so later views are
    // not searched. For example, if tagsPopular is missing, id equals the tagsPopular id and the
    // message names it, even when later views are missing too.
    missingId: {
      id = R.id.dialogCloseButton;
      ImageButton dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.flSearch;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.etSearchBar;
      EditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.ibSearchClear;
      ImageButton ibSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ibSearchClear == null) {
        break missingId;
      }

      // The resource id is iv_1 while the field is iv1. A layout must keep the iv_1 id for this
      // lookup to succeed.
      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tagsResultProgressBar;
      ProgressBar tagsResultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tagsResultProgressBar == null) {
        break missingId;
      }

      id = R.id.viewSelectedTags;
      LinearLayout viewSelectedTags = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedTags == null) {
        break missingId;
      }

      id = R.id.tagsSelectedRb;
      LinearLayout tagsSelectedRb = ViewBindings.findChildViewById(rootView, id);
      if (tagsSelectedRb == null) {
        break missingId;
      }

      id = R.id.viewPopular;
      LinearLayout viewPopular = ViewBindings.findChildViewById(rootView, id);
      if (viewPopular == null) {
        break missingId;
      }

      id = R.id.tagsPopularProgressBar;
      ProgressBar tagsPopularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tagsPopularProgressBar == null) {
        break missingId;
      }

      id = R.id.tagsPopular;
      LinearLayout tagsPopular = ViewBindings.findChildViewById(rootView, id);
      if (tagsPopular == null) {
        break missingId;
      }

      id = R.id.viewResults;
      LinearLayout viewResults = ViewBindings.findChildViewById(rootView, id);
      if (viewResults == null) {
        break missingId;
      }

      id = R.id.tagsResultEmpty;
      TextView tagsResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tagsResultEmpty == null) {
        break missingId;
      }

      id = R.id.tagsResults;
      LinearLayout tagsResults = ViewBindings.findChildViewById(rootView, id);
      if (tagsResults == null) {
        break missingId;
      }

      id = R.id.buttonClearSelected;
      Button buttonClearSelected = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearSelected == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      Button buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups succeeded. The root cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogFilterTagsBinding((LinearLayout) rootView, dialogCloseButton, flSearch, etSearchBar, ibSearchClear, iv1, tagsResultProgressBar, viewSelectedTags, tagsSelectedRb, viewPopular, tagsPopularProgressBar, tagsPopular, viewResults, tagsResultEmpty, tagsResults, buttonClearSelected, buttonFilter);
    }
    // getResourceName gives the full name of the failing id, so the NullPointerException message
    // identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
