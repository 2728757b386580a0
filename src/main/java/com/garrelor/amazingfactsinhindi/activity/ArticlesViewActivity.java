/*
 * Shows one article from intent extras, with its title, date, HTML body and header image, and
 * offers save and share in the toolbar menu. onCreate reads the extras, replaces the static
 * favoriteDb with a fresh Room instance, and fills the views. onCreateOptionsMenu reads the stored
 * favorite state to choose the bookmark icon, then tints every icon. Save toggles a FavoriteItem
 * of type "articles" and bumps a counter. Share may wait for callbacks passed to
 * AdManager.adController before shareArticle loads the image with Picasso and opens a chooser with
 * text and picture.
 */
package com.garrelor.amazingfactsinhindi.activity;

import androidx.core.text.HtmlCompat;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.facts.FavoriteItem;

import app.listeners.ActivityInitTask;

import androidx.appcompat.app.AppCompatActivity;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import g4.d_2;
import g4.l_2;

import ads.AdManager;

import utils.AnalyticsLogger;

import p4.a_2;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ArticlesViewActivity extends AppCompatActivity {

    public TextView titleView;
    public TextView dateView;
    public TextView bodyView;
    public ImageView imageView;
    /**
     * Stored when the menu is created.
     */
    public Menu menu;

    public String title;
    public String date;
    public String body;
    public String imageUrl;

    /**
     * Key used for both the favorites row and the analytics counters.
     */
    public int articleId;
    public static FavoriteDatabase favoriteDb;
    /** Picasso holds targets weakly: kept here until the image comes, or a collection drops the share. */
    public Target shareTarget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artciles_view);

        l_2.a(this, new ActivityInitTask(0));
        AdManager.loadBanner(this, findViewById(R.id.adView));

        // getExtras() must be non-null; the keys read are "id", "title", "date", "image" and
        // "text".
        articleId = getIntent().getExtras().getInt("id");
        title = getIntent().getExtras().getString("title");
        date  = getIntent().getExtras().getString("date");
        imageUrl  = getIntent().getExtras().getString("image");
        body  = getIntent().getExtras().getString("text");

        // The same "myfavdb" file as the fact details screen, built here on the application
        // context.
        RoomDatabase.Builder<FavoriteDatabase> builder = Room.databaseBuilder(getApplicationContext(),
                FavoriteDatabase.class, "myfavdb");
        // allow queries on the main thread
        builder.allowMainThreadQueries();
        // The instance an earlier screen opened is closed before this one takes its place.
        if (favoriteDb != null) favoriteDb.close();
        favoriteDb = builder.build();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AnalyticsLogger.setStatusBarColor(this, R.color.grey_5);
        AnalyticsLogger.setupWindow(this);

        this.titleView = (TextView) findViewById(R.id.sTitle);
        this.dateView = (TextView) findViewById(R.id.sDate);
        this.bodyView = (TextView) findViewById(R.id.sText);
        this.bodyView.setClickable(true);
        // LinkMovementMethod lets links inside the HTML body respond to taps.
        this.bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        this.imageView = findViewById(R.id.sImage);

        titleView.setText(this.title);
        dateView.setText("Published on " + this.date);
        // On Android N and later the HTML goes through HtmlCompat in legacy mode; older versions
        // use the deprecated Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bodyView.setText(HtmlCompat.fromHtml(this.body, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        else {
            bodyView.setText(Html.fromHtml(this.body));
        }

        // Glide is bound to the application context, so the request follows the app's lifecycle
        // and not this activity's.
        Glide.with(getApplicationContext())
                .load(this.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_2)
                .into(imageView);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_article_share_save, menu);
        MenuItem favoriteItem = menu.findItem(R.id.action_save);

        // A filled bookmark means the stored row reports 1; any other value gets the outline icon.
        int status = favoriteDb.favoriteDao().isFavorite(this.articleId);
        if (status == 1) {
            favoriteItem.setIcon(getResources().getDrawable(R.drawable.ic_baseline_bookmark_24));
        } else {
            favoriteItem.setIcon(getResources().getDrawable(R.drawable.ic_baseline_bookmark_border_24));
        }

        Resources res = getResources();
        final int tintColor = res.getColor(R.color.deep_orange_500);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem mi = menu.getItem(i);

            Drawable newIcon = mi.getIcon();
            if(newIcon != null) {
                // mutate gives this item its own drawable state, so the deep orange SRC_ATOP tint
                // does not spread to other users of the same icon resource.
                newIcon.mutate();
                newIcon.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_save:
                // The full item is built for both insert and delete; which one runs depends on the
                // stored status, not on the icon shown.
                FavoriteItem favoriteItem = new FavoriteItem();
                favoriteItem.id = this.articleId;
                favoriteItem.title = this.title;
                favoriteItem.date = this.date;
                favoriteItem.content = this.body;
                favoriteItem.image = this.imageUrl;
                favoriteItem.type = "articles";

                int status = favoriteDb.favoriteDao().isFavorite(this.articleId);

                if (status != 1) {
                    item.setIcon(getResources().getDrawable(R.drawable.ic_baseline_bookmark_24));
                    favoriteDb.favoriteDao().insert(favoriteItem);
                    // Adding bumps "articlelikeplus" and shows a toast, while removing bumps
                    // "articlelikeminus" with no toast.
                    AnalyticsLogger.updateCount(this.articleId,"articlelikeplus");
                    Toast.makeText(this,R.string.strFavorite, Toast.LENGTH_SHORT).show();
                } else {
                    item.setIcon(getResources().getDrawable(R.drawable.ic_baseline_bookmark_border_24));
                    favoriteDb.favoriteDao().delete(favoriteItem);
                    AnalyticsLogger.updateCount(this.articleId,"articlelikeminus");
                }

                return true;
            case R.id.action_share:
                AnalyticsLogger.updateCount(articleId,"articleshare");
                // When an ad controller exists, the share waits for either of the two callbacks
                // registered with it. Each callback shares and then calls loadInterstitial.
                // Without a controller the share happens at once.
                a_2 adController = AdManager.adController;
                if (adController != null) {
                    adController.d(this);
                    AdManager.adController.b(new d_2() {
                        @Override
                        public void a() {
                            shareArticle();
                            AdManager.loadInterstitial(ArticlesViewActivity.this);
                        }

                        @Override
                        public void c() {

                            shareArticle();
                            AdManager.loadInterstitial(ArticlesViewActivity.this);
                        }

                    });
                }

                else {
                    shareArticle();
                }

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void shareArticle() {
        // The target is also stored in shareTarget so it stays reachable until Picasso delivers
        // the bitmap.
        Picasso.get().load(this.imageUrl).into(shareTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The preview takes at most the first 250 characters of the raw body. A
                // 1000-character body keeps 250 and a 120-character body keeps all of it. "..." is
                // then added and the HTML is flattened to plain text.
                String subText = body.substring(0, Math.min(250, body.length()));
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        title + "\n\n" + Html.fromHtml(subText + "...").toString() +"\n\n"
                                + getString(R.string.strAppComplete)
                                + " : \nhttps://play.google.com/store/apps/details?id=com.garrelor.amazingfactsinhindi \n");

                sendIntent.setType("image/*");

                Uri imageUri;
                try {
                    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
                    FileOutputStream out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.close();
                    imageUri = FileProvider.getUriForFile(ArticlesViewActivity.this, "com.garrelor.amazingfactsinhindi.provider", file);
                } catch (IOException e) {
                    e.printStackTrace();
                    // With a null URI the share still opens, carrying the text without an attached
                    // image.
                    imageUri = null;
                }

                sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

                startActivity(Intent.createChooser(sendIntent, getString(R.string.strShareImage)));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
    }
}
