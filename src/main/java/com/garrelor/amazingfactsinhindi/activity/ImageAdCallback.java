/*
 * Whether a() or c() runs, it starts the image activity's DownloadTask with its id on its
 * imageUrl, then loads the next interstitial. Both fields are read when the callback fires, not
 * when it is built.
 */
package com.garrelor.amazingfactsinhindi.activity;

import ads.AdManager;

public final class ImageAdCallback extends g4.d_2 {
        public final ImageViewActivity activity;

        public ImageAdCallback(ImageViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a() {
            activity.new DownloadTask(activity.id).execute(activity.imageUrl);
            AdManager.loadInterstitial(activity);
        }

        @Override
        public void c() {
            activity.new DownloadTask(activity.id).execute(activity.imageUrl);
            AdManager.loadInterstitial(activity);
        }
    }
