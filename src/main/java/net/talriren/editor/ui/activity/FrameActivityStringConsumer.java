package net.talriren.editor.ui.activity;

import net.talriren.editor.listener.GenericCallback;

/**
 * Forwards each callback value to FrameActivity.loadFrame. A value that is not a String
 * throws ClassCastException.
 */
final class FrameActivityStringConsumer implements GenericCallback {
  private final FrameActivity activity;

  private FrameActivityStringConsumer(FrameActivity frameActivity) {
    this.activity = frameActivity;
  }

  @Override
  public void accept(Object obj) {
    this.activity.loadFrame((String) obj);
  }

  public static GenericCallback create(FrameActivity frameActivity) {
    return new FrameActivityStringConsumer(frameActivity);
  }
}
