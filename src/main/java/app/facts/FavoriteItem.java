/*
 * A plain data holder with public fields and no behaviour; every String field is null until set,
 * and both int fields start at zero.
 */
package app.facts;

/**
 * One row of the favoritelist table: id, then column1 to column10 in the order the DAO reads and
 * FavoriteInsertAdapter binds them. Image rows hold the image URL in content; article rows hold
 * the article body there.
 */
public class FavoriteItem {
    public int id;
    public int order;
    public String title;
    public String date;
    public String content;
    public String image;
    public String type;
    public String extra1;
    public String extra2;
    public String extra3;
    public String extra4;
}
