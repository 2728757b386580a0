/*
 * Toggles a fact's favourite state. isFavorite on the DAO of the static
 * ActivityFactsDetails.favoriteDb picks the branch; the DAO then inserts or deletes an item built
 * from the fact. The img_favorite icon is swapped, and AnalyticsLogger gets a likeplus or
 * likeminus count.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.ActivityFactsDetails;
import com.garrelor.amazingfactsinhindi.model.Facts;

import app.facts.FavoriteItem;
import utils.AnalyticsLogger;

/**
 * Listener for toggling favorite status in ActivityFactsDetails.
 */
public final class FavoriteToggleListener implements View.OnClickListener {

    public final ActivityFactsDetails activity;
    public final Facts facts;

    public FavoriteToggleListener(ActivityFactsDetails activity, Facts facts) {
        this.activity = activity;
        this.facts = facts;
    }

    @Override
    public void onClick(View v) {
        ActivityFactsDetails act = this.activity;
        Facts fact = this.facts;
        int fid = fact.getId();
        int fcid = fact.getCid();
        String fcat = fact.getCname();
        String fname = fact.getName();
        String fimage = fact.getImage();
        // The item takes the fact's values under other names: order holds the category id, date
        // the category name, title the name and content the image URL, with type fixed to image.
        FavoriteItem favoriteItem = new FavoriteItem();
        ImageView favoriteImage = (ImageView) act.findViewById(R.id.img_favorite);
        favoriteItem.id = fid;
        favoriteItem.order = fcid;
        favoriteItem.date = fcat;
        favoriteItem.title = fname;
        favoriteItem.content = fimage;
        favoriteItem.type = "image";
        // Only a result of exactly 1 counts as already favourite; 0 or any other value takes the
        // insert branch.
        if (ActivityFactsDetails.favoriteDb.favoriteDao().isFavorite(fid) != 1) {
            favoriteImage.setImageResource(R.drawable.ic_baseline_favorite_red);
            ActivityFactsDetails.favoriteDb.favoriteDao().insert(favoriteItem);
            Toast.makeText(act, R.string.strFavorite, Toast.LENGTH_SHORT).show();
            AnalyticsLogger.updateCount(fact.getId(), "likeplus");
        } else {
            favoriteImage.setImageResource(R.drawable.ic_baseline_favorite_24);
            ActivityFactsDetails.favoriteDb.favoriteDao().delete(favoriteItem);
            AnalyticsLogger.updateCount(fact.getId(), "likeminus");
        }
    }
}
