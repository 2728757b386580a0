/*
 * onAction switches on the kind fixed at construction: 0 reads ArticlesViewActivity's favorites
 * database reference, 1 reads a SlideImageViewActivity field, and any other value reads a
 * RandomFactsFragment field. Each value only lands in a local, so nothing is returned and no state
 * here changes.
 */
package app.listeners;

import com.garrelor.amazingfactsinhindi.activity.ArticlesViewActivity;
import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;
import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

import app.callbacks.ActionCallback;
import app.facts.ui.RandomFactsFragment;

/**
 * Callback with an empty body; each kind only reads a static field of its owner class.
 */
public final class ActivityInitTask implements ActionCallback {

    public final int kind;

    public ActivityInitTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAction() {
        switch (kind) {
            case 0:
                FavoriteDatabase db = ArticlesViewActivity.favoriteDb;
                break;
            case 1:
                int slideValue = SlideImageViewActivity.ZERO_VALUE;
                break;
            // Negative kinds land here too.
            default:
                int defaultIndex = RandomFactsFragment.DEFAULT_INDEX;
                break;
        }
    }
}
