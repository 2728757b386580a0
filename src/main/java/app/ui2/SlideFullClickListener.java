/*
 * Opens SlideImageViewActivity for an article when a slide row is tapped, passing the article id
 * as "id". Taps bump the shared AdManager.slideClicks counter; every fifth tap, if
 * AdManager.adController is set, the screen is opened only from the methods a or c of an object
 * passed to adController.b.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ads.AdManager;

import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;

public final class SlideFullClickListener implements View.OnClickListener {
    public final SlideAdapter adapter;
    /**
     * Set by SlideAdapter from the article id and sent as the "id" extra.
     */
    public final int position;

    public SlideFullClickListener(SlideAdapter slideAdapter, int position) {
        this.adapter = slideAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent;
        SlideAdapter slideAdapter;
        int count = AdManager.slideClicks + 1;
        AdManager.slideClicks = count;
        // Taps 1 to 4 leave the counter at 1 to 4 and open the screen directly; the fifth resets
        // it to 0 and tries adController.
        if (count >= 5) {
            AdManager.slideClicks = 0;
            p4.a_2 ad = AdManager.adController;
            if (ad != null) {
                // The adapter context is cast to Activity, so this fails unless the adapter was
                // built with one.
                ad.d((Activity) this.adapter.context);
                AdManager.adController.b(new g4.d_2() {
                    @Override // g4.d_2
                    public void a() {
                        // a and c both call AdManager.loadInterstitial and then open the screen
                        // with the same id.
                        AdManager.loadInterstitial((Activity) SlideFullClickListener.this.adapter.context);
                        Intent intent2 = new Intent(SlideFullClickListener.this.adapter.context, SlideImageViewActivity.class);
                        intent2.putExtra("id", SlideFullClickListener.this.position);
                        SlideFullClickListener.this.adapter.context.startActivity(intent2);
                    }

                    @Override // g4.d_2
                    public void c() {
                        AdManager.loadInterstitial((Activity) SlideFullClickListener.this.adapter.context);
                        Intent intent2 = new Intent(SlideFullClickListener.this.adapter.context, SlideImageViewActivity.class);
                        intent2.putExtra("id", SlideFullClickListener.this.position);
                        SlideFullClickListener.this.adapter.context.startActivity(intent2);
                    }
                });
                // Returns without starting anything here; the screen opens only when a or c on the
                // passed object is called.
                return;
            } else {
                intent = new Intent(this.adapter.context, SlideImageViewActivity.class);
                intent.putExtra("id", this.position);
                slideAdapter = this.adapter;
            }
        } else {
            intent = new Intent(this.adapter.context, SlideImageViewActivity.class);
            intent.putExtra("id", this.position);
            slideAdapter = this.adapter;
        }
        // Reached on taps 1 to 4, or on the fifth when adController is null.
        slideAdapter.context.startActivity(intent);
    }
}
