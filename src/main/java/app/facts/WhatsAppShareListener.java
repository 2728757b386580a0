/*
 * Picasso target that sends the same image, text and store link as LinkShareListener, but limits
 * the intent to one package before showing the chooser. Failed loads are ignored.
 */
package app.facts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.garrelor.amazingfactsinhindi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class WhatsAppShareListener implements Target {

    public final FactsAdapter adapter;

    public WhatsAppShareListener(FactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        String link = "https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, adapter.context.getString(R.string.share_text) + " : \n" + link + " \n");
        intent.setType("image/*");
        // setPackage narrows the send to that single app; if it is not installed, no app can
        // handle the intent.
        intent.setPackage("com.whatsapp");
        Uri imageUri = adapter.saveBitmapToUri(bitmap);

        intent.putExtra(Intent.EXTRA_STREAM, imageUri);

        adapter.context.startActivity(Intent.createChooser(intent, adapter.context.getString(R.string.strShareImage)));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
