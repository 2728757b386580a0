/*
 * Tests ActivityFactsDetails: reached by a long press on the home grid, or started straight with a
 * Bundle of Facts. It covers the favourite toggle and its icon, the bar's share, targeted share
 * and download buttons, and whether the bar shows for facts with or without an image. setUp clears
 * the static ad counters and grants WRITE_EXTERNAL_STORAGE, so that the download path isn't held
 * up by a permission request. details() builds the launch Intent and fact() fills in only the
 * fields the tests vary.
 */
package com.garrelor.amazingfactsinhindi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import app.facts.ui.HomeFragment;

import com.garrelor.amazingfactsinhindi.activity.ActivityFactsDetails;
import com.garrelor.amazingfactsinhindi.model.Facts;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** ActivityFactsDetails, opened by a long press on a fact grid, and its bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class FactDetailsTest {
    @Before
    public void setUp() {
        CategoriesTest.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longPressOnAFactOpensItsDetailsWhereFavouriteToggles() {
        MainActivity main = AppStart.launch();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        CategoriesTest.longPress(home.recyclerView, 1);
        Intent intent = CategoriesTest.started(main, ActivityFactsDetails.class);
        ActivityFactsDetails details = AppStart.start(Robolectric.buildActivity(ActivityFactsDetails.class, intent)).get();
        // The pager receives the home grid's whole fact list and opens at the long-pressed row,
        // index 1.
        assertEquals(home.facts.size(), details.pagerAdapter.getCount());
        assertEquals(1, details.viewPager.getCurrentItem());
        int id = home.facts.get(1).getId();
        details.findViewById(R.id.btn_favorite).performClick();
        // favoriteDb is a static field of the activity; a favourite added from this screen is
        // stored with the type "image", not "articles".
        assertEquals(1, ActivityFactsDetails.favoriteDb.favoriteDao().isFavorite(id));
        assertEquals("image", ActivityFactsDetails.favoriteDb.favoriteDao().getAll().get(0).type);
        assertEquals(R.drawable.ic_baseline_favorite_red, icon(details.findViewById(R.id.img_favorite)));
        details.findViewById(R.id.btn_favorite).performClick();
        assertEquals(0, ActivityFactsDetails.favoriteDb.favoriteDao().isFavorite(id));
        assertEquals(R.drawable.ic_baseline_favorite_24, icon(details.findViewById(R.id.img_favorite)));
        // The plain heart is mid grey: it shows on this light bar and on the slider's dark one.
        ImageView plain = details.findViewById(R.id.img_favorite);
        Bitmap heart = ((BitmapDrawable) plain.getDrawable()).getBitmap();
        // For a grey pixel the channels are equal, so green alone measures brightness; the range
        // 0x40 to 0xC0 (64 to 192) rules out near-black and near-white.
        int grey = Color.green(heart.getPixel(heart.getWidth() / 2, heart.getHeight() / 2));
        assertTrue(grey > 0x40 && grey < 0xC0);
    }

    @Test
    public void theBarSharesWhatsAppsAndDownloadsTheFactPagedTo() {
        String url = AppStart.backend().url();
        ActivityFactsDetails details = details(fact(5, url + "images/fact5.png"), fact(9, url + "images/fact9.png"));
        // Pages to index 1 so that the bar acts on fact 9, which is why the share is then counted
        // for id 9 on the backend.
        details.viewPager.setCurrentItem(1);
        details.findViewById(R.id.btn_share).performClick();
        Intent share = CategoriesTest.chooser(details);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        AppStart.waitFor(() -> AppStart.backend().count("sharecount", 9) == 1);
        details.findViewById(R.id.btn_whatsapp).performClick();
        assertEquals("com.whatsapp", CategoriesTest.chooser(details).getPackage());
        // A download whose image can't be fetched saves nothing and says so.
        AppStart.withoutImage("fact9.png", () -> {
            details.findViewById(R.id.btn_download).performClick();
            AppStart.waitFor(() -> details.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
        });
        // No rows in the image store shows that the failed download inserted nothing.
        try (Cursor saved = details.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, saved.getCount());
        }
        details.findViewById(R.id.btn_download).performClick();
        AppStart.waitFor(() -> details.getString(R.string.quote_saved).equals(ShadowToast.getTextOfLatestToast()));
        // Saved through MediaStore (SDK 35) under Pictures/<app name>.
        try (Cursor saved = details.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            saved.moveToFirst();
            assertEquals("Pictures/Amazing Facts in Hindi", saved.getString(saved.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)));
        }
    }

    @Test
    public void aFactWithoutImageHidesTheBarAndOneWithAnImageShowsIt() {
        // Fact 4 has no image, so at position 0 the bar is hidden; paging to fact 5, which has
        // one, shows the bar.
        ActivityFactsDetails details = details(fact(4, null), fact(5, AppStart.backend().url() + "images/fact5.png"));
        assertEquals(View.GONE, details.bottomLayout.getVisibility());
        details.viewPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, details.bottomLayout.getVisibility());
    }

    private static Facts fact(int id, String image) {
        // Only the id and the image vary between tests; category id 1 and the text fields are
        // fixed.
        return new Facts(id, 1, "विज्ञान", "name", "promotion", image);
    }

    private static ActivityFactsDetails details(Facts... facts) {
        Bundle bundle = new Bundle();
        // The facts travel as a parcelable list under "images" inside the bundle extra, with
        // POSITION_ID choosing the first page.
        bundle.putParcelableArrayList("images", new ArrayList<>(Arrays.asList(facts)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityFactsDetails.class)
                .putExtra("key.BUNDLE", bundle).putExtra("POSITION_ID", 0);
        AppStart.providers();
        return AppStart.start(Robolectric.buildActivity(ActivityFactsDetails.class, intent)).get();
    }

    static int icon(ImageView view) {
        // Compares icons by the resource they were created from, not by their pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
