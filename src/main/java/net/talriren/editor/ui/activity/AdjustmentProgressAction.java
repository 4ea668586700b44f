/*
 * Parameterless RxJava Action0 that calls the held AdjustmentActivity's showProgress each time it
 * is invoked; the private constructor leaves create as the only way to build one.
 */
package net.talriren.editor.ui.activity;

import rx.functions.Action0;

final class AdjustmentProgressAction implements Action0 {
  private final AdjustmentActivity activity;

  private AdjustmentProgressAction(AdjustmentActivity activity) {
    this.activity = activity;
  }

  public static Action0 create(AdjustmentActivity activity) {
    return new AdjustmentProgressAction(activity);
  }

  @Override
  public void call() {
    activity.showProgress();
  }
}
