/*
 * Room statement adapter that inserts one FavoriteItem into favoritelist, binding its eleven
 * fields in order to id and column1 to column10. OR ABORT makes a conflicting insert fail the
 * statement instead of replacing or skipping the row.
 */
package app.facts;

import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FavoriteInsertAdapter extends EntityInsertionAdapter<FavoriteItem> {
    public FavoriteInsertAdapter(FavoriteDatabase database) {
        super(database);
    }

    // nullif(?, 0) lets SQLite assign the id when it is 0
    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `favoritelist` (`id`,`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, FavoriteItem favoriteItem) {
        // Parameters are 1-based: id is 1, order is 2, and title through extra4 take 3 to 11. This
        // is the same order getAll reads them back in.
        statement.bindLong(1, favoriteItem.id);
        statement.bindLong(2, favoriteItem.order);
        String str = favoriteItem.title;
        // Each string field binds SQL NULL when null, since bindString rejects a null value.
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        String str2 = favoriteItem.date;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        String str3 = favoriteItem.content;
        if (str3 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str3);
        }
        String str4 = favoriteItem.image;
        if (str4 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str4);
        }
        String str5 = favoriteItem.type;
        if (str5 == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, str5);
        }
        String str6 = favoriteItem.extra1;
        if (str6 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, str6);
        }
        String str7 = favoriteItem.extra2;
        if (str7 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, str7);
        }
        String str8 = favoriteItem.extra3;
        if (str8 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str8);
        }
        String str9 = favoriteItem.extra4;
        if (str9 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str9);
        }
    }
}
