/*
 * Picasso target that, once the fact image has loaded, saves it through activity.saveShareImage
 * and opens a chooser for an ACTION_SEND intent. The intent carries the image URI plus the share
 * text and store link. A failed load does nothing.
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

public final class FactsShareCallback implements Target {

    public final ActivityFactsDetails activity;

    public FactsShareCallback(ActivityFactsDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent share = new Intent("android.intent.action.SEND");
        // The store URL ends with this app's own package name, as returned by getPackageName.
        String webLink = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        share.putExtra("android.intent.extra.TEXT",
                activity.getString(R.string.share_text) + " : \n"
                        + webLink + " \n");
        share.setType("image/*");
        Uri imageFileUri = activity.saveShareImage(bitmap);
        share.putExtra("android.intent.extra.STREAM", imageFileUri);
        // Wrapping the intent in a chooser asks every time instead of using a saved default app.
        activity.startActivity(Intent.createChooser(share,
                activity.getString(R.string.strShareImage)));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) { }
}
