package net.talriren.editor.ui.activity.adapter;

import android.view.View;

/**
 * Takes the typed StickerViewHolder so the click handler can read the tag on its image view.
 */
final class StickerClickListener implements View.OnClickListener {
  private final StickerAdapter adapter;
  private final StickerAdapter.StickerViewHolder holder;

  private StickerClickListener(StickerAdapter stickerAdapter, StickerAdapter.StickerViewHolder stickerViewHolder) {
    this.adapter = stickerAdapter;
    this.holder = stickerViewHolder;
  }

  @Override
  public void onClick(View view) {
    this.adapter.onStickerClicked(this.holder, view);
  }

  public static View.OnClickListener create(StickerAdapter stickerAdapter, StickerAdapter.StickerViewHolder stickerViewHolder) {
    return new StickerClickListener(stickerAdapter, stickerViewHolder);
  }
}
