package net.talriren.editor.ui.activity;

import android.content.DialogInterface;

/**
 * Stateless shared instance that forwards clicks to static MainActivity.cancelPermissionDialog.
 */
final class MainDialogThirdListener implements DialogInterface.OnClickListener {
  private static final MainDialogThirdListener instance = new MainDialogThirdListener();

  private MainDialogThirdListener() {
  }

  public static DialogInterface.OnClickListener get() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    MainActivity.cancelPermissionDialog(dialog, which);
  }
}
