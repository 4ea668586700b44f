/*
 * Size sub-tool wrapping a new BrushTool under the brush icon; it starts checked and enabled.
 */
package net.talriren.editor.subtool;

import net.talriren.editor.tool.BrushTool;
import net.talriren.editor.men_style.R;

public class SizeSubTool extends SubTool {

    public SizeSubTool() {
        super(R.drawable.ic_tool_brush, "Size", new BrushTool(), true);
    }
}
