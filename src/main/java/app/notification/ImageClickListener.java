/*
 * Opens the image viewer for an image notification row. NotificationAdapter attaches one instance
 * to each bound image row. A click copies the item's ids, image, names and title into an intent
 * and starts it with the adapter's context.
 */
package app.notification;

import android.content.Intent;
import android.view.View;

import com.garrelor.amazingfactsinhindi.activity.ImageViewActivity;

public final class ImageClickListener implements View.OnClickListener {

    public final NotificationAdapter adapter;

    public final NotificationItem item;

    public ImageClickListener(NotificationAdapter adapter, NotificationItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NotificationAdapter adapter = this.adapter;
        Intent intent = new Intent(adapter.context, ImageViewActivity.class);
        NotificationItem item = this.item;
        // parseInt throws NumberFormatException when imageId or catId is null or not an integer,
        // so the click fails before any activity starts.
        intent.putExtra("id", Integer.parseInt(item.imageId));
        intent.putExtra("catid", Integer.parseInt(item.catId));
        intent.putExtra("image", item.image);
        intent.putExtra("name", item.imageName);
        intent.putExtra("cname", item.title);
        adapter.context.startActivity(intent);
    }
}
