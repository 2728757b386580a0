package app.listeners;

import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.ImageViewActivity;

import com.squareup.picasso.Picasso;
import utils.AnalyticsLogger;

/**
 * Listener for WhatsApp sharing from ImageViewActivity.
 */
public final class ImageWhatsAppShareListener implements View.OnClickListener {

    public final ImageViewActivity activity;
    /** Picasso holds targets weakly: kept here until the image comes, or a collection drops the share. */
    public WhatsAppImageShareCallback target;

    public ImageWhatsAppShareListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing unless storage permission is already granted. The count is logged before the
     * image loads, so it is recorded even if loading fails.
     */
    @Override
    public void onClick(View v) {
        ImageViewActivity act = this.activity;
        if (act.checkStoragePermission()) {
            AnalyticsLogger.updateCount(act.id, "wtcount");
            Picasso.get().load(act.imageUrl).into(target = new WhatsAppImageShareCallback(act));
        }
    }
}
