/*
 * Runnable that keeps a ShareActivity and calls its shareImage each time it runs; instances come
 * only from the static create.
 */
package net.talriren.editor.ui.activity;

final class ShareImageRunnable implements Runnable {
  private final ShareActivity activity;

  private ShareImageRunnable(ShareActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ShareActivity activity) {
    return new ShareImageRunnable(activity);
  }

  @Override
  public void run() {
    activity.shareImage();
  }
}
