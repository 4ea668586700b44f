/*
 * Holds the shared settings of a color adjustment: a slider range, its current value, a label, a
 * drawable id and an on/off flag. Subclasses supply the matrix through transform.
 */
package net.talriren.editor.filter;

import net.talriren.editor.men_style.R;

public abstract class AdjustmentBase implements MatrixFilter {

    /**
     * The constructor assigns every field, so these initial values are always overwritten.
     */
    private int min = 0;
    private int max = 100;
    private int value = 50;
    private String name = "Transformation";
    private int icon = R.drawable.icon_tick_ok;
    private boolean active = false;

    public AdjustmentBase(int min, int max, int value, String name, int icon, boolean active) {
        this.min = min;
        this.max = max;
        this.value = value;
        this.name = name;
        this.icon = icon;
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Stores the value exactly as given, with no check against min or max, so callers must keep it
     * within the range.
     */
    public void setValue(int value) {
        this.value = value;
    }

    public int getMax() {
        return max;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
