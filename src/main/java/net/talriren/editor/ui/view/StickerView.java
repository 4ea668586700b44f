/*
 * Draws a bitmap scaled into the rect box, in view coordinates, with a handle circle on its
 * bottom-right corner. setSticker clears box, and placeInMiddle fills it once the view has a size,
 * so a sticker set before layout is placed from onSizeChanged. Touch decides once per gesture
 * between scaling by the handle and moving; a second finger scales by the change of the span
 * between the two pointers. drawSticker draws the same bitmap with the same tint and alpha but
 * without the handle.
 */
package net.talriren.editor.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the image, at first in its middle: dragging moves it, a pinch or the corner
 * handle scales it; it is tinted by multiplying with a colour and faded by an alpha.
 */
public class StickerView extends View {
    /**
     * The handle's hit distance, the circle's diameter, and the smallest side scaleBy allows.
     */
    private static final float HANDLE = 28f;

    private Bitmap sticker;
    private final Paint stickerPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The box stays empty until placed, and placeInMiddle only fills an empty box, so a later size
     * change keeps the sticker where the user put it.
     */
    private final RectF box = new RectF();
    private boolean scaling = false;
    /**
     * lastSpan is the distance between the first two pointers at the previous event.
     */
    private float lastX, lastY, lastSpan;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setColor(0xffff9800);
    }

    public void setSticker(Bitmap sticker) {
        this.sticker = sticker;
        box.setEmpty();
        placeInMiddle();
        invalidate();
    }

    /**
     * Multiplies the sticker with the colour, as the colour previews are tinted; white (-1, "None")
     * leaves it as drawn.
     */
    public void setTint(int color) {
        // Each channel is multiplied by the colour's, so a coloured tint can only darken the
        // sticker.
        stickerPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        invalidate();
    }

    public void setOpacity(int alpha) {
        stickerPaint.setAlpha(alpha);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeInMiddle();
    }

    private void placeInMiddle() {
        // Placing waits until there is a sticker, no box yet, and a laid-out view.
        if (sticker == null || !box.isEmpty() || getWidth() == 0) return;
        // The longer side gets a third of the view's shorter side. In a 900x600 view size is 200,
        // so a 400x200 sticker gets a 200x100 box and a 200x400 sticker gets a 100x200 box.
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float w = sticker.getWidth() >= sticker.getHeight() ? size : size * sticker.getWidth() / sticker.getHeight();
        float h = w * sticker.getHeight() / sticker.getWidth();
        box.set(getWidth() / 2f - w / 2, getHeight() / 2f - h / 2, getWidth() / 2f + w / 2, getHeight() / 2f + h / 2);
    }

    /**
     * Draws the sticker alone, as shown, onto a canvas in this view's coordinates.
     */
    public void drawSticker(Canvas canvas) {
        if (sticker != null) canvas.drawBitmap(sticker, null, box, stickerPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawSticker(canvas);
        if (sticker != null) canvas.drawCircle(box.right, box.bottom, HANDLE / 2, handlePaint);
    }

    private void scaleBy(float factor) {
        float w = box.width() * factor, h = box.height() * factor;
        // A step that would take a side below HANDLE is refused as a whole, leaving the box
        // unchanged.
        if (w < HANDLE || h < HANDLE) return;
        box.set(box.centerX() - w / 2, box.centerY() - h / 2, box.centerX() + w / 2, box.centerY() + h / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // The masked action is needed for ACTION_POINTER_DOWN, since the unmasked one carries the
        // pointer index.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The mode is chosen on the first finger only and holds until the next down.
                scaling = Math.abs(x - box.right) <= HANDLE && Math.abs(y - box.bottom) <= HANDLE;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The starting span, so that the first two-finger move scales relative to it.
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    // Checking lastSpan avoids dividing by zero when the fingers start at one
                    // spot.
                    if (lastSpan > 0) scaleBy(span / lastSpan);
                    lastSpan = span;
                } else if (scaling) {
                    // The handle follows the finger's distance from the centre.
                    float before = (float) Math.hypot(lastX - box.centerX(), lastY - box.centerY());
                    if (before > 0) scaleBy((float) Math.hypot(x - box.centerX(), y - box.centerY()) / before);
                } else {
                    // Moving is not clamped, so the sticker can leave the view.
                    box.offset(x - lastX, y - lastY);
                }
                invalidate();
                break;
        }
        // The position is recorded on every event, including down, so the first move measures from
        // the touch point. With two fingers, getX reads the first pointer.
        lastX = x;
        lastY = y;
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
