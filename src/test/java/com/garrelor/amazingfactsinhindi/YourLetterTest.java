/*
 * Opens the "Your Name" screen from the drawer through DrawerScreens and checks its first slides,
 * its paging, the three row buttons and the up arrow. It also checks that the fifth readNow tap
 * waits for an interstitial. setUp zeroes AdManager's click counters so the fifth-tap threshold
 * counts from this test. openedSlide pops the next started intent, asserts that it targets
 * SlideImageViewActivity and returns its "id" extra, or -1 when that extra is absent.
 */
package com.garrelor.amazingfactsinhindi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import ads.AdManager;

import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;
import com.garrelor.amazingfactsinhindi.activity.YourLetterActivity;

import java.time.Duration;

import models.Article;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "Your Name" screen: the stand-in's "Rashi Finer" slides page by page, opened as SlideAdapter's listeners say. */
@RunWith(RobolectricTestRunner.class)
public class YourLetterTest {
    @Before
    public void setUp() {
        AdManager.clickCount = 0;
        AdManager.readNowClicks = 0;
        AdManager.slideClicks = 0;
    }

    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    /**
     * Each call consumes one started intent, so two clicks need two calls, and a click that
     * started nothing fails here with a NullPointerException.
     */
    private static int openedSlide(YourLetterActivity letter) {
        Intent intent = shadowOf(letter).getNextStartedActivity();
        assertEquals(SlideImageViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra("id", -1);
    }

    @Test
    public void pagesTheSlidesAndOpensAndSharesThem() {
        YourLetterActivity letter = DrawerScreens.open(R.id.nav_your_name, YourLetterActivity.class);
        // Five rows must be bound before the ids are read and rows 0 and 1 are used.
        DrawerScreens.showUntil(letter.recyclerView, 5);
        int[] ids = letter.articleAdapter.items.stream().mapToInt(Article::getId).toArray();
        // The first page in order: slide 3, then 31 to 34.
        assertEquals("[3, 31, 32, 33, 34]", java.util.Arrays.toString(ids));
        // Moves at the list's end while a page is on its way ask for it once.
        AppStart.idleUntil(() -> letter.progressBar.getVisibility() == View.INVISIBLE);
        int page = letter.pageNumber;
        DrawerScreens.movesAtTheEnd(letter.recyclerView);
        // Several moves still raise pageNumber by exactly one.
        assertEquals(page + 1, letter.pageNumber);
        View row = DrawerScreens.row(letter.recyclerView, 1);
        row.findViewById(R.id.readNow).performClick();
        // Row 1 is slide 31; readNow and a tap on lyt_parent open the same slide.
        assertEquals(31, openedSlide(letter));
        row.findViewById(R.id.lyt_parent).performClick();
        assertEquals(31, openedSlide(letter));
        row.findViewById(R.id.shareNow).performClick();
        // Picasso delivers the picture in batches, on the clock of the main looper.
        AppStart.idleUntil(() -> {
            // Each poll advances the main looper's clock by 200 ms so Picasso's delayed batches
            // run; peek leaves the intent for the get below.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(letter).peekNextStartedActivity() != null;
        });
        Intent share = shadowOf(letter).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("image/*", share.getType());
        // The up arrow is AppCompat's up navigation, to the parent that the manifest names.
        assertTrue(shadowOf(letter).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), letter.getSupportParentActivityIntent().getComponent().getClassName());
        // A page the backend answers with an error status hides the progress bar.
        AppStart.atMissingPath(() -> {
            letter.loadNextPage();
            AppStart.idleUntil(() -> letter.progressBar.getVisibility() == View.INVISIBLE);
        });
    }

    @Test
    public void theFifthReadNowTapOpensTheSlideOnlyOnceTheAdCloses() {
        YourLetterActivity letter = DrawerScreens.open(R.id.nav_your_name, YourLetterActivity.class);
        DrawerScreens.showUntil(letter.recyclerView, 5);
        // Waits for the interstitial to load, or the fifth tap would find no ad to show.
        AppStart.idleUntil(() -> AdManager.adController != null);
        View readNow = DrawerScreens.row(letter.recyclerView, 0).findViewById(R.id.readNow);
        // The first four taps each open slide 3, the one in row 0, at once.
        for (int tap = 1; tap <= 4; tap++) {
            readNow.performClick();
            assertEquals(3, openedSlide(letter));
        }
        readNow.performClick();
        // The fifth tap starts nothing yet; the slide waits for the ad.
        assertNull(shadowOf(letter).getNextStartedActivity());
        // The ad stand-in reports the ad shown, then dismissed.
        shadowOf(getMainLooper()).idle();
        assertEquals(3, openedSlide(letter));
    }
}
