/*
 * Shows a swipeable set of facts taken from the starting intent, one page each, with a bottom bar
 * of favorite, download, WhatsApp and share buttons for a single fact. onCreate builds the Room
 * favorites database into the static favoriteDb and binds the bar to the start position. It then
 * attaches FactsPagerAdapter and a page-change listener that is handed this activity. bindFact
 * reads favorite state synchronously from favoriteDb, so the database has to exist before its
 * first call. DownloadTask copies a fact image into shared storage off the main thread.
 * saveShareImage writes a bitmap to app-specific storage and returns a content URI for sharing.
 */
package com.garrelor.amazingfactsinhindi.activity;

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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;
import com.garrelor.amazingfactsinhindi.model.Facts;
import com.garrelor.amazingfactsinhindi.utils.HackyViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import app.listeners.FactsActionClickListener;
import app.listeners.FactsPageChangeListener;
import app.listeners.FactsShareClickListener;
import app.listeners.FactsWhatsAppClickListener;
import app.listeners.FavoriteDatabaseTask;
import app.listeners.FavoriteToggleListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.room.Room;
import androidx.room.RoomDatabase;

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
import java.util.ArrayList;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

public class ActivityFactsDetails extends AppCompatActivity {

    /**
     * Static, so every instance of this screen uses one database object, and each onCreate
     * replaces it. ArticlesViewActivity keeps its own separate field over the same "myfavdb" file.
     */
    public static FavoriteDatabase favoriteDb;
    public HackyViewPager viewPager;
    public LinearLayout bottomLayout;

    /**
     * Index into facts of the page to open first. It comes from the "POSITION_ID" extra and falls
     * back to 0 when that extra is absent.
     */
    public int startPosition = 0;

    public FactsPagerAdapter pagerAdapter;
    /**
     * The list both bindFact and FactsPagerAdapter index; its size is the page count.
     */
    public ArrayList<Facts> facts;
    public ActionBar actionBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facts_details);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.BLACK);
        // The intent must carry a bundle under "key.BUNDLE" holding a Parcelable list under
        // "images", because bindFact and getCount read the list without a null check.
        startPosition = getIntent().getIntExtra("POSITION_ID", 0);
        Bundle bundle = getIntent().getBundleExtra("key.BUNDLE");
        facts = bundle.getParcelableArrayList("images");
        l_2.a(this, new FavoriteDatabaseTask(0));
        AdManager.loadBanner(this, findViewById(R.id.adView));
        bottomLayout = findViewById(R.id.lyt_bottom);
        new ProgressDialog(this);
        // The same database name as in ArticlesViewActivity, so favorites saved on either screen
        // show up on the other.
        RoomDatabase.Builder<FavoriteDatabase> builder = Room.databaseBuilder(this, FavoriteDatabase.class, "myfavdb");
        // allow queries on the main thread
        builder.allowMainThreadQueries();
        // The instance an earlier screen opened is closed before this one takes its place.
        if (favoriteDb != null) favoriteDb.close();
        favoriteDb = builder.build();

        ImageView sponsoredview1 = findViewById(R.id.lyt_ads);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // The up arrow reaches onOptionsItemSelected as android.R.id.home, which goes back. A null
        // title leaves the toolbar without text.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle(null);
        // Binding before the pager exists still works because bindFact reads only facts and
        // favoriteDb, both set above.
        bindFact(startPosition);
        pagerAdapter = new FactsPagerAdapter();
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        // Opens the pager on the same fact the bar was just bound to. For example, startPosition 3
        // with ten facts shows page 3 with the buttons aimed at facts.get(3).
        viewPager.setCurrentItem(startPosition);
        // The listener gets this activity rather than a single fact, so it can reach the fields
        // and methods here when the page changes.
        viewPager.addOnPageChangeListener(new FactsPageChangeListener(this));
    }

    /**
     * Points the favorite icon and the four action buttons at the fact at position. Each
     * setOnClickListener replaces the previous listener, so only the latest fact's handlers stay
     * attached. bottomLayout shows for a fact with an image and hides for one without.
     */
    public final void bindFact(int position) {
        // This local shadows the field; the list itself is read through this.facts.
        Facts facts = this.facts.get(position);
        if (facts.getImage() != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            final int id = facts.getId();
            // Only a value of 1 counts as favorited. The query runs on the main thread, which
            // allowMainThreadQueries in onCreate permits.
            boolean isFavorited = favoriteDb.favoriteDao().isFavorite(id) == 1;
            ImageView btnFav = findViewById(R.id.img_favorite);
            btnFav.setImageResource(isFavorited ? R.drawable.ic_baseline_favorite_red : R.drawable.ic_baseline_favorite_24);
            findViewById(R.id.btn_favorite).setOnClickListener(new FavoriteToggleListener(this, facts));
            findViewById(R.id.btn_download).setOnClickListener(new FactsActionClickListener(this, facts));
            findViewById(R.id.btn_whatsapp).setOnClickListener(new FactsWhatsAppClickListener(this, facts));
            findViewById(R.id.btn_share).setOnClickListener(new FactsShareClickListener(this, facts));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each call writes a new PNG named with the current millisecond time into the app's external
     * Pictures folder. It returns a FileProvider URI so another app can read the file. The result
     * is null when writing throws an IOException. The authority string must match the provider
     * declared for the app.
     */
    public final Uri saveShareImage(Bitmap finalBitmap) {
        Uri uri = null;
        try {
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            uri = FileProvider.getUriForFile(this, "com.garrelor.amazingfactsinhindi.provider", file);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Saves the image at params[0] to shared storage. factId is used only for the analytics event
     * on completion. doInBackground returns null once saved and the error otherwise, in rs.
     */
    public final class DownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * url and file are set only on the pre-29 path; the catch there uses file to remove a
         * partial download.
         */
        public URL url;
        public File file;
        public ProgressDialog progressDialog;
        public int factId;

        public DownloadTask(int factId) {
            this.factId = factId;
        }

        @Override
        public final String doInBackground(String... params) {
            try {
                // API 29 is Android 10. From that level on, the image goes through MediaStore with
                // a RELATIVE_PATH instead of a direct path in external storage.
                if (Build.VERSION.SDK_INT >= 29) {
                    Bitmap x = null;
                    try {
                        URL urlConnection = new URL(params[0]);
                        // Firebase Performance wraps the connection so the request is timed. It
                        // still behaves as an ordinary URLConnection.
                        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(urlConnection.openConnection());
                        InputStream input = connection.getInputStream();
                        // x stays null when the download or decoding fails. The requireNonNull
                        // below then throws before anything is inserted; the outer catch logs it.
                        x = BitmapFactory.decodeStream(input);
                        input.close();
                    } catch (IOException e) {
                        System.out.println(e);
                    }
                    Objects.requireNonNull(x);
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // A timestamped name such as IMG_<millis>.jpg keeps each download distinct.
                    // RELATIVE_PATH puts it under Pictures/<app name>.
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + getResources().getString(R.string.app_name));

                    // insert can return null. The requireNonNull on the next line then throws, the
                    // outer catch returns the message, and onPostExecute shows the failure toast.
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                    // The decoded bitmap is re-encoded as JPEG at quality 100, whatever format the
                    // source had.
                    x.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    Objects.requireNonNull(fos).flush();
                    fos.close();
                } else {
                    try {
                        url = new URL(params[0]);

                        // The saved name is the last path segment of the URL. For example,
                        // ".../images/abc.jpg" becomes "abc.jpg", so two URLs ending alike map to
                        // the same file.
                        String fileName = url.getPath();
                        fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
                        File root = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name));

                        // The return value is ignored; when the folder already exists mkdirs just
                        // returns false.
                        root.mkdirs();

                        file = new File(root, fileName);

                        // An existing file with that name is treated as already downloaded. The
                        // task then returns null and the user sees the saved toast.
                        if (!file.exists()) {
                            HttpURLConnection urlConnection = null;
                            // The choice rests on the URL text. Both branches yield an
                            // HttpURLConnection used the same way below.
                            if (params[0].contains("https://")) {
                                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                                urlConnection = httpsURLConnection;
                            } else {
                                urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                            }

                            urlConnection.setDoInput(true);
                            urlConnection.connect();

                            InputStream input = urlConnection.getInputStream();
                            FileOutputStream output = new FileOutputStream(file);

                            // The body is copied in 4096-byte chunks, with a cancel check before
                            // each write. A cancelled task deletes its partial file. AsyncTask
                            // then calls onCancelled instead of onPostExecute, so no toast
                            // appears.
                            byte data[] = new byte[4096];
                            int count;
                            while ((count = input.read(data)) != -1) {
                                if (isCancelled()) {
                                    input.close();
                                    output.close();
                                    file.delete();
                                    return null;
                                }
                                output.write(data, 0, count);
                            }
                            // closing streams
                            output.flush();
                            output.close();
                            input.close();
                            // The scan registers the new file with the media provider so galleries
                            // can list it; the completion callback does nothing.
                            MediaScannerConnection.scanFile(ActivityFactsDetails.this, new String[]{file.getAbsolutePath()}, null, new
                                    MediaScannerConnection.OnScanCompletedListener() {
                                        public void onScanCompleted(String path, Uri uri) {

                                        }
                                    });
                        }
                    } catch (Exception e) {
                        Log.e("MYAPP", "exception", e);
                        // A partly written file would pass for a saved one at the next try.
                        if (file != null) file.delete();
                        // A non-null result is what onPostExecute treats as failure.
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
        public final void onPostExecute(String rs) {

            // Runs on the main thread after doInBackground, which failed if rs is set. It relies on
            // progressDialog having been created in onPreExecute.
            if (rs != null) {
                Toast.makeText(ActivityFactsDetails.this, R.string.download_failed, Toast.LENGTH_SHORT).show();
                this.progressDialog.dismiss();
                return;
            }
            // The "downloadcount" counter for this fact goes up only on success.
            AnalyticsLogger.updateCount(this.factId, "downloadcount");
            Toast.makeText(ActivityFactsDetails.this, getResources().getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();
            this.progressDialog.dismiss();
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // The dialog is created here on the main thread before doInBackground starts.
            // onPostExecute dismisses it on both outcomes.
            this.progressDialog = new ProgressDialog(ActivityFactsDetails.this, ProgressDialog.THEME_HOLO_LIGHT);
            this.progressDialog.setMessage(getResources().getString(R.string.downloading));
            this.progressDialog.setIndeterminate(false);
            this.progressDialog.show();
        }
    }

    /**
     * Returns true only when the permission is already held. Otherwise it asks for it with request
     * code 1 and returns false at once, so the answer to the request arrives later rather than
     * through this return value.
     */
    public final Boolean checkStoragePermission() {
        final String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(ActivityFactsDetails.this, permission)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(ActivityFactsDetails.this,
                    new String[]{permission},
                    1);
            return false;
        }
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up in the toolbar acts like the back button and consumes the event.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one page per fact from item_slider_wallpaper, and the inflated view is itself the
     * page's key object.
     */
    public final class FactsPagerAdapter extends PagerAdapter {

        public final LayoutInflater inflater;

        public FactsPagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public final int getCount() {
            return facts.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, final int position) {
            // attachToRoot is false because the view is added to the container by hand below.
            View view = inflater.inflate(R.layout.item_slider_wallpaper, container, false);

            final Facts f = facts.get(position);
            RelativeLayout adView = view.findViewById(R.id.lyt_view);
            ImageView img = view.findViewById(R.id.image_view);

            ProgressBar progress = view.findViewById(R.id.progress_bar);
            // A null entry keeps the layout's default visibilities. A fact without an image hides
            // the frame, image and progress bar together.
            if (f != null) {
                if (f.getImage() != null) {
                    // The placeholder shows until loading finishes. thumbnail(0.3F) first shows a
                    // version at 30% of the target size, and DiskCacheStrategy.ALL caches both the
                    // source and the resized image. The listener hides this page's progress bar on
                    // success or failure.
                    Glide.with(ActivityFactsDetails.this)
                            .load(f.getImage())
                            .placeholder(R.drawable.image_2)
                            .thumbnail(0.3F)
                            .addListener(new ImageLoadListener(progress))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(img);

                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap opens the fact's promotion link in a browser and bumps its
                            // "adsClick" counter. This happens only when URLUtil accepts the value
                            // as a URL; any other value leaves the tap unhandled.
                            if (URLUtil.isValidUrl(f.getPromotion())) {
                                AnalyticsLogger.updateCount(f.getId(), "adsClick");
                                Intent adIntent = new Intent();
                                adIntent.setAction(Intent.ACTION_VIEW);
                                adIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                                adIntent.setData(Uri.parse(f.getPromotion()));
                                startActivity(adIntent);
                            }
                        }
                    });

                    adView.setVisibility(View.VISIBLE);
                    img.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.VISIBLE);
                } else {
                    adView.setVisibility(View.GONE);
                    img.setVisibility(View.GONE);
                    progress.setVisibility(View.GONE);
                }
            }

            // Index 0 puts the page at the front of the container's child list; ViewPager handles
            // the on-screen placement itself.
            container.addView(view, 0);
            return view;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the view, so identity here and the removeView
            // cast in destroyItem both rely on that.
            return view.equals(object);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
