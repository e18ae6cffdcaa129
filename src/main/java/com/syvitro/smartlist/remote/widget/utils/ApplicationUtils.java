/*
 * Gathers stateless static helpers that each stand alone, wrapping Android system services (secure
 * settings, input method, Wi-Fi, connectivity, package manager) and plain file reads. Lookups that
 * can fail return a neutral value ("", 0, false or null) instead of throwing. The exception is
 * getMD5Checksum, which passes I/O and digest errors on to its caller. isInternetAvailable does a
 * DNS lookup and blocks while it runs.
 */
package com.syvitro.smartlist.remote.widget.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.syvitro.smartlist.remote.SyrevioApplication;
import com.syvitro.smartlist.remote.widget.blurview.BlurAlgorithm;
import com.syvitro.smartlist.remote.widget.blurview.RenderScriptBlur;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.Normalizer;

public class ApplicationUtils {

    /**
     * This tablet's id: ANDROID_ID, or the build serial when there is none.
     */
    public static String getSerialNumber() {
        String id = Settings.Secure.getString(SyrevioApplication.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (StringUtils.isEmptyString(id)) {
            id = Build.SERIAL;
        }
        return id;
    }

    public static String md5(String text) {
        return StringUtils.getMD5(text);
    }

    public static void hiddenVirtualKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The token comes from the given view's window, else from the activity's focused view,
        // else from its decor view. A non-Activity context with no view leaves the token null, and
        // then nothing is hidden.
        IBinder token = null;
        if (view != null) {
            token = view.getWindowToken();
        } else if (context instanceof Activity) {
            View focus = ((Activity) context).getCurrentFocus();
            if (focus == null) {
                focus = ((Activity) context).getWindow().getDecorView();
            }
            token = focus.getWindowToken();
        }
        if (imm != null && token != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    public static void showVirtualKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            // Focus comes first because the input method only opens for the focused view.
            // SHOW_IMPLICIT marks the request as not coming straight from the user, so the system
            // may decline it.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Removes diacritics, e.g. "Hà Nội" gives "Ha Noi"; đ/Đ become d/D.
     */
    public static String deAccent(String text) {
        // NFD splits each accented letter into a base letter plus combining marks, and the regex
        // then drops the marks: "ộ" becomes "o" plus two marks, leaving "o". đ has no
        // decomposition, so it is mapped by hand. A null text throws.
        String normalized = Normalizer.normalize(text, Normalizer.Form.NFD);
        return normalized.replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replace('đ', 'd').replace('Đ', 'D');
    }

    /**
     * The box's address: the gateway of the Wi-Fi network as dotted text, or "" when there is none.
     */
    public static String getIpGateway(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        DhcpInfo info = wifiManager.getDhcpInfo();
        // A gateway of 0 is treated as no gateway, the same as missing DHCP info.
        if (info == null || info.gateway == 0) {
            return "";
        }
        int ip = info.gateway;
        // The int holds the first octet in its lowest byte, so bytes are read from the low end:
        // 0x0101A8C0 gives 192.168.1.1. Masking with 0xff keeps each byte unsigned.
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }

    /**
     * Blocking check that a public host name resolves.
     */
    public static boolean isInternetAvailable() {
        try {
            // On the main thread Android refuses network access; that exception is caught here
            // too, so such a call returns false.
            InetAddress address = InetAddress.getByName("google.com");
            return address != null;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiOnline(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // A connected mobile network gives false here but true from isOnline.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null here, from a missing service or from no active network, makes both callers report
        // offline.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns 0 when the package can't be found. This is the integer code; versionName is a
        // separate value.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Path of a copy of the image kept on this tablet (PlayXOne/datas/folder/nameImg), or "" when
     * there is none.
     */
    public static String checkImageInTab(String id, String nameImg, String folder) {
        if (StringUtils.isEmptyString(nameImg)) {
            return "";
        }
        // With folder "covers" and nameImg "a.jpg", the path is <external
        // storage>/PlayXOne/datas/covers/a.jpg. A directory or a missing file at that path gives
        // "".
        File file = new File(new File(new File(Environment.getExternalStorageDirectory(), "PlayXOne"), "datas"),
                folder + File.separator + nameImg);
        return file.isFile() ? file.getAbsolutePath() : "";
    }

    /** Lower-case hex MD5 of a file's bytes. */
    public static String getMD5Checksum(String filePath) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // DigestInputStream adds every byte read to the digest, so the loop only has to drain the
        // file. try-with-resources closes the stream even when a read fails, and the exception
        // then reaches the caller.
        try (InputStream in = new DigestInputStream(new FileInputStream(filePath), digest)) {
            byte[] buffer = new byte[8192];
            while (in.read(buffer) != -1) {
                // reading feeds the digest
            }
        }
        return StringUtils.toHex(digest.digest());
    }

    /**
     * Returns the file's text, or null when it cannot be read.
     */
    public static String loadJSONFromFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            // A missing or unreadable file raises an IOException, which is logged and turned into
            // null.
            return IOUtils.readStream(in);
        } catch (IOException e) {
            DBLog.e("ApplicationUtils", "loadJSONFromFile " + path + ": " + e.getMessage());
            return null;
        }
    }

    public static BlurAlgorithm getBlurAlgorithm(Context context) {
        // Each call makes a new RenderScriptBlur, but all of them share one static RenderScript
        // context, so one per view is cheap.
        return new RenderScriptBlur(context);
    }

    /**
     * Restarts the app at the given activity in a fresh task, closing the current one.
     */
    public static void triggerRebirth(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        // NEW_TASK lets a non-Activity context start the activity. CLEAR_TASK, which needs
        // NEW_TASK, removes every activity of the existing task, so the target starts on an empty
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
