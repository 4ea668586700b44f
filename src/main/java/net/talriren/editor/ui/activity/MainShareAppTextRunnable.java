/*
 * Runnable that keeps a MainActivity and calls its shareAppText each time it runs; instances come
 * only from the static create.
 */
package net.talriren.editor.ui.activity;

final class MainShareAppTextRunnable implements Runnable {
  private final MainActivity activity;

  private MainShareAppTextRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainShareAppTextRunnable(activity);
  }

  @Override
  public void run() {
    activity.shareAppText();
  }
}
