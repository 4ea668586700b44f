/*
 * Filter picker for the shared EditRes bitmap. onCreate shows the image and gives FilterAdapter
 * the filter list and a 170x170 thumbnail. Each selected position goes to applyFilter, which
 * always renders from the unmodified EditRes bitmap, so filters never stack. Save stores the
 * current result in EditRes after the ripple delay; back leaves EditRes unchanged.
 */
package net.talriren.editor.ui.activity;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.ui.activity.adapter.FilterAdapter;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import net.talriren.editor.utils.EditorLists;
import net.talriren.editor.utils.NativeProcessing;

public class FilterActivity extends AppCompatActivity {
    @BindView(R.id.iv_filter) ImageViewTouch imageView;
    @BindView(R.id.filter_recycler) RecyclerView recyclerView;
    @BindInt(R.integer.ripple_delay) int delay;
    private Handler handler = new Handler();
    EditRes editRes;
    Bitmap currentBitmap;
    FilterAdapter filterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        editRes = EditRes.getInstance();
        currentBitmap = editRes.getBitmap();
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        imageView.setImageBitmap(currentBitmap);
        filterAdapter = new FilterAdapter();
        // Positions arrive as Object and are unboxed here.
        filterAdapter.setListener(position -> applyFilter((Integer) position));
        // extractThumbnail scales and center-crops the bitmap to a 170 by 170 square.
        filterAdapter.setFilters(EditorLists.getFilterItems(), ThumbnailUtils.extractThumbnail(editRes.getBitmap(), 170, 170));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, android.widget.LinearLayout.HORIZONTAL, false));
        recyclerView.setAdapter(filterAdapter);
    }

    final void applyFilter(final int position) {

        //Image need to be MUTABLE for editing filter
        if (position == 0) {
            currentBitmap = editRes.getBitmap();
        } else {
            // The copy uses RGB_565, 2 bytes per pixel with no alpha channel.
            final Bitmap src = Bitmap.createBitmap(editRes.getBitmap().copy(Bitmap.Config.RGB_565, true));
            currentBitmap = NativeProcessing.applyFilter(src, position);
        }
        imageView.setImageBitmap(currentBitmap);
    }

    @OnClick(R.id.btn_back) void back() {
        handler.postDelayed(this::finish, delay);
    }

    @OnClick(R.id.btn_save) void save() {
        handler.postDelayed(this::saveAndFinish, delay);
    }

    void saveAndFinish() {
        // currentBitmap is the unfiltered bitmap if no filter or position 0 was chosen, so saving
        // then leaves the image unchanged.
        editRes.setBitmap(currentBitmap);
        finish();
    }
}
