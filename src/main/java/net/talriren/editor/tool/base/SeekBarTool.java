/*
 * Base for tools driven by a seek bar. It stores the range, the current value and a label, and it
 * fixes the view type to SEEKBAR.
 */
package net.talriren.editor.tool.base;

import net.talriren.editor.models.enums.MainViewType;
import net.talriren.editor.models.enums.ToolType;

/**
 * remarks: UI selectable (SeekBar)
 */
public abstract class SeekBarTool extends ToolBase {
    private int min = 0;
    private int max = 100;
    private int value = 0;
    private String name = "Transformation";

    /**
     * The constructor overwrites all four field initializers. setValue later stores values without
     * checking them against min or max.
     */
    public SeekBarTool(int min, int max, int value, String name, ToolType toolType) {
        super(MainViewType.SEEKBAR, toolType);

        this.min = min;
        this.max = max;
        this.value = value;
        this.name = name;
    }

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
}
