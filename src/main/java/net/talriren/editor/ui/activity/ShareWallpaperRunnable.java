/*
 * Runnable that keeps a ShareActivity and calls its setAsWallpaper each time it runs; instances
 * come only from the static create.
 */
package net.talriren.editor.ui.activity;

final class ShareWallpaperRunnable implements Runnable {
  private final ShareActivity activity;

  private ShareWallpaperRunnable(ShareActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(ShareActivity activity) {
    return new ShareWallpaperRunnable(activity);
  }

  @Override
  public void run() {
    activity.setAsWallpaper();
  }
}
