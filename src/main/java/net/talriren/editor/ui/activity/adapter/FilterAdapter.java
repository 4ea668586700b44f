/*
 * Lists the available filters, each with a preview made by running the native filter over a copy
 * of one shared source bitmap. setFilters installs both the list and that bitmap, and each bind
 * draws the preview and the name and attaches a FilterClickListener. A tap goes back through
 * onFilterClicked, which reports only the row position to the listener, so the position is the
 * filter's identity throughout.
 */
package net.talriren.editor.ui.activity.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import net.talriren.editor.listener.GenericCallback;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.FilterItem;
import net.talriren.editor.utils.NativeProcessing;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list and the source bitmap both start null, so setFilters must run before the list is
     * shown.
     */
    private List<FilterItem> filters = null;
    private GenericCallback<Integer> listener = null;
    private Bitmap sourceBitmap = null;

    public void setListener(GenericCallback<Integer> listener) {
        this.listener = listener;
    }

    public void setFilters(List<FilterItem> filters, Bitmap sourceBitmap) {
        this.filters = filters;
        this.sourceBitmap = sourceBitmap;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_bottom_recycler_item, null);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each bind copies the source into a new mutable RGB_565 bitmap and filters that copy by
        // position, so the source is not handed to the filter and the list order must match the
        // native filter indices.
        FilterViewHolder filterHolder = (FilterViewHolder) holder;

        // apply filter
        filterHolder.icon.setImageBitmap(NativeProcessing.applyFilter(sourceBitmap.copy(
                Bitmap.Config.RGB_565, true), position));

        filterHolder.text.setText(filters.get(position).getName());
        filterHolder.touchArea.setOnClickListener(FilterClickListener.create(this, holder));
    }

    void onFilterClicked(RecyclerView.ViewHolder holder, View v) {
        // The reported value is the adapter position, the same index that picked the preview's
        // filter.
        if (listener != null) {
            listener.accept(holder.getAdapterPosition());
        }
    }

    private class FilterViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView text;
        private RelativeLayout touchArea;

        public FilterViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.text);
            touchArea = itemView.findViewById(R.id.touch);
        }
    }
}
