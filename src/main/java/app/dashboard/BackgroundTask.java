package app.dashboard;

import app.dashboard2.PdfViewerFragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import ca.pridedor.android.library.models.Feed;
import ca.pridedor.android.library.models.FeedItem2;
import ca.pridedor.android.library.viewControllers.ArticleViewerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import app.startup.StartupTaskRunnable;
import app.viewer.ShowDocumentTask;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * The meaning of receiver and payload depends on kind: each case casts them to the types it
 * expects.
 */
public final class BackgroundTask implements Function0<Unit> {
    public final int kind;
    public final Object payload;
    public final Object receiver;

    public BackgroundTask(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Unit invoke() {
        Object receiver = this.receiver;
        Object payload = this.payload;
        Unit kRetVal = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                FeedAdapter hostSelf = (FeedAdapter) receiver;
                // Clicks are dropped while no listener is set.
                FeedItemCallback listener = hostSelf.listener;
                if (listener != null) {
                    FeedItem2 feedItem = (FeedItem2) payload;
                    listener.onItemClick(feedItem);
                }
                return kRetVal;
            }
            case 1: {
                PdfViewerFragment hostSelf = (PdfViewerFragment) receiver;
                File file = (File) payload;
                String decisionResult = PdfViewerFragment.detectMimeType(file);
                // An empty detection result leaves the previous fileName in place.
                if (decisionResult.length() > 0) {
                    hostSelf.fileName = decisionResult;
                }
                Activity hostActivity = hostSelf.getActivity();
                // Skipped when the fragment is no longer attached to an activity.
                if (hostActivity != null) {
                    hostActivity.runOnUiThread(new ShowDocumentTask(false, hostSelf, decisionResult, file));
                }
                return kRetVal;
            }
            case 2: {
                PdfViewerFragment hostSelf = (PdfViewerFragment) receiver;
                ResponseBody body = (ResponseBody) payload;
                Ref.BooleanRef streamErrorFlag = new Ref.BooleanRef();
                Context ctx = hostSelf.getContext();
                // Without a context there is no cache directory, so only the UI-thread fallback
                // runs and nothing is written.
                if (ctx == null) {
                    Activity hostActivity = hostSelf.getActivity();
                    if (hostActivity != null) {
                        hostActivity.runOnUiThread(new StartupTaskRunnable(hostSelf, 14));
                    }
                } else {
                    String cacheDir = ctx.getCacheDir().getPath();
                    Feed feed = hostSelf.feed;
                    String attachment = feed.getFeedItem().getAttachment();
                    File cacheDirFile = new File(cacheDir, attachment);
                    ContentResolver contentResolver = ctx.getContentResolver();
                    OutputStream outputStream;
                    // The attachment name comes from the feed; an absolute path or ".." segments
                    // could resolve outside the cache directory, in which case nothing is written
                    // and the download counts as failed.
                    if (!isInsideDirectory(new File(cacheDir), cacheDirFile)) {
                        streamErrorFlag.element = true;
                        outputStream = null;
                    } else {
                        try {
                            outputStream = contentResolver.openOutputStream(Uri.fromFile(cacheDirFile));
                        } catch (FileNotFoundException e) {
                            throw sneakyThrow(e);
                        }
                    }
                    // The body stream is opened and closed even when no output stream was opened.
                    InputStream input = body.byteStream();
                    Throwable inputFailure = null;
                    try {
                        if (outputStream != null) {
                            Throwable outputFailure = null;
                            try {
                                byte[] buffer = new byte[4096];
                                // Any read or write error marks the download as failed
                                try {
                                    while (true) {
                                        int chunkSize = input.read(buffer);
                                        if (chunkSize < 0) {
                                            break;
                                        }
                                        outputStream.write(buffer, 0, chunkSize);
                                    }
                                } catch (Exception e) {
                                    streamErrorFlag.element = true;
                                }
                            } catch (Throwable t) {
                                outputFailure = t;
                                throw t;
                            } finally {
                                // Output is closed before input, each even when copying throws.
                                CloseableKt.closeFinally(outputStream, outputFailure);
                            }
                        }
                    } catch (Throwable t) {
                        inputFailure = t;
                        throw t;
                    } finally {
                        CloseableKt.closeFinally(input, inputFailure);
                    }

                    // Detection runs only on a fully written file; a failed download yields "" and
                    // leaves fileName unchanged.
                    String decisionResult = streamErrorFlag.element ? "" : PdfViewerFragment.detectMimeType(cacheDirFile);
                    if (decisionResult.length() > 0) {
                        hostSelf.fileName = decisionResult;
                    }

                    Activity hostActivity = hostSelf.getActivity();
                    if (hostActivity != null) {
                        hostActivity.runOnUiThread(new ShowDocumentTask(streamErrorFlag.element, hostSelf, decisionResult, cacheDirFile));
                    }
                }
                return kRetVal;
            }
            default: {
                ArticleViewerActivity hostSelf = (ArticleViewerActivity) receiver;
                String article = (String) payload;
                hostSelf.getWindow().clearFlags(128);
                // fetchArticle runs only when an article was passed.
                if (article != null) {
                    hostSelf.loadArticle(article);
                }
                return kRetVal;
            }
        }
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            // The trailing separator stops a sibling such as "/cache2/x" matching base "/cache".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
