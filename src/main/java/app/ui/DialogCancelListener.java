/*
 * Click listener that cancels the given AppCompat dialog; unlike dismiss, cancel also fires the
 * dialog's cancel listener.
 */
package app.ui;

import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {

  public final androidx.appcompat.app.AlertDialog dialog;

  public DialogCancelListener(androidx.appcompat.app.AlertDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.cancel();
  }
}
