/*
 * Helpers that change a RectF in place: one scales it about its centre, and the other moves it so
 * its centre turns about a pivot.
 */
package net.talriren.editor.utils;

import android.graphics.RectF;

public class RectUtils {

    public static void scaleAboutCenter(final RectF rect, final float scale) {
        float originalWidth = rect.width();
        float originalHeight = rect.height();
        float newWidth = originalWidth * scale;
        float newHeight = originalHeight * scale;

        // Half the growth goes to each side. For example, width 100 scaled by 1.5 moves left and
        // right outward by 25 each.
        float widthDiff = (newWidth - originalWidth) / 2f;
        float heightDiff = (newHeight - originalHeight) / 2f;

        rect.left -= widthDiff;
        rect.top -= heightDiff;
        rect.right += widthDiff;
        rect.bottom += heightDiff;
    }


    public static void rotateAround(RectF rect, float pX, float pY, float degree) {
        float centerX = rect.centerX();
        float centerY = rect.centerY();
        float sin = (float) Math.sin(Math.toRadians(degree));
        float cos = (float) Math.cos(Math.toRadians(degree));

        // Only the centre is rotated about (pX, pY). The rectangle is offset by that move, and its
        // width and height stay unchanged.
        rect.offset((centerX - pX) * cos + pX - (centerY - pY) * sin - centerX,
                sin * (centerX - pX) + (cos * (centerY - pY) + pY) - centerY);
    }
}
