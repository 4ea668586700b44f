package net.talriren.editor.ui.activity;

import android.content.DialogInterface;

/**
 * Forwards the dialog and the clicked button or item index unchanged to
 * MainActivity.onPermissionDialogClick, which decides what each value means.
 */
final class MainActivityDialogClickListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;

  private MainActivityDialogClickListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    this.activity.onPermissionDialogClick(dialogInterface, i);
  }

  public static DialogInterface.OnClickListener create(MainActivity mainActivity) {
    return new MainActivityDialogClickListener(mainActivity);
  }
}
