package app.facts.ui;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import ads.AdManager;
import adsdk.AdHelper;
import adsdk.AdListener;
import cache.DiskCachePolicy;
import app.facts.FavoriteItem;
import imaging.ImageLoader;
import app.listeners.ActivityCleanupTask;
import pager.PageAdapter;
import permissioncheck.PermissionChecker;
import permissionrequest.PermissionRequester;
import persistence.BaseDatabase;
import persistence.DatabaseFactory;
import repository.AdsRepository;
import utils.AnalyticsLogger;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;
import com.garrelor.amazingfactsinhindi.model.Facts;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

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

/**
 * Full-screen pager over the "images" list from the arguments. The fields below hold the fact last
 * passed to showFact, so share, favourite and download always act on that fact.
 */
public class ImageSliderFragment extends androidx.fragment.app.m_2 {
    public String tag = ImageSliderFragment.class.getSimpleName();
    public int position = 0;
    public int quoteId, factId, counter;
    public ViewPager viewPager;
    public ImageView fullscreenImage;
    public String imageUrl = "";
    public String title = "", subtitle = "";
    public ImageView favButton, downloadButton, shareButton, whatsappButton;
    /**
     * Static, so every call to w replaces the shared instance and every instance of this fragment
     * uses the one built last.
     */
    public static FavoriteDatabase database;
    public ArrayList<Facts> images;
    public ImageView adBanner;

    public PageChangeListener pageChangeListener = new PageChangeListener();

    @Override
    public View w(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_slider, container, false);
        viewPager = (ViewPager) rootView.findViewById(R.id_2.viewpager);
        BaseDatabase.Builder concertDatabaseBuilder = DatabaseFactory.databaseBuilder(
                h(),
                FavoriteDatabase.class,
                "myfavdb");

        // Main-thread queries are allowed because checkFavorite, insert and delete run directly
        // inside click handlers and showFact.
        concertDatabaseBuilder.allowMainThreadQueries = true;
        database = (FavoriteDatabase) concertDatabaseBuilder.build();

        whatsappButton = (ImageView) rootView.findViewById(R.id_2.favwhatsapp);
        downloadButton = (ImageView) rootView.findViewById(R.id_2.favdownload);
        shareButton = (ImageView) rootView.findViewById(R.id_2.favshare);
        favButton = (ImageView) rootView.findViewById(R.id_2.favbtn);
        AdHelper.initialize(M(), new ActivityCleanupTask(2));
        LinearLayout adView = rootView.findViewById(R.id_2.adView);
        AdManager.loadBanner(f(), adView);
        if (PermissionChecker.checkSelfPermission(h(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!PermissionRequester.shouldShowRequestPermissionRationale(f(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionRequester.requestPermissions(f(), new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
        // Arguments must carry a non-null "images" list and a "position" inside 0..size-1, because
        // both are indexed without checks below; "counter" defaults to 0.
        images = s.getParcelableArrayList("images");
        position = s.getInt("position");
        counter = s.getInt("counter", 0);

        adBanner = rootView.findViewById(R.id_2.lyt_ads);


        AdsRepository adsRepository = AdsRepository.getInstance();
        // counter is both the fetchAds request value and the logged impression value;
        // AdLoadCallback fills adBanner when the response succeeds.
        adsRepository.getApi().fetchAds(counter).enqueue(new AdLoadCallback(this));

        AnalyticsLogger.updateAdCount(counter, "adsImpression");

        Log.e(tag, "position: " + position);
        Log.e(tag, "images size: " + images.size());
        SliderPagerAdapter pagerAdapter = new SliderPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.b(pageChangeListener);

        // displaying selected image first
        int position = this.position;
        ViewPager viewPager1 = viewPager;
        viewPager1.G = false;
        viewPager1.v(position, 0, false, false);

        // The starting fact is shown directly, so the fields and favourite icon match the first
        // page before any page change is reported.
        showFact(position);
        whatsappButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // imageUrl is read at click time, so it follows the last showFact call, not the
                // page that was on screen when the view was built.
                String url = imageUrl;
                ImageLoader.get()
                        .load(url)
                        .into(new ShareImageCallback(ImageSliderFragment.this));
            }
        });



        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String url = imageUrl;
                ImageLoader.get()
                        .load(url)
                        .into(new ShareImageHandlerCallback(ImageSliderFragment.this));
            }
        });

        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FavoriteItem item = new FavoriteItem();
                item.factId = factId;
                item.quoteId = quoteId;
                item.subtitle = subtitle;
                item.title = title;
                item.imageUrl = imageUrl;
                item.type = "image";
                // A result of 1 means the fact is saved; any other value inserts it. The icon
                // changes before the database call. Delete is passed a newly built item that
                // carries the current fields.
                int check = database.favoriteDao().checkFavorite(factId);
                if ( check != 1) {
                    favButton.setImageResource(R.drawable.ic_baseline_favorite_red);
                    database.favoriteDao().insert(item);
                    Toast.makeText(f(), R.string.strFavorite, Toast.LENGTH_SHORT).show();
                    AnalyticsLogger.updateCount(factId, "likeplus");
                } else {
                    favButton.setImageResource(R.drawable.ic_baseline_favorite_24);
                    database.favoriteDao().delete(item);
                    AnalyticsLogger.updateCount(factId, "likeminus");
                }
            }
        });



        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With an interstitial controller, the download starts only once the ad is
                // dismissed or fails to show, and the next interstitial is then loaded. Without
                // one, it starts at once.
                if (AdManager.adController != null) {
                    AdManager.adController.show(M());
                    AdManager.adController.setListener(new AdListener() {

                        @Override
                        public void onAdDismissed() {
                            new ImageDownloadTask().execute(imageUrl);
                            AdManager.loadInterstitial(f());
                        }

                        @Override
                        public void onAdFailedToShow() {
                            new ImageDownloadTask().execute(imageUrl);
                            AdManager.loadInterstitial(f());
                        }
                    });
                } else {
                    new ImageDownloadTask().execute(imageUrl);
                }

            }
        });

        ImageButton bt_close = rootView.findViewById(R.id_2.bt_close);

        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                T(false, false);
            }
        });


        return rootView;
    }

    @Override
    public void u(Bundle bundle) {
        super.u(bundle);
        if (FragmentManager.J(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 16973833");
        }
        // full-screen dialog without a title bar
        i0 = 0;
        j0 = android.R.style.Theme_Black_NoTitleBar;
    }


    /**
     * One page per Facts entry. Each page object is its inflated view, so isViewFromObject
     * compares identity and destroyItem removes that same view.
     */
    public final class SliderPagerAdapter extends PageAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) f().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.image_fullscreen_preview, container, false);

            // Each page built overwrites this field, so it holds the page created last, which may
            // not be the visible page.
            fullscreenImage = (ImageView) view.findViewById(R.id_2.image_preview);

           Facts facts = images.get(position);

            androidx.fragment.app.q_2 activity = f();
            com.bumptech.glide.b_2.c(activity).c(activity).l(facts.getImage()).B(0.5f).d(DiskCachePolicy.DEFAULT).x(fullscreenImage);

            fullscreenImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                       // A tap opens the promotion only when it is a valid URL; otherwise it does
                       // nothing.
                       if (URLUtil.isValidUrl(facts.getPromotion())) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(facts.getPromotion()));
                        S(intent);
                    }
                }
            });

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, Object object) {

            container.removeView((View) object);
        }
    }

    /**
     * position must be a valid index into images. Copies the fact's ids, title, subtitle and image
     * URL into the fields the buttons read, and syncs the favourite icon with the database.
     */
    public final void showFact(int position) {
        Facts facts = images.get(position);
        quoteId = facts.getCid();
        imageUrl = facts.getImage();
        factId = facts.getId();
        title = facts.getName();
        subtitle = facts.getCname();
        int check = database.favoriteDao().checkFavorite(factId);
        if ( check == 1) {
            favButton.setImageResource(R.drawable.ic_baseline_favorite_red);
        } else {
            favButton.setImageResource(R.drawable.ic_baseline_favorite_24);
        }
    }

    /**
     * Writes the bitmap as a timestamped PNG in the app's external Pictures folder and returns its
     * provider Uri, or null on IOException. PNG is lossless, so the quality value 90 has no
     * effect.
     */
    public Uri saveShareImage(Bitmap bitmap) {
        File imagePath;
        Uri uri =null;
        try {
            imagePath = new File(f().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream fileOutputStream = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.close();
            uri = FileProvider.b(f(), imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return uri;
    }

    /* for downloading images in background thread */
    public final class ImageDownloadTask extends AsyncTask<String, Integer, String> {
        URL url;
        File file;
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(f(), 3);
            progressDialog.setMessage(m().getString(R.string.downloading));
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    Bitmap bitmap;
                    try {
                        // Create URL
                        URL url = new URL(params[0]);
                        // Decode Bitmap
                        bitmap = BitmapFactory.decodeStream(((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getInputStream());
                    } catch (IOException e) {
                        System.out.println(e);
                        bitmap = null;
                    }
                    ContentResolver resolver = f().getContentResolver();

                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_"
                            + System.currentTimeMillis() + ".jpg");
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                    // below line will store image in Pictures directory in phone
                    contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                            + File.separator + m().getString(R.string.app_name));
                    // here we are inserting
                    // image to our resolver.
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    Objects.requireNonNull(imageUri);

                    // initializing our output stream
                    // to the image uri we created.
                    OutputStream outputStream = resolver.openOutputStream(imageUri);
                    // this method is used to compress our
                    // image to the jpeg image format.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                    Objects.requireNonNull(outputStream);

                    // on below line we are flushing
                    // and closing the output stream.
                    outputStream.flush();
                    outputStream.close();
                } else {

                    try {
                        url = new URL(params[0]);
                        final String path = url.getPath();
                        // The file name is the text after the last '/' of the URL path; for
                        // example "/img/fact12.jpg" gives "fact12.jpg".
                        String name = path.substring(path.lastIndexOf('/') + 1);
                        File root = new File(Environment.getExternalStorageDirectory() + File.separator
                                + m().getString(R.string.app_name));
                        root.mkdirs();
                        file = new File(root, name);

                        // An image already saved under that name is not fetched again;
                        // onPostExecute still runs.
                        if (file.exists()) {
                            return null;
                        }

                        URLConnection ucon;
                        if (params[0].contains("https://"))
                            ucon = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        else
                            ucon = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                        ucon.setDoInput(true);
                        ucon.connect();

                        InputStream is = ucon.getInputStream();
                        FileOutputStream outStream = new FileOutputStream(file);
                        // Copies in 4096-byte chunks and checks cancellation before each write. A
                        // cancelled task returns before the scan, and AsyncTask then skips
                        // onPostExecute.
                        byte[] buff = new byte[4096];
                        int len;
                        while ((len = is.read(buff)) != -1) {
                            if (this.isCancelled()) {
                                is.close();
                                return null;
                            }
                            outStream.write(buff, 0, len);
                        }
                        outStream.flush();

                        outStream.close();

                        MediaScannerConnection.scanFile(f(), new String[]{file.getAbsolutePath()},
                                null, new MediaScanListener());

                    } catch (final Exception e) {
                        Log.e("MYAPP", "exception", e);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("MYAPP", "exception", e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Runs after every uncancelled run, whatever doInBackground did, because it ignores
            // its argument. It logs id 0 as "downloadcount" and shows the saved toast.
            AnalyticsLogger.updateCount(0, "downloadcount");
            Toast.makeText(f(), m().getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

    }


    private class PageChangeListener implements ViewPager.i_2 {
        @Override
        public void b(int position) {

            // every tenth page change may show an interstitial before the fact is shown
            AdManager.pageChangeCount++;

            // The count is shared through AdManager and resets at 10. On that change showFact
            // waits until the ad is dismissed or fails to show, so until then the buttons still
            // act on the previous fact.
            if (AdManager.pageChangeCount >= 10) {
                AdManager.pageChangeCount = 0;

                if (AdManager.adController != null) {
                    AdManager.adController.show(M());
                    AdManager.adController.setListener(new AdListener() {

                        @Override
                        public void onAdDismissed() {


                            AdManager.loadInterstitial(f());
                            showFact(position);

                        }

                        @Override
                        public void onAdFailedToShow() {

                            AdManager.loadInterstitial(f());
                            showFact(position);
                        }
                    });
                } else {
                    showFact(position);
                }
            } else {
                showFact(position);
            }

        }

        @Override
        public void a(int state) {

        }

        @Override
        public void c(int position, float positionOffset) {

        }
    }
}
