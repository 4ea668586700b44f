/*
 * Runnable that keeps a MainActivity and calls its reportIssue each time it runs; instances come
 * only from the static create.
 */
package net.talriren.editor.ui.activity;

final class MainReportIssueRunnable implements Runnable {
  private final MainActivity activity;

  private MainReportIssueRunnable(MainActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(MainActivity activity) {
    return new MainReportIssueRunnable(activity);
  }

  @Override
  public void run() {
    activity.reportIssue();
  }
}
