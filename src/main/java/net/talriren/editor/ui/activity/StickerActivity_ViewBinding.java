package net.talriren.editor.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import net.talriren.editor.men_style.R;
import net.talriren.editor.ui.view.StickerView;

/**
 * Binds StickerActivity's image, sticker view, save and back buttons, and the ripple delay.
 */
public class StickerActivity_ViewBinding implements Unbinder {
  private StickerActivity target;

  private View saveView;

  private View backView;

  public StickerActivity_ViewBinding(final StickerActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'imageView'", ImageViewTouch.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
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
    target.delay = source.getContext().getResources().getInteger(R.integer.ripple_delay);
  }

  @Override
  public void unbind() {
    StickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.stickerView = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
