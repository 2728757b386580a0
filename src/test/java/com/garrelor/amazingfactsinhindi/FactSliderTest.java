/*
 * Drives the fact slider under Robolectric. Each test launches MainActivity, waits until the HOME
 * fragment holds eight facts, taps its third row and takes the fragment tagged "slideshow", which
 * then shows fact 8. Assertions read the slider's buttons, its view pager and the static
 * favourites database. They also count backend records per item type and id to confirm that each
 * action was reported. Those reports arrive asynchronously, so they are polled with idleUntil
 * rather than checked at once. Ad state is held in static AdManager fields, so setUp resets
 * statics before launching and tearDown shuts the app down.
 */
package com.garrelor.amazingfactsinhindi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import ads.AdManager;

import app.facts.ui.HomeFragment;
import app.facts.ui.ImageSliderFragment;

import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import p4.a_2;

/** The fact slider (ImageSliderFragment), opened by a tap on the HOME tab. */
@RunWith(RobolectricTestRunner.class)
public class FactSliderTest {
    private MainActivity main;
    private HomeFragment home;
    private ImageSliderFragment slider;

    @Before
    public void setUp() {
        TabsTest.resetStatics();
        main = AppStart.launch();
        home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The tap below needs the rows bound; tapping earlier would find no child at position 2.
        AppStart.idleUntil(() -> home.facts.size() == 8);
        // Fact 8, the third newest.
        TabsTest.tap(home.recyclerView, 2);
        // The slider is not created here; the tap above added it, and it is looked up by its tag.
        slider = (ImageSliderFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow");
        // Empties Robolectric's queue of started activities, so that each test's
        // getNextStartedActivity sees only what its own clicks start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission requests at the start
        }
    }

    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    /**
     * How many times the backend recorded this item type for this id; tests take it before an
     * action and compare afterwards.
     */
    private static int count(String itemType, int id) {
        return AppStart.backend().count(itemType, id);
    }

    /**
     * The resource id the favourite button's current drawable was built from, so the icon state
     * can be compared with R.drawable constants.
     */
    private int favouriteIcon() {
        return shadowOf(slider.favButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void favouriteTogglesTheRowInMyfavdbAndTheIcon() {
        assertEquals(8, slider.factId);
        assertEquals(R.drawable.ic_baseline_favorite_24, favouriteIcon());
        int likes = count("likeplus", 8);
        int unlikes = count("likeminus", 8);

        // The first click inserts fact 8 and the second removes it, and each toggle reports once:
        // likeplus and likeminus must each grow by exactly one.
        slider.favButton.performClick();
        assertEquals(1, ImageSliderFragment.database.favoriteDao().isFavorite(8));
        assertEquals(R.drawable.ic_baseline_favorite_red, favouriteIcon());
        assertEquals("Added to Favorites", ShadowToast.getTextOfLatestToast());
        slider.favButton.performClick();
        assertEquals(0, ImageSliderFragment.database.favoriteDao().isFavorite(8));
        assertEquals(R.drawable.ic_baseline_favorite_24, favouriteIcon());
        AppStart.idleUntil(() -> count("likeplus", 8) == likes + 1 && count("likeminus", 8) == unlikes + 1);
    }

    @Test
    public void pagingShowsTheNextFactAndEveryTenthPageChangeShowsTheInterstitialFirst() {
        // Page 3 shows fact 7. Page 2 held fact 8, so ids fall by one per page, matching the
        // newest-first HOME list.
        slider.viewPager.setCurrentItem(3);
        shadowOf(getMainLooper()).idle();
        assertEquals(7, slider.factId);
        slider.favButton.performClick();
        assertEquals(1, ImageSliderFragment.database.favoriteDao().isFavorite(7));

        a_2 ad = AdManager.adController;
        // At 9 the next page change is the tenth, which must wait behind the interstitial. factId
        // stays 7 until the looper runs, and a new adController replaces the old one.
        AdManager.pageChangeCount = 9;
        slider.viewPager.setCurrentItem(4);
        assertEquals(7, slider.factId);
        shadowOf(getMainLooper()).idle();
        assertEquals(6, slider.factId);
        assertNotSame(ad, AdManager.adController);
    }

    @Test
    public void shareAndWhatsAppShareTheImageWithTheAppLink() {
        slider.shareButton.performClick();
        // Each share opens a chooser; the actual send intent is the chooser's EXTRA_INTENT.
        Intent share = TabsTest.startedWhilePicassoLoads(main).getParcelableExtra(Intent.EXTRA_INTENT);
        slider.whatsappButton.performClick();
        Intent whatsApp = TabsTest.startedWhilePicassoLoads(main).getParcelableExtra(Intent.EXTRA_INTENT);
        for (Intent send : new Intent[] {share, whatsApp}) {
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.garrelor.amazingfactsinhindi"));
            Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("com.garrelor.amazingfactsinhindi.provider", image.getAuthority());
        }
        // Only the second intent is pinned to com.whatsapp; the plain share leaves the target app
        // to the user.
        assertNull(share.getPackage());
        assertEquals("com.whatsapp", whatsApp.getPackage());
    }

    @Test
    public void downloadSavesTheImageToMediaStoreAfterTheInterstitialAndShowsTheToast() throws Exception {
        // The final wait expects exactly one more than this baseline across the failed click and
        // the successful click.
        int downloads = count("downloadcount", 8);
        // A download whose image can't be fetched saves nothing and says so.
        AppStart.withoutImage("fact8.png", () -> {
            slider.downloadButton.performClick();
            AppStart.idleUntil(() -> "The image could not be saved".equals(ShadowToast.getTextOfLatestToast()));
        });
        // MediaStore must still be empty here, so that the row read by moveToFirst below can only
        // come from the successful save.
        try (Cursor saved = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, saved.getCount());
        }
        a_2 ad = AdManager.adController;
        slider.downloadButton.performClick();
        AppStart.idleUntil(() -> "Image saved to gallery".equals(ShadowToast.getTextOfLatestToast()));
        // A fresh adController shows that the interstitial ran before the save finished.
        assertNotSame(ad, AdManager.adController);
        try (Cursor saved = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH}, null, null, null)) {
            assertTrue(saved.moveToFirst());
            // The trailing slash is stripped because RELATIVE_PATH can be stored with one.
            assertEquals("Pictures/Amazing Facts in Hindi", saved.getString(1).replaceAll("/$", ""));
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.getString(0));
            try (InputStream image = main.getContentResolver().openInputStream(uri)) {
                assertTrue(image.readAllBytes().length > 0);
            }
        }
        AppStart.idleUntil(() -> count("downloadcount", 8) == downloads + 1);
    }

    @Test
    public void theSponsoredBannerOpensItsLinkAndCloseDismisses() {
        // The HOME tab hands over its ads counter: 3 from min_count, so fetch_ads' ad 3.
        AppStart.idleUntil(() -> slider.adBanner.hasOnClickListeners());
        int clicks = count("adsClick", 3);
        slider.adBanner.performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("https://"));
        AppStart.idleUntil(() -> count("adsClick", 3) == clicks + 1);

        // Closing removes the fragment, but only once the main looper has run the pending
        // transaction.
        slider.getView().findViewById(R.id.bt_close).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("slideshow"));
    }

    @Test
    public void theSliderKeepsItsPagesWhileTheTabLoadsItsNextPage() {
        // Scrolling the HOME list loads two more facts, yet the slider's adapter keeps the eight
        // facts it was built with.
        home.recyclerView.scrollBy(0, 3000);
        AppStart.idleUntil(() -> home.facts.size() == 10);
        assertEquals(8, slider.viewPager.getAdapter().getCount());
    }

    @Test
    public void closingBeforeTheSponsoredBannerAnswersLeavesTheTabsRunning() {
        slider.getView().findViewById(R.id.bt_close).performClick();
        // Closed before the main thread takes fetch_ads' answer.
        main.getSupportFragmentManager().executePendingTransactions();
        // Runs the looper for one second of wall-clock time so the late ad answer can arrive after
        // the fragment is gone. The test passes if nothing throws and the fragment stays removed.
        long until = System.currentTimeMillis() + 1000;
        AppStart.idleUntil(() -> System.currentTimeMillis() > until);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("slideshow"));
    }
}
