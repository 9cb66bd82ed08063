/*
 * Robolectric tests of the login screen and its register page, each run against the test server's
 * accounts. Each test first starts the app process and Main, then waits for the link set that
 * holds the login and profile urls. After each test, SvConst's values and links are reset, so the
 * next test begins logged out and must load its links again. The helpers open the login from Main,
 * fill and submit the register page, and read the saved login flag. Usernames come from the clock,
 * so tests that register do not meet each other's accounts.
 */
package com.sollemex.thaipray;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.sollemex.data.SvAppPreferences;
import com.sollemex.data.SvConst;
import com.sollemex.data.SvParamUtil;
import com.sollemex.view.login.SvLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import app.config.HttpRequest2;
import app.config.Md5Hasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J17: the login screen and its register page against the stub server's accounts. Nothing reachable
 * from Main opens the login screen yet (its callers are the centre's screens, still out of the build),
 * so the tests start it from Main with an Intent, as those callers do.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The activity every login screen is started from, built fresh before each test.
     */
    private MainActivity main;

    @Before
    public void startProcess() throws Exception {
        AppLauncher.startProcess();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Up to 5 s of looper time for the link set; without it every url below would be built
        // from null.
        assertTrue(AppLauncher.idleUntil(() -> SvConst.INSTANCE.getLinkSdk() != null, 5_000));
        WebPagesTest.useThisTestsApplicationInAppPrefs();
    }

    @After
    public void restore() {
        // getValueToDefault also serves the tests below as a logout: right after it, the saved
        // login flag reads false.
        SvConst.INSTANCE.getValueToDefault();
        SvConst.INSTANCE.setLinkSdk(null);
    }

    private SvLoginActivity openLogin() throws Exception {
        main.startActivity(new Intent(main, SvLoginActivity.class));
        // follow waits up to 2 s for the activity Main started and returns it; the cast fails if
        // Main started something else.
        return (SvLoginActivity) AppLauncher.follow(main, 2_000);
    }

    private static boolean loggedIn() {
        // The stored flag, false when none was saved; the cast expects a Boolean under that key.
        return (Boolean) SvAppPreferences.INSTANCE.getPreferences(SvConst.appContext, SvAppPreferences.KEY_PREFS_LOGIN, false);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Opens the register page of login, fills it and taps register; answers the page. */
    static View register(SvLoginActivity login, String user, String password, String email, boolean policy) throws Exception {
        // The tap adds the register page under the tag "register"; requireView fails if the page
        // never got its view within the second.
        login.getBinding().tvRegister.performClick();
        AppLauncher.idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("register") != null, 1_000);
        View page = login.getSupportFragmentManager().findFragmentByTag("register").requireView();
        type(page, R.id.edit_username, user);
        type(page, R.id.edit_Password, password);
        // The same password goes in both fields, so only the field a case breaks can make the form
        // refuse.
        type(page, R.id.edit_Confirm_Password, password);
        type(page, R.id.edit_email, email);
        ((CheckBox) page.findViewById(R.id.checkbox_accept_policy)).setChecked(policy);
        // The page is returned so a caller can wait for cv_register to be enabled again after a
        // refused submit.
        page.findViewById(R.id.cv_register).performClick();
        return page;
    }

    private static String newUser() {
        // Up to six digits from the clock, for example "user483921", so each call almost surely
        // names a new account.
        return "user" + System.nanoTime() % 1_000_000;
    }

    @Test
    public void registeringANewUserLogsTheAppIn() throws Exception {
        SvLoginActivity login = openLogin();
        register(login, newUser(), "secret99", "me@mail.example", true);
        // A successful register finishes the login screen; the toast is the server's own message.
        assertTrue(AppLauncher.idleUntil(login::isFinishing, 5_000));
        assertTrue(loggedIn());
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoginRecreatedWithItsRegisterPageAndPolicyOpenShowsTheLoginAgain() throws Exception {
        // Built directly, not from Main, so that recreate below rebuilds this very screen with its
        // saved state.
        ActivityController<SvLoginActivity> login = Robolectric.buildActivity(SvLoginActivity.class).setup();
        login.get().getBinding().tvRegister.performClick();
        AppLauncher.idleUntil(() -> login.get().getSupportFragmentManager().findFragmentByTag("register") != null, 1_000);
        Fragment page = login.get().getSupportFragmentManager().findFragmentByTag("register");
        page.requireView().findViewById(R.id.tv_policy_register).performClick();
        // The policy dialog is a child of the register page, not of the activity.
        assertTrue(AppLauncher.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("policy") != null, 1_000));
        // The rebuilt screen must come back with no fragments at all, neither the register page
        // nor its policy, and a register through the new instance must still log in.
        login.recreate();
        // A never-true condition just runs the looper for 200 ms, so the restored fragments'
        // removals complete.
        AppLauncher.idleUntil(() -> false, 200);
        assertTrue(login.get().getSupportFragmentManager().getFragments().isEmpty());
        register(login.get(), newUser(), "secret99", "me@mail.example", true);
        assertTrue(AppLauncher.idleUntil(login.get()::isFinishing, 5_000));
        assertTrue(loggedIn());
    }

    @Test
    public void theRegisterFormRefusesBadFieldsEachWithItsMessage() throws Exception {
        SvLoginActivity login = openLogin();
        // Each case holds a username, password, email, policy flag as "1" or "0", and the expected
        // toast; each breaks one rule only: a 5-letter name, a 3-character password, an email
        // without "@", or the policy left unchecked.
        String[][] cases = {
                {"short", "secret99", "me@mail.example", "1", "ชื่อผู้ใช้ต้องมีอย่างน้อย 6 ตัวอักษร"},
                {newUser(), "abc", "me@mail.example", "1", "รหัสผ่านต้องมีอย่างน้อย 6 ตัวอักษร"},
                {newUser(), "secret99", "me.mail.example", "1", "รูปแบบอีเมลไม่ถูกต้อง"},
                {newUser(), "secret99", "me@mail.example", "0", "กรุณายอมรับนโยบายความเป็นส่วนตัว"},
        };
        for (String[] c : cases) {
            View page = register(login, c[0], c[1], c[2], c[3].equals("1"));
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            // The next case waits until the refused submit has enabled the button again, or its
            // tap could be lost.
            AppLauncher.idleUntil(() -> page.findViewById(R.id.cv_register).isEnabled(), 2_000);
        }
        // No case reached a login: the flag is still false and the screen stays open.
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void afterLoggingOutTheSameUserLogsInAgain() throws Exception {
        String user = newUser();
        SvLoginActivity first = openLogin();
        register(first, user, "secret99", "me@mail.example", true);
        assertTrue(AppLauncher.idleUntil(first::isFinishing, 5_000));
        // Logs out, so the next login screen starts from what it saved itself.
        SvConst.INSTANCE.getValueToDefault();
        assertFalse(loggedIn());
        SvLoginActivity again = openLogin();
        // The reopened screen fills in the last registered username; no password is typed before
        // the tap, so the login rests on what the screen filled in.
        assertEquals(user, again.getBinding().editUsername.getText().toString());
        again.getBinding().cvLogin.performClick();
        assertTrue(AppLauncher.idleUntil(again::isFinishing, 5_000));
        assertTrue(loggedIn());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
        SvLoginActivity first = openLogin();
        String user = newUser();
        register(first, user, "secret99", "me@mail.example", true);
        assertTrue(AppLauncher.idleUntil(first::isFinishing, 5_000));
        SvConst.INSTANCE.getValueToDefault();
        SvLoginActivity login = openLogin();
        // One character off from the registered password, with the username left as the screen
        // filled it.
        login.getBinding().editPassword.setText("secret98");
        login.getBinding().cvLogin.performClick();
        assertTrue(AppLauncher.idleUntil(() -> "รหัสผ่านไม่ถูกต้อง".equals(ShadowToast.getTextOfLatestToast()), 5_000));
        assertFalse(loggedIn());
        assertFalse(login.isFinishing());
    }

    /** Answers 205 (a banned account logging in) and 404 (a token replaced by another login). */
    @Test
    public void bannedAndDoubleLoginAnswersShowTheirDialogThenTheLoginScreen() throws Exception {
        // The device's parameters plus an account name and the md5 of its password, the same form
        // as a login sends.
        HashMap<String, String> banned = SvParamUtil.INSTANCE.getParamsUid();
        banned.put("acc_name", "banned01");
        banned.put("password", Md5Hasher.md5("secret99"));
        // Each case is the dialog's tag, the url to ask, and the message the dialog must show; the
        // profile url with the token "stale" asks with a token that is no longer current.
        String[][] cases = {
                {"banned", SvConst.INSTANCE.getLinkSdk().getUrl_login(), "บัญชีนี้ถูกระงับการใช้งาน"},
                {"double_login", SvConst.INSTANCE.getLinkSdk().getUrl_profile() + "stale", main.getString(R.string.text_alert_double_login)},
        };
        for (String[] c : cases) {
            // A fresh Main per case, so each case's dialog is looked up in an activity that has
            // shown no other.
            MainActivity from = Robolectric.buildActivity(MainActivity.class).setup().get();
            HttpRequest2 request = new HttpRequest2(from);
            // The listener does nothing: the dialog and the move to the login screen must come
            // from HttpRequest2 itself on these answers.
            HttpRequest2.RequestListener quiet = new HttpRequest2.RequestListener() {
                @Override public void onFailed(String error) {}
                @Override public void onSuccess(String str) {}
            };
            // The banned account logs in with a POST like the login screen's; the stale token
            // reads the profile with a GET.
            if (c[0].equals("banned")) request.requestPost(c[1], "", banned, quiet);
            else request.requestGet(c[1], "", quiet);
            assertTrue(AppLauncher.idleUntil(() -> from.getSupportFragmentManager().findFragmentByTag(c[0]) != null, 5_000));
            DialogFragment dialog = (DialogFragment) from.getSupportFragmentManager().findFragmentByTag(c[0]);
            assertEquals(c[2], ((TextView) dialog.requireView().findViewById(R.id.tvConfirm)).getText().toString());
            // Confirming the dialog must lead to the login screen, which follow returns.
            dialog.requireView().findViewById(R.id.btnYes).performClick();
            Activity next = AppLauncher.follow(from, 2_000);
            assertTrue(next instanceof SvLoginActivity);
        }
    }
}
