/*
 * Room statement adapter that deletes the favoritelist row whose id matches the item's id. That id
 * is the only bound parameter.
 */
package app.facts;

import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteDeleteAdapter extends EntityDeletionOrUpdateAdapter<FavoriteItem> {
    public FavoriteDeleteAdapter(FavoriteDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `favoritelist` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FavoriteItem object) {
        // All other fields of the item are ignored.
        statement.bindLong(1, object.id);
    }
}
