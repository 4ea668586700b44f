/*
 * Seek-bar tool for opacity over 0 to 255, starting fully opaque at 255.
 */
package net.talriren.editor.tool;

import net.talriren.editor.tool.base.SeekBarTool;
import net.talriren.editor.models.enums.ToolType;

public class OpacityTool extends SeekBarTool {
    public OpacityTool() {
        super(0, 255, 255, "Opacity", ToolType.OPACITY);
    }
}
