/*
 * Opens SlideImageViewActivity for an article when a slide's read-now view is tapped, with the
 * article id as "id". Taps bump AdManager.readNowClicks, a counter separate from the one for row
 * taps; every fifth tap, if AdManager.adController is set, the screen opens only from the methods
 * a or c of an object passed to adController.b.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ads.AdManager;

import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;

public final class SlideImageClickListener implements View.OnClickListener {
    /**
     * The SlideAdapter whose context is used to start activities.
     */
    public final SlideAdapter holder;
    /**
     * Set by SlideAdapter from the article id and sent as the "id" extra.
     */
    public final int position;

    public SlideImageClickListener(SlideAdapter slideAdapter, int position) {
        this.holder = slideAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent;
        SlideAdapter slideAdapter;
        int count = AdManager.readNowClicks + 1;
        AdManager.readNowClicks = count;
        // Same numbers as row taps: taps 1 to 4 open directly, and the fifth resets readNowClicks
        // to 0.
        if (count >= 5) {
            AdManager.readNowClicks = 0;
            p4.a_2 ad = AdManager.adController;
            if (ad != null) {
                // Casts the adapter context to Activity, so the adapter must have been built with
                // one.
                ad.d((Activity) this.holder.context);
                AdManager.adController.b(new g4.d_2() {
                    @Override // g4.d_2
                    public void a() {
                        // Both a and c call AdManager.loadInterstitial and then open the screen
                        // with the same id.
                        AdManager.loadInterstitial((Activity) SlideImageClickListener.this.holder.context);
                        Intent intent2 = new Intent(SlideImageClickListener.this.holder.context, SlideImageViewActivity.class);
                        intent2.putExtra("id", SlideImageClickListener.this.position);
                        SlideImageClickListener.this.holder.context.startActivity(intent2);
                    }

                    @Override // g4.d_2
                    public void c() {
                        AdManager.loadInterstitial((Activity) SlideImageClickListener.this.holder.context);
                        Intent intent2 = new Intent(SlideImageClickListener.this.holder.context, SlideImageViewActivity.class);
                        intent2.putExtra("id", SlideImageClickListener.this.position);
                        SlideImageClickListener.this.holder.context.startActivity(intent2);
                    }
                });
                // Nothing starts here; the screen opens only from a or c on the passed object.
                return;
            } else {
                intent = new Intent(this.holder.context, SlideImageViewActivity.class);
                intent.putExtra("id", this.position);
                slideAdapter = this.holder;
            }
        } else {
            intent = new Intent(this.holder.context, SlideImageViewActivity.class);
            intent.putExtra("id", this.position);
            slideAdapter = this.holder;
        }
        // Reached on taps 1 to 4, or on the fifth when adController is null.
        slideAdapter.context.startActivity(intent);
    }
}
