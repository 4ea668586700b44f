/*
 * RxJava Action1 that casts each emitted value to Bitmap and passes it to
 * JobsActivity.onImageLoaded; a value of another type throws ClassCastException.
 */
package net.talriren.editor.ui.activity;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class JobsActivityBitmapConsumer implements Action1 {
  private final JobsActivity activity;

  private JobsActivityBitmapConsumer(JobsActivity jobsActivity) {
    this.activity = jobsActivity;
  }

  @Override
  public void call(Object obj) {
    this.activity.onImageLoaded((Bitmap) obj);
  }

  public static Action1 create(JobsActivity jobsActivity) {
    return new JobsActivityBitmapConsumer(jobsActivity);
  }
}
