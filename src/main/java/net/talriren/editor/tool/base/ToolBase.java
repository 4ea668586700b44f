/*
 * Root of all tools. Each tool pairs the widget kind that shows it (view type) with its identity
 * (tool type), and both are set once in the constructor.
 */
package net.talriren.editor.tool.base;

import net.talriren.editor.models.enums.MainViewType;
import net.talriren.editor.models.enums.ToolType;

public abstract class ToolBase {
    private MainViewType viewType;
    private ToolType toolType;

    public ToolBase(MainViewType viewType, ToolType toolType) {
        this.viewType = viewType;
        this.toolType = toolType;
    }

    public ToolType getToolType() {
        return toolType;
    }

    public MainViewType getViewType() {
        return viewType;
    }
}
