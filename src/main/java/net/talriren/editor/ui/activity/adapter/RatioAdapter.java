/*
 * Lists the crop ratio choices, each row showing an icon and a caption from a RatioItem. setRatios
 * installs the list, each bind attaches a RatioClickListener, and onRatioClicked passes the tapped
 * RatioItem itself to the listener, so the receiver gets the whole item rather than an index.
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
import net.talriren.editor.models.RatioItem;

public class RatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts null, so setRatios must run before the RecyclerView asks for a count.
     */
    private List<RatioItem> ratios = null;
    private GenericCallback<RatioItem> listener = null;

    public void setListener(GenericCallback<RatioItem> listener) {
        this.listener = listener;
    }

    public void setRatios(List<RatioItem> ratios) {
        this.ratios = ratios;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ratios.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_crop_item, null);
        return new RatioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RatioViewHolder ratioHolder = (RatioViewHolder) holder;

        // getImageId is used as a drawable resource id and getText as the caption, both read fresh
        // from the list on each bind.
        ratioHolder.icon.setImageResource(ratios.get(position).getImageId());
        ratioHolder.text.setText(ratios.get(position).getText());
        ratioHolder.touchArea.setOnClickListener(RatioClickListener.create(this, holder));
    }

    void onRatioClicked(RecyclerView.ViewHolder holder, View v) {
        // With no listener set the tap is ignored; the item is looked up by the holder's adapter
        // position at tap time.
        if (listener != null) {
            listener.accept(ratios.get(holder.getAdapterPosition()));
        }
    }

    private class RatioViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView text;
        private LinearLayout touchArea;

        public RatioViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            text = itemView.findViewById(R.id.text);
            touchArea = itemView.findViewById(R.id.touch);
        }
    }
}
