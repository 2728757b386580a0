/*
 * Picasso target that shares a loaded slide image. The bitmap is written as a PNG into the app's
 * external Pictures directory, exposed through FileProvider, and sent in an ACTION_SEND chooser
 * with the share_text1 string and store link. An I/O error stops the share with a toast; a failed
 * image load does nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;

import java.io.File;
import java.io.IOException;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Callback for sharing a slide image via FileProvider.
 */
public final class SlideImageShareCallback implements Target {

    public final SlideImageViewActivity activity;

    public SlideImageShareCallback(SlideImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent share = new Intent("android.intent.action.SEND");
        String webLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        share.putExtra("android.intent.extra.TEXT",
                activity.getString(R.string.share_text1) + " : \n"
                        + webLink + " \n");
        share.setType("image/*");
        Uri imageFileUri = null;
        try {
            Context appCtx = activity;
            // The file name carries the current millisecond count, so shares made in different
            // milliseconds never overwrite each other; files are not removed here.
            File shareFile = new File(
                    appCtx.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                    "share_image_" + System.currentTimeMillis() + ".png");
            java.io.FileOutputStream fos = new java.io.FileOutputStream(shareFile);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            // The authority must match a provider declared in the manifest; otherwise
            // getUriForFile throws instead of returning a URI.
            imageFileUri = androidx.core.content.FileProvider.getUriForFile(appCtx, "com.garrelor.amazingfactsinhindi.provider",
                    shareFile);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.share_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        share.putExtra("android.intent.extra.STREAM", imageFileUri);
        activity.startActivity(Intent.createChooser(share,
                activity.getString(R.string.strShareImage)));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) { }
}
