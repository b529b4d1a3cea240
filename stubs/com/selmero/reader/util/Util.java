// Host stand-in: general helpers of the reading app (sizes, quick-click guard, show/hide, input checks).
package com.selmero.reader.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selmero.reader.global.rely.PluginRely;

public final class Util {

    private static final long QUICK_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private Util() {
    }

    public static int dipToPixel(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPixel2(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** True when called again within a short interval of the previous call (a double tap). */
    public static boolean inQuickClick() {
        long now = SystemClock.uptimeMillis();
        boolean quick = lastClickTime != 0 && now - lastClickTime < QUICK_CLICK_INTERVAL;
        lastClickTime = now;
        return quick;
    }

    public static void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void showViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) PluginRely.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** The host patches the WebView provider for the system user here; nothing to do in the stand-in. */
    public static void hookWebView() {
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    /** ISBN-10 or ISBN-13 (hyphens allowed) with a valid check digit. */
    public static boolean isValidISBN(String isbn) {
        if (isbn == null) {
            return false;
        }
        String s = isbn.replace("-", "");
        if (s.matches("\\d{9}[\\dXx]")) {
            int sum = 0;
            for (int i = 0; i < 10; i++) {
                char c = s.charAt(i);
                sum += (10 - i) * ((c == 'X' || c == 'x') ? 10 : c - '0');
            }
            return sum % 11 == 0;
        }
        if (s.matches("\\d{13}")) {
            int sum = 0;
            for (int i = 0; i < 13; i++) {
                sum += (s.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
            }
            return sum % 10 == 0;
        }
        return false;
    }

    public static void showInputMethodManagerKeyStore(EditText editText, boolean show) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
