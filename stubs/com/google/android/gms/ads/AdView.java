// Stand-in for the Google Mobile Ads SDK's banner view com.google.android.gms.ads.AdView (the SDK is
// not served), with the name the app's callers use for loading (a(request)). A plain view that
// also inflates from layout XML; loading works offline and shows a grey 320x50 dp placeholder box
// marked "Ad" in place of a served banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import g4.f_2;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is unread and nothing reports the load, unlike the SDK, which calls its
     * AdListener's onAdLoaded or onAdFailedToLoad.
     */
    public void a(f_2 adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            float density = getResources().getDisplayMetrics().density;
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setGravity(Gravity.CENTER);
            banner.setTextColor(Color.BLACK);
            banner.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(banner, new LayoutParams((int) (320 * density), (int) (50 * density)));
        });
    }
}
