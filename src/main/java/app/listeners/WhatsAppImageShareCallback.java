/*
 * Picasso target for WhatsApp shares from ImageViewActivity. The loaded bitmap is saved via
 * activity.saveBitmapToShareFile, its URI goes in as the stream alongside the share text and store
 * link, and a chooser is opened. A failed load does nothing.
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

/**
 * Callback for WhatsApp image sharing from the image viewer.
 */
public final class WhatsAppImageShareCallback implements Target {

    public final ImageViewActivity activity;

    public WhatsAppImageShareCallback(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent share = new Intent("android.intent.action.SEND");
        // The link ends with this app's own package name from getPackageName.
        String webLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        share.putExtra("android.intent.extra.TEXT",
                activity.getString(R.string.share_text) + " : \n"
                        + webLink + " \n");
        share.setType("image/*");
        // Setting a package limits the intent to that one app, so the chooser lists only its
        // matching activities, and none if it is not installed.
        share.setPackage("com.whatsapp");
        Uri imageFileUri = activity.saveBitmapToShareFile(bitmap);
        share.putExtra("android.intent.extra.STREAM", imageFileUri);
        activity.startActivity(Intent.createChooser(share,
                activity.getString(R.string.strShareImage)));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) { }
}
