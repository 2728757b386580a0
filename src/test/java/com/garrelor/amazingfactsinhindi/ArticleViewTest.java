/*
 * Checks the article screen: its title, date, body and image; its bookmark action, which adds or
 * removes the article's favourite and swaps the icon; and its share action. Before each test,
 * setUp clears the static ad counters and seeds the favourites store, and AppStart.tearDown runs
 * after each test. The first test reaches the article by tapping a row in the favourites list. The
 * second starts the screen straight from an Intent carrying the article's extras and reads back
 * the intent that the share chooser offers.
 */
package com.garrelor.amazingfactsinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;

import app.facts.FavoriteDao;

import com.garrelor.amazingfactsinhindi.activity.ArticlesViewActivity;
import com.garrelor.amazingfactsinhindi.activity.FavoriteActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ArticlesViewActivity, opened from an article favourite. */
@RunWith(RobolectricTestRunner.class)
public class ArticleViewTest {
    /**
     * The DAO that FavoritesTest.seed returns, kept so that each bookmark toggle can be read back
     * from the store the screen writes to.
     */
    private FavoriteDao favorites;

    @Before
    public void setUp() {
        // Clears the static AdManager counters so that ad state left by an earlier test can't
        // change this screen.
        CategoriesTest.reset();
        favorites = FavoritesTest.seed();
    }

    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    @Test
    public void theArticleShowsAndItsBookmarkTogglesTheFavouriteAndIcon() {
        FavoriteActivity screen = FavoritesTest.favoriteScreen();
        // Tapping the first favourite starts the article; started() picks that Intent out of the
        // activities the list screen started.
        screen.recyclerView.getChildAt(0).performClick();
        ArticlesViewActivity article = open(CategoriesTest.started(screen, ArticlesViewActivity.class));
        assertEquals("Seven", article.titleView.getText().toString());
        assertEquals("Published on 2024-05-01", article.dateView.getText().toString());
        assertEquals("Body bold", article.bodyView.getText().toString().trim());
        // The image arrives asynchronously, so the test goes on only once the ImageView holds a
        // drawable.
        AppStart.waitFor(() -> article.imageView.getDrawable() != null);
        MenuItem bookmark = article.menu.findItem(R.id.action_save);
        // The icons are tinted deep orange: the toolbar behind them is white.
        assertEquals(article.getColor(R.color.white), ((ColorDrawable) article.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(R.drawable.ic_baseline_bookmark_24, shadowOf(bookmark.getIcon()).getCreatedFromResId());
        // The seeded article starts bookmarked, so the first action removes it (isFavorite(7)
        // becomes 0, outline icon), and the second saves it again with the type "articles" and the
        // filled icon.
        article.menu.performIdentifierAction(R.id.action_save, 0);
        assertEquals(0, favorites.isFavorite(7));
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, shadowOf(bookmark.getIcon()).getCreatedFromResId());
        article.menu.performIdentifierAction(R.id.action_save, 0);
        assertEquals("articles", favorites.getAll().get(0).type);
        assertEquals(R.drawable.ic_baseline_bookmark_24, shadowOf(bookmark.getIcon()).getCreatedFromResId());
    }

    @Test
    public void shareSendsTheFirst250CharactersWithTheImage() {
        // 251 characters, so the share text must keep the first 250 "a"s, drop the "b" and end
        // them with "...".
        String body = "a".repeat(250) + "b";
        AppStart.providers();
        ArticlesViewActivity article = open(new Intent().putExtra("id", 8).putExtra("title", "Eight")
                .putExtra("date", "2024-05-02").putExtra("text", body)
                .putExtra("image", AppStart.backend().url() + "images/slide2.png"));
        article.menu.performIdentifierAction(R.id.action_share, 0);
        Intent share = CategoriesTest.chooser(article);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Eight\n\n" + "a".repeat(250) + "...\n\n"));
        // Only the presence of the attached image stream is checked, not its content.
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Builds the activity around the given Intent and returns the running instance from
     * AppStart.start.
     */
    private static ArticlesViewActivity open(Intent intent) {
        return AppStart.start(Robolectric.buildActivity(ArticlesViewActivity.class, intent)).get();
    }
}
