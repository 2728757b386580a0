/*
 * Opens the slide viewer for a slide notification. NotificationAdapter attaches this listener to a
 * slide row's image, and a click passes only the slide id to SlideImageViewActivity.
 */
package app.notification;

import android.content.Intent;
import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;

public final class SlideClickListener implements View.OnClickListener {

    public final NotificationAdapter adapter;

    public final NotificationItem item;

    public SlideClickListener(NotificationAdapter adapter, NotificationItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NotificationAdapter adapter = this.adapter;
        Intent intent = new Intent(adapter.context, SlideImageViewActivity.class);
        NotificationItem item = this.item;
        // slideId is stored as text, so parseInt throws NumberFormatException when it is null or
        // not an integer.
        intent.putExtra("id", Integer.parseInt(item.slideId));
        adapter.context.startActivity(intent);
    }
}
