package net.talriren.editor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.talriren.editor.men_style.R;

/**
 * Binds StickerSelectActivity's two lists, its back button and the ripple delay.
 */
public class StickerSelectActivity_ViewBinding implements Unbinder {
  private StickerSelectActivity target;

  private View backView;

  public StickerSelectActivity_ViewBinding(final StickerSelectActivity target, View source) {
    this.target = target;

    View view;
    target.assetsRecycler = Utils.findRequiredViewAsType(source, R.id.assets_recycler, "field 'assetsRecycler'", RecyclerView.class);
    target.stickersRecycler = Utils.findRequiredViewAsType(source, R.id.stickers_recycler, "field 'stickersRecycler'", RecyclerView.class);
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
    StickerSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assetsRecycler = null;
    target.stickersRecycler = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
