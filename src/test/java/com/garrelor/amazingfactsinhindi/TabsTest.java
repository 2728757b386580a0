/*
 * Drives MainActivity's HOME, POPULAR, RANDOM and ARTICLES tabs against the backend from AppStart.
 * It covers HOME paging and scroll to top, taps that open the image slider on the tapped fact,
 * interstitials that interrupt every sixth tap or end of list, the offline toasts, and the
 * ARTICLES list's open and share buttons. Each test launches its own MainActivity into main. setUp
 * zeroes AdManager's static counters so every threshold counts from a known point. The static
 * helpers tap, resetStatics and startedWhilePicassoLoads are package-visible for other tests.
 */
package com.garrelor.amazingfactsinhindi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.facts.ui.ArticlesFragment;
import app.facts.ui.HomeFragment;
import app.facts.ui.ImageSliderFragment;
import app.facts.ui.PopularFragment;
import app.facts.ui.RandomFactsFragment;

import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import p4.a_2;

/** The HOME, POPULAR, RANDOM and ARTICLES tabs against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Set by each test's launch; tab() reads its fragments from this activity.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        resetStatics();
    }

    /**
     * What outlives each test: the ad counters; two tabs reaching their thresholds together would
     * show the one interstitial twice.
     */
    static void resetStatics() {
        AdManager.itemClickCount = 0;
        AdManager.popularClickCount = 0;
        AdManager.feedClickCount = 0;
        AdManager.homeScrollCount = 0;
        AdManager.popularScrollCount = 0;
        AdManager.feedScrollCount = 0;
        AdManager.adCounter = 0;
        AdManager.pageChangeCount = 0;
    }

    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    /**
     * Returns the fragment at that index unchecked, so the caller's declared type decides the
     * cast; the tests rely on the order HOME 0, POPULAR 1, RANDOM 2, ARTICLES 3.
     */
    private <T> T tab(int index) {
        @SuppressWarnings("unchecked")
        T fragment = (T) main.getSupportFragmentManager().getFragments().get(index);
        return fragment;
    }

    /** A finger's tap on the list's row at the position. */
    static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen or this throws NullPointerException.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // The row's centre in the list's own coordinates, since getLeft and getTop are relative to
        // the list; a row at left 0 and width 360 gives x 180.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The down and up go through the list rather than the row, at the same point 50 ms apart,
        // so any touch handling on the RecyclerView sees a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The slider opens now; what it asks the stand-in for comes on the main thread's next turns.
        ((FragmentActivity) list.getContext()).getSupportFragmentManager().executePendingTransactions();
    }

    private ImageSliderFragment slider() {
        return (ImageSliderFragment) main.getSupportFragmentManager().findFragmentByTag("slideshow");
    }

    @Test
    public void homeLoadsTheNextPageAtTheEndScrollsToTopAndATapOpensTheSliderOnThatFact() {
        main = AppStart.launch();
        HomeFragment home = tab(0);
        // The first page fills the screen's end, so the second follows at once: newest first.
        AppStart.idleUntil(() -> home.facts.size() == 8);
        // Scrolling far past the end asks for one more page; the wait below ends at 10 facts, the
        // last of them the oldest, id 1, since the list runs 10 down to 1.
        home.recyclerView.scrollBy(0, 3000);
        AppStart.idleUntil(() -> home.facts.size() == 10);
        assertEquals(1, home.facts.get(9).getId());
        home.fab.performClick();
        // Idling lets the scroll to the top finish before the first visible position is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((GridLayoutManager) home.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());

        // The view count for fact 9 before the tap, so the wait below looks for exactly one more.
        int views = AppStart.backend().count("viewcount", 9);
        tap(home.recyclerView, 1);
        // Row 1 holds fact 9 in the list 10, 9, ..., 1; the slider opens on the same position and
        // reports that fact's id.
        assertEquals(1, slider().viewPager.getCurrentItem());
        assertEquals(9, slider().factId);
        AppStart.idleUntil(() -> AppStart.backend().count("viewcount", 9) == views + 1);
    }

    @Test
    public void popularAndRandomTapsOpenTheSliderOnThatFact() {
        main = AppStart.launch();
        PopularFragment popular = tab(1);
        RandomFactsFragment random = tab(2);
        // RANDOM needs more than three facts because its row 3 is tapped below.
        AppStart.idleUntil(() -> popular.facts.size() > 0 && random.facts.size() > 3);
        // Selecting the page and idling lays that tab's list out, so its rows have view holders
        // for tap().
        main.viewPager.setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        tap(popular.recyclerView, 0);
        assertEquals(popular.facts.get(0).getId(), slider().factId);
        // Dismissed before the second tap, so the tag lookup below finds the slider RANDOM opens.
        slider().dismiss();
        main.viewPager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        tap(random.recyclerView, 3);
        assertEquals(3, slider().viewPager.getCurrentItem());
        assertEquals(random.facts.get(3).getId(), slider().factId);
    }

    @Test
    public void everySixthTapShowsTheInterstitialBeforeTheSlider() {
        main = AppStart.launch();
        HomeFragment home = tab(0);
        // Kept so the test can see this ad object replaced once it has been shown.
        a_2 ad = AdManager.adController;
        assertNotNull(ad);
        // Five earlier taps, so the next one is the sixth and reaches the interstitial threshold.
        AdManager.itemClickCount = 5;
        tap(home.recyclerView, 0);
        // Right after the tap only the ad is under way; the slider waits for it to close.
        assertNull(slider());
        shadowOf(getMainLooper()).idle();
        // Shown and dismissed on the main thread's turns; the slider opens after it.
        assertNotNull(slider());
        // The used ad gives way to a newly loaded one, and the counter starts again from zero.
        assertNotSame(ad, AdManager.adController);
        assertEquals(0, AdManager.itemClickCount);
    }

    @Test
    public void theSixthEndOfListShowsTheInterstitialBeforeTheNextPage() {
        main = AppStart.launch();
        HomeFragment home = tab(0);
        AppStart.idleUntil(() -> home.facts.size() == 8);
        a_2 ad = AdManager.adController;
        // Five earlier ends of list, so this scroll is the sixth.
        AdManager.homeScrollCount = 5;
        int page = home.page;
        home.recyclerView.scrollBy(0, 3000);
        // The page stays put until the interstitial has been shown and dismissed on the looper's
        // later turns.
        assertEquals(page, home.page);
        shadowOf(getMainLooper()).idle();
        assertEquals(page + 1, home.page);
        assertNotSame(ad, AdManager.adController);
    }

    @Test
    public void offlineEveryTabSaysNoInternetConnection() {
        // With no active network, every tab's connectivity check fails before any request is made.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main = AppStart.start(Robolectric.buildActivity(MainActivity.class, AppStart.splash())).get();
        shadowOf(getMainLooper()).idle();
        // One toast per tab, four in all, every one with the same text.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((HomeFragment) tab(0)).facts.size());
    }

    @Test
    public void articlesListTheSlidesOpenTheirImagesAndShare() {
        main = AppStart.launch();
        ArticlesFragment articles = tab(3);
        main.viewPager.setCurrentItem(3);
        // Waits for the two articles from the backend before any row is looked up.
        AppStart.idleUntil(() -> articles.adapter.getItemCount() == 2);
        shadowOf(getMainLooper()).idle();
        // Drains the queue of started activities so that the next read returns the one readNow
        // starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission requests at the start
        }
        // Position 1 is the article with id 2, which both readNow and a tap on the whole row open
        // in SlideImageViewActivity.
        View row = articles.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        row.findViewById(R.id.readNow).performClick();
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals(SlideImageViewActivity.class.getName(), read.getComponent().getClassName());
        assertEquals(2, read.getIntExtra("id", 0));
        row.performClick();
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("id", 0));

        row.findViewById(R.id.shareNow).performClick();
        Intent share = startedWhilePicassoLoads(main);
        // The started intent wraps the send intent as EXTRA_INTENT, the way Intent.createChooser
        // builds a chooser.
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The shared text carries the app's store id.
        assertEquals(true, send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.garrelor.amazingfactsinhindi"));
        // A page the backend answers with an error status hides the progress bar.
        AppStart.atMissingPath(() -> {
            articles.loadArticles();
            AppStart.idleUntil(() -> articles.progressBar.getVisibility() == View.INVISIBLE);
        });
    }

    /** Picasso hands its results over in batches after a delay: let time pass until one starts. */
    static Intent startedWhilePicassoLoads(MainActivity main) {
        // A collection while the image loads, as on a device: Picasso holds its targets weakly.
        System.gc();
        // A one-slot array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        // getNextStartedActivity also removes the intent from the queue, so the one that ends the
        // wait is stored here rather than read again.
        AppStart.waitFor(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }
}
