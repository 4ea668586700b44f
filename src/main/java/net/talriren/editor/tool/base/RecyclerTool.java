/*
 * Base for tools shown as a list. A subclass must call setAdapter, because the adapter stays null
 * until it does.
 */
package net.talriren.editor.tool.base;

import android.support.v7.widget.RecyclerView;

import net.talriren.editor.models.enums.MainViewType;
import net.talriren.editor.models.enums.ToolType;

/**
 * remarks: UI selectable (Recycler)
 */
public abstract class RecyclerTool extends ToolBase {
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public RecyclerTool(ToolType toolType) {
        super(MainViewType.RECYCLER, toolType);
    }

    /**
     * Protected, so only subclasses install the adapter; every subclass shown does this in its
     * constructor.
     */
    protected void setAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        this.adapter = adapter;
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }
}
