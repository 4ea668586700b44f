/*
 * Wraps a bitmap as a Drawable that paints it with dithering and bitmap filtering, and reports the
 * bitmap's own pixel size as both its intrinsic and its minimum size. Alpha and color filter are
 * kept on the one Paint and applied on every draw.
 */
package net.talriren.editor.ui.view.imagezoom.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ZoomBitmapDrawable extends Drawable {

    protected Bitmap bitmap;
    protected Paint paint;

    public ZoomBitmapDrawable(final Bitmap bitmap) {
        this.bitmap = bitmap;
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public void draw(final Canvas canvas) {
        // Drawn at the canvas origin, ignoring the drawable's bounds, so any zoom or pan has to
        // come from the canvas transform.
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the bitmap holds, so callers never treat it as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(final int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public int getMinimumWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getMinimumHeight() {
        return bitmap.getHeight();
    }

}
