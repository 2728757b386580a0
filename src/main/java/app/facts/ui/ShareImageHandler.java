/*
 * Shares a loaded picture: once Picasso hands over the bitmap, it builds an ACTION_SEND intent
 * with the app name and its store link as text, attaches what the fragment's saveShareImage
 * returns as the stream, and opens a chooser.
 */
package app.facts.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.garrelor.amazingfactsinhindi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Shares a bitmap together with the app's store link.
 */
public final class ShareImageHandler implements Target {

    public final ImageSliderFragment fragment;

    public ShareImageHandler(ImageSliderFragment sliderFragment) {
        fragment = sliderFragment;
    }

    /**
     * Nothing is shown while the image loads.
     */
    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    /**
     * On a failed load nothing happens, so no share sheet opens.
     */
    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public final void onBitmapLoaded(Bitmap b, Picasso.LoadedFrom from) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The store link is built from the running app's package name.
        String link = "https://play.google.com/store/apps/details?id=" + fragment.getActivity().getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.app_name) + " : \n" + link + " \n");
        // A wildcard image type lets any app that accepts images appear in the chooser.
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fragment.saveShareImage(b));
        fragment.startActivity(Intent.createChooser(shareIntent, fragment.getString(R.string.strShareImage)));
    }
}
