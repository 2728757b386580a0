/*
 * Picasso target that shares a loaded image with a fixed share text and a store link, letting the
 * user pick any app in the system chooser. Failed loads are ignored.
 */
package app.facts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.garrelor.amazingfactsinhindi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class LinkShareListener implements Target {

    public final FactsAdapter adapter;

    public LinkShareListener(FactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The link is built from the running package name, unlike the fixed id in
        // GeneralShareListener.
        String link = "https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, adapter.context.getString(R.string.share_text) + " : \n" + link + " \n");
        intent.setType("image/*");
        // saveBitmapToUri writes a new file for every share.
        Uri imageUri = adapter.saveBitmapToUri(bitmap);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        adapter.context.startActivity(Intent.createChooser(intent, adapter.context.getString(R.string.strShareImage)));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }


}
