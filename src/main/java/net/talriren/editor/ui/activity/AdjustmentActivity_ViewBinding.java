/*
 * Binds AdjustmentActivity's annotated members to its layout. The constructor looks up the image
 * view, attaches debounced click listeners that call save and back, and reads the ripple_delay
 * integer into delay. The required-view lookups throw if a view is missing. unbind clears these
 * links and may run only once.
 */
package net.talriren.editor.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.talriren.editor.men_style.R;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class AdjustmentActivity_ViewBinding implements Unbinder {
  private AdjustmentActivity target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View saveView;

  private View backView;

  public AdjustmentActivity_ViewBinding(final AdjustmentActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'imageView'", ImageViewTouch.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The BindInt value is read once here; later changes to the resource do not reach delay.
    target.delay = source.getContext().getResources().getInteger(R.integer.ripple_delay);
  }

  @Override
  public void unbind() {
    AdjustmentActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Detaching the listeners stops clicks from calling back into a finished activity.
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
