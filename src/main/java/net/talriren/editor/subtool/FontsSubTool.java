/*
 * Fonts sub-tool wrapping a FontTool built from the caller's Context; it starts checked and,
 * through SubTool's default, enabled.
 */
package net.talriren.editor.subtool;

import android.content.Context;

import net.talriren.editor.tool.FontTool;
import net.talriren.editor.men_style.R;

public class FontsSubTool extends SubTool {

    public FontsSubTool(Context context) {
        super(R.drawable.ic_subtool_fonts, "Fonts", new FontTool(context), true);
    }
}
