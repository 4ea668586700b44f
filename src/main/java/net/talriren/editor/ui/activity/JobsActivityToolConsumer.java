/*
 * ToolCallback that hands each selected Tools value straight to JobsActivity.onToolSelected, so a
 * list adapter can report tool picks while knowing only the callback type.
 */
package net.talriren.editor.ui.activity;

import net.talriren.editor.listener.ToolCallback;
import net.talriren.editor.models.enums.Tools;

final class JobsActivityToolConsumer implements ToolCallback {
  private final JobsActivity activity;

  private JobsActivityToolConsumer(JobsActivity jobsActivity) {
    this.activity = jobsActivity;
  }

  @Override
  public void accept(Tools tools) {
    this.activity.onToolSelected(tools);
  }

  public static ToolCallback create(JobsActivity jobsActivity) {
    return new JobsActivityToolConsumer(jobsActivity);
  }
}
