package net.talriren.editor.ui.activity;

import android.content.DialogInterface;

/**
 * Stateless shared instance that ends the app, as the settings dialog's Exit does.
 */
final class MainSettingsExitListener implements DialogInterface.OnClickListener {
  private static final MainSettingsExitListener instance = new MainSettingsExitListener();

  private MainSettingsExitListener() {
  }

  public static DialogInterface.OnClickListener get() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    System.exit(0);
  }
}
