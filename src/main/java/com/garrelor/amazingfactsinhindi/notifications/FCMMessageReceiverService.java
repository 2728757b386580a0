/*
 * Receives Firebase Cloud Messaging data messages, shows each as a system notification and saves
 * it to the "mynotidbnew" Room database. onMessageReceived reads every field from the data payload
 * and sets the "noti" preference to "true". Unless the "notifications" preference is "false", it
 * builds one of four notification kinds from the "type" field. The image-bearing kinds fetch their
 * picture synchronously through downloadBitmap. Whatever the preference says, the fields are then
 * stored as a NotificationItem through a static database field, and NotificationActivity later
 * lists those rows.
 */
package com.garrelor.amazingfactsinhindi.notifications;

import androidx.core.app.NotificationCompat;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.garrelor.amazingfactsinhindi.MainActivity;
import com.garrelor.amazingfactsinhindi.R;
import com.garrelor.amazingfactsinhindi.activity.ImageViewActivity;
import com.garrelor.amazingfactsinhindi.activity.SlideImageViewActivity;
import com.garrelor.amazingfactsinhindi.notifications.db.NotificationDatabase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.notification.NotificationItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import prefs.PreferenceStore;

public class FCMMessageReceiverService extends FirebaseMessagingService {
    /**
     * Shared by every message this service handles; each call to onMessageReceived builds a fresh
     * instance into it, and NotificationActivity keeps its own static field for the same database
     * name.
     */
    public static NotificationDatabase notificationDatabase;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyTag", "onMessageReceived : called");

        String from = remoteMessage.getFrom();

        Log.d("MyTag", "onMessageReceived : Message Receive From : " + from);

        Bitmap icon_noti = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher);

        // The millisecond clock cut to an int keeps only its low 32 bits, so each message normally
        // gets its own id and posts a new notification instead of replacing the last one; two
        // messages in the same millisecond would share an id.
        int notificationId = (int) System.currentTimeMillis();

        //=================Getting Message Data=================================================================
        RoomDatabase.Builder<NotificationDatabase> databaseBuilder = Room.databaseBuilder(getApplicationContext(), NotificationDatabase.class, "mynotidbnew");
        // Lets the insert at the end of this method run on the calling thread without Room's
        // main-thread check throwing.
        databaseBuilder.allowMainThreadQueries();
        // The instance an earlier message opened is closed before this one takes its place.
        if (notificationDatabase != null) notificationDatabase.close();
        notificationDatabase = databaseBuilder.build();
        Notification notification;
        NotificationManager notificationManager;

        // Each field is read from the data payload; a key the sender leaves out comes back as null
        // and is stored as null below.
        String noti_type = remoteMessage.getData().get("type");
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("body");
        String image = remoteMessage.getData().get("image");
        String cid = remoteMessage.getData().get("catid");
        String url = remoteMessage.getData().get("url");

        String imageid = remoteMessage.getData().get("imageid");
        String imagename = remoteMessage.getData().get("imagename");

        String promotionurl = remoteMessage.getData().get("promotionurl");
        String promotionimage = remoteMessage.getData().get("promotionimage");

        String slideid = remoteMessage.getData().get("slideid");
        String slidename = remoteMessage.getData().get("slidename");
        String slideimage = remoteMessage.getData().get("slideimage");
        //======================================================================================================

        PreferenceStore PreferenceStore = new PreferenceStore(getApplicationContext());
        // Set on every received message, whether or not a notification is shown;
        // NotificationActivity.onStart sets it back to "false", so it marks messages that arrived
        // since the list was last opened.
        PreferenceStore.put("noti","true");

        Log.d("MyTag", "onMessageReceived : " + url);
        Log.d("MyTag", "onMessage : " + slideid);

        // Only the display depends on the "notifications" preference; the database save after this
        // block runs either way.
        if (!PreferenceStore.getValue("notifications").equals("false")) {

            // The type field is matched exactly against "image", "slide" and "app", and any other
            // value falls through to the promotion branch.
            if (noti_type.equals("image")) {//IMAGE TYPE
                // Blocks this thread until the picture is fetched; if the fetch fails, it is null
                // and the notification shows without a picture.
                Bitmap bm = downloadBitmap(image);

                Intent resultIntent = new Intent(this, ImageViewActivity.class);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // All these PendingIntents use request code 0, and their extras are ignored when
                // intents are compared. A unique action per intent keeps each one distinct, so it
                // is not matched to an earlier one that points at a different image.
                resultIntent.setAction(Long.toString(System.currentTimeMillis()));
                // imageid and catid arrive as strings and are parsed to ints for
                // ImageViewActivity; both are stored unparsed in the database below.
                resultIntent.putExtra("id", Integer.parseInt(imageid));
                resultIntent.putExtra("catid", Integer.parseInt(cid));
                resultIntent.putExtra("name", imagename);
                resultIntent.putExtra("cname", title);
                resultIntent.putExtra("image", image);

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                // The parent chain the manifest declares for MainActivity is placed below the
                // opened screen, so Back walks that chain instead of leaving the task.
                stackBuilder.addParentStack(MainActivity.class);
                stackBuilder.addNextIntent(resultIntent);

                // FLAG_ONE_SHOT lets the tap be used once; FLAG_IMMUTABLE is required on Android
                // 12 and later, where a PendingIntent must state its mutability.
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                // From Android 8 onward, the notification is posted to this channel id, which must
                // already exist for it to appear.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "FCM_CHANNEL_ID");
                builder.setContentTitle(title);
                builder.setContentText("Scroll Down or Click to View Image");
                builder.setLargeIcon(bm);
                builder.setAutoCancel(true);
                builder.setContentIntent(resultPendingIntent);

                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(bm);
                // Clearing the large icon in the expanded view leaves only the big picture, so the
                // same bitmap is not shown twice.
                style.bigLargeIcon((Bitmap) null);

                builder.setStyle(style);
                builder.setTimeoutAfter(21600000); //6 hour expire
                builder.setSmallIcon(R.mipmap.ic_launcher);

                notification = builder.build();
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(notificationId, notification);
            } else if (noti_type.equals("slide")) {//Slide Menu TYPE
                // Follows the same flow as the image branch, but uses the slide fields and passes
                // only the parsed slide id to SlideImageViewActivity.
                Bitmap bm = downloadBitmap(slideimage);

                Intent resultIntent = new Intent(this, SlideImageViewActivity.class);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                resultIntent.setAction(Long.toString(System.currentTimeMillis()));
                resultIntent.putExtra("id", Integer.parseInt(slideid));

                TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                stackBuilder.addParentStack(MainActivity.class);
                stackBuilder.addNextIntent(resultIntent);

                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "FCM_CHANNEL_ID");
                builder.setContentTitle(slidename);
                // Fixed text kept as Unicode escapes; unlike the title, it does not come from the
                // message.
                builder.setContentText("\u092a\u0942\u0930\u093e \u092a\u095d\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u0939\u093e\u0901 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947");
                builder.setLargeIcon(bm);
                builder.setAutoCancel(true);
                builder.setContentIntent(resultPendingIntent);

                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(bm);
                style.bigLargeIcon((Bitmap) null);

                builder.setStyle(style);
                builder.setTimeoutAfter(21600000); //6 hour expire
                builder.setSmallIcon(R.mipmap.ic_launcher);

                notification = builder.build();
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(notificationId, notification);
            } else if (noti_type.equals("app")) {//APPLICATION TYPE

                Uri playstore = Uri.parse("market://details?id=" + url);
                Intent playstoreintent = new Intent(Intent.ACTION_VIEW);
                playstoreintent.setData(playstore);
                // Unlike the two branches above, this has no back stack and no unique action; with
                // request code 0 and FLAG_UPDATE_CURRENT, a later message for the same package
                // reuses this PendingIntent.
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, playstoreintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // No title is set, so only the body shows; BigTextStyle lets the full body show
                // when the notification is expanded.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "FCM_CHANNEL_ID");
                builder.setContentText(body);
                builder.setAutoCancel(true);
                NotificationCompat.BigTextStyle bs = new NotificationCompat.BigTextStyle();
                bs.bigText(body);
                builder.setStyle(bs);
                builder.setContentIntent(pendingIntent);
                builder.setTimeoutAfter(21600000); //6 hour expire
                builder.setSmallIcon(R.mipmap.ic_launcher);

                notification = builder.build();
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.notify(notificationId, notification);
            } else {//PROMOTION TYPE

                // Reached for any type other than the three above; promotionurl is opened with
                // ACTION_VIEW, so its scheme decides which app handles the tap.
                Bitmap bm = downloadBitmap(promotionimage);

                Uri promotionLink = Uri.parse(promotionurl);
                Intent linkintent = new Intent(Intent.ACTION_VIEW);
                linkintent.setData(promotionLink);

                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, linkintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "FCM_CHANNEL_ID");
                builder.setContentText(body);
                builder.setLargeIcon(bm);
                builder.setAutoCancel(true);
                builder.setContentIntent(pendingIntent);
                builder.setTimeoutAfter(21600000); //6 hour expire
                NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                style.bigPicture(bm);
                style.bigLargeIcon((Bitmap) null);
                builder.setStyle(style);
                builder.setSmallIcon(R.mipmap.ic_launcher);

                notification = builder.build();

                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(notificationId, notification);
            }

        }


        //===========Saving To Internal DB=================================================================
        NotificationItem NH = new NotificationItem();

        // Each message is saved with all its fields, whichever branch ran and whether or not it
        // was shown; the ids stay strings here.
        NH.type = noti_type;
        NH.body = body;
        NH.title = title;
        NH.catId = cid;
        NH.imageId = imageid;
        NH.imageName = imagename;

        NH.image = image;
        NH.url = url;

        NH.promotionUrl = promotionurl;
        NH.promotionImage = promotionimage;

        /**
         * For slides menu
         */
        NH.slideId = slideid;
        NH.slideName = slidename;
        NH.slideImage = slideimage;

        // Runs synchronously on this thread, as allowMainThreadQueries above permits; this row is
        // what NotificationActivity lists.
        notificationDatabase.getNotificationDao().insert(NH);
        //=================================================================================================
    }

    @Override
    public final void onNewToken(String token) {
        // Only logs; the new registration token is neither stored nor sent anywhere.
        Log.d("MyTag", "onNewToken : called");
    }


    /**
     * Fetches an image over HTTP and decodes it. Returns null when the URL is malformed, when the
     * connection or read throws an IOException, or when the bytes do not decode as an image. The
     * call blocks until done, so callers wait for the whole download.
     */
    public static Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        try {
            URL networkUrl = new URL(url);
            // Wrapping the connection with FirebasePerfUrlConnection.instrument lets Firebase
            // Performance Monitoring record this request.
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(networkUrl.openConnection());
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            urlConnection.disconnect();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void onDeletedMessages() {
        // Called when the server has dropped pending messages; it only logs, so those messages are
        // neither shown nor saved.
        Log.d("MyTag", "onDeletedMessages : called");
    }

}
