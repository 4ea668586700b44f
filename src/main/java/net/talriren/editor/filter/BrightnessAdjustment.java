package net.talriren.editor.filter;

import android.graphics.ColorMatrix;

import net.talriren.editor.men_style.R;

public class BrightnessAdjustment extends AdjustmentBase {
    public BrightnessAdjustment() {
        // Starts active, so the slider is bound to brightness when the panel opens.
        super(0, 100, 50, "Brightness", R.drawable.ic_subtool_brightness, true);
    }

    @Override
    public ColorMatrix transform(ColorMatrix cm) {
        // 50 adds nothing; 0 takes 100 from each channel, 100 adds 100.
        float offset = (getValue() - getMax() / 2) * 2f;
        ColorMatrix temp = new ColorMatrix();
        temp.set(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0});
        return temp;
    }
}
