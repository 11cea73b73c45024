/*
 * Turns incoming push data messages into tappable system notifications that open
 * Notification_Details. onMessageReceived copies the data map into a JSONObject, reads its "id",
 * "title" and "message" keys into fields, and hands the text plus an intent carrying "news_id" to
 * showNotification. That method gives each notification its own time-based id, channel and
 * PendingIntent, so separate messages show as separate notifications.
 */
package com.vallevan.thirukkuralyouth;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private final static String TAG = "MyFirebaseMessagingService";

    SQLiteDatabase db;
    /**
     * Values of the latest message; only news_id, title and body are assigned here, and each
     * message overwrites them.
     */
    String title="",
            body="",
            img="",

    category_id="",
    video="",
    news_id ="";
    int i=0,count=0;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> params = remoteMessage.getData();
        JSONObject object = new JSONObject(params);
        try {
            // A payload missing any of these keys makes getString throw JSONException, so no
            // notification is shown for it.
            news_id = object.getString("id");
            title = object.getString("title");
            body = object.getString("message");
            Intent intent = new Intent(MyFirebaseMessagingService.this, Notification_Details.class);
            intent.putExtra("news_id", news_id);
            showNotification(this.getApplicationContext(), title, body, intent);
        } catch (JSONException e) {
            // Messages arrive on a worker thread without a Looper, so the toast is shown from the
            // main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyFirebaseMessagingService.this, "notification get fron server", Toast.LENGTH_SHORT).show();
                }
            });
            e.printStackTrace();
        }


    }

    public void showNotification(Context context, String title, String message, Intent intent) {
        String NOTIFICATION_CHANNEL_ID = "";
        NotificationManager mNotificationManager;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Milliseconds since the epoch cut to an int, keeping the low 32 bits: 4,294,967,297 ms
        // becomes 1. The value serves as notification id, channel suffix and PendingIntent request
        // code.
        int id = (int) new Date().getTime();
        NOTIFICATION_CHANNEL_ID = "channel " + id;
        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        // Channels exist only from Android O on; on older releases the builder ignores the channel
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Thiruvalluvar", importance);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }


        // The launcher icon is scaled to 120 by 120 pixels without filtering; auto-cancel removes
        // the notification once tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.thiruvalluvar_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setLargeIcon(Bitmap.createScaledBitmap(icon, 120, 120, false));
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // The stack holds only the given intent, and the per-notification request code keeps
        // FLAG_UPDATE_CURRENT from rewriting an earlier notification's news_id extra.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);

        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        id,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );
        notificationBuilder.setContentIntent(resultPendingIntent);


        mNotificationManager.notify(id, notificationBuilder.build());
    }
}
