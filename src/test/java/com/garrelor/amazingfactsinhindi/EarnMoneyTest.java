/*
 * Tests the earn-money screen: items loaded page by page as the list's end shows, a tap that opens
 * an item's link and is counted on the backend, and the empty and failure states. The failure
 * cases point the system property backend.url at other addresses and clear AdsRepository's static
 * instance, so that the next screen builds a repository using the new address. Both are restored
 * in finally blocks so that later tests reach the normal backend again.
 */
package com.garrelor.amazingfactsinhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import api.AdsRepository;

import com.garrelor.amazingfactsinhindi.activity.EarnMoneyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The earn-money screen: the stand-in's items page by page, and a tap opens the item's link. */
@RunWith(RobolectricTestRunner.class)
public class EarnMoneyTest {
    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    @Test
    public void pagesTheItemsAndATapOpensItsLink() {
        EarnMoneyActivity earn = DrawerScreens.open(R.id.nav_earn_money, EarnMoneyActivity.class);
        // The stand-in serves 4 a page: the fifth item comes when the list's end shows.
        DrawerScreens.showUntil(earn.recyclerView, 5);
        assertEquals(5, earn.adapter.items.get(4).getId());
        // Moves at the list's end while a page is on its way ask for it once.
        AppStart.idleUntil(() -> earn.progressBar.getVisibility() == View.INVISIBLE);
        int page = earn.page;
        DrawerScreens.movesAtTheEnd(earn.recyclerView);
        assertEquals(page + 1, earn.page);
        // Reads the backend's proClick count for item 1 before the tap, so that the check
        // afterwards can expect exactly one more.
        int clicks = AppStart.backend().count("proClick", 1);
        DrawerScreens.row(earn.recyclerView, 0).findViewById(R.id.lyt_parent).performClick();
        Intent link = shadowOf(earn).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/offer/1", link.getDataString());
        AppStart.idleUntil(() -> AppStart.backend().count("proClick", 1) == clicks + 1);
    }

    @Test
    public void whenNoItemsCanBeHadTheEmptyTextShows() {
        String backend = AppStart.backend().url();
        AppStart.providers();
        // Nothing listens on port 1, so the request fails; at a missing path the stand-in answers
        // 404. Either way before any item was loaded.
        for (String address : new String[] {"http://127.0.0.1:1/", backend + "missing/"}) {
            // Clears the static repository so that the screen started below builds a new one,
            // which reads the address just set.
            ReflectionHelpers.setStaticField(AdsRepository.class, "instance", null);
            System.setProperty("backend.url", address);
            try {
                EarnMoneyActivity earn = AppStart.start(Robolectric.buildActivity(EarnMoneyActivity.class)).get();
                AppStart.idleUntil(() -> earn.progressBar.getVisibility() == View.INVISIBLE);
                assertEquals("No more data", ShadowToast.getTextOfLatestToast());
                assertEquals(View.VISIBLE, earn.emptyView.getVisibility());
                assertEquals(View.GONE, earn.recyclerView.getVisibility());
            } finally {
                // Restores the address and clears the instance again, so that the loop's next
                // round and later tests don't keep a repository bound to the failing address.
                System.setProperty("backend.url", backend);
                ReflectionHelpers.setStaticField(AdsRepository.class, "instance", null);
            }
        }
    }

    @Test
    public void aPageThatFailsAfterAnEmptyOneKeepsTheLoadedItemsShown() {
        EarnMoneyActivity earn = DrawerScreens.open(R.id.nav_earn_money, EarnMoneyActivity.class);
        DrawerScreens.showUntil(earn.recyclerView, 5);
        // Past the last page the stand-in answers with an empty page; then the next one is a 404.
        earn.loadPage();
        AppStart.idleUntil(() -> earn.progressBar.getVisibility() == View.INVISIBLE);
        AppStart.atMissingPath(() -> {
            earn.loadPage();
            AppStart.idleUntil(() -> earn.progressBar.getVisibility() == View.INVISIBLE);
        });
        assertEquals("No more data", ShadowToast.getTextOfLatestToast());
        // The items loaded before the failures stay in view; the empty view shows only when
        // nothing was ever loaded.
        assertEquals(View.VISIBLE, earn.recyclerView.getVisibility());
        assertEquals(View.GONE, earn.emptyView.getVisibility());
    }
}
