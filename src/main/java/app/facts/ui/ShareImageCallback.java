/*
 * Receives the image Picasso loaded for the WhatsApp button and opens a share chooser for an
 * intent addressed to that app. The intent carries the image and a store link to this app. The
 * bitmap is first saved to a file by the slider fragment, because the intent passes a content Uri
 * rather than the pixels.
 */
package app.facts.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.garrelor.amazingfactsinhindi.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class ShareImageCallback implements Target {
    private final ImageSliderFragment fragment;

    public ShareImageCallback(ImageSliderFragment imageSliderFragment) {
        fragment = imageSliderFragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String strAppLink = "https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_name) + " : \n" + strAppLink + " \n");
        shareIntent.setType("image/*");
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, fragment.saveShareImage(bitmap));
        fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.strShareImage)));
    }

    /**
     * A failed load does nothing, so the tap has no visible effect.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
