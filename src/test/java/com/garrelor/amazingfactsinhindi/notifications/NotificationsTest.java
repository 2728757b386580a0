/*
 * Feeds FCM data messages to FCMMessageReceiverService and checks what it posts, stores and
 * records. It then opens NotificationActivity on the stored messages. receive builds the intent
 * FCM would hand on from key/value pairs; posted reads the notifications Robolectric's
 * NotificationManager holds; tap and lastStarted give the intent a notification or a row would
 * start. The four message types image, slide, app and promotion each carry their own extras and
 * tap target. Messages are stored even with notifications switched off, and each sets the "noti"
 * preference behind MainActivity's badge.
 */
package com.garrelor.amazingfactsinhindi.notifications;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notification.NotificationAdapter;
import app.notification.NotificationItem;

import com.garrelor.amazingfactsinhindi.AppStart;
import com.garrelor.amazingfactsinhindi.MainActivity;
import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.ImageViewActivity;
import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PreferenceStore;

/** Push messages through the Firebase stand-in, and the notification list. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * The body an image notification carries, used to find that notification among the posted
     * ones.
     */
    static final String IMAGE_TEXT = "Scroll Down or Click to View Image";

    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    /** Starts the receiver with a data message, as FCM hands one on. */
    static void receive(String... data) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "/topics/factscraze");
        // Arguments are read as key then value, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
        Robolectric.buildService(FCMMessageReceiverService.class, intent).create().startCommand(0, 1);
        // Notification ids come from the clock: a millisecond apart, none replaces another.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
    }

    static String image(String name) {
        // Pictures come from the backend's images path; a name it has no file for gives no
        // picture, as the second test shows.
        return AppStart.backend().url() + "images/" + name;
    }

    static void receiveOneOfEach() {
        // One message of each type, with the extras each one reads. image uses catid, imageid and
        // imagename; slide uses slideid, slidename and slideimage; app uses url; promotion uses
        // promotionurl and promotionimage.
        receive("type", "image", "title", "Science", "image", image("fact1.png"), "catid", "1", "imageid", "1", "imagename", "Light");
        receive("type", "slide", "slideid", "3", "slidename", "Rashi", "slideimage", image("slide3.png"));
        receive("type", "app", "body", "Update now", "url", "org.example.app");
        receive("type", "promotion", "body", "See this", "promotionurl", "https://example.org/p", "promotionimage", image("ad3.png"));
    }

    static List<Notification> posted() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    static Notification posted(String text) {
        for (Notification n : posted()) {
            // String.valueOf covers a CharSequence text and turns a missing one into "null", which
            // no searched text equals.
            if (text.equals(String.valueOf(n.extras.get(Notification.EXTRA_TEXT)))) return n;
        }
        throw new AssertionError("no notification " + text);
    }

    /** The intent a tap on the posted notification starts. */
    static Intent tap(String text) {
        // The PendingIntent's shadow keeps the intent it was made with, so the target is read
        // without firing it.
        return shadowOf(posted(text).contentIntent).getSavedIntent();
    }

    static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Empties the queue of started activities and keeps the last, so earlier starts are
        // skipped; null when nothing was started.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) last = next;
        return last;
    }

    private static int stored() {
        // Counts through the service's static database, so it includes every message the service
        // has saved.
        return FCMMessageReceiverService.notificationDatabase.getNotificationDao().getAll().size();
    }

    @Test
    public void eachMessageTypePostsItsNotificationAndIsStored() {
        receiveOneOfEach();
        assertEquals(4, posted().size());
        Notification image = posted(IMAGE_TEXT);
        assertEquals("Science", image.extras.get(Notification.EXTRA_TITLE));
        assertNotNull(image.extras.get(Notification.EXTRA_PICTURE));
        Intent imageTap = tap(IMAGE_TEXT);
        assertEquals(ImageViewActivity.class.getName(), imageTap.getComponent().getClassName());
        // catid arrives as the string "1" and is put into the intent as an int.
        assertEquals(1, imageTap.getIntExtra("catid", 0));
        assertEquals(image("fact1.png"), imageTap.getStringExtra("image"));
        // Found by the fixed body text the service gives slide notifications.
        Notification slide = posted("\u092a\u0942\u0930\u093e \u092a\u095d\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947");
        assertEquals("Rashi", slide.extras.get(Notification.EXTRA_TITLE));
        assertNotNull(slide.extras.get(Notification.EXTRA_PICTURE));
        assertEquals(3, shadowOf(slide.contentIntent).getSavedIntent().getIntExtra("id", 0));
        // The app type turns the package name in url into a market details link.
        assertEquals("market://details?id=org.example.app", tap("Update now").getDataString());
        assertNotNull(posted("See this").extras.get(Notification.EXTRA_PICTURE));
        assertEquals("https://example.org/p", tap("See this").getDataString());
        assertEquals(4, stored());
        // Receiving sets "noti" to "true"; opening the list sets it back to "false".
        assertEquals("true", new PreferenceStore(RuntimeEnvironment.getApplication()).getValue("noti"));
    }

    @Test
    public void switchedOffMessagesAreStoredUnshownAndAMissingPicturePostsWithoutOne() {
        PreferenceStore store = new PreferenceStore(RuntimeEnvironment.getApplication());
        // With "notifications" at "false", the message is stored and marks "noti" but posts
        // nothing.
        store.put("notifications", "false");
        receive("type", "image", "title", "History", "image", image("fact2.png"), "catid", "2", "imageid", "2");
        assertEquals(0, posted().size());
        assertEquals(1, stored());
        assertEquals("true", store.getValue("noti"));
        store.put("notifications", "true");
        // An unlisted type still posts its body; the picture that fails to load leaves
        // EXTRA_PICTURE unset.
        receive("type", "other", "body", "No picture", "promotionurl", "https://example.org/q", "promotionimage", image("missing.png"));
        assertNull(posted("No picture").extras.get(Notification.EXTRA_PICTURE));
        assertEquals(2, stored());
    }

    private static RecyclerView rows(NotificationActivity list) {
        // A 1080 by 10000 layout is tall enough for all four rows to be laid out as children at
        // once.
        list.mRecyclerView.measure(0, 0);
        list.mRecyclerView.layout(0, 0, 1080, 10000);
        return list.mRecyclerView;
    }

    @Test
    public void theListShowsTheMessagesClearsTheBadgeAndEachRowOpensItsTarget() {
        receiveOneOfEach();
        MainActivity main = AppStart.launch();
        // The badge shows because the received messages set "noti" before launch.
        assertEquals(View.VISIBLE, main.notifBadge.getVisibility());
        ((View) main.notifBadge.getParent()).performClick();
        // NotificationActivity is started with the intent MainActivity just started, so it sees
        // what the badge's click sends.
        NotificationActivity list = AppStart.start(Robolectric.buildActivity(NotificationActivity.class, lastStarted(main))).get();
        assertEquals("false", new PreferenceStore(list).getValue("noti"));
        RecyclerView rows = rows(list);
        // Newest first: promotion, app, slide, image. The app row has no target.
        assertEquals(4, rows.getChildCount());
        assertEquals(View.GONE, list.tvNoResult.getVisibility());
        // Row 1 is the app message, labelled with its type text.
        assertEquals("App Update or Rate Us", ((TextView) rows.getChildAt(1).findViewById(R.id.typeText)).getText().toString());
        // On the promotion row, tapping the label opens the promotion URL.
        rows.getChildAt(0).findViewById(R.id.quotesCat).performClick();
        assertEquals("https://example.org/p", lastStarted(list).getDataString());
        // Row 2 is the slide message with id 3.
        rows.getChildAt(2).findViewById(R.id.quotesimages).performClick();
        Intent slide = lastStarted(list);
        assertEquals(SlideImageViewActivity.class.getName(), slide.getComponent().getClassName());
        assertEquals(3, slide.getIntExtra("id", 0));
        // Row 3, the image message, takes its label from its title, here Science.
        assertEquals("More Quotes from Science Category", ((TextView) rows.getChildAt(3).findViewById(R.id.quotesCat)).getText().toString());
        rows.getChildAt(3).findViewById(R.id.quotesimages).performClick();
        Intent image = lastStarted(list);
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(1, image.getIntExtra("catid", 0));
        assertEquals("Light", image.getStringExtra("name"));
        // The app row hides its picture.
        assertFalse(rows.getChildAt(1).findViewById(R.id.quotesimages).isShown());
    }

    @Test
    public void scrolledDownAndBackEachRowShowsItsOwnPictureBodyAndTargets() {
        // Three rounds of the four types give twelve rows in a list only 600 pixels high, so
        // scrolling reuses row views for other messages.
        for (int k = 1; k <= 3; k++) {
            receive("type", "image", "title", "Science", "image", image("fact" + k + ".png"), "catid", "1", "imageid", "" + k, "imagename", "Light " + k);
            receive("type", "slide", "slideid", "" + k, "slidename", "Rashi", "slideimage", image("slide" + k + ".png"));
            receive("type", "app", "body", "Update now", "url", "org.example.app");
            receive("type", "promotion", "body", "See " + k, "promotionurl", "https://example.org/" + k, "promotionimage", image("ad3.png"));
        }
        // Started without an intent; the list comes from the stored messages alone.
        NotificationActivity list = AppStart.start(Robolectric.buildActivity(NotificationActivity.class)).get();
        RecyclerView rows = list.mRecyclerView;
        // Exact specs fix the list at 1080 by 600 so its rows are laid out without a window.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 600);
        // Steps -20 to -1 each scroll 200 pixels down, 4000 in all, then steps 0 to 19 scroll the
        // same 4000 back up, so reused rows are checked both ways.
        for (int step = -20; step < 20; step++) {
            rows.scrollBy(0, step < 0 ? 200 : -200);
            for (int c = 0; c < rows.getChildCount(); c++) {
                View row = rows.getChildAt(c);
                // The message comes from the adapter position, so each check follows what the row
                // is bound to rather than its child index.
                NotificationItem item = ((NotificationAdapter) rows.getAdapter()).items.get(rows.getChildAdapterPosition(row));
                View picture = row.findViewById(R.id.quotesimages);
                TextView label = row.findViewById(R.id.quotesCat);
                TextView body = row.findViewById(R.id.txtQuote);
                // Both the picture and the label are tapped on every row; lastStarted gives null
                // when a tap started nothing.
                picture.performClick();
                Intent opened = lastStarted(list);
                label.performClick();
                Intent labelled = lastStarted(list);
                if (item.type.equals("promotion")) {
                    // On promotion rows only the label opens something: the promotion URL.
                    assertNull(opened);
                    assertEquals(View.VISIBLE, picture.getVisibility());
                    assertEquals(item.body, body.getText().toString());
                    assertEquals(View.VISIBLE, body.getVisibility());
                    assertEquals(item.promotionUrl, labelled.getDataString());
                    continue;
                }
                // On every other type the label opens nothing.
                assertNull(labelled);
                if (item.type.equals("app")) {
                    // App rows leave both body and label empty, so text bound for another type
                    // must not remain after reuse.
                    assertEquals("", body.getText().toString() + label.getText());
                } else if (item.type.equals("slide")) {
                    assertEquals(View.VISIBLE, picture.getVisibility());
                    assertEquals(Integer.parseInt(item.slideId), opened.getIntExtra("id", 0));
                    assertEquals("", label.getText().toString());
                } else {
                    assertEquals(View.VISIBLE, picture.getVisibility());
                    // Image rows open with their own imagename, not one left from a reused row.
                    assertEquals(item.imageName, opened.getStringExtra("name"));
                }
            }
        }
    }

    @Test
    public void anEmptyListShowsTheEmptyText() {
        NotificationActivity list = AppStart.start(Robolectric.buildActivity(NotificationActivity.class)).get();
        // With no stored messages the empty text shows and the list is hidden.
        assertEquals(View.VISIBLE, list.tvNoResult.getVisibility());
        assertEquals(View.GONE, list.mRecyclerView.getVisibility());
    }
}
