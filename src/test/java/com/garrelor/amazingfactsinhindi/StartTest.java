/*
 * Checks that launching through AppStart ends on MainActivity with its first page of facts loaded,
 * newest fact first.
 */
package com.garrelor.amazingfactsinhindi;

import static org.junit.Assert.assertEquals;

import app.facts.ui.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: launcher, splash, MainActivity, and the HOME tab's first page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    @Test
    public void startReachesMainActivityWithTheHomeTabsFirstPage() {
        MainActivity main = AppStart.launch();
        // The HOME tab is the first fragment the support manager holds; the cast fails if that
        // order changes.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        // The stand-in serves the newest facts first: fact 10 is the newest in its data file.
        assertEquals(10, home.facts.get(0).getId());
    }
}
