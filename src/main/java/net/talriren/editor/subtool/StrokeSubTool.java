/*
 * Stroke sub-tool wrapping a new StrokeTool; SubTool's defaults leave it unchecked and enabled
 * from the start.
 */
package net.talriren.editor.subtool;

import net.talriren.editor.tool.StrokeTool;
import net.talriren.editor.men_style.R;

public class StrokeSubTool extends SubTool {
    public StrokeSubTool() {
        super(R.drawable.ic_subtool_stroke, "Stroke", new StrokeTool());
    }
}
