/*
 * Checks the drawer's favourites screen against a Room database named myfavdb that is seeded with
 * two rows: fact 3 as an image and article 7. seed() builds its own DAO on that database name with
 * main-thread queries allowed, so tests read and change the same rows that FavoriteActivity lists.
 * favoriteScreen() launches MainActivity and starts FavoriteActivity from the drawer item's
 * intent. It then idles the looper so the list is bound. Rows appear newest first, so child 0 is
 * the article and child 1 the image.
 */
package com.garrelor.amazingfactsinhindi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.room.Room;

import app.facts.FavoriteDao;
import app.facts.FavoriteItem;

import com.garrelor.amazingfactsinhindi.activity.ArticlesViewActivity;
import com.garrelor.amazingfactsinhindi.activity.FavoriteActivity;
import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** FavoriteActivity from the drawer: image and article favourites and what their rows do. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private FavoriteDao favorites;

    @Before
    public void setUp() {
        CategoriesTest.reset();
        // Write access is granted up front so the download buttons can reach MediaStore without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        favorites = seed();
    }

    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    @Test
    public void drawerFavoriteListsNewestFirstATapOpensTheArticleAndRefreshReloads() {
        FavoriteActivity screen = favoriteScreen();
        // Article 7 was inserted after fact 3 and is listed first, which shows the newest-first
        // order.
        assertEquals(Arrays.asList(7, 3), ((app.facts.FactsAdapter) screen.recyclerView.getAdapter()).list.stream()
                .map(item -> item.id).collect(Collectors.toList()));
        screen.recyclerView.getChildAt(0).performClick();
        Intent article = CategoriesTest.started(screen, ArticlesViewActivity.class);
        assertEquals(7, article.getIntExtra("id", 0));
        assertEquals(ARTICLE, article.getStringExtra("text"));
        // Deleting get(0) twice empties the table whatever order getAll returns.
        favorites.delete(favorites.getAll().get(0));
        favorites.delete(favorites.getAll().get(0));
        // onRefresh reloads from the database; with no rows the empty view shows and the list is
        // hidden.
        screen.onRefresh();
        assertEquals(View.VISIBLE, screen.noResultView.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }

    @Test
    public void anImageRowRemovesAndAddsItSharesWhatsAppsAndDownloads() {
        FavoriteActivity screen = favoriteScreen();
        // Child 1 is the image favourite, fact 3.
        View row = screen.recyclerView.getChildAt(1);
        row.findViewById(R.id.btn_favorite).performClick();
        assertEquals(0, favorites.isFavorite(3));
        assertEquals(R.drawable.ic_baseline_favorite_24, FactDetailsTest.icon(row.findViewById(R.id.img_favorite)));
        row.findViewById(R.id.btn_favorite).performClick();
        assertEquals(1, favorites.isFavorite(3));
        assertEquals(R.drawable.ic_baseline_favorite_red, FactDetailsTest.icon(row.findViewById(R.id.img_favorite)));
        row.findViewById(R.id.btn_share).performClick();
        assertTrue(CategoriesTest.chooser(screen).hasExtra(Intent.EXTRA_STREAM));
        row.findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("com.whatsapp", CategoriesTest.chooser(screen).getPackage());
        // A download whose image can't be fetched saves nothing and says so.
        AppStart.withoutImage("fact3.png", () -> {
            row.findViewById(R.id.btn_download).performClick();
            AppStart.waitFor(() -> screen.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
        });
        // The failed download must leave MediaStore empty, so that the count of 1 below comes from
        // the second click alone.
        try (Cursor saved = screen.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, saved.getCount());
        }
        row.findViewById(R.id.btn_download).performClick();
        AppStart.waitFor(() -> screen.getString(R.string.quote_saved).equals(ShadowToast.getTextOfLatestToast()));
        try (Cursor saved = screen.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, saved.getCount());
        }
    }

    @Test
    public void anArticleRowBookmarksAndSharesTheArticle() {
        FavoriteActivity screen = favoriteScreen();
        ImageView bookmark = screen.recyclerView.getChildAt(0).findViewById(R.id.iv_save);
        // Removing a bookmark shows no toast, unlike adding one, so the toast count must not move.
        int toasts = ShadowToast.shownToastCount();
        bookmark.performClick();
        assertEquals(0, favorites.isFavorite(7));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(R.drawable.ic_baseline_bookmark_24_white, FactDetailsTest.icon(bookmark));
        bookmark.performClick();
        // The re-added article is the newest row, so get(0) is expected to be it, stored with type
        // articles.
        assertEquals("articles", favorites.getAll().get(0).type);
        assertEquals(R.drawable.ic_baseline_bookmark_24, FactDetailsTest.icon(bookmark));
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        screen.recyclerView.getChildAt(0).findViewById(R.id.iv_share).performClick();
        // The share text is the title, a blank line, then the article's HTML as plain text: "Body
        // bold".
        assertTrue(CategoriesTest.chooser(screen).getStringExtra(Intent.EXTRA_TEXT).startsWith("Seven\n\nBody bold"));
    }

    /**
     * HTML body of article 7; it is passed unchanged in the article intent, and shares are
     * expected to strip its tags.
     */
    static final String ARTICLE = "<p>Body <b>bold</b></p>";

    /** The favourites: fact 3's image and, newer, article 7. */
    static FavoriteDao seed() {
        // Image URLs point at the test backend so the screen can load and download the images.
        String url = AppStart.backend().url();
        FavoriteDao dao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), FavoriteDatabase.class, "myfavdb")
                .allowMainThreadQueries().build().favoriteDao();
        dao.insert(item(3, "image", "ताजमहल", url + "images/fact3.png", null));
        dao.insert(item(7, "articles", "Seven", ARTICLE, url + "images/slide1.png"));
        return dao;
    }

    /**
     * Fills every column a row needs. image is null for image rows, whose picture URL is held in
     * content.
     */
    static FavoriteItem item(int id, String type, String title, String content, String image) {
        FavoriteItem item = new FavoriteItem();
        item.id = id;
        item.type = type;
        item.title = title;
        item.date = "2024-05-01";
        item.content = content;
        item.image = image;
        return item;
    }

    /** The favourites from the drawer. */
    static FavoriteActivity favoriteScreen() {
        MainActivity main = AppStart.launch();
        // The activity is built from the intent that the drawer item produced, so it starts with
        // the same extras as a real tap.
        FavoriteActivity screen = AppStart.start(Robolectric.buildActivity(FavoriteActivity.class,
                CategoriesTest.drawer(main, R.id.nav_favorites))).get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }
}
