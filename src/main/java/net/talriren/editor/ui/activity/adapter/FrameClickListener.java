package net.talriren.editor.ui.activity.adapter;

import android.view.View;

/**
 * Takes the typed FrameViewHolder so the click handler can read the tag on its image view.
 */
final class FrameClickListener implements View.OnClickListener {
  private final FrameAdapter adapter;
  private final FrameAdapter.FrameViewHolder holder;

  private FrameClickListener(FrameAdapter frameAdapter, FrameAdapter.FrameViewHolder frameViewHolder) {
    this.adapter = frameAdapter;
    this.holder = frameViewHolder;
  }

  @Override
  public void onClick(View view) {
    this.adapter.onFrameClicked(this.holder, view);
  }

  public static View.OnClickListener create(FrameAdapter frameAdapter, FrameAdapter.FrameViewHolder frameViewHolder) {
    return new FrameClickListener(frameAdapter, frameViewHolder);
  }
}
