package net.talriren.editor.ui.activity;

/**
 * Runnable that calls openShareScreen on the JobsActivity captured by create.
 */
final class JobsActivityRunnable implements Runnable {
  private final JobsActivity activity;

  private JobsActivityRunnable(JobsActivity jobsActivity) {
    this.activity = jobsActivity;
  }

  @Override
  public void run() {
    this.activity.openShareScreen();
  }

  public static Runnable create(JobsActivity jobsActivity) {
    return new JobsActivityRunnable(jobsActivity);
  }
}
