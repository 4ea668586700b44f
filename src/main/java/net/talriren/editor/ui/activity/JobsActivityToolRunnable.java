package net.talriren.editor.ui.activity;

import net.talriren.editor.models.enums.Tools;

/**
 * The tool is fixed at creation, so every run opens that same tool through JobsActivity.handleToolClick.
 */
final class JobsActivityToolRunnable implements Runnable {
  private final JobsActivity activity;
  private final Tools tools;

  private JobsActivityToolRunnable(JobsActivity jobsActivity, Tools tools) {
    this.activity = jobsActivity;
    this.tools = tools;
  }

  @Override
  public void run() {
    this.activity.handleToolClick(this.tools);
  }

  public static Runnable create(JobsActivity jobsActivity, Tools tools) {
    return new JobsActivityToolRunnable(jobsActivity, tools);
  }
}
