/*
 * Adapts the untyped GenericCallback to AdjustmentSubToolFragment. Each accepted object is cast to
 * AdjustmentBase and shown as the fragment's selected option.
 */
package net.talriren.editor.ui.fragments;

import net.talriren.editor.filter.AdjustmentBase;
import net.talriren.editor.listener.GenericCallback;

final class AdjustmentCallback implements GenericCallback {
  private final AdjustmentSubToolFragment fragment;

  private AdjustmentCallback(AdjustmentSubToolFragment fragment) {
    this.fragment = fragment;
  }

  public static GenericCallback create(AdjustmentSubToolFragment fragment) {
    return new AdjustmentCallback(fragment);
  }

  @Override
  public void accept(Object object) {
    // The cast throws ClassCastException if the sender passes anything other than an
    // AdjustmentBase.
    fragment.showSelectedOption((AdjustmentBase) object);
  }
}
