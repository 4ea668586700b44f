package net.talriren.editor.ui.activity;

import android.content.Context;
import android.net.Uri;

import net.talriren.editor.utils.BitmapLoader;

import rx.functions.Func1;

/**
 * Maps each emitted item to the bitmap BitmapLoader.loadBitmap decodes from the Uri and Context
 * fixed at creation.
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
    return BitmapLoader.loadBitmap(this.uri, this.context);
  }

  public static Func1 create(Uri uri, Context context) {
    return new JobsActivityUriFunction(uri, context);
  }
}
