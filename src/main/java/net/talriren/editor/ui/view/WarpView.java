/*
 * Keeps a mutable ARGB_8888 copy of the given bitmap and an int array of its pixels. matrix fits
 * the bitmap centred in the view, and inverse maps touches back into bitmap pixels. Each move runs
 * the native warp from a snapshot of the array into the array itself, then copies the array into
 * the bitmap that getWarpBitmap returns. The native method has to be bound before the first move,
 * or Java throws UnsatisfiedLinkError.
 */
package net.talriren.editor.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted to the view; dragging pushes the pixels under the brush along the drag,
 * through the native warp of the photoprocessing library.
 */
public class WarpView extends View {
    private Bitmap bitmap;
    /**
     * The array mirrors bitmap: the warp edits it and it is written back after each move, so the
     * two stay in step.
     */
    private int[] pixels;
    /**
     * matrix maps bitmap pixels to the view, and inverse maps view pixels to the bitmap.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint brushPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int brushSize = 10;
    private boolean showBrush = false;
    private float lastX, lastY;

    public WarpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeWidth(3);
        brushPaint.setColor(0xffff9800);
    }

    public void setWarpBitmap(Bitmap source) {
        // The copy leaves the caller's bitmap untouched and is mutable, so setPixels can write
        // into it.
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        requestLayout();
        invalidate();
    }

    /**
     * The warped image, at the source bitmap's size.
     */
    public Bitmap getWarpBitmap() {
        return bitmap;
    }

    /**
     * The brush radius in view pixels; the brush circle shows until onBrushResizeStopped.
     */
    public void setBrushSize(int size) {
        brushSize = size;
        showBrush = true;
        invalidate();
    }

    public void onBrushResizeStopped() {
        showBrush = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        if (bitmap == null) return;
        // CENTER keeps the aspect ratio and centres the image. A 1000x500 bitmap in a 500x500 view
        // is scaled by 0.5 to 500x250 and shifted down 125.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.invert(inverse);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        // Refitting on each draw also covers a new bitmap set without any size change.
        fit();
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        if (showBrush) {
            // The preview circle sits at the view's centre, not under the finger, just to show the
            // size.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, brushSize, brushPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float[] point = {event.getX(), event.getY()};
        // The point is now in bitmap pixels.
        inverse.mapPoints(point);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            // The clone gives the warp unchanged pixels to read while it writes. The drag is
            // measured in bitmap pixels from the previous event. mapRadius converts the brush
            // radius: at a fit scale of 0.5, a 10-pixel brush covers 20 bitmap pixels.
            warp(pixels.clone(), pixels, w, h, point[0], point[1], point[0] - lastX, point[1] - lastY,
                    inverse.mapRadius(brushSize));
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            invalidate();
        }
        // The position is stored in bitmap coordinates on every event, including down.
        lastX = point[0];
        lastY = point[1];
        return true;
    }

    private static native void warp(int[] source, int[] target, int width, int height,
                                    float centerX, float centerY, float dx, float dy, float radius);
}
