/*
 * Seek-bar tool for brush size, ranging 10 to 100 and starting at 10.
 */
package net.talriren.editor.tool;

import net.talriren.editor.tool.base.SeekBarTool;
import net.talriren.editor.models.enums.ToolType;

public class BrushTool extends SeekBarTool {
    public BrushTool() {
        super(10, 100, 10, "Brush", ToolType.BRUSH);
    }
}
