package api.calls;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import actions.Callback;
import app.dashboard.UiActionHandler;
import app.dashboard2.FileCopyCoroutine;
import app.dashboard2.PdfViewerFragment;
import clients.ApiClientHolder;
import internal.Intrinsics;
import internal.ObjectRef;
import java.io.File;
import launching.CoroutineLauncher;
import runtime.Dispatchers;
import scheduling.CoroutineContextHolder;
import scheduling.IoDispatcher;
import text.StringUtils;

/**
 * Opens the fragment's PDF file. If the local file name has no extension, it opens a copy named
 * with an extension taken from fileName instead.
 */
public final class DocumentOpenAction implements Callback {
    public final PdfViewerFragment fragment;

    public DocumentOpenAction(PdfViewerFragment pdfViewerFragment) {
        this.fragment = pdfViewerFragment;
    }

    @Override
    public final void onAction() {
        Context context = this.fragment.getContext();
        // With no context or no file, nothing happens.
        if (context != null) {
            File file = this.fragment.pdfFile;
            if (file != null) {
                UiActionHandler uiActionHandler = new UiActionHandler(context, 8, this.fragment);
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                if (StringUtils.fileExtension(name, "").length() == 0) {
                    String str = this.fragment.fileName;
                    if (str != null && str.length() > 0) {
                        // The text after the last "/" becomes the extension. For example, fileName
                        // "application/pdf" turns local file "abc" into "abc.pdf" in the same
                        // folder.
                        String extension = StringUtils.afterLast(str, "/");
                        File file2 = new File(file.getParent(), file.getName() + "." + extension);
                        // A copy from an earlier open is reused and no copy is made.
                        if (file2.exists()) {
                            uiActionHandler.invoke(file2);
                            return;
                        }
                        // Copy in the background, then open the copy
                        ObjectRef objectRef = new ObjectRef();
                        LifecycleCoroutineScopeImpl scope = ApiClientHolder.lifecycleScope(this.fragment);
                        CoroutineContextHolder defaultDispatcher = Dispatchers.defaultDispatcher;
                        // The copy runs on the IO dispatcher within the fragment's lifecycle
                        // scope. This keeps it off the main thread, and it ends with the
                        // fragment's lifecycle.
                        CoroutineLauncher.launch(scope, IoDispatcher.INSTANCE, new FileCopyCoroutine(file, file2, objectRef, this.fragment, uiActionHandler, null), 2);
                        return;
                    }
                }
                // Reached when the name already has an extension, or when fileName is null or
                // empty. The file is then opened as it is.
                uiActionHandler.invoke(file);
            }
        }
    }
}
