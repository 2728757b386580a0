package com.garrelor.amazingfactsinhindi.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import l3.f_2;

import v2.r_2;

/**
 * Both callbacks hide the progress bar, so it disappears whether the image load succeeds or fails.
 */
public final class ImageLoadListener implements f_2<Drawable> {
    public final ProgressBar progressBar;

    public ImageLoadListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void a(Object resource) {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void b(r_2 e) {
        this.progressBar.setVisibility(View.GONE);
    }
}
