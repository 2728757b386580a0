/*
 * Shows the facts passed in the arguments as a full-screen, swipeable pager, with an ad banner and
 * buttons to favourite, download and share the fact on screen. showFact copies the current page's
 * fact into fields (id, category id, image URL, titles), and every button handler reads those
 * fields, so it runs for the opening page and on page changes. Favourites are kept in a Room
 * database held in a static field. Downloads run in ImageDownloadTask. The two share buttons first
 * fetch the image with Picasso, and their callbacks save it through saveShareImage.
 */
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
import g4.l_2;
import g4.d_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.facts.FavoriteItem;
import com.squareup.picasso.Picasso;
import app.listeners.ActivityCleanupTask;
import androidx.viewpager.widget.PagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import api.AdsRepository;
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

public class ImageSliderFragment extends androidx.fragment.app.DialogFragment {
    /**
     * Log tag for the position and size messages written in onCreateView.
     */
    public String tag = ImageSliderFragment.class.getSimpleName();
    /**
     * Index of the page to open, read from the "position" argument.
     */
    public int position = 0;
    /**
     * showFact sets quoteId to the current fact's category id and factId to its id. counter comes
     * from the arguments and is sent with the ad request and the impression count.
     */
    public int quoteId, factId, counter;
    public ViewPager viewPager;
    public ImageView fullscreenImage;
    /**
     * imageUrl, title and subtitle are also set by showFact. The handlers read them at click time,
     * so they describe the fact shown last.
     */
    public String imageUrl = "";
    public String title = "", subtitle = "";
    public ImageView favButton, downloadButton, shareButton, whatsappButton;
    /**
     * Static, so one handle is shared by all instances of this dialog. showFact and the favourite
     * button query it on the main thread.
     */
    public static FavoriteDatabase database;
    /**
     * The dialog's own copy of the facts; the pager's page count and showFact both index into it.
     */
    public ArrayList<Facts> images;
    public ImageView adBanner;

    public PageChangeListener pageChangeListener = new PageChangeListener();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_slider, container, false);
        viewPager = rootView.findViewById(R.id.viewpager);
        RoomDatabase.Builder<FavoriteDatabase> concertDatabaseBuilder = Room.databaseBuilder(
                requireContext(),
                FavoriteDatabase.class,
                "myfavdb");

        // Main-thread queries must be allowed here, because showFact and the favourite click call
        // the DAO directly on the UI thread.
        concertDatabaseBuilder.allowMainThreadQueries();
        // The instance an earlier view opened is closed before this one takes its place.
        if (database != null) database.close();
        database = (FavoriteDatabase) concertDatabaseBuilder.build();

        whatsappButton = rootView.findViewById(R.id.favwhatsapp);
        downloadButton = rootView.findViewById(R.id.favdownload);
        shareButton = rootView.findViewById(R.id.favshare);
        favButton = rootView.findViewById(R.id.favbtn);
        l_2.a(requireActivity(), new ActivityCleanupTask(2));
        LinearLayout adView = rootView.findViewById(R.id.adView);
        AdManager.loadBanner(getActivity(), adView);
        // The storage permission is requested only when it is not yet granted and the platform
        // reports no rationale to show. When a rationale is due, nothing is asked here.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
        // The arguments must exist and hold "images"; otherwise the copy on the next line throws a
        // NullPointerException.
        images = getArguments().getParcelableArrayList("images");
        // A copy: the tab goes on adding its next pages to the list it handed over.
        images = new ArrayList<>(images);
        position = getArguments().getInt("position");
        // counter is 0 when the argument is missing.
        counter = getArguments().getInt("counter", 0);

        adBanner = rootView.findViewById(R.id.lyt_ads);


        AdsRepository adsRepository = AdsRepository.getInstance();
        // The ad request runs asynchronously. AdLoadCallback fills adBanner, looked up just above,
        // when the answer comes.
        adsRepository.getApi().fetchAds(counter).enqueue(new AdLoadCallback(this));

        // The impression is counted under counter as soon as the request is sent, whether or not
        // an ad comes back.
        AnalyticsLogger.updateCount(counter, "adsImpression");

        Log.e(tag, "position: " + position);
        Log.e(tag, "images size: " + images.size());
        SliderPagerAdapter pagerAdapter = new SliderPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // displaying selected image first
        int position = this.position;
        ViewPager viewPager1 = viewPager;
        viewPager1.setCurrentItem(position, false);

        // showFact is called directly for the opening page, so the fields and the favourite icon
        // are set before any swipe.
        showFact(position);
        whatsappButton.setOnClickListener(new View.OnClickListener() {
            /** Picasso holds targets weakly: kept here until the image comes, or a collection drops the share. */
            ShareImageCallback target;


            @Override
            public void onClick(View view) {
                // The URL is read at click time, so the shared image is the one on the page shown
                // last.
                String url = imageUrl;
                Picasso.get()
                        .load(url)
                        .into(target = new ShareImageCallback(ImageSliderFragment.this));
            }
        });



        shareButton.setOnClickListener(new View.OnClickListener() {
            /** Picasso holds targets weakly: kept here until the image comes, or a collection drops the share. */
            ShareImageHandler target;

            @Override
            public void onClick(View view) {
                String url = imageUrl;
                Picasso.get()
                        .load(url)
                        .into(target = new ShareImageHandler(ImageSliderFragment.this));
            }
        });

        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is built from the fields showFact last set. Its content is the image
                // URL and its date slot carries the subtitle.
                FavoriteItem item = new FavoriteItem();
                item.id = factId;
                item.order = quoteId;
                item.date = subtitle;
                item.title = title;
                item.content = imageUrl;
                item.type = "image";
                int check = database.favoriteDao().isFavorite(factId);
                // A result of 1 means the fact is already stored, and any other value inserts it.
                // So the button toggles: the first tap adds the fact and turns the icon red, and
                // the next tap removes it.
                if ( check != 1) {
                    favButton.setImageResource(R.drawable.ic_baseline_favorite_red);
                    database.favoriteDao().insert(item);
                    Toast.makeText(getActivity(), R.string.strFavorite, Toast.LENGTH_SHORT).show();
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

                // With an ad controller present, the download starts only from its callback. Both
                // callback methods start the same download and load the next interstitial, and
                // they read imageUrl when they run.
                if (AdManager.adController != null) {
                    AdManager.adController.d(requireActivity());
                    AdManager.adController.b(new d_2() {

                        @Override
                        public void a() {
                            new ImageDownloadTask().execute(imageUrl);
                            AdManager.loadInterstitial(getActivity());
                        }

                        @Override
                        public void c() {
                            new ImageDownloadTask().execute(imageUrl);
                            AdManager.loadInterstitial(getActivity());
                        }
                    });
                } else {
                    new ImageDownloadTask().execute(imageUrl);
                }

            }
        });

        ImageButton bt_close = rootView.findViewById(R.id.bt_close);

        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        return rootView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // full-screen dialog without a title bar
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar);
    }


    /**
     * Builds one page per fact in images. Each page's view is also its key, which isViewFromObject
     * compares by identity and destroyItem removes from the container.
     */
    public final class SliderPagerAdapter extends PagerAdapter {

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
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.image_fullscreen_preview, container, false);

            // fullscreenImage is reassigned for every page built, so it refers to the page
            // instantiated last, which the pager may create ahead of the one on screen.
            fullscreenImage = view.findViewById(R.id.image_preview);

           Facts facts = images.get(position);

            // Glide first shows a thumbnail at half size, then the full image, and keeps both the
            // source and the resized result in its disk cache.
            com.bumptech.glide.Glide.with(getActivity()).load(facts.getImage()).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.ALL).into(fullscreenImage);

            fullscreenImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                       // A tap on the picture opens the fact's promotion link in a browser only
                       // when it is a well-formed URL; otherwise the tap does nothing.
                       if (URLUtil.isValidUrl(facts.getPromotion())) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(facts.getPromotion()));
                        startActivity(intent);
                    }
                }
            });

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((View) object);
        }
    }

    /**
     * Copies the fact at position into the fields the buttons read, then sets the favourite icon
     * from a database lookup. position must be a valid index into images.
     */
    public final void showFact(int position) {
        Facts facts = images.get(position);
        quoteId = facts.getCid();
        imageUrl = facts.getImage();
        factId = facts.getId();
        title = facts.getName();
        subtitle = facts.getCname();
        int check = database.favoriteDao().isFavorite(factId);
        if ( check == 1) {
            favButton.setImageResource(R.drawable.ic_baseline_favorite_red);
        } else {
            favButton.setImageResource(R.drawable.ic_baseline_favorite_24);
        }
    }

    /**
     * Writes the bitmap as a PNG, named with the current time, into the app's own external
     * Pictures folder, and returns a FileProvider content Uri for that file so another app can
     * read it. It returns null if an IOException occurs. The quality value of 90 has no effect,
     * because PNG is lossless.
     */
    public Uri saveShareImage(Bitmap bitmap) {
        File imagePath;
        Uri uri =null;
        try {
            imagePath = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream fileOutputStream = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.close();
            uri = FileProvider.getUriForFile(getActivity(), "com.garrelor.amazingfactsinhindi.provider", imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return uri;
    }

    /* for downloading images in background thread */
    public final class ImageDownloadTask extends AsyncTask<String, Integer, String> {
        /**
         * url and file are set only on the branch for older releases, where the catch uses file to
         * delete a partial download.
         */
        URL url;
        File file;
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created on the UI thread before the background work starts; onPostExecute dismisses
            // it on both success and failure.
            progressDialog = new ProgressDialog(getActivity(), ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setMessage(getResources().getString(R.string.downloading));
            progressDialog.setIndeterminate(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // From Android 10 (Q), the image is stored through MediaStore with a relative
                // path. Earlier releases write the file to shared storage directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    Bitmap bitmap;
                    try {
                        // Create URL
                        URL url = new URL(params[0]);
                        // Decode Bitmap
                        InputStream in = ((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getInputStream();
                        // decodeStream returns null when the bytes are not an image. The check
                        // below then throws, the outer catch turns that into an error string, and
                        // the failure toast is shown.
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    } catch (IOException e) {
                        System.out.println(e);
                        bitmap = null;
                    }
                    // Nothing is inserted when the image could not be fetched or decoded.
                    Objects.requireNonNull(bitmap);
                    ContentResolver resolver = getActivity().getContentResolver();

                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_"
                            + System.currentTimeMillis() + ".jpg");
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    // below line will store image in Pictures directory in phone
                    contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                            + File.separator + getResources().getString(R.string.app_name));
                    // here we are inserting
                    // image to our resolver.
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // A null Uri means the insert failed. The resulting NullPointerException ends
                    // in the outer catch, like the other failures.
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
                        // The file name is the last segment of the URL path. For example, a path
                        // of /img/cat.jpg is saved as cat.jpg in a folder named after the app.
                        String name = path.substring(path.lastIndexOf('/') + 1);
                        File root = new File(Environment.getExternalStorageDirectory() + File.separator
                                + getResources().getString(R.string.app_name));
                        root.mkdirs();
                        file = new File(root, name);

                        // If a file of that name already exists, the task ends with null, which
                        // onPostExecute reports as saved and counts as a download.
                        if (file.exists()) {
                            return null;
                        }

                        URLConnection ucon;
                        // The https check only selects the connection class that the result is
                        // cast to.
                        if (params[0].contains("https://"))
                            ucon = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        else
                            ucon = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                        ucon.setDoInput(true);
                        ucon.connect();

                        InputStream is = ucon.getInputStream();
                        FileOutputStream outStream = new FileOutputStream(file);
                        byte[] buff = new byte[4096];
                        int len;
                        // Copies the data in chunks of up to 4096 bytes. If the task is cancelled
                        // between chunks, both streams are closed and the partial file is deleted.
                        while ((len = is.read(buff)) != -1) {
                            if (this.isCancelled()) {
                                is.close();
                                outStream.close();
                                file.delete();
                                return null;
                            }
                            outStream.write(buff, 0, len);
                        }
                        outStream.flush();

                        outStream.close();
                        is.close();

                        // The scan lets the gallery list the new file; MediaScanListener receives
                        // the result.
                        MediaScannerConnection.scanFile(getActivity(), new String[]{file.getAbsolutePath()},
                                null, new MediaScanListener());

                    } catch (final Exception e) {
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
            // null tells onPostExecute the save succeeded; each caught exception returns its text
            // instead.
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Runs after every uncancelled run. doInBackground gives null once saved: then it logs
            // the fact's id as "downloadcount" and shows the saved toast; else the failure toast.
            if (file_url != null) {
                Toast.makeText(getActivity(), R.string.download_failed, Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                return;
            }
            AnalyticsLogger.updateCount(factId, "downloadcount");
            Toast.makeText(getActivity(), getResources().getString(R.string.quote_saved), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

    }


    /**
     * Refreshes the shown fact when the pager selects a page, with a page counter in AdManager
     * deciding when the refresh waits for the ad controller. The counter is accessed through the
     * AdManager class, so it carries over from one dialog to the next.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {

            // every tenth page change may show an interstitial before the fact is shown
            AdManager.pageChangeCount++;

            // Example: selections one to nine call showFact at once. The tenth resets the count to
            // 0, and with a controller present, showFact runs only from its callback, so until
            // then the buttons still act on the previous fact's fields.
            if (AdManager.pageChangeCount >= 10) {
                AdManager.pageChangeCount = 0;

                if (AdManager.adController != null) {
                    AdManager.adController.d(requireActivity());
                    AdManager.adController.b(new d_2() {

                        @Override
                        public void a() {


                            AdManager.loadInterstitial(getActivity());
                            showFact(position);

                        }

                        @Override
                        public void c() {

                            AdManager.loadInterstitial(getActivity());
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
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    }
}
