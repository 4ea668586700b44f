/*
 * Turns a 0–100 slider value into a hue-rotation color matrix. transform maps the value to degrees
 * around its midpoint and passes it to applyHue. applyHue clamps the angle, converts it to radians
 * and post-concatenates a rotation built from luminance weights onto the matrix it receives.
 */
package net.talriren.editor.filter;

import android.graphics.ColorMatrix;

import net.talriren.editor.men_style.R;
import util.log.Logger;

public class HueFilter extends AdjustmentBase {
    public HueFilter() {
        super(0, 100, 50, "Hue", R.drawable.ic_subtool_hue, false);
    }

    @Override
    public ColorMatrix transform(ColorMatrix cm) {
        ColorMatrix temp = new ColorMatrix();
        // getMax()/2 is integer division and gives 50, so the offset runs from -50 to 50 and times
        // 3.6 covers -180 to 180 degrees. For example, value 75 gives 25*3.6 = 90.
        applyHue(temp, (getValue() - getMax() / 2) * 3.6f);
        return temp;
    }

    public static void applyHue(ColorMatrix cm, float val){
        // The angle is clamped to ±180 degrees and then converted to radians, so 90 becomes
        // 90/180*π ≈ 1.571.
        val = clamp(val, 180f)/ 180 * (float) Math.PI;

        Logger.log("val " + val);


        // At zero rotation nothing is concatenated, so the matrix stays as passed in, which is
        // identity at value 50.
        if (val != 0){

            final float cosVal = (float) Math.cos(val);
            final float sinVal = (float) Math.sin(val);
            final float lumR = 0.213f;
            final float lumG = 0.715f;
            final float lumB = 0.072f;

            // The three weights add up to 1, and the cos and sin terms of each color row cancel,
            // so each row sums to 1 and a gray pixel (r=g=b) is left unchanged. The alpha row and
            // the offset column stay identity.
            float[] mat = new float[]{
                    lumR + cosVal * (1 - lumR) + sinVal * (-lumR), lumG + cosVal * (-lumG) + sinVal * (-lumG), lumB + cosVal * (-lumB) + sinVal * (1 - lumB), 0, 0,
                    lumR + cosVal * (-lumR) + sinVal * (0.143f), lumG + cosVal * (1 - lumG) + sinVal * (0.140f), lumB + cosVal * (-lumB) + sinVal * (-0.283f), 0, 0,
                    lumR + cosVal * (-lumR) + sinVal * (-(1 - lumR)), lumG + cosVal * (-lumG) + sinVal * (lumG), lumB + cosVal * (1 - lumB) + sinVal * (lumB), 0, 0,
                    0f, 0f, 0f, 1f, 0f,
                    0f, 0f, 0f, 0f, 1f
            };

            ColorMatrix colorMatrix = new ColorMatrix(mat);
            // postConcat applies the rotation after whatever cm already holds.
            cm.postConcat(colorMatrix);

        }
    }

    private static float clamp(float value, float degree){
        return Math.min(degree, Math.max(-degree, value));
    }
}
