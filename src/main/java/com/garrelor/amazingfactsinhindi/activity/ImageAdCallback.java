package com.garrelor.amazingfactsinhindi.activity;

import app.ads.AdManager;

/**
 * imageId and imageUrl are read from the activity when a callback fires, not when this object is
 * built.
 */
public final class ImageAdCallback extends g4.d_2 {
        public final ImageViewActivity activity;

        public ImageAdCallback(ImageViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a() {
            activity.new ImageDownloadTask(activity.imageId).execute(activity.imageUrl);
            AdManager.reloadInterstitial(activity);
        }

        @Override
        public void c() {
            activity.new ImageDownloadTask(activity.imageId).execute(activity.imageUrl);
            AdManager.reloadInterstitial(activity);
        }
    }
