package app.listeners;

import com.garrelor.amazingfactsinhindi.activity.ActivityFactsDetails;
import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

import app.callbacks.ActionCallback;

/**
 * Callback with an empty body; each kind only reads a static field of its owner class.
 */
public final class FavoriteDatabaseTask implements ActionCallback {

    public final int kind;

    public FavoriteDatabaseTask(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind 0 reads a field, and any other kind does nothing. The local is never used, so only
     * the static read happens.
     */
    @Override
    public void onAction() {
        switch (kind) {
            case 0:
                FavoriteDatabase db = ActivityFactsDetails.favoriteDb;
                break;
            default:
                break;
        }
    }
}
