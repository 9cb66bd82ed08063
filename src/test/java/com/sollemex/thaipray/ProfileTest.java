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
import com.sollemex.view.center.DeleteAccountDialog;
import com.sollemex.view.center.ProfileDialogFragment;
import com.sollemex.view.login.SvLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.config.AppPrefs;
import app.config.HttpRequest2;
import app.config.Md5Hasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J17: the centre's profile (ProfileDialogFragment) of an account registered through the login
 * screen, shown on Main with a recording callback as the centre shows it (the centre itself is
 * still out of the build): name and id, change name, change picture, log out, delete account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    private MainActivity main;
    private String user;
    private ProfileDialogFragment profile;
    private final List<String> told = new ArrayList<>();

    @Before
    public void logInAndOpenTheProfile() throws Exception {
        AppLauncher.startProcess();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppLauncher.idleUntil(() -> SvConst.INSTANCE.getLinkSdk() != null, 5_000));
        useThisTestsApplicationInAppPrefs();
        user = "prof" + System.nanoTime() % 1_000_000;
        main.startActivity(new Intent(main, SvLoginActivity.class));
        SvLoginActivity login = (SvLoginActivity) AppLauncher.follow(main, 2_000);
        login.getBinding().tvRegister.performClick();
        AppLauncher.idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("register") != null, 1_000);
        View page = login.getSupportFragmentManager().findFragmentByTag("register").requireView();
        type(page, R.id.edit_username, user);
        type(page, R.id.edit_Password, "secret99");
        type(page, R.id.edit_Confirm_Password, "secret99");
        type(page, R.id.edit_email, "me@mail.example");
        ((CheckBox) page.findViewById(R.id.checkbox_accept_policy)).setChecked(true);
        page.findViewById(R.id.cv_register).performClick();
        assertTrue(AppLauncher.idleUntil(login::isFinishing, 5_000));

        profile = new ProfileDialogFragment();
        profile.mCallback = new Recorder();
        profile.show(main.getSupportFragmentManager(), "profile");
        AppLauncher.idleUntil(() -> profile.getView() != null && user.equals(text(profile.getView(), R.id.tv_name)), 5_000);
    }

    /** AppPrefs keeps the application of the first test that used it (a static of the process). */
    private static void useThisTestsApplicationInAppPrefs() throws Exception {
        Field context = AppPrefs.class.getDeclaredField("context");
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        AppPrefs.INSTANCE.getPrefs();
        unsafe.putObject(unsafe.staticFieldBase(context), unsafe.staticFieldOffset(context), SvConst.appContext);
    }

    @After
    public void restore() {
        SvConst.INSTANCE.getValueToDefault();
        SvConst.INSTANCE.setLinkSdk(null);
    }

    /** Records what the profile tells its host, and does the host's part as the centre's ProfileImageListener does. */
    private class Recorder implements ProfileDialogFragment.ProfileCallback {
        @Override public void onUpdated() { told.add("updated"); }
        @Override public void onLogout() { told.add("logout"); profile.dismiss(); }
        @Override public void onDismiss() { told.add("dismiss"); }
        @Override public void onRefresh() {
            told.add("refresh");
            DeleteAccountDialog delete = new DeleteAccountDialog();
            delete.setBackListener(() -> { told.add("deleted"); profile.dismiss(); delete.dismiss(); });
            delete.show(main.getSupportFragmentManager(), "delete");
        }
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100));
    }

    private static boolean loggedIn() {
        return (Boolean) SvAppPreferences.INSTANCE.getPreferences(SvConst.appContext, SvAppPreferences.KEY_PREFS_LOGIN, false);
    }

    /** The server's answer (or failure message) to a request of the app's HttpRequest2. */
    private String server(String path, HashMap<String, String> post) throws Exception {
        String[] answer = new String[1];
        HttpRequest2.RequestListener listener = new HttpRequest2.RequestListener() {
            @Override public void onFailed(String error) { answer[0] = error; }
            @Override public void onSuccess(String str) { answer[0] = str; }
        };
        if (post == null) new HttpRequest2(main).requestGet(path, "", listener);
        else new HttpRequest2(main).requestPost(path, "", post, listener);
        assertTrue(AppLauncher.idleUntil(() -> answer[0] != null, 5_000));
        return answer[0];
    }

    private Fragment openSettings() throws Exception {
        profile.requireView().findViewById(R.id.img_setting).performClick();
        assertTrue(AppLauncher.idleUntil(() -> profile.getChildFragmentManager().findFragmentByTag("setting") != null, 2_000));
        return profile.getChildFragmentManager().findFragmentByTag("setting");
    }

    @Test
    public void theProfileShowsTheNameAndIdOfTheLogin() {
        assertEquals(user, text(profile.requireView(), R.id.tv_name));
        String idx = AppPrefs.INSTANCE.getIdx();
        assertFalse(idx.isEmpty());
        assertEquals(idx, text(profile.requireView(), R.id.tv_idx));
    }

    @Test
    public void changingTheNameShowsTheNewNameAndTheServerKeepsIt() throws Exception {
        Fragment setting = openSettings();
        assertEquals(user, text(setting.requireView(), R.id.tv_name));
        setting.requireView().findViewById(R.id.img_edit_name).performClick();
        assertTrue(AppLauncher.idleUntil(() -> setting.getChildFragmentManager().findFragmentByTag("edit") != null, 2_000));
        View edit = setting.getChildFragmentManager().findFragmentByTag("edit").requireView();
        edit.findViewById(R.id.btnYes).performClick();
        assertEquals(main.getString(R.string.text_alert_change_name), ShadowToast.getTextOfLatestToast());

        type(edit, R.id.edit_username2, "ชื่อใหม่ของ " + user);
        edit.findViewById(R.id.btnYes).performClick();
        assertTrue(AppLauncher.idleUntil(() -> text(setting.requireView(), R.id.tv_name).equals("ชื่อใหม่ของ " + user), 5_000));
        setting.requireView().findViewById(R.id.imgBack).performClick();
        idle();
        assertEquals("ชื่อใหม่ของ " + user, text(profile.requireView(), R.id.tv_name));
        assertTrue(told.contains("updated"));
        String answer = server(SvConst.INSTANCE.getLinkSdk().getUrl_profile() + SvConst.INSTANCE.getToken(), null);
        assertTrue(answer, answer.contains("\"name\": \"ชื่อใหม่ของ " + user + "\""));
    }

    @Test
    public void aPickedPictureIsUploadedKeptByTheServerAndShown() throws Exception {
        File png = new File(main.getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Fragment setting = openSettings();
        setting.requireView().findViewById(R.id.img_edit_picture).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        View progress = setting.requireView().findViewById(R.id.fram_progressBar4);
        assertEquals(View.VISIBLE, progress.getVisibility());
        ImageView picture = setting.requireView().findViewById(R.id.img_profile);
        assertTrue(AppLauncher.idleUntil(() -> picture.getDrawable() != null, 5_000));
        idle();
        assertTrue(AppLauncher.idleUntil(() -> progress.getVisibility() == View.GONE, 5_000));

        String avatar = AppPrefs.INSTANCE.getAvatar();
        assertTrue(avatar, avatar.startsWith("https://backend.example/avatars/"));
        String answer = server(SvConst.INSTANCE.getLinkSdk().getUrl_profile() + SvConst.INSTANCE.getToken(), null);
        assertTrue(answer, answer.contains("\"avatar\": \"" + avatar + "\""));
        setting.requireView().findViewById(R.id.imgBack).performClick();
        ImageView shown = profile.requireView().findViewById(R.id.img_profile);
        assertTrue(AppLauncher.idleUntil(() -> shown.getDrawable() != null, 5_000));
    }

    @Test
    public void loggingOutClearsTheLoginAndTheUnlock() throws Exception {
        SvConst.INSTANCE.setUnlock(true);
        profile.requireView().findViewById(R.id.tv_logout).performClick();
        idle();
        DialogFragment confirm = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("logout");
        assertNotNull(confirm);
        confirm.requireView().findViewById(R.id.btnYes).performClick();
        idle();
        assertFalse(loggedIn());
        assertFalse(SvConst.INSTANCE.isUnlock());
        assertEquals("", SvConst.INSTANCE.getToken());
        assertTrue(told.contains("logout"));
        assertFalse(profile.isAdded());
    }

    @Test
    public void deletingTheAccountRemovesItOnTheServerAndLogsOut() throws Exception {
        profile.requireView().findViewById(R.id.tv_delete).performClick();
        idle();
        View delete = main.getSupportFragmentManager().findFragmentByTag("delete").requireView();
        delete.findViewById(R.id.tv_delete).performClick();
        assertEquals(main.getString(R.string.text_alert_delete_uncheck), ShadowToast.getTextOfLatestToast());
        idle();
        ((CheckBox) delete.findViewById(R.id.checkBox)).setChecked(true);
        delete.findViewById(R.id.tv_delete).performClick();
        idle();
        DialogFragment ask = (DialogFragment) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("delete"))
                .getChildFragmentManager().getFragments().get(0);
        ask.requireView().findViewById(R.id.cv_ok).performClick();
        assertTrue(AppLauncher.idleUntil(() -> told.contains("deleted"), 5_000));
        assertFalse(loggedIn());

        HashMap<String, String> again = SvParamUtil.INSTANCE.getParamsUid();
        again.put("acc_name", user);
        again.put("password", Md5Hasher.md5("secret99"));
        assertEquals("ไม่พบชื่อผู้ใช้นี้", server(SvConst.INSTANCE.getLinkSdk().getUrl_login(), again));
    }
}
