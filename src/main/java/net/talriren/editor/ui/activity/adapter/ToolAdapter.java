/*
 * Shows SubTool entries as rows with an icon and a title, and reports the ToolBase behind a tapped
 * row to the listener. Whichever of setListener and setSubTools runs last replays every checked
 * entry's tool through notifySelected. A tap on an enabled entry makes it the only checked one. A
 * tap on a disabled entry still reports its tool but leaves the checked flags as they were. All
 * rows are redrawn either way.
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

import net.talriren.editor.listener.GenericCallback;
import net.talriren.editor.men_style.R;
import net.talriren.editor.tool.base.ToolBase;
import net.talriren.editor.subtool.SubTool;

public class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This has to be set through setSubTools before the list is shown, because getItemCount reads
     * it.
     */
    private List<SubTool> subTools = null;
    private GenericCallback<ToolBase> listener = null;

    public void setListener(GenericCallback<ToolBase> listener) {
        this.listener = listener;
        notifySelected();
    }

    public void setSubTools(List<SubTool> subTools) {
        this.subTools = subTools;
        notifySelected();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subTools.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_tool_item, null);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ToolViewHolder viewHolder = (ToolViewHolder) holder;

        // The icon's selected state mirrors isChecked, so after a tap on an enabled entry only
        // that row's icon is drawn selected.
        if (subTools.get(position).isChecked()) {
            viewHolder.icon.setSelected(true);
        } else {
            viewHolder.icon.setSelected(false);
        }

        viewHolder.icon.setImageResource(subTools.get(position).getIconRes());
        viewHolder.text.setText(subTools.get(position).getTitle());
        viewHolder.touch.setOnClickListener(v -> onSubToolClicked(holder, v));
    }

    void onSubToolClicked(RecyclerView.ViewHolder holder, View v) {
        if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // The tool goes to the listener before the enabled check, so even a disabled entry's
            // tool is reported. For example, with A checked and B disabled, tapping B sends B's
            // tool while A stays checked.
            listener.accept(subTools.get(holder.getAdapterPosition()).getTool());
            // If the clicked item is disabled, the loop stops before changing any item, so the
            // checked tool stays checked.
            for (int i = 0; i < subTools.size(); ++i) {
                SubTool m = subTools.get(i);
                // a disabled tool does not take over the checked state
                if (!subTools.get(holder.getAdapterPosition()).isEnabled()) {
                    break;
                }
                if (i == holder.getAdapterPosition()) {
                    m.setChecked(true);
                } else {
                    m.setChecked(false);
                }
            }
            notifyDataSetChanged();

        }
    }

    private void notifySelected() {
        // Stays silent until both the list and the listener exist; then every checked entry's tool
        // is reported, in list order.
        if (subTools != null && listener != null) {
            for (SubTool m : subTools) {
                if (m.isChecked()) {
                    listener.accept(m.getTool());
                }
            }
        }
    }

    private class ToolViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView text;
        private LinearLayout touch;

        public ToolViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.text);
            touch = itemView.findViewById(R.id.touch);
        }
    }
}
