/*
 * Click listener that forwards a tap on a font row to FontAdapter.onFontClicked with the holder
 * captured at bind time, so the adapter reads the row's current position when the tap arrives.
 */
package net.talriren.editor.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class FontClickListener implements View.OnClickListener {
  private final FontAdapter adapter;
  private final RecyclerView.ViewHolder holder;

  private FontClickListener(FontAdapter fontAdapter, RecyclerView.ViewHolder viewHolder) {
    this.adapter = fontAdapter;
    this.holder = viewHolder;
  }

  @Override
  public void onClick(View view) {
    this.adapter.onFontClicked(this.holder, view);
  }

  public static View.OnClickListener create(FontAdapter fontAdapter, RecyclerView.ViewHolder viewHolder) {
    return new FontClickListener(fontAdapter, viewHolder);
  }
}
