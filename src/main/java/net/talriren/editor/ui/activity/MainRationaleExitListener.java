package net.talriren.editor.ui.activity;

import android.content.DialogInterface;

/**
 * Stateless, so one shared instance serves every dialog. Clicks end the app, as the
 * rationale dialog's Exit does.
 */
final class MainRationaleExitListener implements DialogInterface.OnClickListener {
  private static final MainRationaleExitListener instance = new MainRationaleExitListener();

  private MainRationaleExitListener() {
  }

  public static DialogInterface.OnClickListener get() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    System.exit(0);
  }
}
