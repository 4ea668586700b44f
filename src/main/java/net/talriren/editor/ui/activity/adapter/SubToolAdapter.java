/*
 * Shows AdjustmentBase items as rows with an icon and a name, and each row's icon selected state
 * mirrors isActive. Whichever of setListener and setAdjustments runs last replays the active items
 * to the listener through notifySelected, so in either order the listener hears the initial choice
 * once both are set. A tap reports the adjustment, makes it the only active one and redraws all
 * rows.
 */
package net.talriren.editor.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.talriren.editor.filter.AdjustmentBase;
import net.talriren.editor.listener.GenericCallback;
import net.talriren.editor.men_style.R;

public class SubToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount reads this list, so setAdjustments has to run before the list is shown.
     */
    private List<AdjustmentBase> adjustments = null;
    private GenericCallback<AdjustmentBase> listener = null;

    public void setListener(GenericCallback<AdjustmentBase> listener) {
        this.listener = listener;
        notifySelected();
    }

    public void setAdjustments(List<AdjustmentBase> adjustments) {
        this.adjustments = adjustments;
        notifySelected();
        // notifySelected runs before the redraw, so the listener hears about the active adjustment
        // before the rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return adjustments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_tool_item, null);
        return new SubToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final SubToolViewHolder viewHolder = (SubToolViewHolder) holder;

        if (adjustments.get(position).isActive()) {
            viewHolder.icon.setSelected(true);
        } else {
            viewHolder.icon.setSelected(false);
        }

        viewHolder.icon.setImageResource(adjustments.get(position).getIcon());
        viewHolder.text.setText(adjustments.get(position).getName());
        viewHolder.touch.setOnClickListener(v -> onAdjustmentClicked(holder, v));
    }

    void onAdjustmentClicked(RecyclerView.ViewHolder holder, View v) {
        // Taps are dropped when the row has no current adapter position (NO_POSITION), and also
        // whenever no listener is set.
        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The listener is called before the active flags move, so it still sees the old item
            // flagged active.
            listener.accept(adjustments.get(holder.getAdapterPosition()));
            for (int i = 0; i < adjustments.size(); ++i) {
                AdjustmentBase m = adjustments.get(i);
                if (i == holder.getAdapterPosition()) {
                    m.setActive(true);
                } else {
                    m.setActive(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    private void notifySelected() {
        // Does nothing until both the list and the listener are present. If several items are
        // active, each one is reported, in list order.
        if (adjustments != null && listener != null) {
            for (AdjustmentBase m : adjustments) {
                if (m.isActive()) {
                    listener.accept(m);
                }
            }
        }
    }

    private class SubToolViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView text;
        private LinearLayout touch;

        public SubToolViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.text);
            touch = itemView.findViewById(R.id.touch);
        }
    }
}
