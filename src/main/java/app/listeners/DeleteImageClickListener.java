/*
 * Asks the user to confirm deleting the image shown on the full-image screen. On yes, it deletes
 * that file from storage, drops it from the activity's list, refreshes the pager and shows a
 * centred toast. The file is chosen when yes is tapped, from the activity's position at that
 * moment. Once the last image is gone the screen closes through its back handling; no only cancels
 * the dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.FullImageActivity;

import java.io.File;

public final class DeleteImageClickListener implements View.OnClickListener {
    public final FullImageActivity activity;

    public DeleteImageClickListener(final FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final AlertDialog.Builder b = new AlertDialog.Builder(activity);
        String yes = activity.getResources().getString(R.string.yes);
        b.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final File deleteFile = activity.imageFiles.get(activity.position);
                boolean delete = deleteFile.delete();
                // If the file delete fails, the list and pager are left as they are and no message
                // is shown.
                if (delete) {
                    int position = activity.position;
                    // Removal is by int index, so the entry at the current position goes, not a
                    // match by object.
                    activity.imageFiles.remove(position);
                    // notify the pager adapter that its data changed
                    // Observer b is read and called under the adapter's lock. a.notifyChanged()
                    // follows outside it.
                    activity.adapter.notifyDataSetChanged();
                    Toast msg = Toast.makeText(activity, activity.getResources().getString(R.string.file_deleted), Toast.LENGTH_SHORT);
                    msg.setGravity(Gravity.CENTER, 0, 0);
                    msg.show();
                    final int imageFilesSize = activity.imageFiles.size();
                    // Example: deleting the only remaining image leaves size 0, so the screen
                    // closes instead of showing an empty pager.
                    if (imageFilesSize == 0) {
                        activity.onBackPressed();
                    }
                }
            }
        });
        String no = activity.getResources().getString(R.string.no);
        b.setNegativeButton(no, new CancelClickListener());
        final AlertDialog _alert = b.create();
        _alert.setTitle(activity.getResources().getString(R.string.do_u_want_to_dlt));
        _alert.show();
    }
}
