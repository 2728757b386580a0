package app.facts;

import android.database.Cursor;

import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

import e1.a0_2;
import e1.y_2;
import i1.f_2;

import java.util.ArrayList;

/**
 * A hand-written DAO over the favoritelist table.
 */
public final class FavoriteDaoImpl implements FavoriteDao {
    public final FavoriteDeleteAdapter deleteAdapter;
    public final y_2 database;
    public final FavoriteInsertAdapter favoriteInsertAdapter;

    public FavoriteDaoImpl(FavoriteDatabase database) {
        this.database = database;
        favoriteInsertAdapter = new FavoriteInsertAdapter(database);
        deleteAdapter = new FavoriteDeleteAdapter(database);
    }

    @Override
    public void insert(FavoriteItem favoriteItem) {
        this.database.b();
        // m() is reached only if the insert did not throw. j() in finally runs either way.
        this.database.c();
        try {
            this.favoriteInsertAdapter.e(favoriteItem);
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void delete(FavoriteItem favoriteItem) {
        this.database.b();
        this.database.c();
        try {
            FavoriteDeleteAdapter deleteAdapter = this.deleteAdapter;
            f_2 statement = deleteAdapter.a();
            // c(statement) runs even when binding or executing throws.
            try {
                deleteAdapter.d(statement, favoriteItem);
                statement.q();
            } finally {
                deleteAdapter.c(statement);
            }
            // Reached only when the delete did not throw.
            this.database.m();
        } finally {
            this.database.j();
        }
    }

    @Override
    public int isFavorite(int id) {
        // EXISTS always yields one row holding 1 or 0. The moveToFirst fallback of 0 covers an
        // empty cursor.
        a0_2 query = a0_2.f(1, "SELECT EXISTS (SELECT 1 FROM favoritelist WHERE id=? )");
        query.E(1, (long) id);
        this.database.b();
        Cursor cursor = this.database.l(query);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // The cursor is closed before the query's p() is called, on every path.
            cursor.close();
            query.p();
        }
    }

    @Override
    public ArrayList<FavoriteItem> getAll() {
        // Newest ids come first. For example, ids 3, 7, 5 are returned as 7, 5, 3.
        a0_2 query = a0_2.f(0, "select * from favoritelist order by id desc ");
        this.database.b();
        Cursor cursor = this.database.l(query);
        try {
            // Column indexes are looked up by name once, before the loop.
            int idIndex = g1.b_2.a(cursor, "id");
            int column1Index = g1.b_2.a(cursor, "column1");
            int column2Index = g1.b_2.a(cursor, "column2");
            int column3Index = g1.b_2.a(cursor, "column3");
            int column4Index = g1.b_2.a(cursor, "column4");
            int column5Index = g1.b_2.a(cursor, "column5");
            int column6Index = g1.b_2.a(cursor, "column6");
            int column7Index = g1.b_2.a(cursor, "column7");
            int column8Index = g1.b_2.a(cursor, "column8");
            int column9Index = g1.b_2.a(cursor, "column9");
            int column10Index = g1.b_2.a(cursor, "column10");
            ArrayList<FavoriteItem> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                FavoriteItem favoriteItem = new FavoriteItem();
                favoriteItem.id = cursor.getInt(idIndex);
                favoriteItem.order = cursor.getInt(column1Index);
                // Declared inside the loop, so a non-null extra4 never carries over to the next
                // row.
                String string = null;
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
            cursor.close();
            query.p();
            return arrayList;
        } catch (Throwable th) {
            cursor.close();
            query.p();
            throw th;
        }
    }
}
