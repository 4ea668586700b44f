/*
 * Connects the next and back buttons in TextPopupFragment's layout to saveTextImage and close
 * through debounced click listeners, and removes those listeners on unbind. Unlike the other
 * binding classes, it assigns no fields on the fragment.
 */
package net.talriren.editor.ui.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.talriren.editor.men_style.R;

public class TextPopupFragment_ViewBinding implements Unbinder {
  private TextPopupFragment target;

  private View nextButton;
  private View backButton;

  public TextPopupFragment_ViewBinding(TextPopupFragment target, View source) {
    this.target = target;

    nextButton = Utils.findRequiredView(source, R.id.btn_next, "method 'saveTextImage'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled.
    nextButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveTextImage();
      }
    });
    backButton = Utils.findRequiredView(source, R.id.btn_back, "method 'close'");
    backButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. The button references are released only on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    nextButton.setOnClickListener(null);
    nextButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
