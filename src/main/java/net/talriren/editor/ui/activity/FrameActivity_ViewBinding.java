/*
 * Binds a FrameActivity's image view, its frame list (id recycler) and its back and save buttons,
 * and reads the ripple delay into its delay field. The buttons call back() and save() through
 * debouncing listeners. unbind() clears the view fields and detaches both listeners. It works only
 * once, since the first call nulls the target and a second call then throws IllegalStateException.
 */
package net.talriren.editor.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.talriren.editor.men_style.R;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class FrameActivity_ViewBinding implements Unbinder {
  private FrameActivity target;

  /**
   * Held only so unbind() can remove this button's click listener.
   */
  private View backView;

  private View saveView;

  public FrameActivity_ViewBinding(final FrameActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field \'imageView\'", ImageViewTouch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field \'recyclerView\'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method \'back\'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method \'save\'");
    saveView = view;
    // The debouncing listener collapses quick repeated taps into one save() call, so only one
    // delayed save is queued per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read directly from resources; the activity's handler waits this many milliseconds before it
    // acts on a button.
    target.delay = res.getInteger(R.integer.ripple_delay);
  }

  @Override
  public void unbind() {
    FrameActivity target = this.target;
    // The target is checked and nulled before any field is cleared, so a repeated unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
