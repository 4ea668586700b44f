/*
 * Maps a 0–100 slider value to an Android saturation matrix.
 */
package net.talriren.editor.filter;

import android.graphics.ColorMatrix;

import net.talriren.editor.men_style.R;

public class SaturationFilter extends AdjustmentBase {
    public SaturationFilter() {
        super(0, 100, 50, "Saturation", R.drawable.ic_subtool_saturation, false);
    }

    @Override
    public ColorMatrix transform(ColorMatrix cm) {
        // The float cast keeps the fraction, so 0 gives 0 (grayscale), 50 gives 1 (unchanged) and
        // 100 gives 2.
        float sat = (float) getValue() / 50;
        ColorMatrix temp = new ColorMatrix();
        temp.setSaturation(sat);
        return temp;
    }
}
