package app.facts;

import com.garrelor.amazingfactsinhindi.database.FavoriteDatabase;

import e1.l_2;
import i1.f_2;

/**
 * Binds a FavoriteItem to the 11 placeholders in this order: id, order, title, date, content,
 * image, type, extra1 to extra4. These map to id and then column1 to column10.
 */
public final class FavoriteInsertAdapter extends l_2 {
    public FavoriteInsertAdapter(FavoriteDatabase database) {
        super(database);
    }

    // nullif(?, 0) lets SQLite assign the id when it is 0
    @Override
    public String b() {
        // OR ABORT makes inserting an id that already exists fail the statement. Callers check
        // isFavorite first.
        return "INSERT OR ABORT INTO `favoritelist` (`id`,`column1`,`column2`,`column3`,`column4`,`column5`,`column6`,`column7`,`column8`,`column9`,`column10`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(f_2 statement, Object object) {
        FavoriteItem favoriteItem = (FavoriteItem) object;
        // Indexes start at 1 and must match the placeholder order in b().
        statement.E(1, (long) favoriteItem.id);
        statement.E(2, (long) favoriteItem.order);
        String str = favoriteItem.title;
        // Null strings take a separate branch, and getAll reads NULL columns back as null.
        if (str == null) {
            statement.a0(3);
        } else {
            statement.o(3, str);
        }
        String str2 = favoriteItem.date;
        if (str2 == null) {
            statement.a0(4);
        } else {
            statement.o(4, str2);
        }
        String str3 = favoriteItem.content;
        if (str3 == null) {
            statement.a0(5);
        } else {
            statement.o(5, str3);
        }
        String str4 = favoriteItem.image;
        if (str4 == null) {
            statement.a0(6);
        } else {
            statement.o(6, str4);
        }
        String str5 = favoriteItem.type;
        if (str5 == null) {
            statement.a0(7);
        } else {
            statement.o(7, str5);
        }
        String str6 = favoriteItem.extra1;
        if (str6 == null) {
            statement.a0(8);
        } else {
            statement.o(8, str6);
        }
        String str7 = favoriteItem.extra2;
        if (str7 == null) {
            statement.a0(9);
        } else {
            statement.o(9, str7);
        }
        String str8 = favoriteItem.extra3;
        if (str8 == null) {
            statement.a0(10);
        } else {
            statement.o(10, str8);
        }
        String str9 = favoriteItem.extra4;
        if (str9 == null) {
            statement.a0(11);
        } else {
            statement.o(11, str9);
        }
    }
}
