/*
 * Tests the downloads list and the full-screen pager it opens, using small JPEG files written into
 * the external storage folder that both screens read. Native graphics mode makes Bitmap.compress
 * write real, decodable JPEG bytes. Each test writes the files it needs, and AppStart.tearDown
 * runs after each. The first test goes from the drawer through paging, sharing and deleting. The
 * second starts with an empty folder and refreshes after a file appears.
 */
package com.garrelor.amazingfactsinhindi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.garrelor.amazingfactsinhindi.activity.FullImageActivity;
import com.garrelor.amazingfactsinhindi.activity.YourDownloadActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The downloaded images: their list, and the full-screen pager that shares and deletes them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadsTest {
    @After
    public void tearDown() {
        AppStart.tearDown();
    }

    /** A JPEG where a download puts it from Android 10: MediaStore's RELATIVE_PATH Pictures/<app name>. */
    private static File download(String name) throws IOException {
        // The folder must match the app-named Pictures folder that the screens list; a file
        // anywhere else would not be found.
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/Amazing Facts in Hindi/" + name);
        // The result of mkdirs is ignored, since the folder may already exist from an earlier
        // call.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 bitmap at quality 90 gives a file that is tiny but still decodes as an image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Clicks delete, answers the dialog with the given button and idles the looper so that the
     * answer's work runs before the caller checks.
     */
    private static AlertDialog answerDelete(FullImageActivity full, int button) {
        full.deleteFab.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aTappedDownloadOpensFullScreenToPageShareAndDelete() throws IOException {
        download("IMG_1.jpg");
        download("IMG_2.jpg");
        YourDownloadActivity downloads = DrawerScreens.open(R.id.nav_downloads, YourDownloadActivity.class);
        assertEquals(2, downloads.recyclerView.getAdapter().getItemCount());
        // Row 1 is tapped, so the pager must open at index 1 with the same file list the downloads
        // screen holds.
        DrawerScreens.row(downloads.recyclerView, 1).findViewById(R.id.lyt_parent).performClick();
        Intent intent = shadowOf(downloads).getNextStartedActivity();
        FullImageActivity full = AppStart.start(Robolectric.buildActivity(FullImageActivity.class, intent)).get();
        assertEquals(downloads.downloadedFiles, full.imageFiles);
        assertEquals(1, full.viewPager.getCurrentItem());
        full.viewPager.setCurrentItem(0);
        File first = full.imageFiles.get(0);
        assertEquals(0, full.position);

        // Sharing puts the image into MediaStore, whose stand-in here is the resolver's first insert.
        shadowOf(full.getContentResolver()).setNextDatabaseIdForInserts(0);
        // Registers an output stream for each of the two media URIs the shares below may insert,
        // so that writing the image has a target each time.
        for (int id = 1; id <= 2; id++) {
            shadowOf(full.getContentResolver()).registerOutputStream(Uri.parse("content://media/external/images/media/" + id), new ByteArrayOutputStream());
        }
        full.shareFab.performClick();
        Intent share = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("content://media/external/images/media/1", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class).toString());
        // The second share button targets one app's package directly instead of offering the
        // chooser's full list.
        full.whatsappShareFab.performClick();
        assertEquals("com.whatsapp", shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getPackage());

        // A negative answer keeps the file. A positive one deletes it, leaves one page in the
        // pager and shows the "File deleted" toast.
        answerDelete(full, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(first.exists());
        answerDelete(full, DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals(1, full.viewPager.getAdapter().getCount());
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
        // Deleting the last image closes the screen.
        answerDelete(full, DialogInterface.BUTTON_POSITIVE);
        assertTrue(full.isFinishing());
    }

    @Test
    public void withNoDownloadsTheEmptyTextShowsUntilARefreshFindsOne() throws IOException {
        AppStart.providers();
        // No file has been written yet, so the list is empty and the no-result text shows.
        YourDownloadActivity downloads = AppStart.start(Robolectric.buildActivity(YourDownloadActivity.class)).get();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, downloads.noResultText.getVisibility());
        download("IMG_3.jpg");
        // Sets refreshing as a swipe would, so the test can see onRefresh turn it back off after
        // it reloads the list.
        downloads.swipeRefresh.setRefreshing(true);
        downloads.onRefresh();
        assertEquals(View.GONE, downloads.noResultText.getVisibility());
        assertEquals(1, downloads.recyclerView.getAdapter().getItemCount());
        assertFalse(downloads.swipeRefresh.isRefreshing());
    }
}
