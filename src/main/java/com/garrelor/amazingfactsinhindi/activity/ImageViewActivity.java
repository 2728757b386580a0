/*
 * Shows one full-screen image passed in through intent extras and lets the user mark it as a
 * favourite, save it to the device or share it. onCreate reads the extras, opens the static Room
 * favourites database, loads the image with Glide and, when an image URL exists, wires four
 * bottom-bar buttons to listener objects that are each handed this activity. saveBitmapToShareFile
 * and checkStoragePermission are public helpers. The inner DownloadTask does the actual save off
 * the UI thread: through MediaStore on Android 10 and later, and as a plain file under external
 * storage before that. It then reports back with a toast and, on success, a download count.
 */
package com.garrelor.amazingfactsinhindi.activity;

import androidx.core.app.NavUtils;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.ui.StaticReferenceTask;

import app.listeners.AdClickListener;
import app.listeners.FavoriteClickListener;
import app.listeners.ImageShareClickListener;
import app.listeners.ImageWhatsAppShareListener;

import g4.l_2;

import ads.AdManager;

import utils.AnalyticsLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

public class ImageViewActivity extends AppCompatActivity {
    public ImageView imageView;
    /**
     * id keys the favourites lookup below; catid is the category id supplied by the caller.
     */
    public int id;
    public String imageUrl;
    public int catid;
    /**
     * Static, so one open database is shared by every instance of this screen; each onCreate
     * replaces it with a fresh one.
     */
    public static FavoriteDatabase database;
    /**
     * Read from the "name" and "cname" extras; Bundle.getString gives null when a key is absent.
     */
    public String title, cname;
    public LinearLayout lyt_bottom;
    public ActionBar actionBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
        // Starting this screen without extras throws here; a missing "id" or "catid" key reads as
        // 0 and a missing "image" as null.
        id = Objects.requireNonNull(getIntent().getExtras()).getInt("id");
        catid = Objects.requireNonNull(getIntent().getExtras()).getInt("catid");
        imageUrl = Objects.requireNonNull(getIntent().getExtras()).getString("image");
        title = getIntent().getExtras().getString("name");
        cname = getIntent().getExtras().getString("cname");
        lyt_bottom = findViewById(R.id.lyt_bottom);

        RoomDatabase.Builder<FavoriteDatabase> databaseBuilder = Room.databaseBuilder(this, FavoriteDatabase.class, "myfavdb");
        // Room throws on queries made from the main thread unless this is set, and the favourite
        // state is read synchronously in onCreate below.
        databaseBuilder.allowMainThreadQueries();
        // The instance an earlier screen opened is closed before this one takes its place.
        if (database != null) database.close();
        database = databaseBuilder.build();

        l_2.a(this, new StaticReferenceTask(1));

        LinearLayout adContainer = findViewById(R.id.adView);
        AdManager.loadBanner(this, adContainer);
        imageView = findViewById(R.id.fullimage);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(null);
        // DiskCacheStrategy.ALL keeps both the downloaded original and the resized result on disk,
        // so reopening the same URL can come from cache; image_2 shows until the load completes.
        Glide.with(this)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_2)
                .into(imageView);
        // Without an image URL there is nothing to favourite, save or share, so the whole bottom
        // bar is hidden instead of wiring the buttons.
        if (imageUrl != null) {
            ImageView favoriteButton = findViewById(R.id.img_favorite);
            // A result of exactly 1 picks the filled red heart; any other value shows the outline
            // icon.
            favoriteButton.setImageResource(database.favoriteDao()
                    .isFavorite(id) == 1 ? R.drawable.ic_baseline_favorite_red : R.drawable.ic_baseline_favorite_24);
            findViewById(R.id.btn_favorite).setOnClickListener(new FavoriteClickListener(this));
            findViewById(R.id.btn_download).setOnClickListener(new AdClickListener(this));
            findViewById(R.id.btn_whatsapp).setOnClickListener(new ImageWhatsAppShareListener(this));
            findViewById(R.id.btn_share).setOnClickListener(new ImageShareClickListener(this));
        } else {
            lyt_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the bitmap into this app's external Pictures folder and returns a FileProvider
     * content URI that other apps can be granted access to. A millisecond timestamp in the name
     * gives each call its own file. An IOException prints its stack trace and yields null, so
     * callers must check the result. The authority string must match a provider declared in the
     * manifest, otherwise getUriForFile throws IllegalArgumentException, which this catch does not
     * cover.
     */
    public final Uri saveBitmapToShareFile(Bitmap image) {
        Uri imageUri = null;
        try {
            File shareDir =
                    new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System
                            .currentTimeMillis() + ".png");
            FileOutputStream fileOutputStream = new FileOutputStream(shareDir);
            // PNG is lossless, so compress ignores the quality value 90.
            image.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.close();
            imageUri = FileProvider.getUriForFile(this, "com.garrelor.amazingfactsinhindi.provider", shareDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageUri;
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it starts the
     * system permission request with request code 1 and returns false at once, because the user's
     * answer arrives later through the activity's permission-result callback.
     */
    public final Boolean checkStoragePermission() {
        int permission = ContextCompat.checkSelfPermission(ImageViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    /**
     * Up navigation brings the declared parent activity forward instead of stacking a new copy,
     * then finishes this screen so Back does not return to it.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            Intent i = NavUtils.getParentActivityIntent(ImageViewActivity.this);
            i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
                    | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves the image at aurl[0] into shared storage while a progress dialog shows. The result is
     * null once saved and the error otherwise, so onPostExecute counts and toasts only a save that
     * worked. categoryId feeds the download counter.
     */
    public final class DownloadTask extends AsyncTask<String, Void, String> {
        public ProgressDialog progressDialog;
        /**
         * url and file are set only on the pre-Android-10 path; file is a field so the catch block
         * there can delete what was written.
         */
        public URL url;
        public File file;
        public int categoryId;

        public DownloadTask(int categoryId) {
            this.categoryId = categoryId;
        }

        /**
         * Returns null for success and e.toString() for failure. On the Android 10 path, any
         * exception, including the null check on a bitmap that failed to load, falls through to
         * the outer catch.
         */
        @Override
        public final String doInBackground(String... aurl) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android 10 and later: save through MediaStore
                    Bitmap bitmap = null;
                    try {
                        URL url = new URL(aurl[0]);
                        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        InputStream input = connection.getInputStream();
                        bitmap = BitmapFactory.decodeStream(input);
                        input.close();
                    } catch (IOException e) {
                        System.out.println(e);
                    }
                    // Nothing is inserted when the image could not be fetched or decoded.
                    Objects.requireNonNull(bitmap);
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // The timestamped name gives each save its own MediaStore row, so repeated
                    // downloads of the same image are kept separately.
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    // Saved images are grouped in a folder named after the app inside Pictures.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                            Environment.DIRECTORY_PICTURES + File.separator + getResources().getString(R.string.app_name));

                    // insert can return null when no row is created; the requireNonNull on the
                    // next line turns that into a failure result.
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            contentValues);
                    OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                    // JPEG at quality 100, matching the image/jpeg MIME type declared above.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    Objects.requireNonNull(fos);
                    fos.flush();
                    fos.close();
                } else {
                    // Older versions: write into a folder on external storage
                    try {
                        String URLstring = aurl[0];
                        url = new URL(URLstring);
                        // For a URL whose path is /img/a.jpg, fname becomes a.jpg; the query
                        // string is not part of getPath, so URLs that differ only in their query
                        // map to the same file.
                        String filename = url.getPath();
                        String fname = filename.substring(filename.lastIndexOf('/') + 1);
                        int count;
                        File folder = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name));
                        folder.mkdirs();
                        file = new File(folder, fname);
                        // When a file of that name already exists, the download and scan are
                        // skipped and the task still returns null, so the user sees the saved
                        // toast and the count still increases.
                        if (!file.exists()) {
                            // The substring test picks the connection type; the HttpsURLConnection
                            // cast relies on an https URL opening one.
                            if (URLstring.contains("https://")) {
                                HttpsURLConnection urlConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                                urlConnection.setDoInput(true);
                                urlConnection.connect();
                                InputStream input = urlConnection.getInputStream();
                                FileOutputStream output = new FileOutputStream(file);
                                // Copies in 4 KB chunks and checks for cancellation after each
                                // read. A cancelled copy deletes the partial file and returns
                                // null. AsyncTask then runs onCancelled instead of onPostExecute,
                                // so neither toast appears.
                                byte[] data = new byte[4096];
                                while (true) {
                                    count = input.read(data);
                                    if (count == -1) {
                                        break;
                                    }
                                    if (isCancelled()) {
                                        input.close();
                                        output.close();
                                        file.delete();
                                        return null;
                                    }
                                    output.write(data, 0, count);
                                }
                                output.flush();
                                output.close();
                                input.close();
                            } else {
                                // Same copy loop as the https case, over a plain
                                // HttpURLConnection.
                                HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                                urlConnection.setDoInput(true);
                                urlConnection.connect();
                                InputStream input = urlConnection.getInputStream();
                                FileOutputStream output = new FileOutputStream(file);
                                byte[] data = new byte[4096];
                                while (true) {
                                    count = input.read(data);
                                    if (count == -1) {
                                        break;
                                    }
                                    if (isCancelled()) {
                                        input.close();
                                        output.close();
                                        file.delete();
                                        return null;
                                    }
                                    output.write(data, 0, count);
                                }
                                output.flush();
                                output.close();
                                input.close();
                            }
                            // Scanning registers the finished file with the media store so gallery
                            // apps list it; it runs only after both streams are closed.
                            MediaScannerConnection.scanFile(ImageViewActivity.this,
                                    new String[]{file.getAbsolutePath()},
                                    null,
                                    new MediaScanNoopListener());
                        }
                    } catch (Exception e) {
                        Log.e("MYAPP", "exception", e);
                        // A partly written file would pass for a saved one at the next try.
                        if (file != null) file.delete();
                        return e.toString();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("MYAPP", "exception", e);
                return e.toString();
            }
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before doInBackground starts, and dismissed on both paths of
            // onPostExecute.
            progressDialog = new ProgressDialog(ImageViewActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage(getResources().getString(R.string.downloading));
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        public final void onPostExecute(String result) {
            // Runs on the UI thread after doInBackground finishes, counting "downloadcount" for
            // this category once saved; a failed save shows its own toast.
            if (result != null) {
                Toast.makeText(ImageViewActivity.this, R.string.download_failed, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                return;
            }
            AnalyticsLogger.updateCount(categoryId, "downloadcount");
            Toast.makeText(ImageViewActivity.this,
                    getResources().getString(R.string.quote_saved),
                    Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }
}
