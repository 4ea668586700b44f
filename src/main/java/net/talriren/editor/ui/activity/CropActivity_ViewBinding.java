/*
 * Binds CropActivity's three view fields to its layout and its rotate, save and back methods to
 * buttons through debounced listeners, and loads ripple_delay into delay. unbind clears the three
 * view fields, detaches the three listeners, and throws IllegalStateException if it has already
 * run.
 */
package net.talriren.editor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.talriren.editor.men_style.R;
import net.talriren.editor.ui.view.CropImageView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  /**
   * The button views are held only so unbind can remove their listeners.
   */
  private View rotateView;

  private View saveView;

  private View backView;

  public CropActivity_ViewBinding(final CropActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has another type, so the layout
    // must provide all three views.
    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImageView'", ImageViewTouch.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropImageView'", CropImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.crop_recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_rotate, "method 'rotate'");
    rotateView = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the next main-loop
    // pass, so a quick double tap calls rotate only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotate();
      }
    });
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
    // The integer is read from resources here, once per bind.
    target.delay = source.getContext().getResources().getInteger(R.integer.ripple_delay);
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind reaches the exception above.
    this.target = null;

    target.mainImageView = null;
    target.cropImageView = null;
    target.recyclerView = null;

    rotateView.setOnClickListener(null);
    rotateView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
