/*
 * Keeps a crop box inside the image rect given to setCropArea, dims everything around it and draws
 * its outline with four corner circles. A touch down picks either a corner near the finger or the
 * box's inside, and later moves either shift the box or resize it about the opposite corner,
 * keeping any ratio set with the area. Callers read the result back through getCropRect, in the
 * same view coordinates as the rect they passed in.
 */
package net.talriren.editor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop box laid over the image: the outside dimmed, the box and its corners drawn. Dragging
 * inside the box moves it, dragging a corner resizes it; it never leaves the image rect.
 */
public class CropImageView extends View {
    /**
     * HANDLE is both the touch distance in pixels that counts as hitting a corner and the diameter
     * of the drawn corner circle.
     */
    private static final float HANDLE = 24f;
    /**
     * A resize never makes a side shorter than 48 pixels.
     */
    private static final float MIN_SIZE = 2 * HANDLE;

    /**
     * The image rect from setCropArea; both moving and resizing clamp the box to it.
     */
    private final RectF bounds = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * It stays -1 until setCropArea is called; any value of 0 or less leaves width and height
     * free.
     */
    private float ratio = -1;
    /** -1 moves the box; 0..3 is the corner dragged: left-top, right-top, right-bottom, left-bottom. */
    private int dragCorner = -1;
    /**
     * This is set on the down event only when a corner or the box's inside was hit, so moves that
     * start elsewhere are ignored.
     */
    private boolean dragging = false;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3);
        cornerPaint.setColor(0xffff9800);
    }

    /**
     * Sets the box to the largest box of the ratio (width / height, -1 for free) centred in
     * imageRect, which stays its bounds.
     */
    public void setCropArea(RectF imageRect, float ratio) {
        // A null rect leaves the previous bounds, box and ratio as they were.
        if (imageRect == null) return;
        this.ratio = ratio;
        bounds.set(imageRect);
        float w = bounds.width(), h = bounds.height();
        if (ratio > 0) {
            // Only the longer side is cut. With a 400x300 rect and ratio 1, 400/300 is more than
            // 1, so w becomes 300 and the box is 300x300. With ratio 2, 1.33 is less than 2, so h
            // becomes 200 and the box is 400x200.
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        cropRect.set(bounds.centerX() - w / 2, bounds.centerY() - h / 2, bounds.centerX() + w / 2, bounds.centerY() + h / 2);
        invalidate();
    }

    /**
     * The box in view coordinates, as a copy.
     */
    public RectF getCropRect() {
        // The copy keeps callers from moving the live box.
        return new RectF(cropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Four strips: full width above the box, full width below it, and then left and right of
        // it between its top and bottom, so no area is dimmed twice.
        canvas.drawRect(0, 0, getWidth(), cropRect.top, dimPaint);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, linePaint);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(cornerX(i), cornerY(i), HANDLE / 2, cornerPaint);
        }
    }

    /**
     * Corners 0 and 3 are on the left, and 0 and 1 are on top.
     */
    private float cornerX(int corner) {
        return corner == 0 || corner == 3 ? cropRect.left : cropRect.right;
    }

    private float cornerY(int corner) {
        return corner < 2 ? cropRect.top : cropRect.bottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = -1;
                for (int i = 0; i < 4; i++) {
                    // The loop does not stop at the first hit, so when corner zones overlap the
                    // highest index wins.
                    if (Math.abs(x - cornerX(i)) <= HANDLE && Math.abs(y - cornerY(i)) <= HANDLE) dragCorner = i;
                }
                dragging = dragCorner >= 0 || cropRect.contains(x, y);
                lastX = x;
                lastY = y;
                // Returning false on the down event makes Android send the rest of that gesture
                // elsewhere.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                // A move adds the finger's change since the last event, while a resize places the
                // corner at the finger's absolute position.
                if (dragCorner < 0) moveBy(x - lastX, y - lastY);
                else resizeTo(dragCorner, x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            // Up, cancel and any other action end the drag.
            default:
                dragging = false;
                return true;
        }
    }

    private void moveBy(float dx, float dy) {
        // The step is held between how far the left edge may still go left and how far the right
        // edge may still go right. For example, with bounds 0..100 and a box at 10..90, dx is held
        // to -10..10.
        dx = Math.max(bounds.left - cropRect.left, Math.min(bounds.right - cropRect.right, dx));
        dy = Math.max(bounds.top - cropRect.top, Math.min(bounds.bottom - cropRect.bottom, dy));
        cropRect.offset(dx, dy);
    }

    /**
     * Moves the corner towards (x, y) while the opposite corner stays; a fixed ratio stays fixed.
     */
    private void resizeTo(int corner, float x, float y) {
        // The opposite corner is two indices on: 0 pairs with 2, and 1 pairs with 3.
        float fixedX = cornerX((corner + 2) % 4), fixedY = cornerY((corner + 2) % 4);
        // A sign is +1 when the dragged corner lies right of, or below, the fixed one.
        float signX = Math.signum(cornerX(corner) - fixedX), signY = Math.signum(cornerY(corner) - fixedY);
        // The room from the fixed corner to the bounds edge on the dragged side.
        float maxW = signX > 0 ? bounds.right - fixedX : fixedX - bounds.left;
        float maxH = signY > 0 ? bounds.bottom - fixedY : fixedY - bounds.top;
        // The width the finger asks for turns negative once it crosses the fixed corner, and
        // MIN_SIZE then takes over. Since max is applied after min, MIN_SIZE also wins when maxW
        // is smaller.
        float w = Math.max(MIN_SIZE, Math.min(maxW, (x - fixedX) * signX));
        float h = Math.max(MIN_SIZE, Math.min(maxH, (y - fixedY) * signY));
        // Only a side is shortened, so a box that fitted within maxW and maxH still fits.
        if (ratio > 0) {
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        // Min and max keep left below right and top below bottom whichever way the corner points.
        cropRect.set(Math.min(fixedX, fixedX + signX * w), Math.min(fixedY, fixedY + signY * h),
                Math.max(fixedX, fixedX + signX * w), Math.max(fixedY, fixedY + signY * h));
    }
}
