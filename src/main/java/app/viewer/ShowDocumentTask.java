package app.viewer;

import android.app.Activity;

import app.dashboard2.PdfViewerFragment;
import app.startup.StartupTaskRunnable;

import java.io.File;

/**
 * Runs on the main thread once the document file is ready (cached or just downloaded): the screen
 * may sleep again, and a PDF or an image is shown. A failed download or a file of no known type
 * shows the file error instead.
 */
public final class ShowDocumentTask implements Runnable {
    public final boolean failed;
    public final PdfViewerFragment fragment;
    public final String mimeType;
    public final File file;

    public ShowDocumentTask(boolean failed, PdfViewerFragment fragment, String mimeType, File file) {
        this.failed = failed;
        this.fragment = fragment;
        this.mimeType = mimeType;
        this.file = file;
    }

    @Override
    public void run() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(128);
        }
        if (failed || mimeType.length() == 0) {
            new StartupTaskRunnable(fragment, 14).run();
        } else if (mimeType.equals("application/pdf")) {
            fragment.showPdf(file);
        } else {
            fragment.showImage(file);
        }
    }
}
