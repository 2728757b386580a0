/*
 * Picasso target that shares an article's loaded image through the system chooser, together with
 * the title, a shortened plain-text excerpt and the app's store link. The bitmap is turned into a
 * shareable file by FactsAdapter.saveBitmapToUri, and a failed load does nothing.
 */
package app.facts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import com.garrelor.amazingfactsinhindi.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class GeneralShareListener implements Target {

    public final FactsAdapter adapter;
    public final FavoriteItem item;

    public GeneralShareListener(FactsAdapter adapter, FavoriteItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Example: a 600-character content keeps characters 0 to 249, while a 100-character one is
        // kept whole. "..." is appended either way, and fromHtml turns any markup into styled text
        // whose string goes into EXTRA_TEXT.
        String text = item.content.substring(0, Math.min(250, item.content.length()));
        Spanned spanned = Html.fromHtml((text + "..."));
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, item.title + "\n\n" +
                spanned + "\n\n" + adapter.context.getString(R.string.strAppComplete) + " : \n" + "https://play.google.com/store/apps/details?id=com.garrelor.amazingfactsinhindi" + " \n");
        intent.setType("image/*");
        // The Uri is null if the file could not be written; the chooser is started either way.
        Uri imageUri = adapter.saveBitmapToUri(bitmap);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        adapter.context.startActivity(Intent.createChooser(intent, adapter.context.getString(R.string.strShareImage)));
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
