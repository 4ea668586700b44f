/*
 * Click listener that forwards a tap on a tool row to JobAdapter.onJobClicked with the holder
 * captured at bind time, so the item is looked up by the holder's current position.
 */
package net.talriren.editor.ui.activity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class JobClickListener implements View.OnClickListener {
  private final JobAdapter adapter;
  private final RecyclerView.ViewHolder holder;

  private JobClickListener(JobAdapter jobAdapter, RecyclerView.ViewHolder viewHolder) {
    this.adapter = jobAdapter;
    this.holder = viewHolder;
  }

  @Override
  public void onClick(View view) {
    this.adapter.onJobClicked(this.holder, view);
  }

  public static View.OnClickListener create(JobAdapter jobAdapter, RecyclerView.ViewHolder viewHolder) {
    return new JobClickListener(jobAdapter, viewHolder);
  }
}
