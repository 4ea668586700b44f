/*
 * Click listener that forwards a tap on a filter row to FilterAdapter.onFilterClicked, keeping the
 * bound holder so the adapter reports that holder's adapter position at the moment of the tap.
 */
package net.talriren.editor.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class FilterClickListener implements View.OnClickListener {
  private final FilterAdapter adapter;
  private final RecyclerView.ViewHolder holder;

  private FilterClickListener(FilterAdapter filterAdapter, RecyclerView.ViewHolder viewHolder) {
    this.adapter = filterAdapter;
    this.holder = viewHolder;
  }

  @Override
  public void onClick(View view) {
    this.adapter.onFilterClicked(this.holder, view);
  }

  public static View.OnClickListener create(FilterAdapter filterAdapter, RecyclerView.ViewHolder viewHolder) {
    return new FilterClickListener(filterAdapter, viewHolder);
  }
}
