/*
 * Runnable that holds an AdjustmentActivity and calls its finish when run, so closing that screen
 * can be passed around or scheduled as a task.
 */
package net.talriren.editor.ui.activity;

final class AdjustmentFinishRunnable implements Runnable {
  private final AdjustmentActivity activity;

  private AdjustmentFinishRunnable(AdjustmentActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(AdjustmentActivity activity) {
    return new AdjustmentFinishRunnable(activity);
  }

  @Override
  public void run() {
    activity.finish();
  }
}
