/*
 * Runnable that keeps a ShareActivity and calls its finish when run, so closing that screen can be
 * handed off as a task.
 */
package net.talriren.editor.ui.activity;

final class ShareFinishRunnable implements Runnable {
  private final ShareActivity activity;

  private ShareFinishRunnable(ShareActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ShareActivity activity) {
    return new ShareFinishRunnable(activity);
  }

  @Override
  public void run() {
    activity.finish();
  }
}
