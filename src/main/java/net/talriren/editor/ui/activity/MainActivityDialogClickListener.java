package net.talriren.editor.ui.activity;

import android.content.DialogInterface;

/**
 * Forwards the dialog and the clicked button or item index unchanged to
 * MainActivity.onRetryPermission, which asks for the permission again.
 */
final class MainActivityDialogClickListener implements DialogInterface.OnClickListener {
  private final MainActivity activity;

  private MainActivityDialogClickListener(MainActivity mainActivity) {
    this.activity = mainActivity;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    this.activity.onRetryPermission(dialogInterface, i);
  }

  public static DialogInterface.OnClickListener create(MainActivity mainActivity) {
    return new MainActivityDialogClickListener(mainActivity);
  }
}
