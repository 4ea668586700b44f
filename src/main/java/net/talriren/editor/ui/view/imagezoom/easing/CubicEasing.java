/*
 * Cubic easing curves that map elapsed time to a value moving from startValue by valueDelta over
 * totalAnimationTime.
 */
package net.talriren.editor.ui.view.imagezoom.easing;

public class CubicEasing implements Easing {

    @Override
    public double easeOut(double elapsedTime, double startValue, double valueDelta, double totalAnimationTime) {
        // Normalised progress minus one, in [-1, 0]. Halfway
        // gives 1 - 0.125 = 0.875 of valueDelta.
        double time = elapsedTime / totalAnimationTime;
        time -= 1.0f;
        return valueDelta * (time * time * time + 1.0f) + startValue;
    }

    @Override
    public double easeInOut(double elapsedTime, double startValue, double valueDelta, double totalAnimationTime) {
        // Time is measured in half-durations, from 0 to 2; the first half accelerates, and the
        // second half mirrors it. At the midpoint, newTime is 1, which becomes -1, giving exactly
        // half of valueDelta.
        double newTime = elapsedTime / (totalAnimationTime / 2.0f);
        if (newTime < 1.0f)
            return valueDelta / 2.0f * newTime * newTime * newTime + startValue;
        newTime -= 2.0f;
        return valueDelta / 2.0f * (newTime * newTime * newTime + 2.0f) + startValue;
    }
}
