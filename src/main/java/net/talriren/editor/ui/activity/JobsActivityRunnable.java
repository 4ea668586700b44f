package net.talriren.editor.ui.activity;

/**
 * Runnable that calls configureImageLoader (opens the share screen) on the JobsActivity captured by create.
 */
final class JobsActivityRunnable implements Runnable {
  private final JobsActivity activity;

  private JobsActivityRunnable(JobsActivity jobsActivity) {
    this.activity = jobsActivity;
  }

  @Override
  public void run() {
    this.activity.configureImageLoader();
  }

  public static Runnable create(JobsActivity jobsActivity) {
    return new JobsActivityRunnable(jobsActivity);
  }
}
