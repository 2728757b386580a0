/*
 * Receives the bitmap of a Picasso load and shares it with a text line through the system chooser.
 * The image is written as a PNG file to the app's external pictures folder and exposed through a
 * FileProvider URI; failed loads share nothing.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.garrelor.amazingfactsinhindi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ShareImageTarget implements com.squareup.picasso.Target {
    public final SlideAdapter adapter;

    public ShareImageTarget(SlideAdapter slideAdapter) {
        this.adapter = slideAdapter;
    }

    /**
     * Empty, so a failed load ends quietly without a share.
     */
    @Override // va.y_2
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override // va.y_2
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override // va.y_2
    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        Uri uri;
        Intent intent = new Intent("android.intent.action.SEND");
        // A store page link built from the running package name, placed in the share text.
        String str = "https://play.google.com/store/apps/details?id=" + this.adapter.context.getPackageName();
        StringBuilder message = new StringBuilder("Download *");
        message.append(this.adapter.context.getString(R.string.app_name));
        message.append("* app for read \n");
        message.append(str);
        message.append(" \n");
        intent.putExtra("android.intent.extra.TEXT", message.toString());
        intent.setType("image/*");
        SlideAdapter slideAdapter = this.adapter;
        try {
            // The file name carries the current time in milliseconds, so each share writes a new
            // file instead of overwriting an earlier one.
            File file = new File(slideAdapter.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.close();
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(slideAdapter.context, "com.garrelor.amazingfactsinhindi.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the trace is printed and the share still starts, with a null
            // stream extra.
            uri = null;
        }
        intent.putExtra("android.intent.extra.STREAM", uri);
        Context context = this.adapter.context;
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.strShareImage)));
    }
}
