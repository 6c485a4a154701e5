/*
 * Opens the PDF file held by a PdfViewerFragment through a UiActionHandler, first making sure the
 * file on disk has an extension. When the file name lacks one, the extension is taken from the
 * fragment's fileName. An existing sibling copy with that extension is then opened, or a copy is
 * made on the IO dispatcher and opened once copying finishes. Nothing happens if the fragment has
 * no context or no file yet.
 */
package api.calls;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import actions.Callback;
import app.dashboard.UiActionHandler;
import app.dashboard2.FileCopyCoroutineKt;
import app.dashboard2.PdfViewerFragment;
import app.network.ApiClientHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import java.io.File;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DocumentOpenAction implements Callback {
    public final PdfViewerFragment fragment;

    public DocumentOpenAction(PdfViewerFragment pdfViewerFragment) {
        this.fragment = pdfViewerFragment;
    }

    @Override
    public final void onAction() {
        Context context = this.fragment.getContext();
        if (context != null) {
            File file = this.fragment.pdfFile;
            if (file != null) {
                UiActionHandler uiActionHandler = new UiActionHandler(context, 8, this.fragment);
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // An empty result means the name has no dot: report gives nothing, while
                // report.pdf gives pdf and skips straight to opening the file as is.
                if (StringsKt.substringAfterLast(name, ".", "").length() == 0) {
                    String str = this.fragment.fileName;
                    if (str != null && str.length() > 0) {
                        // Takes the text after the last slash, or the whole fileName when there is
                        // no slash; for example, a/b/pdf yields pdf.
                        String extension = StringsKt.substringAfterLast(str, "/", str);
                        // The copy sits in the same directory with the extension appended, so
                        // report plus pdf becomes report.pdf.
                        File file2 = new File(file.getParent(), file.getName() + "." + extension);
                        // A copy left by an earlier run is reused rather than copied again.
                        if (file2.exists()) {
                            uiActionHandler.invoke(file2);
                            return;
                        }
                        // Copy in the background, then open the copy
                        ObjectRef objectRef = new ObjectRef();
                        LifecycleCoroutineScopeImpl scope = ApiClientHolder.getLifecycleScope(this.fragment);
                        PdfViewerFragment fragment = this.fragment;
                        // Runs on the IO dispatcher within the scope returned for the fragment;
                        // the callback opens whatever file the copy routine passes to it.
                        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> FileCopyCoroutineKt.copyFileToDestination(s, file, file2, objectRef, fragment, copy -> {
                            uiActionHandler.invoke(copy);
                            return kotlin.Unit.INSTANCE;
                        }, c));
                        return;
                    }
                }
                // Reached when the name already has an extension or fileName is null or empty, so
                // the original file is opened unchanged.
                uiActionHandler.invoke(file);
            }
        }
    }
}
