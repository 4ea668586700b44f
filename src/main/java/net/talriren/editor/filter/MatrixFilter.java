/*
 * Contract for producing a ColorMatrix from a given one.
 */
package net.talriren.editor.filter;

import android.graphics.ColorMatrix;

public interface MatrixFilter {
    ColorMatrix transform(ColorMatrix cm);
}
