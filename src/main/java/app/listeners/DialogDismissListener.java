/*
 * Click listener that dismisses the dialog given at construction, whichever view it is attached
 * to.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Listener that dismisses a Dialog when clicked.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
