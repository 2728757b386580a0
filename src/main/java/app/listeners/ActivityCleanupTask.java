/*
 * onAction switches on the kind fixed at construction: 0 reads a CategoriesViewActivity field, 1
 * reads a YourDownloadActivity field, and any other value reads ImageSliderFragment's database
 * reference. The value only goes into a local, so the call returns nothing and changes no state
 * here.
 */
package app.listeners;

import com.garrelor.amazingfactsinhindi.activity.CategoriesViewActivity;
import com.garrelor.amazingfactsinhindi.activity.YourDownloadActivity;
import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

import app.callbacks.ActionCallback;
import app.facts.ui.ImageSliderFragment;

/**
 * Callback with an empty body; each kind only reads a static field of its owner class.
 */
public final class ActivityCleanupTask implements ActionCallback {

    public final int kind;

    public ActivityCleanupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAction() {
        switch (kind) {
            case 0:
                int x = CategoriesViewActivity.PLACEHOLDER_ZERO;
                break;
            case 1:
                int x2 = YourDownloadActivity.DEFAULT_CODE;
                break;
            // Negative kinds and any kind above 1 end up here.
            default:
                FavoriteDatabase db = ImageSliderFragment.database;
                break;
        }
    }
}
