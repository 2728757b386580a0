/*
 * Contract for the favorites table: list rows, check whether an id is stored, insert and delete.
 */
package app.facts;

import java.util.ArrayList;

public interface FavoriteDao {
    ArrayList<FavoriteItem> getAll();

    int isFavorite(int id);

    void insert(FavoriteItem favoriteItem);

    void delete(FavoriteItem favoriteItem);
}
