/*
 * Runnable that keeps a MainActivity and calls its pickImage when run, so the pick step can be
 * passed on as a task.
 */
package net.talriren.editor.ui.activity;

final class MainPickImageRunnable implements Runnable {
  private final MainActivity activity;

  private MainPickImageRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainPickImageRunnable(activity);
  }

  @Override
  public void run() {
    activity.pickImage();
  }
}
