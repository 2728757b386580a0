package app.facts.ui;

import android.view.View;

import cache.DiskCachePolicy;
import data.AdItem;
import http.ApiResponse;
import http.ResultCallback;

/**
 * Fills the image slider's banner from the fetchAds response.
 */
public final class AdLoadCallback implements ResultCallback<AdItem> {

    public final ImageSliderFragment fragment;

    public AdLoadCallback(ImageSliderFragment imageSliderFragment) {
        fragment = imageSliderFragment;
    }

    @Override
    public void onSuccess(ApiResponse<AdItem> response) {

        // Unsuccessful responses and failures leave the banner as it was.
        if (response.isSuccessful()) {

            AdItem ad = response.body;


            // hide the banner when it advertises this app itself
            if (fragment.f().getPackageName().equals(ad.getLink())) {
                fragment.adBanner.setVisibility(View.GONE);
            } else {
                fragment.adBanner.setVisibility(View.VISIBLE);
                androidx.fragment.app.q_2 activity = fragment.f();

                com.bumptech.glide.b_2
                        .c(activity)
                        .c(activity)
                        .l(ad.getImage())
                        .d(DiskCachePolicy.DEFAULT)
                        .x(fragment.adBanner);

            }

            // The click listener is attached even when the banner is hidden.
            fragment.adBanner.setOnClickListener(new AdClickListener(this, ad));
        }

    }

    @Override
    public void onFailure(Throwable t) {

    }

}
