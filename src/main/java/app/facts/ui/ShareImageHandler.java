package app.facts.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.garrelor.amazingfactsinhindi.R;

import app.image.BitmapCallback;

/**
 * Shares a bitmap together with the app's store link.
 */
public final class ShareImageHandler implements BitmapCallback {

    /**
     * The slider fragment supplies the context, the strings, the saved image and the chooser
     * launch.
     */
    public final ImageSliderFragment fragment;

    public ShareImageHandler(ImageSliderFragment sliderFragment) {
        fragment = sliderFragment;
    }

    @Override
    public final void onShareStart() {
    }

    @Override
    public final void onShareEnd() {
    }

    @Override
    public final void shareBitmap(Bitmap b) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The store link is built from the running package name, so it follows whichever package
        // is installed.
        String link = "https://play.google.com/store/apps/details?id=" + fragment.f().getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.r(R.string.app_name) + " : \n" + link + " \n");
        shareIntent.setType("image/*");
        // The stream holds whatever saveShareImage returns for this bitmap; the text extra carries
        // the app name and link.
        shareIntent.putExtra(Intent.EXTRA_STREAM, fragment.saveShareImage(b));
        fragment.S(Intent.createChooser(shareIntent, fragment.r(R.string.strShareImage)));
    }
}
