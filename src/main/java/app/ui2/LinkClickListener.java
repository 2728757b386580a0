/*
 * On a tap, logs a "proClick" count for the earn-money item and, when its URL is valid, opens it
 * with a browsable VIEW intent from the adapter's context.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import utils.AnalyticsLogger;
import models.EarnMoneyItem;

public final class LinkClickListener implements View.OnClickListener {
    public final EarnImageAdapter adapter;
    public final EarnMoneyItem fact;

    public LinkClickListener(EarnImageAdapter earnImageAdapter, EarnMoneyItem earnMoneyItem) {
        this.adapter = earnImageAdapter;
        this.fact = earnMoneyItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EarnImageAdapter earnImageAdapter = this.adapter;
        EarnMoneyItem earnMoneyItem = this.fact;
        // Logged before the URL check, so taps on items with an invalid URL still count.
        AnalyticsLogger.updateCount(earnMoneyItem.getId(), "proClick");
        // An invalid URL ends the tap here with nothing opened.
        if (!URLUtil.isValidUrl(earnMoneyItem.getUrl())) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.BROWSABLE");
        intent.setData(Uri.parse(earnMoneyItem.getUrl()));
        earnImageAdapter.context.startActivity(intent);
    }
}
