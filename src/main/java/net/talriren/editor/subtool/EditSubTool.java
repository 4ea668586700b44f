/*
 * Edit sub-tool wrapping a new EditTextTool; it passes false for both checked and enabled, so
 * isEnabled reports false from the start.
 */
package net.talriren.editor.subtool;

import net.talriren.editor.tool.EditTextTool;
import net.talriren.editor.men_style.R;

public class EditSubTool extends SubTool {
    public EditSubTool() {
        super(R.drawable.ic_subtool_edit, "Edit", false, false, new EditTextTool());
    }
}
