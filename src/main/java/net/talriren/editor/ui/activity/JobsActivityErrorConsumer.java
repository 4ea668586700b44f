package net.talriren.editor.ui.activity;

import rx.functions.Action1;

/**
 * Delivers each error to JobsActivity.onLoadError. The value is cast to Throwable, so only
 * errors belong here.
 */
final class JobsActivityErrorConsumer implements Action1 {
  private final JobsActivity activity;

  private JobsActivityErrorConsumer(JobsActivity jobsActivity) {
    this.activity = jobsActivity;
  }

  @Override
  public void call(Object obj) {
    this.activity.onLoadError((Throwable) obj);
  }

  public static Action1 create(JobsActivity jobsActivity) {
    return new JobsActivityErrorConsumer(jobsActivity);
  }
}
