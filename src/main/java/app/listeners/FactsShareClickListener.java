/*
 * When the storage permission check passes, this adds a "sharecount" hit for the fact and loads
 * its image with Picasso into a new FactsShareCallback, which sends the share once the bitmap
 * arrives.
 */
package app.listeners;

import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.ActivityFactsDetails;
import com.garrelor.amazingfactsinhindi.model.Facts;

import com.squareup.picasso.Picasso;
import utils.AnalyticsLogger;

public final class FactsShareClickListener implements View.OnClickListener {

    public final ActivityFactsDetails activity;
    public final Facts facts;
    /** Picasso holds targets weakly: kept here until the image comes, or a collection drops the share. */
    public FactsShareCallback target;

    public FactsShareClickListener(ActivityFactsDetails activity, Facts facts) {
        this.activity = activity;
        this.facts = facts;
    }

    @Override
    public void onClick(View v) {
        ActivityFactsDetails act = this.activity;
        Facts fact = this.facts;
        if (act.checkStoragePermission()) {
            AnalyticsLogger.updateCount(fact.getId(), "sharecount");
            Picasso.get().load(fact.getImage())
                    .into(target = new FactsShareCallback(act));
        }
    }
}
