/*
 * Seek-bar tool for stroke width from 0 to 16, starting at 0.
 */
package net.talriren.editor.tool;

import net.talriren.editor.tool.base.SeekBarTool;
import net.talriren.editor.models.enums.ToolType;

public class StrokeTool extends SeekBarTool {
    public StrokeTool() {
        super(0, 16, 0, "Stroke", ToolType.STROKE);
    }
}
