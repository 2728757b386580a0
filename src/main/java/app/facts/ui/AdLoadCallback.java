/*
 * Receives the answer to the ad request that the image slider sends, and fills that slider's
 * banner view with the ad image. It also attaches an AdClickListener, so taps on the banner follow
 * the ad's link.
 */
package app.facts.ui;

import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import models.AdItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdLoadCallback implements Callback<AdItem> {

    public final ImageSliderFragment fragment;

    public AdLoadCallback(ImageSliderFragment imageSliderFragment) {
        fragment = imageSliderFragment;
    }

    @Override
    public void onResponse(Call<AdItem> call, Response<AdItem> response) {
        // The slider may be closed before the answer comes; then there is no banner to fill.
        if (!fragment.isAdded()) return;

        if (response.isSuccessful()) {

            AdItem ad = response.body();


            // hide the banner when it advertises this app itself
            if (fragment.getActivity().getPackageName().equals(ad.getLink())) {
                fragment.adBanner.setVisibility(View.GONE);
            } else {
                fragment.adBanner.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide
                        .with(fragment.getActivity())
                        .load(ad.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(fragment.adBanner);

            }

            // The listener is set in both branches, so the hidden banner carries it as well.
            fragment.adBanner.setOnClickListener(new AdClickListener(this, ad));
        }

    }

    /**
     * A failed request leaves the banner as it was.
     */
    @Override
    public void onFailure(Call<AdItem> call, Throwable t) {

    }

}
