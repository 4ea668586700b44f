/*
 * Runnable that keeps a ShareActivity and calls its openMainActivity each time it runs; instances
 * come only from the static create.
 */
package net.talriren.editor.ui.activity;

final class ShareOpenMainRunnable implements Runnable {
  private final ShareActivity activity;

  private ShareOpenMainRunnable(ShareActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ShareActivity activity) {
    return new ShareOpenMainRunnable(activity);
  }

  @Override
  public void run() {
    activity.openMainActivity();
  }
}
