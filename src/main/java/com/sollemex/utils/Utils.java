/*
 * Static helpers used by the screens: window flags, package lookups, reading an asset or an HTTP
 * body as UTF-8 text, the storage permission check and scaled bitmap decoding. Both text readers
 * share readAll. They turn any failure into a fixed fallback after printing the stack trace: null
 * for assets, an empty string for HTTP. Callers must check for those values rather than catch
 * exceptions. The HTTP helper blocks while it reads, so it has to be called off the main thread.
 */
package com.sollemex.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    /** Set once the first ad load has answered, so the start's wait is released only once. */
    public static boolean CheckAlert = false;

    public static void setHideStatusBar(Activity activity) {
        // Passing FLAG_FULLSCREEN as both the flags and the mask turns fullscreen on without
        // touching any other window flag.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The versionName of this app ("4.7"), or "" when it can't be read. */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean appInstalledOrNot(Context context, String packageName) {
        try {
            // Only the exception matters here: a package that is not installed throws
            // NameNotFoundException, so reaching the next line means the package is present.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The text of an asset file, or null when it can't be read. */
    public static String loadJSONFromAsset(Context context, String fileName) {
        // try-with-resources closes the asset stream whether or not the read succeeds.
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The body of a GET on url, or "" when the request fails. */
    public static String doHttpUrlConnectionAction(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 15 seconds. A timeout lands in the catch
            // and yields the empty string.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream in = connection.getInputStream()) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // The connection is released on success and on failure alike.
            if (connection != null) connection.disconnect();
        }
    }

    /** True when the app may write the image it shares; asks for the permission where it is needed. */
    public static boolean checkPermission(Activity activity) {
        // From Android 10 (Q) on, no permission is asked and true is returned at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous: false is returned now, and the user's answer arrives in the
        // activity's onRequestPermissionsResult with request code 1.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int inSampleSize = 1;
        // The sample size doubles while one more halving would still leave both sides at least the
        // requested size. For a 2000x1500 image with 400x300 wanted, 2 gives 1000x750 and 4 gives
        // 500x375, both big enough. 8 would give 187 high, so 4 is used.
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // The loop reads chunks of up to 8192 bytes and appends them in order until read stops
        // returning a positive count.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
