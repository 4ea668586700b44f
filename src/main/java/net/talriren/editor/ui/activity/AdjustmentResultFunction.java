/*
 * RxJava Func1 that maps each emitted item, cast to Bitmap, to whatever the static
 * AdjustmentActivity.applyAdjustments returns for that bitmap; it stores the caller's list itself,
 * not a copy, so later changes to that list show up in later calls.
 */
package net.talriren.editor.ui.activity;

import android.graphics.Bitmap;

import java.util.List;

import rx.functions.Func1;

final class AdjustmentResultFunction implements Func1 {
  private final List list;

  private AdjustmentResultFunction(List list) {
    this.list = list;
  }

  public static Func1 create(List list) {
    return new AdjustmentResultFunction(list);
  }

  @Override
  public Object call(Object bitmap) {
    return AdjustmentActivity.applyAdjustments(list, (Bitmap) bitmap);
  }
}
