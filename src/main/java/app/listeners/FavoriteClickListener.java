/*
 * Toggles whether the current image is a favorite in the local database and sets the heart icon to
 * match. It fills a FavoriteItem from the activity's fields, asks the favorite DAO whether the id
 * is stored, then deletes or inserts that item.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.ImageViewActivity;

import app.facts.FavoriteItem;

public final class FavoriteClickListener implements View.OnClickListener {
    public final ImageViewActivity activity;

    public FavoriteClickListener(final ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        FavoriteItem obj = new FavoriteItem();
        ImageView imageView = activity.findViewById(R.id.img_favorite);
        obj.id = activity.id;
        // The item's fields are filled as stored: catid goes into order, cname into date and
        // imageUrl into content.
        obj.order = activity.catid;
        obj.date = activity.cname;
        obj.title = activity.title;
        obj.content = activity.imageUrl;
        obj.type = "image";
        // Only a result of exactly 1 counts as favorited; any other value takes the insert path
        // and shows a toast.
        if (ImageViewActivity.database.favoriteDao().isFavorite(activity.id) == 1) {
            imageView.setImageResource(R.drawable.ic_baseline_favorite_24);
            ImageViewActivity.database.favoriteDao().delete(obj);
        } else {
            imageView.setImageResource(R.drawable.ic_baseline_favorite_red);
            ImageViewActivity.database.favoriteDao().insert(obj);
            Toast.makeText(activity, R.string.strFavorite, Toast.LENGTH_SHORT).show();
        }
    }
}
