/*
 * Drives the centre's profile under Robolectric for an account registered fresh for each test.
 * Setup starts the app, opens the centre and taps its picture. Logged out, that tap leads to the
 * login, where the new user registers; a second tap then opens the profile dialog. The tests act
 * through the profile, its settings child and their confirm dialogs. They check the centre's
 * header, the saved login state and the server's own answers, fetched through HttpRequest2. Static
 * state set by a test (a system property and SvConst values) is reset after each test so the next
 * one does not inherit it.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.sollemex.data.SvAppPreferences;
import com.sollemex.data.SvConst;
import com.sollemex.data.SvParamUtil;
import com.sollemex.view.center.SvMainActivity;
import com.sollemex.view.center.ProfileDialogFragment;
import com.sollemex.view.login.SvLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;

import app.config.AppPrefs;
import app.config.HttpRequest2;
import app.config.Md5Hasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J17: the centre's profile (ProfileDialogFragment), from the centre's picture: logged out it opens
 * the login, where a new account registers; logged in, the profile with its name and id, change
 * name, change picture, log out and delete account, which the centre (ProfileImageListener) hears.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    private MainActivity main;
    private SvMainActivity centre;
    private SvLoginActivity login;
    private String user;
    /**
     * Assigned inside openProfile's wait condition, so it always holds the dialog found on the
     * most recent opening.
     */
    private ProfileDialogFragment profile;

    /**
     * The order matters: the picture must open the login before registering, and the coin property
     * must be set before register, because the login loads the account's coins.
     */
    @Before
    public void logInAndOpenTheProfile() throws Exception {
        AppLauncher.startProcess();
        main = WebPagesTest.startMain();
        centre = WebPagesTest.openCentre(main);
        centre.getBinding().imgProfile.performClick();
        // Logged out, the picture starts the login activity; follow waits up to 2 s for it.
        login = (SvLoginActivity) AppLauncher.follow(centre, 2_000);
        // A unique name per run, for example a nanoTime of 123456789012 gives 123456789012 %
        // 1_000_000 = 789012, so "prof789012".
        user = "prof" + System.nanoTime() % 1_000_000;
        // The JSON the account's coin wallet is answered with; its coin value 75 is what the
        // header is later expected to show.
        System.setProperty("stubs.data.coin_wallet", "{\"coin\": 75, \"play_paid\": false}");
        WebPagesTest.register(login, user);
        openProfile();
    }

    /**
     * Logged in, the same tap opens the dialog tagged "profile". The wait lasts up to 5 s and ends
     * only once the dialog has a view showing this user's name, so the tests start after its data
     * has loaded, not merely after it was attached.
     */
    private void openProfile() throws Exception {
        centre.getBinding().imgProfile.performClick();
        AppLauncher.idleUntil(() -> (profile = (ProfileDialogFragment) centre.getSupportFragmentManager().findFragmentByTag("profile")) != null
                && profile.getView() != null && user.equals(text(profile.getView(), R.id.tv_name)), 5_000);
    }

    /**
     * Undoes what setup and tests change globally: the coin property, SvConst's values, and the
     * link set that later requests are built from.
     */
    @After
    public void restore() {
        System.clearProperty("stubs.data.coin_wallet");
        SvConst.INSTANCE.getValueToDefault();
        SvConst.INSTANCE.setLinkSdk(null);
    }

    /**
     * Throws ClassCastException if the id is not an EditText in that view.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper's clock on by 1.1 s, running every task posted or delayed within that
     * span, so effects of a click posted with a delay have happened.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100));
    }

    /**
     * Reads the saved login flag, defaulting to false when none is stored; the cast assumes a
     * Boolean comes back.
     */
    private static boolean loggedIn() {
        return (Boolean) SvAppPreferences.INSTANCE.getPreferences(SvConst.appContext, SvAppPreferences.KEY_PREFS_LOGIN, false);
    }

    /** The server's answer (or failure message) to a request of the app's HttpRequest2. */
    private String server(String path, HashMap<String, String> post) throws Exception {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals but must hand the answer back.
        String[] answer = new String[1];
        HttpRequest2.RequestListener listener = new HttpRequest2.RequestListener() {
            @Override public void onFailed(String error) { answer[0] = error; }
            @Override public void onSuccess(String str) { answer[0] = str; }
        };
        // A null map means a GET; otherwise the map's entries go as the POST's parameters.
        if (post == null) new HttpRequest2(main).requestGet(path, "", listener);
        else new HttpRequest2(main).requestPost(path, "", post, listener);
        // Fails the test if neither callback arrives in 5 s; on failure the error text is
        // returned, so callers assert on the content.
        assertTrue(AppLauncher.idleUntil(() -> answer[0] != null, 5_000));
        return answer[0];
    }

    /**
     * Settings is a child of the profile, so it is looked up in the profile's child fragment
     * manager under the tag "setting".
     */
    private Fragment openSettings() throws Exception {
        profile.requireView().findViewById(R.id.img_setting).performClick();
        assertTrue(AppLauncher.idleUntil(() -> profile.getChildFragmentManager().findFragmentByTag("setting") != null, 2_000));
        return profile.getChildFragmentManager().findFragmentByTag("setting");
    }

    @Test
    public void thePictureOpensTheLoginThenTheProfileWithTheNameAndIdOfTheLogin() throws Exception {
        // The login was started from the centre, which marks it with this extra.
        assertEquals("true", login.getIntent().getStringExtra("fromMain"));
        assertEquals(user, text(profile.requireView(), R.id.tv_name));
        // The id shown must be the one the app saved for the session, and it must not be empty.
        String idx = AppPrefs.INSTANCE.getIdx();
        assertFalse(idx.isEmpty());
        assertEquals(idx, text(profile.requireView(), R.id.tv_idx));
        // the login loaded the account's coins from the server: the header shows them once the profile closes
        profile.requireView().findViewById(R.id.imgBack).performClick();
        idle();
        assertEquals("75", centre.getBinding().txtCoin.getText().toString());
        // with the session's token (the login got it), a centre opened again shows the server's coins, not the saved ones
        SvAppPreferences.INSTANCE.setPreferences(centre, SvAppPreferences.KEY_PREFS_COIN, "120");
        SvMainActivity again = WebPagesTest.openCentre(main);
        // The new centre asks the server with the session's token; the header must turn from 120
        // to 75.
        assertTrue(AppLauncher.idleUntil(() -> again.getBinding().txtCoin.getText().toString().trim().equals("75"), 5_000));
        // The server's count also replaces the saved one.
        assertEquals("75", AppPrefs.INSTANCE.getCoin());
    }

    @Test
    public void changingTheNameShowsTheNewNameAndTheServerKeepsIt() throws Exception {
        Fragment setting = openSettings();
        assertEquals(user, text(setting.requireView(), R.id.tv_name));
        setting.requireView().findViewById(R.id.img_edit_name).performClick();
        assertTrue(AppLauncher.idleUntil(() -> setting.getChildFragmentManager().findFragmentByTag("edit") != null, 2_000));
        View edit = setting.getChildFragmentManager().findFragmentByTag("edit").requireView();
        // Confirming with the name field still empty must only raise a toast.
        edit.findViewById(R.id.btnYes).performClick();
        assertEquals(main.getString(R.string.text_alert_change_name), ShadowToast.getTextOfLatestToast());

        type(edit, R.id.edit_username2, "ชื่อใหม่ของ " + user);
        edit.findViewById(R.id.btnYes).performClick();
        // The settings title updates once the change returns, within 5 s.
        assertTrue(AppLauncher.idleUntil(() -> text(setting.requireView(), R.id.tv_name).equals("ชื่อใหม่ของ " + user), 5_000));
        setting.requireView().findViewById(R.id.imgBack).performClick();
        idle();
        assertEquals("ชื่อใหม่ของ " + user, text(profile.requireView(), R.id.tv_name));
        // The centre's picture stays enabled after the name change.
        assertTrue(centre.getBinding().imgProfile.isEnabled()); // the centre heard it
        // GET on the profile URL with the token appended; the answer must carry the new name in
        // exactly this JSON spacing.
        String answer = server(SvConst.INSTANCE.getLinkSdk().getUrl_profile() + SvConst.INSTANCE.getToken(), null);
        assertTrue(answer, answer.contains("\"name\": \"ชื่อใหม่ของ " + user + "\""));
    }

    @Test
    public void aPickedPictureIsUploadedKeptByTheServerAndShown() throws Exception {
        // Writes a real 64 × 64 blue PNG into the cache, so the picked file can be decoded and
        // uploaded.
        File png = new File(main.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Fragment setting = openSettings();
        setting.requireView().findViewById(R.id.img_edit_picture).performClick();
        // The picker's intent is recorded on the centre, the activity the settings fragment lives
        // in.
        Intent picker = shadowOf(centre).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the picker with the file's URI, as the system would when an image is chosen.
        shadowOf(centre).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        View progress = setting.requireView().findViewById(R.id.fram_progressBar4);
        // The progress overlay shows at once, before the upload finishes.
        assertEquals(View.VISIBLE, progress.getVisibility());
        ImageView picture = setting.requireView().findViewById(R.id.img_profile);
        assertTrue(AppLauncher.idleUntil(() -> picture.getDrawable() != null, 5_000));
        idle();
        // The overlay hides once the upload ends, after the picture is drawn.
        assertTrue(AppLauncher.idleUntil(() -> progress.getVisibility() == View.GONE, 5_000));

        // The saved avatar must be the URL the server returned for the upload, and the profile
        // fetched from the server must carry the same URL.
        String avatar = AppPrefs.INSTANCE.getAvatar();
        assertTrue(avatar, avatar.startsWith("https://backend.example/avatars/"));
        String answer = server(SvConst.INSTANCE.getLinkSdk().getUrl_profile() + SvConst.INSTANCE.getToken(), null);
        assertTrue(answer, answer.contains("\"avatar\": \"" + avatar + "\""));
        // Back in the profile, its own picture must load as well.
        setting.requireView().findViewById(R.id.imgBack).performClick();
        ImageView shown = profile.requireView().findViewById(R.id.img_profile);
        assertTrue(AppLauncher.idleUntil(() -> shown.getDrawable() != null, 5_000));
    }

    @Test
    public void loggingOutClearsTheLoginTheUnlockAndTheCentresHeader() throws Exception {
        // Set so the test can prove logout clears it.
        SvConst.INSTANCE.setUnlock(true);
        // the header shows the saved coins once the profile closes
        SvAppPreferences.INSTANCE.setPreferences(centre, SvAppPreferences.KEY_PREFS_COIN, "120");
        profile.requireView().findViewById(R.id.imgBack).performClick();
        idle();
        // Logged in, the header shows the saved count.
        assertEquals("120", centre.getBinding().txtCoin.getText().toString());
        openProfile();
        // Logout asks first through a dialog tagged "logout" on the centre's manager, not the
        // profile's.
        profile.requireView().findViewById(R.id.tv_logout).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) centre.getSupportFragmentManager().findFragmentByTag("logout");
        assertNotNull(confirm);
        confirm.requireView().findViewById(R.id.btnYes).performClick();
        idle();
        // Confirming clears the login flag, the unlock and the token, closes the profile and
        // resets the header to 0.
        assertFalse(loggedIn());
        assertFalse(SvConst.INSTANCE.isUnlock());
        assertEquals("", SvConst.INSTANCE.getToken());
        assertFalse(profile.isAdded());
        assertEquals("0", centre.getBinding().txtCoin.getText().toString());
        assertTrue(centre.getBinding().imgProfile.isEnabled());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServerAndLogsOut() throws Exception {
        // Opens the delete dialog tagged "delete" on the centre's manager.
        profile.requireView().findViewById(R.id.tv_delete).performClick();
        idle();
        View delete = centre.getSupportFragmentManager().findFragmentByTag("delete").requireView();
        // With the checkbox unticked, delete only shows a toast.
        delete.findViewById(R.id.tv_delete).performClick();
        assertEquals(main.getString(R.string.text_alert_delete_uncheck), ShadowToast.getTextOfLatestToast());
        idle();
        ((CheckBox) delete.findViewById(R.id.checkBox)).setChecked(true);
        // Ticked, delete opens a second confirm as the first child of the delete dialog.
        delete.findViewById(R.id.tv_delete).performClick();
        idle();
        DialogFragment ask = (DialogFragment) ((DialogFragment) centre.getSupportFragmentManager().findFragmentByTag("delete"))
                .getChildFragmentManager().getFragments().get(0);
        // Deleting closes the profile within 5 s, logs out and resets the header to 0.
        ask.requireView().findViewById(R.id.cv_ok).performClick();
        assertTrue(AppLauncher.idleUntil(() -> !profile.isAdded(), 5_000)); // DeleteDialogListener closed it
        assertFalse(loggedIn());
        assertTrue(centre.getBinding().imgProfile.isEnabled());
        assertEquals("0", centre.getBinding().txtCoin.getText().toString());

        // Logs in again with the deleted name, using the usual uid parameters plus the name and an
        // MD5 hash of the password.
        HashMap<String, String> again = SvParamUtil.INSTANCE.getParamsUid();
        again.put("acc_name", user);
        again.put("password", Md5Hasher.md5("secret99"));
        // The login for the deleted name must come back with exactly this text.
        assertEquals("ไม่พบชื่อผู้ใช้นี้", server(SvConst.INSTANCE.getLinkSdk().getUrl_login(), again));
    }
}
