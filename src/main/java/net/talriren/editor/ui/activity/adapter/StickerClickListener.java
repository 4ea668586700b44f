package net.talriren.editor.ui.activity.adapter;

import android.view.View;

/**
 * Takes the typed StickerViewHolder so the click handler can read the tag on its image view.
 */
final class StickerClickListener implements View.OnClickListener {
  private final FrameAdapter adapter;
  private final FrameAdapter.StickerViewHolder holder;

  private StickerClickListener(FrameAdapter frameAdapter, FrameAdapter.StickerViewHolder stickerViewHolder) {
    this.adapter = frameAdapter;
    this.holder = stickerViewHolder;
  }

  @Override
  public void onClick(View view) {
    this.adapter.onStickerClicked(this.holder, view);
  }

  public static View.OnClickListener create(FrameAdapter frameAdapter, FrameAdapter.StickerViewHolder stickerViewHolder) {
    return new StickerClickListener(frameAdapter, stickerViewHolder);
  }
}
