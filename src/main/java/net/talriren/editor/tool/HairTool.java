/*
 * Recycler tool that gives a HairAdapter a decoded hair bitmap and the sticker color list. It is
 * registered under the COLOR tool type.
 */
package net.talriren.editor.tool;

import android.content.Context;
import android.graphics.BitmapFactory;

import net.talriren.editor.tool.base.RecyclerTool;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.enums.ToolType;
import net.talriren.editor.ui.activity.adapter.HairAdapter;
import net.talriren.editor.utils.EditorLists;

public class HairTool extends RecyclerTool {
    public HairTool(Context context) {
        super(ToolType.COLOR);

        HairAdapter hairAdapter = new HairAdapter();

        // The drawable resource is decoded on every construction, so each HairTool holds its own
        // bitmap.
        hairAdapter.setSourceBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.hair_1
        ));

        hairAdapter.setColors(EditorLists.getStickerColorItems());

        setAdapter(hairAdapter);
    }
}
