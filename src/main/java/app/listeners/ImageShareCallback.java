/*
 * Picasso target for ImageViewActivity shares. On load it saves the bitmap through
 * activity.saveBitmapToShareFile and opens a chooser for an ACTION_SEND intent, with that URI as
 * the stream and the share text plus store link as text. A failed load does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.ImageViewActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class ImageShareCallback implements Target {

    public final ImageViewActivity activity;

    public ImageShareCallback(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent share = new Intent("android.intent.action.SEND");
        String webLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // The text is the share_text string, " : ", a newline, the store URL for this package,
        // then a trailing space and newline.
        share.putExtra("android.intent.extra.TEXT",
                activity.getString(R.string.share_text) + " : \n"
                        + webLink + " \n");
        share.setType("image/*");
        Uri imageFileUri = activity.saveBitmapToShareFile(bitmap);
        share.putExtra("android.intent.extra.STREAM", imageFileUri);
        activity.startActivity(Intent.createChooser(share,
                activity.getString(R.string.strShareImage)));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) { }
}
