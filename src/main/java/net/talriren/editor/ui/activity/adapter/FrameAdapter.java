/*
 * Lists frame thumbnails found in the app's assets and reports the matching full-size frame path
 * on a tap. The constructor fills the path list from the frame/thumb folder; each bind hands the
 * asset URI to the Universal Image Loader, stores the path as the image tag and attaches a
 * FrameClickListener. onFrameClicked reads that tag back and rewrites it into the border path
 * before passing it to the listener. The list comes from assets, not from a setter.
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

public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built once per adapter: decoded thumbnails stay in the memory cache, and the loader drawable
     * shows until each image arrives.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnLoading(R.drawable.ic_sticker_loader).build();
    private List<String> paths = new ArrayList<>();

    GenericCallback<String> listener = null;

    private Context context;

    public FrameAdapter(Context context) {
        this.context = context;

        loadAssets("frame/thumb");
    }

    public void setListener(GenericCallback<String> listener) {
        this.listener = listener;
    }

    /**
     * Each entry is the folder plus the file name, for example frame/thumb/a.png; if listing the
     * folder throws, the stack trace is printed and the list stays empty.
     */
    private void loadAssets(String path) {
        paths.clear();

        try {
            for (String name : context.getAssets().list(path)) {
                paths.add(path + File.separator + name);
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, null);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameViewHolder frameHolder = (FrameViewHolder) holder;

        final String path = paths.get(position);
        ImageLoader.getInstance().displayImage("assets://" + path, frameHolder.image, options);
        // The tag carries the path to the click handler, so it is set on every bind to match the
        // recycled row's new content.
        frameHolder.image.setTag(path);

        frameHolder.touchArea.setOnClickListener(FrameClickListener.create(this, frameHolder));
    }

    void onFrameClicked(FrameViewHolder holder, View v) {
        // replace changes every occurrence, so frame/thumb/a.png becomes frame/border/a.png, and a
        // file name containing thumb would change too.
        if (listener != null) {
            // the full-size frame lives next to its thumbnail
            listener.accept(holder.image.getTag().toString().replace("thumb", "border"));
        }
    }

    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public LinearLayout touchArea;

        public FrameViewHolder(View itemView) {
            super(itemView);

            this.image = itemView.findViewById(R.id.icon);
            this.touchArea = itemView.findViewById(R.id.touch);
        }
    }
}
