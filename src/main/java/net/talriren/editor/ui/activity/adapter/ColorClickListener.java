/*
 * Click listener that forwards a tap on a color row to ColorAdapter.onColorClicked with the holder
 * captured at bind time, so the adapter looks up the row's position only when the tap arrives.
 */
package net.talriren.editor.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ColorClickListener implements View.OnClickListener {
  private final ColorAdapter adapter;
  private final RecyclerView.ViewHolder holder;

  private ColorClickListener(ColorAdapter colorAdapter, RecyclerView.ViewHolder viewHolder) {
    this.adapter = colorAdapter;
    this.holder = viewHolder;
  }

  @Override
  public void onClick(View view) {
    this.adapter.onColorClicked(this.holder, view);
  }

  public static View.OnClickListener create(ColorAdapter colorAdapter, RecyclerView.ViewHolder viewHolder) {
    return new ColorClickListener(colorAdapter, viewHolder);
  }
}
