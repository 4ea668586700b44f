/*
 * Opacity sub-tool wrapping a new OpacityTool; the three-argument SubTool constructor leaves it
 * unchecked and enabled.
 */
package net.talriren.editor.subtool;

import net.talriren.editor.tool.OpacityTool;
import net.talriren.editor.men_style.R;

public class OpacitySubTool extends SubTool {

    public OpacitySubTool() {
        super(R.drawable.ic_subtool_opacity, "Opacity", new OpacityTool());
    }
}
