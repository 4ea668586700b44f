/*
 * Calls TextPopupFragment.focusInput when run. It is used to defer focusing the text input and
 * showing the keyboard.
 */
package net.talriren.editor.ui.fragments;

final class FocusRunnable implements Runnable {
  private final TextPopupFragment fragment;

  private FocusRunnable(TextPopupFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(TextPopupFragment fragment) {
    return new FocusRunnable(fragment);
  }

  @Override
  public void run() {
    fragment.focusInput();
  }
}
