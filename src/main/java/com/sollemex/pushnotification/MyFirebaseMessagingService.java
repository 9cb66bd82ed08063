/*
 * Receives Firebase push messages and, when the user's push setting is on, turns each into a
 * system notification. onMessageReceived reads the data payload and stores its "id" in the shared
 * static Consts.strId_proverb. It then hands sendNotification either the notification body or the
 * data "msg" entry, along with type and msg_id. sendNotification makes sure the channel exists,
 * picks the target activity and title by type, and posts with an id taken from the current time.
 * getBitmapFromURL is a standalone static helper that fetches an image over HTTP.
 */
package com.sollemex.pushnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.bytedance.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sollemex.Const;
import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.Consts;
import com.sollemex.thaipray.PushNotifProverbActivity;
import com.sollemex.thaipray.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private AppPreference mAppPreferences;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Preferences are read fresh for each message, so a change to the push setting applies to
        // the next message without restarting the service.
        mAppPreferences = new AppPreference(this);

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();

        String link = data.get("link");
        String type = data.get("type");
        // This shared static is written before the push-setting check, so it changes even when no
        // notification is shown.
        Consts.strId_proverb = data.get("id");
        String msg_id = data.get("msg_id");

        // When push is switched off, the message is dropped here and nothing is posted.
        if (mAppPreferences.getStatusPushNoticfication()) {

            if (notification != null) {
                // Type and msg_id are passed as empty strings, not null, so this path takes the
                // non-proverb branch. For example, a body "Hello" with type "" fails
                // equals("proverb") and is shown as "Hello" under the app-name title.
                sendNotification(notification.getBody(), "", "",data);
            } else {
                // In a data-only message the text comes from the "msg" entry; if that key is
                // absent the notification text is null.
                sendNotification(remoteMessage.getData().get("msg"),type,msg_id,data);
            }
        }

    }

    @Override
    public void onNewToken(@NonNull String s) {
        super.onNewToken(s);

    }



    /**
     * Builds and posts one notification. A "proverb" type shows msg_id as its text; every other
     * case shows data. A "news_url" entry routes to the splash screen, which opens the link.
     */
    private void sendNotification(String data, String type, String msg_id,Map<String, String> param) {

        // The channel id is "channel-" plus the app name. AlarmBroadcastReceiver builds the same
        // string, so both share one channel.
        final String NOTIFICATION_ID = "channel-" + this.getString(R.string.app_name);
        final String NOTIFICATION_NAME = this.getString(R.string.app_name);
        final String NOTIFICATION_DESCRIPTION = this.getString(R.string.app_name);

        long timestamp = System.currentTimeMillis();
        String pakgname = getPackageName();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Bitmap icon = BitmapFactory.decodeResource(getResources(), com.sollemex.thaipray.R.mipmap.ic_launcher);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_ID, NOTIFICATION_NAME, NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel whose id already exists does not add a second one, so calling
            // this on every message is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent resultIntent = null;
        String title;
        String msg = "";

        // An empty url means no link. Only a present "news_url" entry replaces it.
        String url = "";
        if (param.containsKey("news_url"))
        {
            url = param.get("news_url");
        }

        // Type is null only for a data-only message without a "type" entry. The
        // notification-payload path always passes "".
        if (type != null) {
            if (type.equals("proverb")) {
                resultIntent = new Intent(this, PushNotifProverbActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                title = getString(com.sollemex.thaipray.R.string.str_push_title_proverb);
                // Proverb notifications show msg_id as their text, not the message body, and open
                // PushNotifProverbActivity instead of the splash screen.
                msg = msg_id;
            } else {
                if (!"".equals(url)) {
                    // Both outcomes of the active check build the same SplashActivity intent
                    // carrying news_url.
                    if (!Const.INSTANCE.getActive()) {
                        resultIntent = new Intent(this, SplashActivity.class);
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        title = getString(R.string.app_name);
                        resultIntent.putExtra("news_url", url);
                    } else {
                        resultIntent = new Intent(this, SplashActivity.class);
                        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        title = getString(R.string.app_name);
                        resultIntent.putExtra("news_url", url);
                    }
                } else {
                    resultIntent = new Intent(this, SplashActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    title = getString(R.string.app_name);
                }
                msg = data;
            }
        } else {
            if (!"".equals(url)) {
                if (!Const.INSTANCE.getActive()) {
                    resultIntent = new Intent(this, SplashActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    title = getString(R.string.app_name);
                    resultIntent.putExtra("news_url", url);
                } else {
                    resultIntent = new Intent(this, SplashActivity.class);
                    resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    title = getString(R.string.app_name);
                    resultIntent.putExtra("news_url", url);
                }
            } else
            {
                resultIntent = new Intent(this, SplashActivity.class);
                resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                title = getString(R.string.app_name);
            }

            // Whenever type is null the text is always the message body, whatever the url.
            msg = data;
        }

        // Request code 0 means every notification shares one PendingIntent slot; the update flag
        // gives it this message's extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this,0, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // This channel id must match the one created above, or Android 8+ will not show the
        // notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this,NOTIFICATION_ID);
        mBuilder.setContentTitle(title);
        mBuilder.setSmallIcon(com.sollemex.thaipray.R.mipmap.ic_launcher);
        mBuilder.setContentText(msg);
        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setLargeIcon(icon);
        mBuilder.setGroup(pakgname);
        // An ARGB colour with full alpha, used as the accent colour.
        mBuilder.setColor(0xFFFAAB42);



        Notification mNotification = mBuilder.build();
        // These flags are OR-ed in, so they add to what the builder set and do not replace it.
        // Auto-cancel removes the notification when it is tapped.
        mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
        mNotification.defaults |= Notification.DEFAULT_SOUND;
        mNotification.defaults |= Notification.DEFAULT_VIBRATE;

        // Casting the millisecond time keeps only its low 32 bits, and the result can be negative.
        // Two messages in the same millisecond get the same id, and the second replaces the first.
        int notificationID = (int) timestamp;
        notificationManager.notify(notificationID, mNotification);
    }

    /**
     * Opens an HTTP connection to src and decodes the response as a bitmap. A malformed URL or a
     * network error gives null, and so does a response that BitmapFactory cannot decode.
     */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }

}
