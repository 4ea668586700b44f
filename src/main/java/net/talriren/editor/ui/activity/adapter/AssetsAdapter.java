/*
 * Shows a list of AssetsInfo.Data entries as rows, each with an icon and a name. setAssets stores
 * the data and at once reports every entry already flagged selected to the listener, so the
 * listener has to be set first to hear about the initial choice. Each bind copies the entry's
 * selected flag onto the row. A tap reports the entry, makes it the only selected one and redraws
 * every row.
 */
package net.talriren.editor.ui.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.talriren.editor.listener.GenericCallback;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.AssetsInfo;
import net.talriren.editor.utils.BitmapUtils;

public class AssetsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setAssets runs, and getItemCount and binding both dereference it, so
     * setAssets has to come before the list is shown.
     */
    private AssetsInfo assets = null;
    private GenericCallback<AssetsInfo.Data> listener = null;
    private Context context;

    public AssetsAdapter(Context context) {
        this.context = context;
    }

    public void setListener(GenericCallback<AssetsInfo.Data> listener) {
        this.listener = listener;
    }

    public void setAssets(final AssetsInfo assets) {
        this.assets = assets;
        // Reports each entry already flagged selected before the redraw; with no listener set,
        // nothing is reported.
        for (AssetsInfo.Data d : assets.getData()) {
            if (listener != null && d.isSelected()) {
                listener.accept(d);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return assets.getData().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_sticker_selection_bottom_recycler, null);
        return new AssetsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AssetsViewHolder viewHolder = (AssetsViewHolder) holder;

        if (assets.getData().get(position).isSelected()) {
            viewHolder.touch.setSelected(true);
        } else {
            viewHolder.touch.setSelected(false);
        }

        // The icon name gets a "stickers/" prefix, so an icon "hat.png" is passed to BitmapUtils
        // as "stickers/hat.png"; this load happens on every bind.
        viewHolder.icon.setImageBitmap(BitmapUtils.loadBitmap(context, "stickers/" + assets.getData().get(position).getIcon()));
        viewHolder.text.setText(assets.getData().get(position).getName());

        // The lambda captures the position given at bind time, and onItemClicked uses that value
        // as the list index.
        viewHolder.touch.setOnClickListener(v -> onItemClicked(position, v));
    }

    void onItemClicked(int position, View v) {
        // With no listener set, a tap changes nothing, not even the selection.
        if (listener != null) {
            // The listener gets the entry before the flags change, so during the callback the
            // previously selected entry is still flagged.
            listener.accept(assets.getData().get(position));
            for (int i = 0; i < assets.getData().size(); ++i) {
                AssetsInfo.Data d = assets.getData().get(i);
                if (i == position) {
                    d.setSelected(true);
                } else {
                    d.setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    private class AssetsViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView text;
        private LinearLayout touch;

        public AssetsViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.text);
            touch = itemView.findViewById(R.id.touch);
        }
    }

}
