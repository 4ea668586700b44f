package net.talriren.editor.ui.activity;

/**
 * Runnable that calls onReady on the FrameActivity captured by create.
 */
final class FrameActivityRunnable implements Runnable {
  private final FrameActivity activity;

  private FrameActivityRunnable(FrameActivity frameActivity) {
    this.activity = frameActivity;
  }

  @Override
  public void run() {
    this.activity.onReady();
  }

  public static Runnable create(FrameActivity frameActivity) {
    return new FrameActivityRunnable(frameActivity);
  }
}
