/*
 * Robolectric tests that simulate a push message with receive, take the intent from tapping the
 * notification it posts, and start the image or slide viewer with that intent. Images are test
 * files named through image. AppStart waits for asynchronous loads and runs steps while an image
 * or a backend path fails. A save is counted as a row in the MediaStore images table. A share is
 * read back as the SEND intent wrapped in the chooser the activity starts.
 */
package com.garrelor.amazingfactsinhindi.notifications;

import static android.os.Looper.getMainLooper;
import static com.garrelor.amazingfactsinhindi.notifications.NotificationsTest.image;
import static com.garrelor.amazingfactsinhindi.notifications.NotificationsTest.lastStarted;
import static com.garrelor.amazingfactsinhindi.notifications.NotificationsTest.receive;
import static com.garrelor.amazingfactsinhindi.notifications.NotificationsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;


import ads.AdManager;

import app.listeners.SlideImageShareClickListener;

import com.garrelor.amazingfactsinhindi.AppStart;
import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.ImageViewActivity;
import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;
import com.squareup.picasso.Picasso;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The image view and the slide view, each opened from its push message's notification. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    @Before
    public void setUp() {
        // The controller is a static field, so it is cleared here to keep an interstitial loaded
        // by one test from affecting the next.
        AdManager.adController = null;
        AppStart.providers();
    }

    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    /** Taps the button and gives the SEND intent inside the chooser that the activity starts. */
    private static Intent shared(Activity activity, int button) {
        lastStarted(activity);
        activity.findViewById(button).performClick();
        // A collection while the image loads, as on a device: Picasso holds its targets weakly.
        System.gc();
        // The chooser starts only after the image has loaded, so the test waits rather than
        // reading the queue at once.
        AppStart.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from Robolectric's queue, so a later call, as
        // for the WhatsApp button, sees only its own chooser.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private ImageViewActivity openImage() {
        // The imageid of 1 is the id the favourite checks query. fact1.png is the file that
        // withoutImage later makes unavailable.
        receive("type", "image", "title", "Science", "image", image("fact1.png"), "catid", "1", "imageid", "1", "imagename", "Light");
        // The viewer gets the intent from tapping the posted notification rather than a hand-built
        // one.
        return AppStart.start(Robolectric.buildActivity(ImageViewActivity.class, tap(NotificationsTest.IMAGE_TEXT))).get();
    }

    private static int saved(Activity activity) {
        // Counts every row in the external images table, so the tests read a count of 1 as one
        // saved image. try-with-resources closes the cursor.
        try (Cursor images = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return images.getCount();
        }
    }

    private static void grantStorage(Activity activity) {
        // Without this grant a download click only asks for the permission, as the second test
        // shows, and nothing is saved.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theImageViewShowsTheImageTogglesTheFavouriteSavesAndShares() {
        ImageViewActivity view = openImage();
        // Waits for the fetched bitmap, so the favourite, download and share steps work on a
        // loaded image.
        AppStart.waitFor(() -> view.imageView.getDrawable() instanceof BitmapDrawable);
        ImageView icon = view.findViewById(R.id.img_favorite);
        view.findViewById(R.id.btn_favorite).performClick();
        // isFavorite(1) is 1 after the first click and 0 after the second. The icon switches
        // between the red and the outline drawable to match.
        assertEquals(1, ImageViewActivity.database.favoriteDao().isFavorite(1));
        assertEquals(R.drawable.ic_baseline_favorite_red, shadowOf(icon.getDrawable()).getCreatedFromResId());
        view.findViewById(R.id.btn_favorite).performClick();
        assertEquals(0, ImageViewActivity.database.favoriteDao().isFavorite(1));
        assertEquals(R.drawable.ic_baseline_favorite_24, shadowOf(icon.getDrawable()).getCreatedFromResId());

        grantStorage(view);
        // A download whose image can't be fetched saves nothing and says so.
        AppStart.withoutImage("fact1.png", () -> {
            view.findViewById(R.id.btn_download).performClick();
            AppStart.waitFor(() -> view.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
        });
        // The failed attempt left the table empty. The retry below, with the image available
        // again, must add exactly one row.
        assertEquals(0, saved(view));
        view.findViewById(R.id.btn_download).performClick();
        AppStart.waitFor(() -> saved(view) == 1);

        Intent share = shared(view, R.id.btn_share);
        // The plain share button leaves the package unset, so any app can take the intent, and it
        // attaches the image as EXTRA_STREAM.
        assertNull(share.getPackage());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("com.whatsapp", shared(view, R.id.btn_whatsapp).getPackage());
    }

    @Test
    public void aDownloadAsksForStorageFirstAndSavesOnceALoadedInterstitialIsClosed() {
        ImageViewActivity view = openImage();
        view.findViewById(R.id.btn_download).performClick();
        // Without the grant, the click's first requested permission is WRITE_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(view).getLastRequestedPermission().requestedPermissions[0]);
        // A second of main-looper time passes with the request unanswered, and still nothing is
        // saved.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, saved(view));

        grantStorage(view);
        AdManager.loadInterstitial(view);
        AppStart.waitFor(() -> AdManager.adController != null);
        // The loaded controller is kept so it can be compared with the one held after the save.
        Object shown = AdManager.adController;
        // Clears earlier toasts so that the wait below sees only the toast from this download.
        ShadowToast.reset();
        view.findViewById(R.id.btn_download).performClick();
        AppStart.waitFor(() -> saved(view) == 1 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(view.getString(R.string.quote_saved), ShadowToast.getTextOfLatestToast());
        // The controller after the save is no longer the loaded one: it is either cleared or
        // replaced. The test takes this as the interstitial having been shown and closed.
        assertNotSame(shown, AdManager.adController);
    }

    @Test
    public void withoutAnImageTheBottomRowIsHidden() {
        // The intent carries only an id, with none of the image extras a notification tap gives.
        Intent noImage = new Intent().putExtra("id", 1);
        ImageViewActivity view = AppStart.start(Robolectric.buildActivity(ImageViewActivity.class, noImage)).get();
        assertEquals(View.GONE, view.lyt_bottom.getVisibility());
    }

    private static String sharedSlide(SlideImageViewActivity view) {
        View share = view.findViewById(R.id.fabLetterShare);
        // Reads the image the share listener would send without clicking, so the current slide is
        // checked with no chooser started.
        return ((SlideImageShareClickListener) shadowOf(share).getOnClickListener()).item.getImage();
    }

    @Test
    public void theSlideViewPagesThroughTheSlidesImagesAndSharesTheCurrentOne() {
        // With slide set 3, the viewer loads three slides, of which the first two are checked as
        // slide3-1.png and slide3-2.png.
        receive("type", "slide", "slideid", "3", "slidename", "Rashi", "slideimage", image("slide3.png"));
        // The same tap intent starts a second viewer further down.
        Intent tap = tap("\u092a\u0942\u0930\u093e \u092a\u095d\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947");
        SlideImageViewActivity view = AppStart.start(Robolectric.buildActivity(SlideImageViewActivity.class, tap)).get();
        AppStart.waitFor(() -> view.adapter.getCount() == 3);
        // The label counts from 1, so page index 0 shows "1 of 3".
        assertEquals("1 of 3", view.countLabel.getText().toString());
        assertEquals(image("slide3-1.png"), sharedSlide(view));
        grantStorage(view);
        assertNotNull(shared(view, R.id.fabLetterShare).getParcelableExtra(Intent.EXTRA_STREAM));
        // Without smooth scrolling the page changes at once, so the label and the share listener
        // are updated before the next assertions.
        view.viewPager.setCurrentItem(1, false);
        assertEquals("2 of 3", view.countLabel.getText().toString());
        assertEquals(image("slide3-2.png"), sharedSlide(view));
        // Slides the backend answers with an error status for: the progress bar is hidden.
        AppStart.atMissingPath(() -> {
            SlideImageViewActivity missing = AppStart.start(Robolectric.buildActivity(SlideImageViewActivity.class, tap)).get();
            // On this failure the bar ends INVISIBLE, not GONE.
            AppStart.idleUntil(() -> missing.progressBar.getVisibility() == View.INVISIBLE);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No more data"));
        });
    }
}
