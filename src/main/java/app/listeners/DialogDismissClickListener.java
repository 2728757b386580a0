package app.listeners;

import android.content.DialogInterface;

/**
 * Listener that dismisses a dialog when any button is clicked.
 */
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {

    /**
     * Dismisses the dialog for any button; which is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
