/*
 * Exercises the app's two Room databases, favourites and push messages, opened under the file
 * names the app uses. Each test builds its database on Robolectric's plain Application with
 * main-thread queries allowed, so every DAO call runs inline and its result can be asserted at
 * once. In both, getAll returns rows newest first: favourites by id descending, and messages by
 * their assigned id descending.
 */
package com.garrelor.amazingfactsinhindi.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import app.facts.FavoriteDao;
import app.facts.FavoriteItem;
import app.notification.NotificationDao;
import app.notification.NotificationItem;

import com.garrelor.amazingfactsinhindi.notifications.db.NotificationDatabase;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The two Room databases, opened by name as the app opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private FavoriteDao favorites() {
        // allowMainThreadQueries lets the test call the DAO on its own thread without Room
        // refusing it.
        return Room.databaseBuilder(context, FavoriteDatabase.class, "myfavdb").allowMainThreadQueries().build().favoriteDao();
    }

    private static FavoriteItem favorite(int id, String title) {
        FavoriteItem item = new FavoriteItem();
        item.id = id;
        // order, content and type are filled so the read-back checks more than id and title.
        item.order = 4;
        item.title = title;
        item.content = "http://host/" + id + ".jpg";
        item.type = "image";
        return item;
    }

    @Test
    public void favouritesInsertCheckListNewestFirstAndDelete() {
        FavoriteDao dao = favorites();
        dao.insert(favorite(3, "three"));
        dao.insert(favorite(7, "seven"));
        dao.insert(favorite(5, "five"));
        // isFavorite gives 1 for a stored id and 0 for one never inserted.
        assertEquals(1, dao.isFavorite(7));
        assertEquals(0, dao.isFavorite(8));

        ArrayList<FavoriteItem> all = dao.getAll();
        // Inserted as 3, 7, 5 but read as 7, 5, 3, so getAll sorts by id descending rather than by
        // insertion order.
        assertEquals(7, all.get(0).id);
        assertEquals(5, all.get(1).id);
        assertEquals(3, all.get(2).id);
        assertEquals("seven", all.get(0).title);
        assertEquals(4, all.get(0).order);
        assertEquals("http://host/7.jpg", all.get(0).content);

        // Only the id is set: Room's delete matches on the primary key, so the other fields need
        // not agree.
        FavoriteItem byIdOnly = new FavoriteItem();
        byIdOnly.id = 7;
        dao.delete(byIdOnly);
        assertEquals(0, dao.isFavorite(7));
        assertEquals(2, dao.getAll().size());
    }

    @Test
    public void nullTextColumnsReadBackAsNullAndIdZeroIsAssigned() {
        FavoriteDao dao = favorites();
        // An item left at id 0 gets a generated id, 1 for the first row, and each String column
        // left unset reads back as null.
        dao.insert(new FavoriteItem());
        FavoriteItem read = dao.getAll().get(0);
        assertEquals(1, read.id);
        assertNull(read.title);
        assertNull(read.date);
        assertNull(read.content);
        assertNull(read.image);
        assertNull(read.type);
        assertNull(read.extra1);
        assertNull(read.extra4);
    }

    @Test
    public void pushMessagesInsertAndGetAll() {
        NotificationDao dao = Room.databaseBuilder(context, NotificationDatabase.class, "mynotidbnew")
                .allowMainThreadQueries().build().getNotificationDao();
        // Empty at first, so the generated ids below are 1 and 2.
        assertEquals(0, dao.getAll().size());
        NotificationItem first = new NotificationItem();
        first.type = "image";
        first.title = "A fact";
        first.body = "Body";
        first.image = "http://host/a.jpg";
        first.catId = "2";
        first.imageId = "11";
        first.imageName = "a";
        dao.insert(first);
        NotificationItem second = new NotificationItem();
        second.type = "slide";
        second.slideId = "9";
        second.slideName = "Slides";
        second.slideImage = "http://host/s.jpg";
        second.extra = "x";
        dao.insert(second);

        ArrayList<?> all = dao.getAll();
        assertEquals(2, all.size());
        NotificationItem newest = (NotificationItem) all.get(0);
        // The second insert gets id 2 and comes first.
        assertEquals(2, newest.id);
        assertEquals("slide", newest.type);
        assertEquals("9", newest.slideId);
        assertEquals("Slides", newest.slideName);
        assertEquals("http://host/s.jpg", newest.slideImage);
        assertEquals("x", newest.extra);
        // Fields set on only the other kind of message stay null.
        assertNull(newest.title);
        NotificationItem oldest = (NotificationItem) all.get(1);
        assertEquals("A fact", oldest.title);
        assertEquals("Body", oldest.body);
        assertEquals("http://host/a.jpg", oldest.image);
        assertEquals("2", oldest.catId);
        assertEquals("11", oldest.imageId);
        assertEquals("a", oldest.imageName);
        assertNull(oldest.promotionUrl);
    }
}
