/*
 * Shares the downloaded image at the activity's current position, together with a fixed text and
 * the store link, through a chooser limited to WhatsApp. Any exception thrown while building or
 * sending the intent is caught and reported to the user with a toast.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.FullImageActivity;

/**
 * WhatsApp twin of ShareImageClickListener: shares the current downloaded image with the store
 * link, with the package pinned to WhatsApp.
 */
public final class WhatsappShareClickListener implements View.OnClickListener {
    public final FullImageActivity activity;

    public WhatsappShareClickListener(final FullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // This line runs before the try, so position must be a valid index into imageFiles; an
        // index outside the list throws without the toast.
        final String path = activity.imageFiles.get(activity.position).getPath();
        try {
            final Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, "Amazing Facts in Hindi"
                    + "\nhttps://play.google.com/store/apps/details?id=com.garrelor.amazingfactsinhindi \n");
            // insertImage copies the file into the shared image store and returns a content URI
            // string the receiving app can read. A missing file, or a null result that Uri.parse
            // rejects, ends in the catch below.
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(activity.getContentResolver(), path, "", null)));
            share.setType("image/*");
            // With the package set, the chooser offers only WhatsApp's activities for this intent.
            share.setPackage("com.whatsapp");
            activity.startActivity(Intent.createChooser(share, activity.getResources().getString(R.string.strShareImage)));
        } catch (final Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.share_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
