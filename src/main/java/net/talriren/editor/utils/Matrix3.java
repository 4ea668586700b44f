/*
 * Holds a 3x3 matrix as nine floats, indexed like android.graphics.Matrix, and builds an inverse
 * for matrices that only scale and translate.
 */
package net.talriren.editor.utils;

import android.graphics.Matrix;

public class Matrix3 {

    private float[] values = new float[9];

    public Matrix3() {

    }

    public Matrix3(float[] values) {

        this();
        setValues(values);
    }

    /**
     * Returns a fresh copy, so changing the array the caller gets leaves this matrix untouched.
     */
    public float[] getValues() {
        float[] newValues = new float[9];
        System.arraycopy(values, 0, newValues, 0, 9);
        return newValues;
    }

    /**
     * Copies only values.length entries: a shorter array leaves the later entries as they were,
     * and a longer one throws ArrayIndexOutOfBoundsException.
     */
    public void setValues(float[] values) {
        for (int i = 0, len = values.length; i < len; ++i) {
            this.values[i] = values[i];
        }
    }

    public Matrix3 copy() {
        return new Matrix3(getValues());
    }

    /**
     * Skew and perspective entries are reset rather than inverted. For example, scale 2 with
     * translate 10 becomes scale 0.5 with translate -5.
     */
    public Matrix3 inverse() {
        Matrix3 result = copy();
        float[] values = result.getValues();

        float a = values[Matrix.MSCALE_X];
        float d = values[Matrix.MSCALE_Y];

        values[Matrix.MSCALE_X] = 1 / a;
        values[Matrix.MSKEW_X] = 0;
        values[Matrix.MTRANS_X] = (this.values[Matrix.MTRANS_X] / a) * -1;

        values[Matrix.MSKEW_Y] = 0;
        values[Matrix.MSCALE_Y] = 1 / d;
        values[Matrix.MTRANS_Y] = (this.values[Matrix.MTRANS_Y] / d) * -1;

        values[Matrix.MPERSP_0] = 0;
        values[Matrix.MPERSP_1] = 0;
        values[Matrix.MPERSP_2] = 1F;


        return new Matrix3(values);
    }
}
