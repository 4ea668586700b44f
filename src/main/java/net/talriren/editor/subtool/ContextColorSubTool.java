/*
 * Color sub-tool backed by a HairTool built from the given Context; unlike ColorSubTool it starts
 * checked, and it is still enabled.
 */
package net.talriren.editor.subtool;

import android.content.Context;

import net.talriren.editor.tool.HairTool;
import net.talriren.editor.men_style.R;

public class ContextColorSubTool extends SubTool {
 
    public ContextColorSubTool(Context context) {
        super(R.drawable.ic_subtool_color, "Color",new HairTool(context),true);
    }
}
