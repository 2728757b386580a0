package app.facts;

import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

import e1.l_2;
import i1.f_2;

public final class FavoriteDeleteAdapter extends l_2 {
    public FavoriteDeleteAdapter(FavoriteDatabase database) {
        super(database);
    }

    @Override
    public String b() {
        // Deletes by id only. All other fields of the passed item are ignored.
        return "DELETE FROM `favoritelist` WHERE `id` = ?";
    }

    @Override
    public void d(f_2 statement, Object object) {
        statement.E(1, (long) ((FavoriteItem) object).id);
    }
}
