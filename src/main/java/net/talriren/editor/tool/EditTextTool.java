/*
 * Text-editing tool that has no selectable panel of its own.
 */
package net.talriren.editor.tool;

import net.talriren.editor.tool.base.NonSelectableTool;
import net.talriren.editor.models.enums.ToolType;

public class EditTextTool extends NonSelectableTool {
    public EditTextTool() {
        super(ToolType.EDIT_TEXT);
    }
}
