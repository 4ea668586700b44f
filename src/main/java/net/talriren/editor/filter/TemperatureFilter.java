/*
 * Tints an image by color temperature. The slider value maps to kelvin, a fitted curve converts
 * that to RGB, and a diagonal matrix scales each channel by its component divided by 255.
 */
package net.talriren.editor.filter;

import android.graphics.ColorMatrix;

import net.talriren.editor.men_style.R;
import util.log.Logger;

public class TemperatureFilter extends AdjustmentBase {
    public TemperatureFilter() {
        super(0, 100, 50, "Temperature", R.drawable.ic_subtool_temperature, false);
    }

    @Override
    public ColorMatrix transform(ColorMatrix cm) {
        // colour temperature in kelvin around 6500
        double temp = (6500.0 + ((getValue() - getMax() / 2) * 45.0));
        ColorMatrix temper = new ColorMatrix();

        // The value runs 0 to 100: 0 gives 6500-50*45 = 4250 K and 100 gives 8750 K.
        int[] colors = kelvinToRgb(temp);

        float r = colors[0];
        float g = colors[1];
        float b = colors[2];

        Logger.log("temp>>" + colors[0] + ":" + colors[1] + ":" + colors[2]);

        // The 20 entries form a 4x5 matrix that only scales red, green and blue. For example, 4250
        // K gives about (255,211,177), so green is multiplied by about 0.83 and blue by about
        // 0.69, while 6500 K gives about (255,254,250).
        temper
                .set(new float[]{
                        r / 255, 0, 0, 0, 0,
                        0, g / 255, 0, 0, 0,
                        0, 0, b / 255, 0, 0,
                        0, 0, 0, 1, 0});
        return temper;
    }

    private int[] kelvinToRgb(double kelvin) {
        // The curve works in hundreds of kelvin. At or below 66, red is 255 and green and blue
        // follow log curves, with blue 0 at or below 19. Above 66, red and green fall along power
        // curves and blue is 255.
        kelvin /= 100.0;

        double r, g, b;
        if (kelvin <= 66.0) {
            r = 255.0;
            g = kelvin;
            g = 99.4708025861 * Math.log(g) - 161.1195681661;
            if (kelvin <= 19.0) {
                b = 0.0;
            } else {
                b = kelvin - 10.0;
                b = 138.5177312231 * Math.log(b) - 305.0447927307;
            }
        } else {
            r = kelvin - 60.0;
            r = 329.698727446 * Math.pow(r, -0.1332047592);

            g = kelvin - 60.0;
            g = 288.1221695283 * Math.pow(g, -0.0755148492);

            b = 255.0;
        }
        // The int cast truncates, and clamp keeps each channel in 0..255 because the curves can
        // leave that range.
        int[] rgb = {
                clamp((int) r, 0, 255),
                clamp((int) g, 0, 255),
                clamp((int) b, 0, 255)
        };
        return rgb;

    }

    private int clamp(int x, int min, int max) {
        if (x < min)
            return min;
        if (x > max)
            return max;
        return x;
    }

}
