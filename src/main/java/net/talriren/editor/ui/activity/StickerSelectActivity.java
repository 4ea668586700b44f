package net.talriren.editor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import net.talriren.editor.men_style.R;
import net.talriren.editor.models.AssetsInfo;
import net.talriren.editor.ui.a.ImageLoaderActivity;
import net.talriren.editor.ui.activity.adapter.AssetsAdapter;
import net.talriren.editor.ui.activity.adapter.StickerAdapter;

/**
 * Sticker packs from the catalogue in assets and the stickers of the chosen pack; a sticker tap
 * opens it in StickerActivity.
 */
public class StickerSelectActivity extends ImageLoaderActivity {

    @BindView(R.id.assets_recycler) RecyclerView assetsRecycler;
    @BindView(R.id.stickers_recycler) RecyclerView stickersRecycler;
    @BindInt(R.integer.ripple_delay) int delay;
    AssetsAdapter assetsAdapter;
    StickerAdapter stickerAdapter;
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_select);
        ButterKnife.bind(this);
        initImageLoaderIfNeeded();

        stickerAdapter = new StickerAdapter(this);
        stickerAdapter.setListener(StickerSelectStringCallback.create(this));
        stickersRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        stickersRecycler.setAdapter(stickerAdapter);

        // The listener is set first, so the pack the catalogue marks selected fills the grid.
        assetsAdapter = new AssetsAdapter(this);
        assetsAdapter.setListener(StickerSelectAssetCallback.create(this));
        assetsAdapter.setAssets(readCatalogue());
        assetsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        assetsRecycler.setAdapter(assetsAdapter);
    }

    private AssetsInfo readCatalogue() {
        try (InputStream in = getAssets().open("stickers/stickers.json")) {
            return new AssetsInfo(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("The sticker catalogue cannot be read", e);
        }
    }

    void onCategorySelected(AssetsInfo.Data pack) {
        stickerAdapter.loadAssets(pack.getFolder());
    }

    void openStickerEditor(String path) {
        Intent intent = new Intent(this, StickerActivity.class);
        intent.putExtra("sticker", path);
        startActivity(intent);
        // The editor returns straight to the hub.
        finish();
    }

    @OnClick(R.id.btn_back) void back() {
        handler.postDelayed(StickerSelectFinishRunnable.create(this), delay);
    }
}
