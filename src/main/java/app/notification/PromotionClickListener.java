/*
 * Opens a promotion's link. NotificationAdapter attaches this listener to a promotion row's
 * caption, and a click starts a view intent for promotionUrl.
 */
package app.notification;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class PromotionClickListener implements View.OnClickListener {

    public final NotificationAdapter adapter;

    public final NotificationItem item;

    public PromotionClickListener(NotificationAdapter adapter, NotificationItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse(this.item.promotionUrl);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        this.adapter.context.startActivity(intent);
    }
}
