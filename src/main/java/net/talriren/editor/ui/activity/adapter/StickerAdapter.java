/*
 * Lists the image files found in one folder under the app's "stickers" assets directory and shows
 * them as thumbnails through Universal Image Loader. loadAssets replaces the whole list with that
 * folder's files. A tap hands the full asset path of the tapped file to the listener.
 */
package net.talriren.editor.ui.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.talriren.editor.listener.GenericCallback;
import net.talriren.editor.men_style.R;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Thumbnails are kept in the memory cache and show ic_sticker_loader while they load.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(R.drawable.ic_sticker_loader).build();
    private Context context;
    private List<String> paths = new ArrayList<>();
    GenericCallback<String> listener = null;

    public StickerAdapter(Context context) {
        this.context = context;
    }

    public void setListener(GenericCallback<String> listener) {
        this.listener = listener;
    }

    /**
     * For path "hats", the folder that is read is "stickers/hats".
     */
    public void loadAssets(String path) {
        listAssets("stickers/" + path);
    }

    private void listAssets(String path) {
        // Clearing first means a failed listing leaves an empty list, which notifyDataSetChanged
        // then shows.
        paths.clear();
        try {
            String files[] = context.getAssets().list(path);
            for (String f : files) {
                // Each entry keeps the folder prefix, so file "a.png" in "stickers/hats" becomes
                // "stickers/hats/a.png".
                paths.add(path + File.separator + f);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker_item, null);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final StickerViewHolder viewHolder = (StickerViewHolder) holder;
        String path = paths.get(position);
        ImageLoader.getInstance().displayImage("assets://" + path, viewHolder.icon, options);
        // The path is stored on the view, so a tap reports whichever sticker the row currently
        // shows, even after the holder has been rebound.
        viewHolder.icon.setTag(path);
        viewHolder.touch.setOnClickListener(v -> onStickerClicked(viewHolder, v));
    }

    void onStickerClicked(StickerViewHolder viewHolder, View v) {
        if (listener != null) {
            listener.accept((String) viewHolder.icon.getTag());
        }
    }


    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public LinearLayout touch;

        public StickerViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            touch = itemView.findViewById(R.id.touch);
        }
    }

}
