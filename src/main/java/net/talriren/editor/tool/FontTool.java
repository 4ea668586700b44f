/*
 * Font picker tool that fills a FontAdapter with the font list from EditorLists and exposes it
 * through the recycler tool base.
 */
package net.talriren.editor.tool;

import android.content.Context;

import net.talriren.editor.tool.base.RecyclerTool;
import net.talriren.editor.models.enums.ToolType;
import net.talriren.editor.ui.activity.adapter.FontAdapter;
import net.talriren.editor.utils.EditorLists;

public class FontTool extends RecyclerTool {
    public FontTool(Context context) {
        super(ToolType.FONT);

        // The adapter gets the context, and the font items are set before the adapter is
        // installed.
        FontAdapter fontAdapter = new FontAdapter(context);

        fontAdapter.setFonts(EditorLists.getFontItems());

        setAdapter(fontAdapter);
    }
}
