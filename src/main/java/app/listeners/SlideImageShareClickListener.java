package app.listeners;

import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;

import com.squareup.picasso.Picasso;
import models.ArticleItem;
import androidx.core.content.PermissionChecker;
import androidx.core.app.ActivityCompat;

/**
 * Listener for share button clicks in SlideImageViewActivity.
 */
public final class SlideImageShareClickListener implements View.OnClickListener {

    public final SlideImageViewActivity activity;
    /** Picasso holds targets weakly: kept here until the image comes, or a collection drops the share. */
    public SlideImageShareCallback target;
    public final ArticleItem item;

    public SlideImageShareClickListener(SlideImageViewActivity activity, ArticleItem item) {
        this.activity = activity;
        this.item = item;
    }

    /**
     * Unlike the other share listeners, this one logs no count.
     */
    @Override
    public void onClick(View v) {
        SlideImageViewActivity act = this.activity;
        ArticleItem item = this.item;
        // Request write access when missing; share only if it is already granted
        Boolean granted;
        // The request uses code 1. Nothing here shares after the grant arrives, so the user must
        // tap again once permission is given.
        if (PermissionChecker.checkSelfPermission(act, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(act,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            granted = Boolean.FALSE;
        } else {
            granted = Boolean.TRUE;
        }
        if (granted) {
            Picasso.get().load(item.getImage())
                    .into(target = new SlideImageShareCallback(act));
        }
    }
}
