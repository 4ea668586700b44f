/*
 * Binds a FilterActivity's views and buttons to its fields and methods, and reads the ripple delay
 * into its delay field. The image view and the filter list are looked up by resource id and cast
 * to their types. The back and save buttons call back() and save() through debouncing listeners.
 * unbind() works only once: the first call clears the target reference, so a second call throws
 * IllegalStateException.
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

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  /**
   * Kept so unbind() can detach this button's listener.
   */
  private View backView;

  private View saveView;

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field \'imageView\'", ImageViewTouch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.filter_recycler, "field \'recyclerView\'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method \'back\'");
    backView = view;
    // The debouncing listener ignores repeated clicks that come in quickly, so one burst of taps
    // calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method \'save\'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read here because this field is bound with @BindInt; the activity's handler uses it as its
    // delay before it acts on a click.
    target.delay = res.getInteger(R.integer.ripple_delay);
  }

  @Override
  public void unbind() {
    FilterActivity target = this.target;
    // The target is captured and nulled first, so a repeated unbind fails fast and does not clear
    // the views twice.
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
