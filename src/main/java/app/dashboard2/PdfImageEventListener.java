/*
 * Reacts to image events from the page view of a PdfViewerFragment. A full-image load error opens
 * a non-cancellable error dialog whose positive button runs ActivityClickListener action 3 on the
 * fragment. A successful load hides the fragment's progress bar. Preview, tile, ready and release
 * events are ignored.
 */
package app.dashboard2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.tagfilter.SimpleDialogFragment;

import ca.pridedor.android.library.databinding.FragmentPdfViewerBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import kotlin.jvm.internal.Intrinsics;

public final class PdfImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    public final PdfViewerFragment $fragment;

    public PdfImageEventListener(PdfViewerFragment pdfViewerFragment) {
        this.$fragment = pdfViewerFragment;
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onImageLoadError(Exception e) {
        PdfViewerFragment pdfViewerFragment = this.$fragment;
        final FragmentActivity fragmentActivity = pdfViewerFragment.getActivity();
        // A detached fragment has no activity to host the dialog, so in that case the error is
        // dropped without any message.
        if (fragmentActivity == null) {
            return;
        }
        SimpleDialogFragment simpleDialogFragment = new SimpleDialogFragment();
        ActivityClickListener activityClickListener = new ActivityClickListener(pdfViewerFragment, 3);
        // The dialog gets the fixed error code 11; the exception e is not passed to it.
        simpleDialogFragment.setErrorCode(11);
        simpleDialogFragment.positiveListener = activityClickListener;
        // With cancel turned off, back presses and taps outside the dialog do not dismiss it.
        simpleDialogFragment.setCancelable(false);
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        simpleDialogFragment.show(supportFragmentManager, (String) null);
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onImageLoaded() {
        View view;
        FragmentPdfViewerBinding fragmentPdfViewerBinding = this.$fragment.binding;
        // If the binding or its progressBar is null, nothing is hidden. The value 8 is View.GONE,
        // so the bar also stops taking layout space.
        if (fragmentPdfViewerBinding != null && (view = fragmentPdfViewerBinding.progressBar) != null) {
            view.setVisibility(8);
        }
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onPreviewLoadError(Exception e) {
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onPreviewReleased() {
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onReady() {
    }

    @Override // com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView.OnImageEventListener
    public final void onTileLoadError(Exception e) {
    }
}
