package app.facts.ui;

import android.content.Intent;
import android.graphics.Bitmap;

import com.garrelor.amazingfactsinhindi.R;
import imaging.BitmapCallback;

/**
 * Shares the loaded bitmap with the app's store link, offered only to the WhatsApp package through
 * a chooser.
 */
public final class ShareImageCallback implements BitmapCallback {
    private final ImageSliderFragment fragment;

    public ShareImageCallback(ImageSliderFragment imageSliderFragment) {
        fragment = imageSliderFragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        String strAppLink = "https://play.google.com/store/apps/details?id=" + fragment.f().getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, fragment.r(R.string.app_name) + " : \n" + strAppLink + " \n");
        shareIntent.setType("image/*");
        shareIntent.setPackage("com.whatsapp");
        // saveShareImage returns null when saving fails, so the stream extra can be null.
        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, fragment.saveShareImage(bitmap));
        fragment.S(Intent.createChooser(shareIntent, fragment.r(R.string.strShareImage)));
    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onPrepareLoad() {

    }
}
