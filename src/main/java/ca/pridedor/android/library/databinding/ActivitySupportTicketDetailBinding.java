/*
 * Gives typed access to the six required children of activity_support_ticket_detail. inflate
 * builds the tree unattached and defers to bind. bind looks up each child by ID in a fixed order
 * and throws with the resource name of the first one absent. A complete binding is returned only
 * when all six are found.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;
import ca.pridedor.android.library.customViews.Toolbar;

/**
 * Binding for the ticket thread screen: a ConstraintLayout root whose input card is a direct child.
 */
public final class ActivitySupportTicketDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView found by its own ID; the other fields are also found from the root, not searched
   * within this card.
   */
  @NonNull
  public final CardView cvSupportTicket;

  /**
   * EditText found by etSupportTicket; reading its text is left to the caller.
   */
  @NonNull
  public final EditText etSupportTicket;

  @NonNull
  public final RecyclerView rvSupportTicket;

  @NonNull
  public final SwipeRefreshLayout srlSupportTicket;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as ImageView; a view of another class under this ID fails with ClassCastException when
   * bind assigns it.
   */
  @NonNull
  public final ImageView tvSupportTicketSend;

  private ActivitySupportTicketDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvSupportTicket, @NonNull EditText etSupportTicket, @NonNull RecyclerView rvSupportTicket, @NonNull SwipeRefreshLayout srlSupportTicket, @NonNull Toolbar toolbar, @NonNull ImageView tvSupportTicketSend) {
    this.rootView = rootView;
    this.cvSupportTicket = cvSupportTicket;
    this.etSupportTicket = etSupportTicket;
    this.rvSupportTicket = rvSupportTicket;
    this.srlSupportTicket = srlSupportTicket;
    this.toolbar = toolbar;
    this.tvSupportTicketSend = tvSupportTicketSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; the root is attached below if requested.
    View root = inflater.inflate(R.layout.activity_support_ticket_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportTicketDetailBinding bind(@NonNull View rootView) {
    // The card is checked first, so it is reported ahead of any later missing view.
    CardView cvSupportTicket = ViewBindings.findChildViewById(rootView, R.id.cvSupportTicket);
    if (cvSupportTicket == null) {
      String missingId = rootView.getResources().getResourceName(R.id.cvSupportTicket);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    EditText etSupportTicket = ViewBindings.findChildViewById(rootView, R.id.etSupportTicket);
    if (etSupportTicket == null) {
      String missingId = rootView.getResources().getResourceName(R.id.etSupportTicket);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    RecyclerView rvSupportTicket = ViewBindings.findChildViewById(rootView, R.id.rvSupportTicket);
    if (rvSupportTicket == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvSupportTicket);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    SwipeRefreshLayout srlSupportTicket = ViewBindings.findChildViewById(rootView, R.id.srlSupportTicket);
    if (srlSupportTicket == null) {
      String missingId = rootView.getResources().getResourceName(R.id.srlSupportTicket);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // R.id.toolbar is also used by the image preview layout; each binding searches only its own
    // root, so the lookups do not interfere.
    Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Last lookup; reported only when the five earlier views all exist.
    ImageView tvSupportTicketSend = ViewBindings.findChildViewById(rootView, R.id.tvSupportTicketSend);
    if (tvSupportTicketSend == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvSupportTicketSend);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast, otherwise ClassCastException is thrown
    // after all lookups pass.
    return new ActivitySupportTicketDetailBinding((ConstraintLayout) rootView, cvSupportTicket, etSupportTicket, rvSupportTicket, srlSupportTicket, toolbar, tvSupportTicketSend);
  }
}
