/*
 * RxJava Action1 that receives each emitted item, casts it to Bitmap and hands it to the held
 * AdjustmentActivity's onBitmapReady; an item of any other type throws ClassCastException.
 */
package net.talriren.editor.ui.activity;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class AdjustmentBitmapConsumer implements Action1 {
  private final AdjustmentActivity activity;

  private AdjustmentBitmapConsumer(AdjustmentActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AdjustmentActivity activity) {
    return new AdjustmentBitmapConsumer(activity);
  }

  @Override
  public void call(Object bitmap) {
    activity.onBitmapReady((Bitmap) bitmap);
  }
}
