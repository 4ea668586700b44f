/*
 * Color sub-tool wrapping a new ColorTool; the three-argument SubTool constructor leaves it
 * unchecked and enabled.
 */
package net.talriren.editor.subtool;

import net.talriren.editor.tool.ColorTool;
import net.talriren.editor.men_style.R;

public class ColorSubTool extends SubTool {

    public ColorSubTool() {
        super(R.drawable.ic_subtool_color, "Color", new ColorTool());
    }
}
