/*
 * Runnable that closes the captured JobsActivity by calling its finish method, for code that
 * expects a Runnable rather than a direct call.
 */
package net.talriren.editor.ui.activity;

final class JobsActivityFinisher implements Runnable {
  private final JobsActivity activity;

  private JobsActivityFinisher(JobsActivity jobsActivity) {
    this.activity = jobsActivity;
  }

  @Override
  public void run() {
    this.activity.finish();
  }

  public static Runnable create(JobsActivity jobsActivity) {
    return new JobsActivityFinisher(jobsActivity);
  }
}
