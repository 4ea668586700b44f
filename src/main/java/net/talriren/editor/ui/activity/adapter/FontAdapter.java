/*
 * Shows each font name rendered in its own typeface and tracks one selected font. setFonts
 * installs the list; each bind loads the Typeface from the item's asset path, sets the text's
 * selected state and attaches a FontClickListener that calls onFontClicked. A tap reports the
 * font's asset path to the listener from the base adapter, moves the selected flag onto that item
 * and rebinds all rows. setListener also replays the current selection, so a newly attached
 * listener starts in step with the list.
 */
package net.talriren.editor.ui.activity.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.talriren.editor.listener.ObjectCallback;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.FontItem;
import net.talriren.editor.ui.a.BaseRecyclerAdapter;

public class FontAdapter extends BaseRecyclerAdapter {
    /**
     * Needed for its AssetManager, which resolves the font paths stored in each FontItem.
     */
    private Context context;
    private List<FontItem> fonts = null;

    public FontAdapter(Context context) {
        this.context = context;
    }

    public void setFonts(List<FontItem> fonts) {
        this.fonts = fonts;
        notifyDataSetChanged();
    }

    @Override
    public void setListener(ObjectCallback listener) {
        super.setListener(listener);

        // report the currently selected font to the new listener
        if (fonts != null && listener != null) {
            // Every selected item is reported, in list order; if none is selected the listener
            // hears nothing, and before setFonts the loop is skipped.
            for (FontItem item : fonts) {
                if (item.isSelected()) {
                    listener.accept(item.getPath());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_font_item, null);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder fontHolder = (FontViewHolder) holder;

        // The Typeface is created from the asset again on every bind, including after each tap,
        // since onFontClicked rebinds every row.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), fonts.get(position).getPath());
        fontHolder.text.setTypeface(typeface);

        if (fonts.get(position).isSelected()) {
            fontHolder.text.setSelected(true);
        } else {
            fontHolder.text.setSelected(false);
        }

        fontHolder.touchArea.setOnClickListener(FontClickListener.create(this, holder));
    }

    void onFontClicked(RecyclerView.ViewHolder holder, View v) {
        // A holder whose position is pending after a data change gives NO_POSITION, and the tap is
        // then dropped without touching the selection.
        if (getListener() != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().accept(fonts.get(holder.getAdapterPosition()).getPath());

            // mark selected font
            for (int i = 0; i < fonts.size(); i++) {
                FontItem item = fonts.get(i);

                if (i == holder.getAdapterPosition()) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }

            notifyDataSetChanged();
        }
    }

    private class FontViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private LinearLayout touchArea;

        public FontViewHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.text);
            touchArea = itemView.findViewById(R.id.touch);
        }
    }
}
