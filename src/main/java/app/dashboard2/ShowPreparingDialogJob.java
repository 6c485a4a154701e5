/*
 * Builds and shows a non-cancellable dialog laid out in code, with an indeterminate progress bar
 * beside the text "Preparing file", then stores it in the shared reference cell. The stored object
 * is an AlertDialog, the type that the dismiss jobs in this package cast the cell's element to
 * before closing it. create rebuilds the job around a new continuation and invoke runs
 * invokeSuspend once.
 */
package app.dashboard2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class ShowPreparingDialogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Written only at the end of invokeSuspend, after show, so anyone reading the cell sees its
     * earlier value until the dialog is on screen.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef dialogRef;
    public final PdfViewerFragment fragment;

    public ShowPreparingDialogJob(kotlin.jvm.internal.Ref.ObjectRef dialogRef, PdfViewerFragment fragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialogRef = dialogRef;
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ShowPreparingDialogJob(this.dialogRef, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowPreparingDialogJob) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        PdfViewerFragment.Companion companion = PdfViewerFragment.Companion;
        Fragment fragment = this.fragment;
        Resources resources = fragment.getResources();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
        // 16dp converted to pixels
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics());
        LinearLayout linearLayout = new LinearLayout(fragment.getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // One padding value surrounds the whole row, and the text view's left padding reuses it as
        // the gap between spinner and label.
        linearLayout.setPadding(padding, padding, padding, padding);
        linearLayout.setGravity(16);
        ProgressBar progressBar = new ProgressBar(linearLayout.getContext());
        progressBar.setIndeterminate(true);
        linearLayout.addView(progressBar);
        TextView textView = new TextView(linearLayout.getContext());
        textView.setText("Preparing file");
        textView.setPadding(padding, 0, 0, 0);
        // With a bare float, setTextSize reads the value as scaled pixels, so the label follows
        // the user's font-size setting.
        textView.setTextSize(16.0f);
        Context context = textView.getContext();

        // A restricted context skips loading the font resource and passes null, which leaves the
        // default typeface.
        Typeface typeface = context.isRestricted() ? null : androidx.core.content.res.ResourcesCompat.getFont(context, 2131296256);
        textView.setTypeface(typeface);

        linearLayout.addView(textView);
        // requireContext throws IllegalStateException if the fragment is detached, before any
        // dialog is built.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
        builder.setView(linearLayout);
        // Back presses and outside taps do not close it, so it stays up until code dismisses it.
        builder.setCancelable(false);

        Dialog dialog = builder.create();
        dialog.show();

        // Set after show; if building or showing throws, the cell keeps its previous value.
        this.dialogRef.element = dialog;

        return kotlin.Unit.INSTANCE;
    }
}
