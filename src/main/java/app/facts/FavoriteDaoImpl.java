/*
 * Implements FavoriteDao over a Room database with hand-written SQL and cursor mapping. Writes go
 * through the insert and delete adapters, each inside its own transaction that commits only if the
 * statement did not throw. Reads run one pooled RoomSQLiteQuery each, and every read closes its
 * cursor and releases its query on both success and failure. Each method first asserts that no
 * suspending transaction is active on the calling thread.
 */
package app.facts;

import android.database.Cursor;

import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class FavoriteDaoImpl implements FavoriteDao {
    public final FavoriteDeleteAdapter deleteAdapter;
    public final RoomDatabase database;
    public final FavoriteInsertAdapter favoriteInsertAdapter;

    /**
     * Both statement adapters are bound to the same database this DAO queries.
     */
    public FavoriteDaoImpl(FavoriteDatabase database) {
        this.database = database;
        favoriteInsertAdapter = new FavoriteInsertAdapter(database);
        deleteAdapter = new FavoriteDeleteAdapter(database);
    }

    @Override
    public void insert(FavoriteItem favoriteItem) {
        this.database.assertNotSuspendingTransaction();
        // endTransaction in the finally block rolls back unless setTransactionSuccessful was
        // reached. An insert that aborts on a constraint conflict therefore leaves nothing behind,
        // and its exception reaches the caller.
        this.database.beginTransaction();
        try {
            this.favoriteInsertAdapter.insert(favoriteItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(FavoriteItem favoriteItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            FavoriteDeleteAdapter deleteAdapter = this.deleteAdapter;
            // acquire hands out a reusable compiled statement. The release in finally returns it
            // for the next call even when binding or execution throws.
            SupportSQLiteStatement statement = deleteAdapter.acquire();
            try {
                deleteAdapter.bind(statement, favoriteItem);
                // Deleting an id that is not stored changes no rows and does not fail.
                statement.executeUpdateDelete();
            } finally {
                deleteAdapter.release(statement);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int isFavorite(int id) {
        // EXISTS yields one row holding 1 or 0. The second argument says one parameter will be
        // bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM favoritelist WHERE id=? )", 1);
        query.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query);
        try {
            // The 0 fallback covers an empty cursor; with EXISTS the single row normally carries
            // the answer.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public ArrayList<FavoriteItem> getAll() {
        // Newest ids come first, and there are no arguments to bind.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from favoritelist order by id desc ", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query);
        try {
            // Column indexes are resolved once by name, and a missing column throws before any row
            // is read. column1 maps to order; column2 to column10 map to title, date, content,
            // image, type and extra1 to extra4.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int column1Index = CursorUtil.getColumnIndexOrThrow(cursor, "column1");
            int column2Index = CursorUtil.getColumnIndexOrThrow(cursor, "column2");
            int column3Index = CursorUtil.getColumnIndexOrThrow(cursor, "column3");
            int column4Index = CursorUtil.getColumnIndexOrThrow(cursor, "column4");
            int column5Index = CursorUtil.getColumnIndexOrThrow(cursor, "column5");
            int column6Index = CursorUtil.getColumnIndexOrThrow(cursor, "column6");
            int column7Index = CursorUtil.getColumnIndexOrThrow(cursor, "column7");
            int column8Index = CursorUtil.getColumnIndexOrThrow(cursor, "column8");
            int column9Index = CursorUtil.getColumnIndexOrThrow(cursor, "column9");
            int column10Index = CursorUtil.getColumnIndexOrThrow(cursor, "column10");
            // getCount only presizes the list.
            ArrayList<FavoriteItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteItem favoriteItem = new FavoriteItem();
                favoriteItem.id = cursor.getInt(idIndex);
                favoriteItem.order = cursor.getInt(column1Index);
                String string = null;
                // SQL NULL stays a Java null instead of being passed through getString.
                favoriteItem.title = cursor.isNull(column2Index) ? null : cursor.getString(column2Index);
                favoriteItem.date = cursor.isNull(column3Index) ? null : cursor.getString(column3Index);
                favoriteItem.content = cursor.isNull(column4Index) ? null : cursor.getString(column4Index);
                favoriteItem.image = cursor.isNull(column5Index) ? null : cursor.getString(column5Index);
                favoriteItem.type = cursor.isNull(column6Index) ? null : cursor.getString(column6Index);
                favoriteItem.extra1 = cursor.isNull(column7Index) ? null : cursor.getString(column7Index);
                favoriteItem.extra2 = cursor.isNull(column8Index) ? null : cursor.getString(column8Index);
                favoriteItem.extra3 = cursor.isNull(column9Index) ? null : cursor.getString(column9Index);
                if (!cursor.isNull(column10Index)) {
                    string = cursor.getString(column10Index);
                }
                favoriteItem.extra4 = string;
                arrayList.add(favoriteItem);
            }
            // The catch repeats this cleanup and rethrows, so the cursor and query are released on
            // both outcomes.
            cursor.close();
            query.release();
            return arrayList;
        } catch (Throwable th) {
            cursor.close();
            query.release();
            throw th;
        }
    }
}
