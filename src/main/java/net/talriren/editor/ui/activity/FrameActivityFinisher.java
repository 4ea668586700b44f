/*
 * Runnable that closes the captured FrameActivity by calling its finish method each time it runs,
 * with no saving step.
 */
package net.talriren.editor.ui.activity;

final class FrameActivityFinisher implements Runnable {
  private final FrameActivity activity;

  private FrameActivityFinisher(FrameActivity frameActivity) {
    this.activity = frameActivity;
  }

  @Override
  public void run() {
    this.activity.finish();
  }

  public static Runnable create(FrameActivity frameActivity) {
    return new FrameActivityFinisher(frameActivity);
  }
}
