/*
 * Picasso target that turns the loaded fact image into an ACTION_SEND intent for a single package.
 * The bitmap is saved via activity.saveShareImage, its URI goes in as the stream, and the share
 * text plus store link go in as text. A failed load does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.ActivityFactsDetails;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Callback for WhatsApp share of facts image.
 */
public final class FactsWhatsAppShareCallback implements Target {

    public final ActivityFactsDetails activity;

    public FactsWhatsAppShareCallback(ActivityFactsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent share = new Intent("android.intent.action.SEND");
        String webLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        share.putExtra("android.intent.extra.TEXT",
                activity.getString(R.string.share_text) + " : \n"
                        + webLink + " \n");
        share.setType("image/*");
        // Only activities in this package can receive the intent, so the chooser offers no other
        // app, and none at all if that package is not installed.
        share.setPackage("com.whatsapp");
        Uri imageFileUri = activity.saveShareImage(bitmap);
        share.putExtra("android.intent.extra.STREAM", imageFileUri);
        activity.startActivity(Intent.createChooser(share,
                activity.getString(R.string.strShareImage)));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) { }
}
