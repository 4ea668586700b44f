/*
 * Click listener that forwards a tap on a ratio row to RatioAdapter.onRatioClicked with the holder
 * captured at bind time, so the adapter picks the item by the row's current position.
 */
package net.talriren.editor.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class RatioClickListener implements View.OnClickListener {
  private final RatioAdapter adapter;
  private final RecyclerView.ViewHolder holder;

  private RatioClickListener(RatioAdapter ratioAdapter, RecyclerView.ViewHolder viewHolder) {
    this.adapter = ratioAdapter;
    this.holder = viewHolder;
  }

  @Override
  public void onClick(View view) {
    this.adapter.onRatioClicked(this.holder, view);
  }

  public static View.OnClickListener create(RatioAdapter ratioAdapter, RecyclerView.ViewHolder viewHolder) {
    return new RatioClickListener(ratioAdapter, viewHolder);
  }
}
