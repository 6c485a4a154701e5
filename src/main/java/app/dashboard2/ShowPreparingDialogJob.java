package app.dashboard2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

public final class ShowPreparingDialogJob extends F4.i implements N4.p_2 {
    public final O4.s_2 dialogRef;
    public final PdfViewerFragment fragment;

    public ShowPreparingDialogJob(O4.s_2 dialogRef, PdfViewerFragment fragment, D4.e_2 continuation) {
        super(2, continuation);
        this.dialogRef = dialogRef;
        this.fragment = fragment;
    }

    @Override
    public final D4.e_2 create(Object obj, D4.e_2 continuation) {
        return new ShowPreparingDialogJob(this.dialogRef, this.fragment, continuation);
    }

    @Override
    public final Object d(Object obj, Object obj2) {
        return ((ShowPreparingDialogJob) create((W4.A_2) obj, (D4.e_2) obj2)).invokeSuspend(y4.s_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        E4.a_2 coroutineSingletons = E4.a_2.COROUTINE_SUSPENDED;
        c4.b_2.u(result);
        PdfViewerFragment.Companion companion = PdfViewerFragment.companion;
        Fragment fragment = this.fragment;
        Resources resources = fragment.getResources();
        O4.j_2.d(resources, "getResources(...)");
        // 16dp converted to pixels
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics());
        LinearLayout linearLayout = new LinearLayout(fragment.getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(padding, padding, padding, padding);
        linearLayout.setGravity(16);
        ProgressBar progressBar = new ProgressBar(linearLayout.getContext());
        progressBar.setIndeterminate(true);
        linearLayout.addView(progressBar);
        TextView textView = new TextView(linearLayout.getContext());
        textView.setText("Preparing file");
        textView.setPadding(padding, 0, 0, 0);
        textView.setTextSize(16.0f);
        Context context = textView.getContext();
        ThreadLocal threadLocal = K.o_2.a;

        Typeface typeface = context.isRestricted() ? null : K.o_2.b(context, 2131296256, new TypedValue(), 0, null, false, false);
        textView.setTypeface(typeface);

        linearLayout.addView(textView);
        androidx.appcompat.app.e_2 builder = new androidx.appcompat.app.e_2(fragment.requireContext());
        AlertController.a_2 params = builder.a;
        params.o = linearLayout;
        params.j = false;

        Dialog dialog = builder.a();
        dialog.show();

        this.dialogRef.h = dialog;

        return y4.s_2.a;
    }
}
