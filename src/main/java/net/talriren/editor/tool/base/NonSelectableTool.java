/*
 * Base for tools that set the non-selectable main view type and have no picker UI.
 */
package net.talriren.editor.tool.base;

import net.talriren.editor.models.enums.MainViewType;
import net.talriren.editor.models.enums.ToolType;

/**
 * remarks: non UI selectable
 */
public abstract class NonSelectableTool extends ToolBase {
    public NonSelectableTool(ToolType toolType) {
        super(MainViewType.NON_SELECTABLE, toolType);
    }
}
