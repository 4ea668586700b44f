/*
 * RxJava Action0 that shows the ProgressDialog captured at creation each time it is called; the
 * dialog is neither created nor dismissed here.
 */
package net.talriren.editor.ui.activity;

import android.app.ProgressDialog;

import rx.functions.Action0;

final class ProgressDialogShower implements Action0 {
  private final ProgressDialog dialog;

  private ProgressDialogShower(ProgressDialog progressDialog) {
    this.dialog = progressDialog;
  }

  @Override
  public void call() {
    this.dialog.show();
  }

  public static Action0 create(ProgressDialog progressDialog) {
    return new ProgressDialogShower(progressDialog);
  }
}
