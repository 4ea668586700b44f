/*
 * Runnable that keeps a ShareActivity and calls its saveImage each time it runs; instances come
 * only from the static create method.
 */
package net.talriren.editor.ui.activity;

final class ShareSaveImageRunnable implements Runnable {
  private final ShareActivity activity;

  private ShareSaveImageRunnable(ShareActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ShareActivity activity) {
    return new ShareSaveImageRunnable(activity);
  }

  @Override
  public void run() {
    activity.saveImage();
  }
}
