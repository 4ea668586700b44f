/*
 * RxJava Action1 for the error path: it casts each received item to Throwable and passes it to the
 * held AdjustmentActivity's onError.
 */
package net.talriren.editor.ui.activity;

import rx.functions.Action1;

final class AdjustmentThrowableConsumer implements Action1 {
  private final AdjustmentActivity activity;

  private AdjustmentThrowableConsumer(AdjustmentActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AdjustmentActivity activity) {
    return new AdjustmentThrowableConsumer(activity);
  }

  @Override
  public void call(Object throwable) {
    activity.onError((Throwable) throwable);
  }
}
