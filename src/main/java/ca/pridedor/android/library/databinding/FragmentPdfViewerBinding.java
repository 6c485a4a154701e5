/*
 * Gives typed access to the named views of the document viewer layout. Both inflate overloads lead
 * to bind, and a caller can also call bind on a root it has already inflated. bind looks up the
 * ids in a fixed order and throws at the first one that is absent, so a returned binding never
 * holds a null field. The root view has to be a FrameLayout.
 */
package ca.pridedor.android.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import ca.pridedor.android.library.customViews.DisclaimerView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.pridedor.android.library.R;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * The document viewer: the PDF pages or the image, a progress spinner while it loads, the disclaimer and the approval bar.
 */
public final class FragmentPdfViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DisclaimerView llDisclaimer;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout llApproval;

  @NonNull
  public final Button btnApproval;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentPdfViewerBinding(@NonNull FrameLayout rootView, @NonNull DisclaimerView llDisclaimer, @NonNull PDFView pdfView, @NonNull SubsamplingScaleImageView imageView, @NonNull ProgressBar progressBar, @NonNull LinearLayout llApproval, @NonNull Button btnApproval) {
    this.rootView = rootView;
    this.llDisclaimer = llDisclaimer;
    this.pdfView = pdfView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.llApproval = llApproval;
    this.btnApproval = btnApproval;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent only provides layout params; addView then
    // attaches it. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfViewerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block, where id still holds the id that was
    // being looked up.
    missingId: {
      id = R.id.llDisclaimer;
      // The order of the lookups decides which id is reported when more than one is missing; here
      // llDisclaimer is checked first.
      DisclaimerView llDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (llDisclaimer == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.imageView;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.llApproval;
      LinearLayout llApproval = ViewBindings.findChildViewById(rootView, id);
      if (llApproval == null) {
        break missingId;
      }

      id = R.id.btnApproval;
      Button btnApproval = ViewBindings.findChildViewById(rootView, id);
      if (btnApproval == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound root is a FrameLayout.
      return new FragmentPdfViewerBinding((FrameLayout) rootView, llDisclaimer, pdfView, imageView, progressBar, llApproval, btnApproval);
    }
    // The id becomes a package:type/entry name, so a missing button is reported with a name ending
    // in :id/btnApproval.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
