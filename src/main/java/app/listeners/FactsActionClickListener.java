/*
 * Click handler that acts only when the activity's storage permission check passes. If AdManager
 * holds an ad controller, it goes through that controller with a FactsAdCallback for the fact; if
 * not, it starts the activity's DownloadTask for the fact's id and image URL at once.
 */
package app.listeners;

import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.ActivityFactsDetails;
import com.garrelor.amazingfactsinhindi.activity.FactsAdCallback;
import com.garrelor.amazingfactsinhindi.model.Facts;

import ads.AdManager;
import p4.a_2;

/**
 * Listener for download/action button clicks in ActivityFactsDetails.
 */
public final class FactsActionClickListener implements View.OnClickListener {

    public final ActivityFactsDetails activity;
    public final Facts facts;

    public FactsActionClickListener(ActivityFactsDetails activity, Facts facts) {
        this.activity = activity;
        this.facts = facts;
    }

    @Override
    public void onClick(View v) {
        ActivityFactsDetails act = this.activity;
        Facts fact = this.facts;
        if (act.checkStoragePermission()) {
            a_2 ac = AdManager.adController;
            if (ac != null) {
                ac.d(act);
                // Reads the static field again rather than ac, so it uses whatever
                // AdManager.adController holds once d returns.
                AdManager.adController.b(new FactsAdCallback(act, fact));
            } else {
                act.new DownloadTask(fact.getId())
                        .execute(new String[]{fact.getImage()});
            }
        }
    }
}
