package net.talriren.editor.ui.activity;

/**
 * Runnable that calls saveAndFinish on the FrameActivity captured by create.
 */
final class FrameActivityRunnable implements Runnable {
  private final FrameActivity activity;

  private FrameActivityRunnable(FrameActivity frameActivity) {
    this.activity = frameActivity;
  }

  @Override
  public void run() {
    this.activity.saveAndFinish();
  }

  public static Runnable create(FrameActivity frameActivity) {
    return new FrameActivityRunnable(frameActivity);
  }
}
