/*
 * Runnable that keeps a MainActivity and calls its takePhoto when run, so the capture step can be
 * passed on as a task.
 */
package net.talriren.editor.ui.activity;

final class MainTakePhotoRunnable implements Runnable {
  private final MainActivity activity;

  private MainTakePhotoRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainTakePhotoRunnable(activity);
  }

  @Override
  public void run() {
    activity.takePhoto();
  }
}
