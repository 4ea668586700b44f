/*
 * Binds ToolFragment's six view fields by id and reads the random_seekbar_num integer resource
 * into seekbarNumber through the inflated view's context. unbind clears the view fields once and
 * rejects any later call.
 */
package net.talriren.editor.ui.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.talriren.editor.men_style.R;

public class ToolFragment_ViewBinding implements Unbinder {
  private ToolFragment target;

  public ToolFragment_ViewBinding(ToolFragment target, View source) {
    this.target = target;

    // Each required lookup raises an error naming the quoted field when the id is missing or the
    // view has a different type.
    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tools_recycler_view, "field 'toolRecycler'", RecyclerView.class);
    target.actionRecycler = Utils.findRequiredViewAsType(source, R.id.action_recycler_view, "field 'actionRecycler'", RecyclerView.class);
    target.optionsSeekBar = Utils.findRequiredViewAsType(source, R.id.action_seekbar, "field 'optionsSeekBar'", SeekBar.class);
    target.seekbarContainer = Utils.findRequiredViewAsType(source, R.id.seekbar_container, "field 'seekbarContainer'", RelativeLayout.class);
    target.seekbarTitle = Utils.findRequiredViewAsType(source, R.id.sub_tool_seekbar_title, "field 'seekbarTitle'", TextView.class);
    target.seekbarProgress = Utils.findRequiredViewAsType(source, R.id.sub_tool_seekbar_progress, "field 'seekbarProgress'", TextView.class);
    Context context = source.getContext();
    // Read once at bind time from the resources of the view's context.
    target.seekbarNumber = context.getResources().getInteger(R.integer.random_seekbar_num);
  }

  @Override
  public void unbind() {
    ToolFragment target = this.target;
    // Throws if the bindings were already cleared. The target is nulled before the fields, so
    // every later call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared here. seekbarNumber keeps its value.
    target.toolRecycler = null;
    target.actionRecycler = null;
    target.optionsSeekBar = null;
    target.seekbarContainer = null;
    target.seekbarTitle = null;
    target.seekbarProgress = null;
  }
}
