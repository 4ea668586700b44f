/*
 * Keeps the text's baseline centre, scale and angle, and draws the text with an optional black
 * outline, then a frame and a turn handle. textBox measures the unscaled text around that centre,
 * adds an 8-pixel margin and scales it. The frame and handle are drawn turned by angle about the
 * box's centre, matching how drawText turns and scales the glyphs. The first size change puts the
 * text in the middle. A down on the handle makes the gesture turn and scale the text, otherwise it
 * moves it. drawText alone leaves out the frame and handle.
 */
package net.talriren.editor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import net.talriren.editor.utils.RectUtils;

/**
 * A line of text over the image, drawn with its font, colour, opacity and outline. Dragging
 * moves it; the corner handle turns and scales it.
 */
public class TextStickerView extends View {
    /**
     * The handle's rect reaches HANDLE to each side of the corner, a 56-pixel square, while its
     * drawn circle is 28 wide.
     */
    private static final float HANDLE = 28f;
    /**
     * The unscaled size; scale is applied on the canvas, not to the paint.
     */
    private static final float TEXT_SIZE = 48f;

    /**
     * With empty text, both drawText and onDraw draw nothing.
     */
    private String text = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The colour is kept apart from textPaint because Paint.setColor replaces the alpha, so the
     * opacity has to be applied again after it.
     */
    private int color = Color.WHITE;
    private int opacity = 255;
    /**
     * A centerX of -1 means the text has not been placed; onSizeChanged places it only then.
     */
    private float centerX = -1, centerY;
    /**
     * angle is in degrees and turns clockwise on screen. Once the handle is dragged, scale stays
     * at 0.2 or above.
     */
    private float scale = 1, angle = 0;
    private boolean turning = false;
    private float lastX, lastY;

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TEXT_SIZE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(color);
        // The outline paint copies the fill's size, alignment and flags, then gets its own style
        // and colour.
        strokePaint.set(textPaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        // A width of 0 is the signal for no outline in drawText.
        strokePaint.setStrokeWidth(0);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(0xffff9800);
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        this.color = color;
        textPaint.setColor(color);
        // Setting the alpha after setColor keeps the opacity when the colour changes.
        textPaint.setAlpha(opacity);
        invalidate();
    }

    /**
     * 0..255, like an 8-bit alpha.
     */
    public void setOpacity(int opacity) {
        this.opacity = opacity;
        // setTextColor brings the opacity to the fill; the outline gets it on the next line.
        setTextColor(color);
        strokePaint.setAlpha(opacity);
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Both paints take the typeface, so the outline follows the same glyphs.
        strokePaint.setTypeface(typeface);
        invalidate();
    }

    /**
     * The outline's width; 0 draws none.
     */
    public void setStrokeWidth(int width) {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * The text's box around its centre, unturned.
     */
    private RectF textBox() {
        Rect bounds = new Rect();
        // The bounds are measured from the baseline, with top negative above it. With top -35,
        // bottom 10 and centerY 500, the box spans 457 to 518.
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // With centre alignment the text spans half its width on each side of centerX.
        RectF box = new RectF(centerX - bounds.width() / 2f - 8, centerY + bounds.top - 8,
                centerX + bounds.width() / 2f + 8, centerY + bounds.bottom + 8);
        // Scaling about the centre matches the canvas.scale in drawText, which uses the same
        // centre.
        RectUtils.scaleAboutCenter(box, scale);
        return box;
    }

    /**
     * The handle sits on the box's bottom-right corner, turned with the text.
     */
    private RectF handle() {
        RectF box = textBox();
        // A square around the corner before turning; the corner itself is already scaled.
        RectF handle = new RectF(box.right - HANDLE, box.bottom - HANDLE, box.right + HANDLE, box.bottom + HANDLE);
        RectUtils.rotateAround(handle, box.centerX(), box.centerY(), angle);
        return handle;
    }

    /**
     * Draws the text alone, as shown, onto a canvas in this view's coordinates.
     */
    public void drawText(Canvas canvas) {
        if (text.isEmpty()) return;
        RectF box = textBox();
        canvas.save();
        // The text is drawn at its unscaled size, then rotated and scaled about the box centre, so
        // it lands inside the scaled textBox.
        canvas.rotate(angle, box.centerX(), box.centerY());
        canvas.scale(scale, scale, box.centerX(), box.centerY());
        // The outline is drawn first, so the fill covers the stroke's inner half.
        if (strokePaint.getStrokeWidth() > 0) canvas.drawText(text, centerX, centerY, strokePaint);
        canvas.drawText(text, centerX, centerY, textPaint);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first size change places the text; later ones keep where the user moved it.
        if (centerX < 0) {
            centerX = w / 2f;
            centerY = h / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text.isEmpty()) return;
        drawText(canvas);
        RectF box = textBox();
        canvas.save();
        // The frame is rotated only, because textBox is already scaled.
        canvas.rotate(angle, box.centerX(), box.centerY());
        canvas.drawRect(box, framePaint);
        canvas.restore();
        // The handle is computed in view coordinates, so it is drawn after restore without a
        // canvas turn.
        RectF handle = handle();
        canvas.drawCircle(handle.centerX(), handle.centerY(), HANDLE / 2, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The mode is fixed at the down event for the rest of the gesture.
                turning = handle().contains(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                RectF box = textBox();
                if (turning) {
                    // The handle follows the finger: the text turns by the angle swept about its
                    // centre and scales by the change of distance from it.
                    float cx = box.centerX(), cy = box.centerY();
                    // The angle gained is the difference of the two bearings from the centre. A
                    // finger moving from straight right of it to straight below goes from 0 to π/2
                    // and adds 90 degrees. Crossing the left side gives a step near ±360, which
                    // draws the same.
                    angle += (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                    float before = (float) Math.hypot(lastX - cx, lastY - cy);
                    // The before > 0 check avoids dividing by zero when the last point was on the
                    // centre, and the 0.2 floor keeps the text from vanishing.
                    if (before > 0) scale = Math.max(0.2f, scale * (float) Math.hypot(x - cx, y - cy) / before);
                } else {
                    // Moving is not clamped to the view.
                    centerX += x - lastX;
                    centerY += y - lastY;
                }
                invalidate();
                break;
        }
        // The position is stored on every event, including down, so the first move measures from
        // the touch.
        lastX = x;
        lastY = y;
        return true;
    }
}
