package com.garrelor.amazingfactsinhindi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import app.facts.ui.ImageSliderFragment;

import com.garrelor.amazingfactsinhindi.activity.CategoriesViewActivity;
import com.garrelor.amazingfactsinhindi.activity.CategoryActivity;
import com.garrelor.amazingfactsinhindi.model.Facts;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Categories from the drawer: the category list, a category's facts, their ads and errors. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    @Before
    public void setUp() {
        reset();
    }

    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    @Test
    public void drawerCategoryListsCategoriesAndATapPagesItsFactsIntoTheSlider() {
        MainActivity main = AppStart.launch();
        CategoryActivity categories = AppStart.start(Robolectric.buildActivity(CategoryActivity.class,
                drawer(main, R.id.nav_categories))).get();
        AppStart.idleUntil(() -> categories.adapter != null);
        assertEquals(3, categories.recyclerView.getAdapter().getItemCount());
        tap(categories.recyclerView, 0);
        CategoriesViewActivity facts = AppStart.start(Robolectric.buildActivity(CategoriesViewActivity.class,
                started(categories, CategoriesViewActivity.class))).get();
        // Category 1's facts only (the posted cid), page 1 and then, at the list's end, page 2.
        AppStart.waitFor(() -> facts.facts.size() == 5 && facts.adCounter != 0);
        assertEquals(Arrays.asList(1, 2, 5, 8, 9), ids(facts.facts));
        tap(facts.recyclerView, 1);
        ImageSliderFragment slider = slider(facts);
        assertEquals(1, slider.position);
        // A page that arrives while the slider is open grows the grid, not the slider's list.
        new app.listeners.CategoriesResponseListener(facts).onResponse("[{\"id\":11,\"cid\":1,\"cname\":\"c\",\"name\":\"n\",\"promotion\":\"p\",\"image\":\"i\"}]");
        shadowOf(getMainLooper()).idle();
        assertEquals(5, slider.images.size());
        // Moves at the list's end while a page is on its way ask for it once.
        AppStart.idleUntil(() -> facts.progressBar.getVisibility() == View.INVISIBLE);
        int page = facts.page;
        DrawerScreens.movesAtTheEnd(facts.recyclerView);
        assertEquals(page + 1, facts.page);
    }

    @Test
    public void theSixthTapAndTheSixthEndOfListShowTheAdFirst() {
        AdManager.scrollCount = 5;
        AdManager.clickCount = 5;
        p4.a_2 ad = new p4.a_2();
        AdManager.adController = ad;
        AppStart.backend();
        CategoriesViewActivity facts = categoryFacts();
        // The first end of the list is the sixth: page 2 comes once the ad is closed, which loads
        // the next ad.
        AppStart.waitFor(() -> facts.facts.size() == 5 && facts.adCounter != 0 && AdManager.adController != null);
        assertNotSame(ad, AdManager.adController);
        ad = AdManager.adController;
        tap(facts.recyclerView, 2);
        assertEquals(2, slider(facts).position);
        assertNotSame(ad, AdManager.adController);
        assertEquals(0, AdManager.clickCount);
    }

    @Test
    public void failedRequestsShowNothingFoundAndNoMoreItemsAvailable() {
        AppStart.atMissingPath(() -> {
            CategoryActivity categories = AppStart.start(Robolectric.buildActivity(CategoryActivity.class)).get();
            AppStart.idleUntil(() -> "Nothing Found".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(categories.adapter);
            CategoriesViewActivity facts = categoryFacts();
            AppStart.idleUntil(() -> "No More Items Available".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.INVISIBLE, facts.progressBar.getVisibility());
        });
    }

    private static CategoriesViewActivity categoryFacts() {
        Intent intent = new Intent().putExtra("id", 1).putExtra("catname", "विज्ञान");
        return AppStart.start(Robolectric.buildActivity(CategoriesViewActivity.class, intent)).get();
    }

    // Shared by this tests.

    /** The static state the screens share across tests: the ad counters. */
    static void reset() {
        AdManager.adController = null;
        AdManager.clickCount = 0;
        AdManager.scrollCount = 0;
        AdManager.pageChangeCount = 0;
    }

    static List<Integer> ids(List<Facts> facts) {
        return facts.stream().map(Facts::getId).collect(Collectors.toList());
    }

    /** Picks the drawer item as a user does and hands back the screen it starts. */
    static Intent drawer(MainActivity main, int item) {
        NavigationView navigation = main.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(item, 0);
        return started(main, null);
    }

    /** The next activity started of the class (any class for null), skipping others such as permission requests. */
    static Intent started(Activity activity, Class<?> screen) {
        Intent[] found = new Intent[1];
        AppStart.waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && (screen == null || next.getComponent().getClassName().equals(screen.getName()))) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The share chooser the activity starts next; hands back the intent it offers. */
    static Intent chooser(Activity activity) {
        // A collection while the image loads, as on a device: Picasso holds its targets weakly.
        System.gc();
        Intent[] found = new Intent[1];
        AppStart.waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) {
                found[0] = next.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A finger's tap on the list's row, or, held for a second, its long press. */
    static void tap(RecyclerView list, int row) {
        touch(list, row, 50);
    }

    static void longPress(RecyclerView list, int row) {
        touch(list, row, 1000);
    }

    private static void touch(RecyclerView list, int row, long millis) {
        View child = list.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The fact slider the activity shows, once its sponsored banner's answer has come (it needs
     * the slider's activity).
     */
    static ImageSliderFragment slider(androidx.fragment.app.FragmentActivity activity) {
        AppStart.waitFor(() -> {
            ImageSliderFragment slider = (ImageSliderFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
            return slider != null && slider.adBanner.hasOnClickListeners();
        });
        return (ImageSliderFragment) activity.getSupportFragmentManager().findFragmentByTag("slideshow");
    }
}
