package app.facts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.garrelor.amazingfactsinhindi.R;

import va.y_2;

/**
 * Shares a bitmap with a store link to any app that accepts images.
 */
public final class LinkShareListener implements y_2 {

    public final FactsAdapter adapter;

    public LinkShareListener(FactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {

    }

    @Override
    public void b(Bitmap bitmap) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        String link = "https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName();
        intent.putExtra(Intent.EXTRA_TEXT, adapter.context.getString(R.string.share_text) + " : \n" + link + " \n");
        intent.setType("image/*");
        // If saving fails, the stream extra is null.
        Uri imageUri = adapter.saveBitmapToUri(bitmap);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        adapter.context.startActivity(Intent.createChooser(intent, adapter.context.getString(R.string.strShareImage)));
    }

    @Override
    public void c() {

    }


}
