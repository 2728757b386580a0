/*
 * onAction switches on the kind fixed at construction: 0 reads a CategoryActivity field, 1 reads
 * YourLetterActivity's initial page, and any other value reads NotificationActivity's notification
 * database reference. Each value lands in a local, so no state here changes and nothing is
 * returned.
 */
package app.listeners;

import com.garrelor.amazingfactsinhindi.activity.CategoryActivity;
import com.garrelor.amazingfactsinhindi.activity.YourLetterActivity;
import com.garrelor.amazingfactsinhindi.notifications.NotificationActivity;
import com.garrelor.amazingfactsinhindi.notifications.db.NotificationDatabase;

import app.callbacks.ActionCallback;

/**
 * Callback with an empty body; each kind only reads a static field of its owner class.
 */
public final class MiscActivityTask implements ActionCallback {

    public final int kind;

    public MiscActivityTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAction() {
        switch (kind) {
            case 0:
                int placeholder = CategoryActivity.PLACEHOLDER_ZERO;
                break;
            case 1:
                int page = YourLetterActivity.initialPage;
                break;
            // Negative kinds fall here too.
            default:
                NotificationDatabase db = NotificationActivity.notificationDatabase;
                break;
        }
    }
}
