/*
 * Shows a row of color swatches and keeps one marked as selected. setColors installs the list and
 * redraws; each bind draws either the picker icon or a plain ColorDrawable and attaches a
 * ColorClickListener that routes taps back to onColorClicked. That method reports the tapped color
 * to the listener held by the base adapter, moves the selected flag onto the tapped item and
 * rebinds every row. The selection lives in the ColorItem objects themselves, so it is shared with
 * whoever owns the list.
 */
package net.talriren.editor.ui.activity.adapter;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import net.talriren.editor.men_style.R;
import net.talriren.editor.models.ColorItem;
import net.talriren.editor.ui.a.BaseRecyclerAdapter;

public class ColorAdapter extends BaseRecyclerAdapter {
    /**
     * Starts null, so setColors must run before the RecyclerView asks for a count or binds a row.
     */
    private List<ColorItem> colors = null;

    public void setColors(List<ColorItem> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_color_item, null);
        return new ColorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorHolder = (ColorViewHolder) holder;

        // Both branches set the flag explicitly because a recycled holder keeps the state of the
        // row it showed before.
        if (colors.get(position).isSelected()) {
            colorHolder.icon.setSelected(true);
        } else {
            colorHolder.icon.setSelected(false);
        }

        int color = colors.get(position).getColor();

        // -2 marks the color picker entry
        if (color == -2) {
            colorHolder.icon.setImageResource(R.drawable.ic_color_picker);
        } else {
            colorHolder.icon.setImageDrawable(new ColorDrawable(color));
        }

        // A new listener is attached on every bind; it keeps the holder, not the position, so the
        // tap reads the row's current position.
        colorHolder.touchArea.setOnClickListener(ColorClickListener.create(this, holder));
    }

    void onColorClicked(RecyclerView.ViewHolder holder, View v) {
        // Without a listener, or while the rows wait to be rebound, the tap is ignored entirely,
        // and the selection is not changed either.
        if (getListener() != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().accept(colors.get(holder.getAdapterPosition()).getColor());

            // mark selected color
            for (int i = 0; i < colors.size(); i++) {
                ColorItem item = colors.get(i);

                if (i == holder.getAdapterPosition()) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }

            notifyDataSetChanged();
        }
    }

    private class ColorViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private LinearLayout touchArea;

        public ColorViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            touchArea = itemView.findViewById(R.id.touch);
        }
    }
}
