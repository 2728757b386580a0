/*
 * Helpers for the tests of screens that the navigation drawer opens. open() launches MainActivity,
 * taps a drawer item and builds the activity from the Intent that tap started. showUntil() and
 * row() measure and lay the list out by hand at fixed sizes, so that rows are bound and findable.
 * movesAtTheEnd() scrolls a shorter list to its end and jiggles it there to raise repeated
 * end-of-list events.
 */
package com.garrelor.amazingfactsinhindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;

/** The screens that the drawer opens, reached from the app's start as a tap on the drawer does. */
final class DrawerScreens {
    private DrawerScreens() {
    }

    /** Launches the app, taps the drawer item and starts the screen that it opened. */
    static <T extends Activity> T open(int item, Class<T> screen) {
        MainActivity main = AppStart.launch();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails at once if the tap started some other screen, rather than building the wrong
        // activity.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Left from the start: MainActivity's storage permission request.
        shadowOf(main).clearNextStartedActivities();
        return AppStart.start(Robolectric.buildActivity(screen, intent)).get();
    }

    /** Lays the list out on a phone-sized area, as a frame does, until it holds the count of items. */
    static void showUntil(RecyclerView list, int count) {
        AppStart.idleUntil(() -> {
            // Measuring and laying out again on every check binds rows for items that arrived
            // since the last round.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            return list.getAdapter().getItemCount() == count;
        });
    }

    /**
     * A finger at the list's end, on a smaller area so that it scrolls: down to the end, then small
     * moves back and forth while the last row stays in view, before any answer comes.
     */
    static void movesAtTheEnd(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 300);
        // 100000 px is far more than the list can hold, so the scroll stops at its end whatever
        // the item count. The 300 px height makes the list taller than its area, so that it can
        // scroll at all.
        list.scrollBy(0, 100000);
        for (int move = 0; move < 2; move++) {
            // Each 10 px move back and forth fires scroll callbacks while the last row stays
            // visible, so two rounds give repeated end-of-list events.
            list.scrollBy(0, -10);
            list.scrollBy(0, 10);
        }
    }

    static View row(RecyclerView list, int position) {
        // Lays the list out first, because findViewHolderForAdapterPosition returns null for a
        // position whose row isn't laid out.
        showUntil(list, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
