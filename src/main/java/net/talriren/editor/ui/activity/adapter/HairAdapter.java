/*
 * Lists StickerColorItem colours as rows, each with a label and a swatch. If a source bitmap was
 * set, each swatch is that bitmap tinted by the row's colour through tintBitmap; otherwise it is a
 * flat ColorDrawable of the colour. A tap passes the colour int to the listener obtained from
 * BaseRecyclerAdapter, makes that item the only selected one and redraws all rows. setSourceBitmap
 * does not trigger a redraw, so it takes effect on the next bind, for example after setColors.
 */
package net.talriren.editor.ui.activity.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.talriren.editor.men_style.R;
import net.talriren.editor.models.StickerColorItem;
import net.talriren.editor.ui.a.BaseRecyclerAdapter;

public class HairAdapter extends BaseRecyclerAdapter {
    /**
     * This has to be set through setColors before the list is shown, because getItemCount reads
     * its size.
     */
    private List<StickerColorItem> colors = null;
    private Bitmap sourceBitmap = null;

    public void setColors(List<StickerColorItem> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    public void setSourceBitmap(Bitmap source) {
        this.sourceBitmap = source;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker_color_item, null);
        return new HairViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final HairViewHolder viewHolder = (HairViewHolder) holder;
        viewHolder.text.setText(colors.get(position).getText());

        if (colors.get(position).isSelected()) {
            viewHolder.touch.setSelected(true);
        } else {
            viewHolder.touch.setSelected(false);
        }

        // A new tinted copy is made on every bind; nothing here caches it.
        if (sourceBitmap == null) {
            viewHolder.icon.setImageDrawable(new ColorDrawable(colors.get(position).getColor()));
        } else {
            viewHolder.icon.setImageBitmap(tintBitmap(sourceBitmap, colors.get(position).getColor()));
        }

        viewHolder.touch.setOnClickListener(v -> onColorClicked(holder, v));
    }

    void onColorClicked(RecyclerView.ViewHolder holder, View v) {
        // Taps are ignored while the holder has no adapter position (NO_POSITION, which is -1), so
        // the list is never indexed with -1.
        if (getListener() != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            getListener().accept(colors.get(holder.getAdapterPosition()).getColor());
            for (int i = 0; i < colors.size(); ++i) {
                StickerColorItem scm = colors.get(i);
                if (i == holder.getAdapterPosition()) {
                    scm.setSelected(true);
                } else {
                    scm.setSelected(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    private class HairViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private LinearLayout touch;
        private TextView text;

        public HairViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            touch = itemView.findViewById(R.id.touch);
            text = itemView.findViewById(R.id.text);
        }
    }

    // Returns a mutable RGB_565 copy of the bitmap multiplied by the given colour.
    private Bitmap tintBitmap(Bitmap _source, int color) {
        // createBitmap followed by a mutable copy gives a bitmap that the Canvas can draw into and
        // leaves _source untouched. RGB_565 has no alpha channel, so any alpha in the source is
        // dropped.
        Bitmap source = Bitmap.createBitmap(_source);
        source = source.copy(Bitmap.Config.RGB_565, true);
        Paint paint = new Paint();
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        Canvas canvas = new Canvas(source);
        // The copy is drawn over itself through the MULTIPLY filter, so each channel becomes pixel
        // × colour / 255. For example, a red channel of 200 tinted with 128 comes out near 100.
        canvas.drawBitmap(source, 0, 0, paint);
        return source;
    }

}
