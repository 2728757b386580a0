/*
 * Handles a tap on the image screen once the storage permission check passes. If an ad controller
 * exists, ad.d(activity) is called and the controller gets an ImageAdCallback for the activity.
 */
package app.listeners;

import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.ImageAdCallback;
import com.garrelor.amazingfactsinhindi.activity.ImageViewActivity;

import ads.AdManager;

public final class AdClickListener implements View.OnClickListener {
    public final ImageViewActivity activity;

    public AdClickListener(final ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (activity.checkStoragePermission()) {
            p4.a_2 ad = AdManager.adController;
            if (ad != null) {
                ad.d(activity);
                AdManager.adController.b(new ImageAdCallback(activity));
            } else {
                // With no ad controller, the download starts at once for this image's id and URL.
                activity.new DownloadTask(activity.id).execute(activity.imageUrl);
            }
        }
    }
}
