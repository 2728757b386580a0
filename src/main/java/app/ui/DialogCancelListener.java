package app.ui;

import android.view.View;

/**
 * Cancels the dialog given at construction on any click, and ignores the view.
 */
public final class DialogCancelListener implements View.OnClickListener {

  public final androidx.appcompat.app.b_2 dialog;

  public DialogCancelListener(androidx.appcompat.app.b_2 dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.cancel();
  }
}
