package app.listeners;

import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.ImageViewActivity;

import com.squareup.picasso.Picasso;
import utils.AnalyticsLogger;

/**
 * Listener for share button clicks in ImageViewActivity.
 */
public final class ImageShareClickListener implements View.OnClickListener {

    public final ImageViewActivity activity;
    /** Picasso holds targets weakly: kept here until the image comes, or a collection drops the share. */
    public ImageShareCallback target;

    public ImageShareClickListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Same flow as the WhatsApp listener, but it logs "sharecount" and opens the general chooser.
     * Nothing is logged without storage permission.
     */
    @Override
    public void onClick(View v) {
        ImageViewActivity act = this.activity;
        if (act.checkStoragePermission()) {
            AnalyticsLogger.updateCount(act.id, "sharecount");
            Picasso.get().load(act.imageUrl).into(target = new ImageShareCallback(act));
        }
    }
}
