/*
 * Contract for curves turning elapsed time into a value interpolated from startValue by
 * valueDelta.
 */
package net.talriren.editor.ui.view.imagezoom.easing;

public interface Easing {

    public double easeOut(double elapsedTime, double startValue, double valueDelta, double totalAnimationTime);

    public double easeInOut(double elapsedTime, double startValue, double valueDelta, double totalAnimationTime);

}
