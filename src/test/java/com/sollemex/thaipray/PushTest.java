/*
 * Checks notifications in Robolectric, both push and local. deliver builds the messaging service,
 * passes it a data message made of key/value pairs and returns every notification posted. opens
 * reads the intent stored in a notification's tap PendingIntent, and the tests then launch that
 * activity themselves. The holy-day test derives the expected alarms from the prayday.json asset
 * and compares them with the shadow alarm manager's schedule across three starts of Main. The
 * proverb id is a static, so it is reset after each test.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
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

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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
        // A static shared across tests; the proverb test leaves it set.
        Consts.strId_proverb = "";
    }

    static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Does the messaging host's part: builds the service and hands it a data message; answers what is posted. */
    static List<Notification> deliver(String... data) {
        // The recipient address only fills the message; delivery goes straight to the service
        // below.
        RemoteMessage.Builder message = new RemoteMessage.Builder("thaipray@fcm.googleapis.com");
        // Arguments come in key, value pairs; for example ("msg", "x") adds one entry, and an odd
        // count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        // create() runs the service's onCreate before the message is handed over.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
        // Every notification posted so far, so get(0) is the first one of the test.
        return shadowOf(notifications()).getAllNotifications();
    }

    /** The Intent the notification opens when tapped. */
    static Intent opens(Notification n) {
        // The intent saved in the PendingIntent, which lets the test start the activity the tap
        // would.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    static String text(Notification n, String key) {
        // String.valueOf turns a missing extra into the text "null", so the assertion fails
        // instead of throwing.
        return String.valueOf(n.extras.getCharSequence(key));
    }

    @Test
    public void proverbMessageOpensTheProverbFromTheServer() throws Exception {
        Notification n = deliver("type", "proverb", "id", "102", "msg_id", "สุภาษิตใหม่มาแล้ว").get(0);
        // The notification's channel must exist, or it would not be shown.
        assertNotNull(notifications().getNotificationChannel(n.getChannelId()));
        assertEquals("สุภาษิตวันนี้", text(n, Notification.EXTRA_TITLE));
        assertEquals("สุภาษิตใหม่มาแล้ว", text(n, Notification.EXTRA_TEXT));

        Intent tap = opens(n);
        assertEquals(PushNotifProverbActivity.class.getName(), tap.getComponent().getClassName());
        Activity proverb = Robolectric.buildActivity(PushNotifProverbActivity.class, tap).setup().visible().get();
        ViewPager pager = proverb.findViewById(R.id.pager);
        // The proverb is loaded by its id from the server; the adapter holds one page once it
        // arrives, within 10 s.
        assertTrue(AppLauncher.idleUntil(() -> pager.getAdapter().getCount() == 1, 10_000));
        assertEquals("ช้า ๆ ได้พร้าเล่มงาม", ((TextView) pager.getChildAt(0).findViewById(R.id.mTvTitle)).getText().toString());
        assertTrue(proverb.findViewById(R.id.indicator) instanceof CirclePageIndicator);
        assertEquals(View.GONE, proverb.findViewById(R.id.bannerAds).getVisibility());

        proverb.findViewById(R.id.btnShare).performClick();
        // Sharing runs a posted task, so the looper is moved on 1 s before the chooser is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent chooser = shadowOf(proverb).getNextStartedActivity();
        // The share starts a chooser wrapping an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getAction());

        proverb.findViewById(R.id.btnSkip).performClick();
        // Skip starts the splash and finishes the proverb.
        assertEquals(SplashActivity.class.getName(), shadowOf(proverb).getNextStartedActivity().getComponent().getClassName());
        assertTrue(proverb.isFinishing());
    }

    @Test
    public void newsMessageOpensTheSplashWhichOpensTheLinkThenMain() throws Exception {
        Notification n = deliver("msg", "ข่าวทำบุญวันพระ", "news_url", "https://www.news-portal.example/news/1").get(0);
        assertEquals("สวดมนต์ไทย", text(n, Notification.EXTRA_TITLE));
        assertEquals("ข่าวทำบุญวันพระ", text(n, Notification.EXTRA_TEXT));
        Intent tap = opens(n);
        // The tap carries the message's link as the news_url extra.
        assertEquals("https://www.news-portal.example/news/1", tap.getStringExtra("news_url"));

        // Marks the policy as accepted so the splash shows no dialog.
        new AppPreference(RuntimeEnvironment.getApplication()).saveOpenAppFrist(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // the link opens in the centre's web page (SvCenterShow.getUrlToWebView); Main opens, without the
        // splash timer, once that page has closed
        Intent page = shadowOf(splash).getNextStartedActivity();
        // The first activity started is the web page with the link, and nothing follows it yet.
        assertEquals("https://www.news-portal.example/news/1", page.getStringExtra("link"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Creating and then destroying the page is what lets the splash move on to Main.
        Robolectric.buildActivity(com.sollemex.view.SvWebViewActivity.class, page).setup().destroy();
        assertTrue(AppLauncher.follow(splash, 2_000) instanceof MainActivity);
    }

    @Test
    public void plainMessageOpensTheSplash() {
        Notification n = deliver("msg", "วันนี้วันพระ").get(0);
        assertEquals("สวดมนต์ไทย", text(n, Notification.EXTRA_TITLE));
        assertEquals("วันนี้วันพระ", text(n, Notification.EXTRA_TEXT));
        // Without news_url, the tap goes to the splash and carries no link.
        assertEquals(SplashActivity.class.getName(), opens(n).getComponent().getClassName());
        assertFalse(opens(n).hasExtra("news_url"));
    }

    @Test
    public void withPushTurnedOffInSettingsNothingIsPosted() {
        // Tapping this item in settings turns push off; after that a message posts nothing.
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.imgMenu6).performClick();
        assertTrue(deliver("msg", "วันนี้วันพระ").isEmpty());
    }

    /** J13: Main registers the holy-day reminders of prayday.json once a modification date; one fires. */
    @Test
    public void mainRegistersTheHolyDayRemindersOnceADateAndAFiredOnePostsIt() throws Exception {
        // Accepting the policy lets the splash go on to Main, which registers the reminders.
        Context app = RuntimeEnvironment.getApplication();
        AppPreference prefs = new AppPreference(app);
        prefs.saveOpenAppFrist(true);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // what the asset asks for: the eve at 09:10 and the day at 06:10, ids in pairs from 1
        Map<Long, String> expected = new TreeMap<>();
        JSONArray rows = new JSONObject(com.sollemex.utils.Utils.loadJSONFromAsset(app, "prayday.json")).getJSONArray("Datarow");
        for (int i = 0; i < rows.length(); i++) {
            LocalDate day = LocalDate.parse(rows.getJSONObject(i).getString("buddhist_calendar_date"));
            expected.put(at(day.minusDays(1), 9, 10), (2 * i + 1) + " " + app.getString(R.string.befor_prayday));
            expected.put(at(day, 6, 10), (2 * i + 2) + " " + app.getString(R.string.prayday));
        }
        // The asset must hold at least one past day, so the test also proves past reminders are
        // not scheduled.
        assertTrue("a past holy day in the asset", expected.keySet().iterator().next() < System.currentTimeMillis());
        expected.keySet().removeIf(t -> t < System.currentTimeMillis());

        // Follows the splash into Main, waiting up to 15 s.
        AppLauncher.follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), 15_000);
        assertEquals("2026-12-01 00:00:00", prefs.getModificationdate_buddhist_day());
        // The counter reaches two per row, past days included, even though only future reminders
        // are scheduled.
        assertTrue(AppLauncher.idleUntil(() -> prefs.getRigesPushLocalPrayDay() == 2 * rows.length(), 10_000));
        assertEquals(expected, registered(alarms));

        // a second start with the same date registers nothing again
        alarms.getScheduledAlarms().forEach(a -> app.getSystemService(AlarmManager.class).cancel(a.operation));
        Robolectric.buildActivity(MainActivity.class).setup();
        // A condition that never holds, used simply to let the looper run for 1 s.
        AppLauncher.idleUntil(() -> false, 1_000);
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // a new date cancels the old set (id 1 included) and registers anew
        app.getSystemService(AlarmManager.class).setExact(AlarmManager.RTC, at(LocalDate.of(2030, 1, 1), 0, 0),
                PendingIntent.getBroadcast(app, 1, new Intent(app, AlarmBroadcastReceiver.class), PendingIntent.FLAG_IMMUTABLE));
        prefs.saveModificationdate_buddhist_day("2026-12-20 00:00:00");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The registration has finished once the saved update date equals the new date.
        assertTrue(AppLauncher.idleUntil(() -> prefs.getRegisPushLocalUpdate().equals("2026-12-20 00:00:00"), 10_000));
        assertEquals(expected, registered(alarms));

        if (expected.isEmpty()) return; // the asset's holy days are all past
        // Fires the first scheduled alarm and runs the receiver's work on the main looper.
        alarms.getScheduledAlarms().get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        assertNotNull(notifications().getNotificationChannel(n.getChannelId()));
        assertEquals("สวดมนต์ไทย", text(n, Notification.EXTRA_TITLE));
        // The expected value is "id message"; split(" ", 2) keeps the text after the id, for
        // example "1 text" gives "text".
        assertEquals(expected.values().iterator().next().split(" ", 2)[1], text(n, Notification.EXTRA_TEXT));
        Intent tap = opens(n);
        // The reminder's tap starts the splash as the launcher would.
        assertTrue(tap.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    private static long at(LocalDate day, int hour, int minute) {
        // Epoch milliseconds of that local time in the device's zone, the same clock the alarms
        // are set on.
        return day.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The scheduled reminders: trigger time (to the second) to "id message". */
    private static Map<Long, String> registered(ShadowAlarmManager alarms) {
        // A TreeMap, so it compares equal to the expected map by content and prints in time order
        // when an assertion fails.
        Map<Long, String> out = new TreeMap<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            // Trigger times are cut to the whole second, for example 1000999 ms becomes 1000000
            // ms. The key then matches at(), and each value is the request code, a space and the
            // message extra.
            out.put(a.getTriggerAtMs() / 1000 * 1000, shadowOf(a.operation).getRequestCode() + " " + shadowOf(a.operation).getSavedIntent().getStringExtra("message"));
        }
        return out;
    }
}
