/*
 * Draws all pages at once, on the calling thread, with the platform PdfRenderer into bitmaps
 * stacked down a scroll view; the library renders pages lazily in the background.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;

/**
 * Stand-in for the PDF viewer library's PDFView (com.github.barteksc:android-pdf-viewer, not served
 * by any registry here): fromFile(file)...load() draws the document's pages one under the other with
 * the platform's PdfRenderer. Only the members the app calls.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public final class Configurator {
        private final File file;
        private boolean antialiasing;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableAntialiasing(boolean enable) {
            // Stored but never read, so antialiasing has no effect here, unlike the library.
            this.antialiasing = enable;
            return this;
        }

        /** Draws the pages; a file the renderer cannot open leaves the view empty. */
        public void load() {
            pages.removeAllViews();
            try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
                int width = Math.max(getResources().getDisplayMetrics().widthPixels, 1);
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(width * page.getHeight() / Math.max(page.getWidth(), 1), 1);
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        pages.addView(image);
                    }
                }
            } catch (Exception e) {
                pages.removeAllViews();
            }
        }
    }
}
