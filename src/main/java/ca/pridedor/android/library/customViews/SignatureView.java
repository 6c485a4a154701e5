package ca.pridedor.android.library.customViews;

import kotlin.jvm.internal.DefaultConstructorMarker;

import listeners.SignatureListener;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.pridedor.android.library.models.FingerPath;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A freehand drawing surface that keeps every stroke as a FingerPath in paths, black and 6dp wide.
 * A touch-down starts and stores a new stroke, moves extend it with smoothed curves, and lift-off
 * ends it. Each onDraw clears an offscreen bitmap to white, redraws all strokes into it and copies
 * it to the screen. That bitmap and its canvas are created in onSizeChanged, which has to run
 * before the first draw. setPaths replaces the stroke list.
 */
public final class SignatureView extends View {

    /**
     * The stroke width is 6dp converted to pixels when the view is built, and it is given to every
     * new stroke.
     */
    public final float strokeWidth;
    public Bitmap bitmap;
    public Canvas canvas;
    public Path currentPath = new Path();
    public float lastX;
    public float lastY;
    public final Paint mBitmapPaint;
    public boolean touchActive;
    public final int defaultColor;
    public final Paint paint;
    public final ArrayList<FingerPath> paths = new ArrayList<>();

    static {
        new Companion(null);
    }

    public SignatureView(@NonNull Context context) {
        this(context, null);
    }

    public SignatureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        defaultColor = Color.BLACK;

        Resources mResources = context.getResources();
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, mResources.getDisplayMetrics());
        this.strokeWidth = strokeWidth;
        mBitmapPaint = new Paint(4);

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setXfermode(null);
        this.paint.setAlpha(255);
    }

    public SignatureView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {

        canvas.save();

        // The bitmap is wiped every frame and rebuilt from paths. A stroke removed from the list
        // therefore disappears on the next draw.
        this.canvas.drawColor(Color.WHITE);

        for (Iterator<FingerPath> iterator = paths.iterator(); iterator.hasNext(); ) {
            FingerPath fp = iterator.next();
            // Colour and width are set for each stroke, so strokes restored through setPaths keep
            // their own values.
            paint.setColor(fp.getColor());
            paint.setStrokeWidth(fp.getStrokeWidth());
            paint.setMaskFilter(null);
            this.canvas.drawPath(fp.getPath(), paint);
        }

        canvas.drawBitmap(bitmap, 0.0f, 0.0f, mBitmapPaint);
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A size change replaces the bitmap and drops its pixels. Nothing is lost, because onDraw
        // rebuilds the image from paths.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchActive = true;
                // Each stroke gets its own Path object, which is stored in the list before it is
                // drawn into. Later moves edit that stored stroke in place.
                currentPath = new Path();
                FingerPath fp = new FingerPath(defaultColor, strokeWidth, currentPath);
                paths.add(fp);
                currentPath.reset();
                currentPath.moveTo(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - lastX);
                float dy = Math.abs(y - lastY);
                // Moves under 4px on both axes are skipped without updating lastX and lastY. For
                // example, from (10,10), a move to (12,13) is ignored, and a move to (14,12) is
                // recorded because dx reaches 4.
                if (dx >= 4 || dy >= 4) {
                    // The curve uses the last point as its control point and ends at the midpoint.
                    // For example, last point (0,0) and new point (8,4) end the segment at (4,2).
                    currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                // The stroke is closed off at the last recorded point rather than at the lift-off
                // position.
                currentPath.lineTo(lastX, lastY);
                invalidate();
                break;
        }
        // Returning true for every event keeps the whole gesture stream coming to this view.
        return true;
    }

    public final ArrayList<FingerPath> getPaths() {
        // This returns the live list, so the caller's edits show up on the next draw.
        return paths;
    }

    public final SignatureListener getListener() {
        return null;
    }

    public final void setListener(SignatureListener l) {
    }

    public final void setPaths(@NonNull ArrayList<FingerPath> newPaths) {
        // The elements are copied into this view's own list, so later changes to the caller's list
        // do not affect it. The FingerPath objects themselves are shared.
        paths.clear();
        paths.addAll(newPaths);
        invalidate();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

}
