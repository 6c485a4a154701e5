/*
 * Bottom sheet that shows release notes, read as HTML from a raw UTF-8 resource. onCreateView
 * inflates the view binding and keeps it. onViewCreated reads the resource, then either fills the
 * text view and wires the close button, or dismisses the sheet when the text is empty or
 * unreadable. onStart opens the sheet fully and skips its collapsed state. The binding must be
 * stored in onCreateView before onViewCreated reads it.
 */
package app.dashboard2;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;

import app.ui.clicks.ViewClickHandler;

import ca.pridedor.android.library.databinding.FragmentReleaseNotesBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class ReleaseNotesDialog extends BottomSheetDialogFragment {
    public static final ReleaseNotesDialog.Companion Companion = new ReleaseNotesDialog.Companion((DefaultConstructorMarker)null);
    public FragmentReleaseNotesBinding binding;

    @Override
    public int getTheme() {
        // Theme resource applied to this dialog in place of the default bottom sheet theme.
        return 2132017166;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FragmentReleaseNotesBinding binding = FragmentReleaseNotesBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        FragmentReleaseNotesBinding localBinding = this.binding;
        return localBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        View bottomSheetInternal = null;
        // The sheet's internal view is looked up only when the dialog is a BottomSheetDialog; any
        // other dialog is left as it is.
        if (getDialog() instanceof BottomSheetDialog) {
            Dialog dialog = getDialog();
            boolean bottomSheet = dialog instanceof BottomSheetDialog;
            bottomSheetInternal = null;
            if (bottomSheet) {
                AppCompatDialog bottomSheetDialog = (AppCompatDialog)dialog;
                // If the container view is not found, the sheet keeps its default behavior.
                bottomSheetInternal = bottomSheetDialog.findViewById(2131362019);
            }
            if (bottomSheetInternal != null) {
                BottomSheetBehavior behavior = (BottomSheetBehavior) BottomSheetBehavior.from(bottomSheetInternal);
                Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
                // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full
                // height. setSkipCollapsed(true) lets a hideable sheet go from expanded straight
                // to hidden without stopping at the collapsed height.
                behavior.setState(3);
                behavior.setSkipCollapsed(true);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        String html = null;

        try {
            InputStream inputStream = this.getResources().openRawResource(2131886084);
            Intrinsics.checkNotNullExpressionValue(inputStream, "openRawResource(...)");
            Charset charset = Charsets.UTF_8;
            InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
            // The reader is buffered at 8192 chars and read to the end in a single readText call.
            BufferedReader streamReaderBuffered = new BufferedReader(streamReader, 8192);
            String text;

            // closeFinally closes the reader on both paths: with the read error attached when
            // reading throws, and normally after a full read. Either way the stream is closed
            // before html is used.
            try {
                text = kotlin.io.TextStreamsKt.readText(streamReaderBuffered);
            } catch (Throwable readError) {
                kotlin.io.CloseableKt.closeFinally(streamReaderBuffered, readError);
                throw readError;
            }
            kotlin.io.CloseableKt.closeFinally(streamReaderBuffered, null);
            html = text;
        } catch (Exception ignored) {
            // Unreadable release notes leave html null and close the dialog below
        }

        // Null html, from a failed read, and empty html both take the dismiss branch below.
        if (html != null && html.length() != 0) {
            FragmentReleaseNotesBinding localBinding;
            // A null binding skips filling the view, but the sheet stays open.
            if ((localBinding = this.binding) != null) {
                localBinding.closeButton.setOnClickListener(new ViewClickHandler(this, 8));
                // The Html.fromHtml overload with flags exists from API 24; older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= 24) {
                    localBinding.releaseNotes.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    localBinding.releaseNotes.setText(Html.fromHtml(html));
                }
            }
        } else {
            Dialog dialog = getDialog();
            if (dialog instanceof BottomSheetDialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)dialog;
                boolean hideable = bottomSheetDialog.getBehavior().isHideable();
            }
            // Dismissing right after the view is created means an empty or unreadable resource
            // never leaves a blank sheet on screen.
            dismiss();
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
