package net.talriren.editor.ui.activity;

import android.content.Context;
import android.net.Uri;

import rx.functions.Func1;

/**
 * Maps each emitted Uri through JobsActivity.resolveOutputUri, together with the Uri and Context
 * fixed at creation. Input that is not a Uri throws ClassCastException.
 */
final class JobsActivityUriFunction implements Func1 {
  private final Uri uri;
  private final Context context;

  private JobsActivityUriFunction(Uri uri, Context context) {
    this.uri = uri;
    this.context = context;
  }

  @Override
  public Object call(Object obj) {
    return JobsActivity.resolveOutputUri(this.uri, this.context, (Uri) obj);
  }

  public static Func1 create(Uri uri, Context context) {
    return new JobsActivityUriFunction(uri, context);
  }
}
