/*
 * Binds and releases the six view fields of AdjustmentSubToolFragment. ButterKnife.bind(fragment,
 * view) constructs this class, which looks up each id in the inflated view and assigns the result
 * to the matching package-private field. unbind clears those fields again and may be called only
 * once.
 */
package net.talriren.editor.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.talriren.editor.men_style.R;

public class AdjustmentSubToolFragment_ViewBinding implements Unbinder {
  private AdjustmentSubToolFragment target;

  public AdjustmentSubToolFragment_ViewBinding(AdjustmentSubToolFragment target, View source) {
    this.target = target;

    // Each lookup raises an error naming the quoted field if the layout lacks the id or holds a
    // view of a different type.
    target.subToolRecycler = Utils.findRequiredViewAsType(source, R.id.tools_recycler_view, "field 'subToolRecycler'", RecyclerView.class);
    target.optionsRecycler = Utils.findRequiredViewAsType(source, R.id.action_recycler_view, "field 'optionsRecycler'", RecyclerView.class);
    target.actionSeekBar = Utils.findRequiredViewAsType(source, R.id.action_seekbar, "field 'actionSeekBar'", SeekBar.class);
    target.seekbarContainer = Utils.findRequiredViewAsType(source, R.id.seekbar_container, "field 'seekbarContainer'", RelativeLayout.class);
    target.seekbarTitle = Utils.findRequiredViewAsType(source, R.id.sub_tool_seekbar_title, "field 'seekbarTitle'", TextView.class);
    target.seekbarProgress = Utils.findRequiredViewAsType(source, R.id.sub_tool_seekbar_progress, "field 'seekbarProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    AdjustmentSubToolFragment target = this.target;
    // A second unbind throws. The target is cleared before the fields so that this check holds on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the inflated views.
    target.subToolRecycler = null;
    target.optionsRecycler = null;
    target.actionSeekBar = null;
    target.seekbarContainer = null;
    target.seekbarTitle = null;
    target.seekbarProgress = null;
  }
}
