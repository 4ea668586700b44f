package net.talriren.editor.filter;

import android.graphics.ColorMatrix;

import net.talriren.editor.men_style.R;

public class ContrastAdjustment extends AdjustmentBase {
    public ContrastAdjustment() {
        super(0, 100, 50, "Contrast", R.drawable.ic_subtool_contrast, false);
    }

    @Override
    public ColorMatrix transform(ColorMatrix cm) {
        // Scales each channel about mid-grey: 50 gives 1 (no change), 0 gives 0.5, 100 gives 1.5.
        float scale = (getValue() + getMax() / 2) / 100f;
        float offset = 128 * (1 - scale);
        ColorMatrix temp = new ColorMatrix();
        temp.set(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
        return temp;
    }
}
