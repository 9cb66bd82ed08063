/*
 * Posts an expandable notification when a broadcast with "title" and "message" extras arrives.
 * Tapping it opens the app's launch activity, bringing an existing one to the front. onReceive
 * only pulls out the extras and delegates to addNotificationMessage. It catches any exception, so
 * a failure is printed and no notification appears.
 */
package com.sollemex.thaipray;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.sollemex.commonclass.Consts;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Missing extras arrive as null and the notification is still built with them. A null
        // launch intent or an unparsable id throws, and the exception ends here.
        try {
            String title = intent.getStringExtra("title");
            String message = intent.getStringExtra("message");
            addNotificationMessage(context, title, message);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Public and callable directly; called that way, its exceptions are not caught by onReceive.
     */
    public void addNotificationMessage(Context context, String mTitle, String mMassage) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        // REORDER_TO_FRONT moves an existing instance of the launch activity to the top instead of
        // starting a new one.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // FLAG_ONE_SHOT lets the PendingIntent fire only once; API 31 and above also require
        // FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The big-text style shows the full message when expanded, where plain content text is cut
        // to one line.
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.setBigContentTitle(mTitle);
        bigStyle.bigText(mMassage);

        Bitmap picture = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon100);

        // Android 8+ drops a notification without a channel: the one MyFirebaseMessagingService
        // creates, created the same way when it doesn't exist yet.
        String channelId = "channel-" + context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }

        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_name, Notification.PRIORITY_DEFAULT).setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setContentTitle(mTitle)
                .setContentText(mMassage)
                .setTicker(mTitle)
                .setLargeIcon(picture)
                .setStyle(bigStyle);

        Notification notification = notiBuilder.build();
        // Plain assignment overwrites the flags and defaults the builder set. Only auto-cancel
        // remains, with vibration and lights but no default sound.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;

        // parseInt succeeds only if the eight characters are all digits. The largest such value is
        // 99999999, which fits in an int. Anything else throws NumberFormatException, and
        // onReceive catches it.
        int id = Integer.parseInt(Consts.getRandomString(8));

        Log.e("PUSH ID: ", "" + id);
        // random notification id
        notificationManager.notify(id, notification);
    }
}
