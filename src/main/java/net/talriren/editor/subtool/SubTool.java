/*
 * Base for sub-tool entries: each subclass supplies an icon resource, a title and the ToolBase it
 * wraps, and may preset the checked and enabled flags. After construction only checked can change,
 * through setChecked; the other fields are read-only.
 */
package net.talriren.editor.subtool;

import net.talriren.editor.tool.base.ToolBase;
import net.talriren.editor.men_style.R;

public abstract class SubTool {
    private ToolBase tool;
    /**
     * Every constructor assigns iconRes and title, so these initial values are always replaced
     * during construction.
     */
    private int iconRes = R.drawable.icon_tick_ok;
    private String title = "Sample";

    /**
     * False unless set by the four- or five-argument constructor or by setChecked.
     */
    private boolean checked = false;
    /**
     * Only the five-argument constructor can make this false, and nothing changes it afterwards.
     */
    private boolean enabled = true;

    public SubTool(int iconRes, String title, ToolBase tool) {
        this.iconRes = iconRes;
        this.title = title;
        this.tool = tool;
    }

    public SubTool(int iconRes, String title, ToolBase tool, boolean checked) {
        this.iconRes = iconRes;
        this.title = title;
        this.checked = checked;
        this.tool = tool;
    }

    /**
     * The argument order differs from the other constructors here: the two flags come before the
     * tool.
     */
    public SubTool(int iconRes, String title, boolean checked, boolean enabled, ToolBase tool) {
        this.iconRes = iconRes;
        this.title = title;
        this.checked = checked;
        this.enabled = enabled;
        this.tool = tool;
    }

    public ToolBase getTool() {
        return tool;
    }

    public String getTitle() {
        return title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
