/*
 * Binds a JobsActivity's main image and tool list to its fields, wires the save and back buttons
 * to share() and back(), and reads the ripple delay into its delay field. Both buttons use
 * debouncing listeners. unbind() clears the view fields and detaches both listeners; the target is
 * nulled on the first call, so a second call throws IllegalStateException.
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

public class JobsActivity_ViewBinding implements Unbinder {
  private JobsActivity target;

  /**
   * Kept so unbind() can detach the listener from the save button.
   */
  private View saveView;

  private View backView;

  public JobsActivity_ViewBinding(final JobsActivity target, View source) {
    this.target = target;

    View view;
    target.mainImage = Utils.findRequiredViewAsType(source, R.id.main_image, "field \'mainImage\'", ImageViewTouch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.all_tools_recycler, "field \'recyclerView\'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method \'share\'");
    saveView = view;
    // The save button calls share(), not a save method; the debouncing listener drops quick repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method \'back\'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The activity's handler waits this many milliseconds before it acts on a tap.
    target.delay = res.getInteger(R.integer.ripple_delay);
  }

  @Override
  public void unbind() {
    JobsActivity target = this.target;
    // A repeated unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainImage = null;
    target.recyclerView = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
