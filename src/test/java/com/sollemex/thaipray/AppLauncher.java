package com.sollemex.thaipray;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app headless: launches the manifest's launcher (SplashActivity) under Robolectric,
 * accepts the first-run policy, lets the splash's timer run into MainActivity and prints the texts
 * of each screen (PNGs in target/screens/). Not matched by surefire's default includes; run with
 *   mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        startProcess();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // The launcher class is read from the manifest's intent, so this follows whichever
        // activity the manifest marks as launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().visible().get();
        show("splash", splash);
        Dialog policy = ShadowDialog.getLatestDialog();
        // If the dialog is absent or already dismissed, the splash goes on without a tap.
        if (policy != null && policy.isShowing()) {
            show("policy dialog", policy.getWindow().getDecorView());
            policy.findViewById(R.id.btn_ok).performClick();
        }
        // 15 s covers the splash's timer; null means no activity was started.
        Activity main = follow(splash, 15_000);
        if (main == null) throw new AssertionError("the splash did not open another screen");
        show(main.getClass().getSimpleName(), main);
    }

    /**
     * Does the host's part of starting the app's process: the stub server answers the app's hosts,
     * the device has an ANDROID_ID as a phone has, and the content providers the manifest declares
     * are created, as Android does before any screen.
     */
    static void startProcess() throws Exception {
        stubs.StubServer.ensureRunning();
        // A fixed ANDROID_ID keeps anything derived from it the same across runs.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "3f2a9c81d4b7e605");
        // The authority must be the one the manifest declares for this provider.
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class,
                "com.sollemex.thaipray.firebaseinitprovider");
    }

    /** Waits (idling the main looper) until activity starts another one, then builds and shows that one. */
    static Activity follow(Activity activity, long timeoutMs) throws Exception {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first one found is kept in
        // next[0] and never asked for again.
        if (!idleUntil(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null, timeoutMs)) return null;
        Class<? extends Activity> cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(cls, next[0]).setup().visible().get();
        // Lets the new activity's posted start-up work run before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Idles the main looper until done holds or timeoutMs passes; answers done's last value. */
    static boolean idleUntil(java.util.function.BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // Polls every 50 ms, e.g. 5_000 ms allows about 100 rounds; the sleep gives background
        // threads, like stub server answers, time to deliver.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle runs callbacks posted during the final sleep, so the answer can be true even
        // past the deadline.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    static void show(String name, Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        show(name, activity.getWindow().getDecorView());
    }

    static void show(String name, View root) throws Exception {
        System.out.println("== " + name);
        dump(root, "  ");
        // A view not yet laid out has zero size and gets only the text dump.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Spaces become dashes: "policy dialog" is saved as target/screens/policy-dialog.png.
            File file = new File("target/screens/" + name.replace(' ', '-') + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void dump(View v, String indent) {
        // isShown() is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    public static void main(String[] args) {
        // Set before JUnit starts Robolectric; the exit code is 0 only when launch() passed.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(AppLauncher.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
