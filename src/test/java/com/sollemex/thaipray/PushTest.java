package com.sollemex.thaipray;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.sollemex.commonclass.AppPreference;
import com.sollemex.commonclass.Consts;
import com.sollemex.pushnotification.MyFirebaseMessagingService;
import com.viewpagerindicator.CirclePageIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12 push messages through the messaging service, J13 the local holy-day notification. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
    }

    @After
    public void resetStatics() {
        Consts.strId_proverb = "";
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Does the messaging host's part: builds the service and hands it a data message; answers what is posted. */
    static List<Notification> deliver(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("thaipray@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        return shadowOf(notifications()).getAllNotifications();
    }

    /** The Intent the notification opens when tapped. */
    static Intent opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    static String text(Notification n, String key) {
        return String.valueOf(n.extras.getCharSequence(key));
    }

    @Test
    public void proverbMessageOpensTheProverbFromTheServer() throws Exception {
        Notification n = deliver("type", "proverb", "id", "102", "msg_id", "สุภาษิตใหม่มาแล้ว").get(0);
        assertNotNull(notifications().getNotificationChannel(n.getChannelId()));
        assertEquals("สุภาษิตวันนี้", text(n, Notification.EXTRA_TITLE));
        assertEquals("สุภาษิตใหม่มาแล้ว", text(n, Notification.EXTRA_TEXT));

        Intent tap = opens(n);
        assertEquals(PushNotifProverbActivity.class.getName(), tap.getComponent().getClassName());
        Activity proverb = Robolectric.buildActivity(PushNotifProverbActivity.class, tap).setup().visible().get();
        ViewPager pager = proverb.findViewById(R.id.pager);
        assertTrue(AppLauncher.idleUntil(() -> pager.getAdapter().getCount() == 1, 10_000));
        assertEquals("ช้า ๆ ได้พร้าเล่มงาม", ((TextView) pager.getChildAt(0).findViewById(R.id.mTvTitle)).getText().toString());
        assertTrue(proverb.findViewById(R.id.indicator) instanceof CirclePageIndicator);
        assertEquals(View.GONE, proverb.findViewById(R.id.bannerAds).getVisibility());

        proverb.findViewById(R.id.btnShare).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent chooser = shadowOf(proverb).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction());

        proverb.findViewById(R.id.btnSkip).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(proverb).getNextStartedActivity().getComponent().getClassName());
        assertTrue(proverb.isFinishing());
    }

    @Test
    public void newsMessageOpensTheSplashWhichOpensTheLinkThenMain() throws Exception {
        Notification n = deliver("msg", "ข่าวทำบุญวันพระ", "news_url", "https://www.news-portal.example/news/1").get(0);
        assertEquals("สวดมนต์ไทย", text(n, Notification.EXTRA_TITLE));
        assertEquals("ข่าวทำบุญวันพระ", text(n, Notification.EXTRA_TEXT));
        Intent tap = opens(n);
        assertEquals("https://www.news-portal.example/news/1", tap.getStringExtra("news_url"));

        new AppPreference(RuntimeEnvironment.getApplication()).saveOpenAppFrist(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // the link opens in the centre's web page (SvCenterShow.getUrlToWebView); Main opens, without the
        // splash timer, once that page has closed
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals("https://www.news-portal.example/news/1", page.getStringExtra("link"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        Robolectric.buildActivity(com.sollemex.view.SvWebViewActivity.class, page).setup().destroy();
        assertTrue(AppLauncher.follow(splash, 2_000) instanceof MainActivity);
    }

    @Test
    public void plainMessageOpensTheSplash() {
        Notification n = deliver("msg", "วันนี้วันพระ").get(0);
        assertEquals("สวดมนต์ไทย", text(n, Notification.EXTRA_TITLE));
        assertEquals("วันนี้วันพระ", text(n, Notification.EXTRA_TEXT));
        assertEquals(SplashActivity.class.getName(), opens(n).getComponent().getClassName());
        assertFalse(opens(n).hasExtra("news_url"));
    }

    @Test
    public void withPushTurnedOffInSettingsNothingIsPosted() {
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.imgMenu6).performClick();
        assertTrue(deliver("msg", "วันนี้วันพระ").isEmpty());
    }

    @Test
    public void alarmReceiverPostsItsNotificationOpeningTheLauncher() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, AlarmBroadcastReceiver.class).putExtra("title", "วันพระ").putExtra("message", "พรุ่งนี้วันพระ"));
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("วันพระ", text(n, Notification.EXTRA_TITLE));
        assertEquals("พรุ่งนี้วันพระ", text(n, Notification.EXTRA_TEXT));
        Intent tap = opens(n);
        assertTrue(tap.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }
}
