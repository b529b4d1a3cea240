// Host stand-in: the host services a plug-in relies on (context, toasts, loading dialog, theme,
// device facts, and the host pages it opens). Pages of the host or of other plug-ins (reader, book
// details, login, jump codes) are shown as a plain page naming what was asked for; pickers show
// as plain dialogs, and so does WeChat authorization (a plain yes or no).
// Pay answers "unpaid": it never reports a completed payment.
package com.selmero.reader.global.rely;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;
import com.selmero.reader.callback.PagerNotifyManager;
import com.selmero.reader.host.HostActivity;
import com.selmero.reader.interfaces.IReaderBookPayListener;
import com.selmero.reader.mvp.IBaseActivity;

import java.util.Calendar;
import java.util.List;

public final class PluginRely {

    /** The host theme's highlight colour. */
    private static final int HIGHLIGHT_COLOR = 0xFF2F7BEF;
    private static final int SCREEN_BRIGHTNESS_MAX = 255;

    private static ProgressDialog loadingDialog;
    private static Handler downloadHandler;
    private static IBaseActivity syncPluginActivity;

    private PluginRely() {
    }

    public static Context getAppContext() {
        return HostActivity.current();
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getAppContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the host's loading dialog with the given text (replacing one already shown). */
    public static void showLoading(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Activity activity = HostActivity.current();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                if (loadingDialog != null && loadingDialog.getOwnerActivity() != activity) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(activity);
                    loadingDialog.setOwnerActivity(activity);
                    loadingDialog.setCancelable(false);
                }
                loadingDialog.setMessage(text);
                loadingDialog.show();
            }
        });
    }

    public static void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }

    public static int getHighlightColor() {
        return HIGHLIGHT_COLOR;
    }

    public static Drawable getLogo() {
        Context context = getAppContext();
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static String getVersionName() {
        Context context = getAppContext();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The system screen brightness (0..getScreenBrightnessMax()); the middle when it is not set. */
    public static int getScreenBrightness() {
        return Settings.System.getInt(getAppContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, SCREEN_BRIGHTNESS_MAX / 2);
    }

    public static int getScreenBrightnessMax() {
        return SCREEN_BRIGHTNESS_MAX;
    }

    // Kinds of host build and device; this stand-in is a phone-style reader app build (isPhone)
    // with none of the other variants.

    public static boolean isPad() {
        return false;
    }

    public static boolean isRealPad() {
        return false;
    }

    public static boolean isPhone() {
        return true;
    }

    public static boolean isComic() {
        return false;
    }

    public static boolean isAppSdk() {
        return false;
    }

    public static boolean isDemo() {
        return false;
    }

    public static boolean isIReader() {
        return false;
    }

    public static boolean isTeenMode() {
        return false;
    }

    public static boolean isConfigGroup() {
        return false;
    }

    public static boolean isHideDetailsComment() {
        return false;
    }

    /** Whether the host has found a newer app version; no update source exists here. */
    public static boolean isAppExistUpdate() {
        return false;
    }

    public static void appUpdate(int from) {
        HostActivity.showHostPage("app update (from " + from + ")");
    }

    /** Opens the host page for a jump code (web page, phone call, store page, ...). */
    public static void jump(String title, int code, String argument) {
        HostActivity.showHostPage("jump " + code + " \"" + title + "\" " + argument);
    }

    public static void jump(int code, Intent intent) {
        HostActivity.showHostPage("jump " + code + " " + describe(intent));
    }

    public static void openLogin(int from) {
        HostActivity.showHostPage("login (from " + from + ")");
    }

    public static void startHomeActivity() {
        HostActivity.showHostPage("home");
    }

    public static void setTeenModeDialog(int type) {
        HostActivity.showHostPage("teen mode dialog (" + type + ")");
    }

    public static void openBookDetail(String bookId, String bookVersion, String bookName, String bookType) {
        HostActivity.showHostPage("book detail " + bookId + " \"" + bookName + "\" version " + bookVersion + " type " + bookType);
    }

    public static void openBookDetail(String bookId, String bookType, int from) {
        HostActivity.showHostPage("book detail " + bookId + " type " + bookType + " (from " + from + ")");
    }

    public static void openBook(long userBookId, String bookId, String bookName, String bookAuthors, String bookType,
                                String bookVersion, int from, String cover, int wordCount, boolean gratis, int gratisChapter) {
        openBook(userBookId, bookId, bookName, bookAuthors, bookType, bookVersion, from, cover, wordCount, gratis, gratisChapter, null, 0, 0);
    }

    public static void openBook(long userBookId, String bookId, String bookName, String bookAuthors, String bookType,
                                String bookVersion, int from, String cover, int wordCount, boolean gratis, int gratisChapter,
                                String chapterId) {
        openBook(userBookId, bookId, bookName, bookAuthors, bookType, bookVersion, from, cover, wordCount, gratis, gratisChapter, chapterId, 0, 0);
    }

    public static void openBook(long userBookId, String bookId, String bookName, String bookAuthors, String bookType,
                                String bookVersion, int from, String cover, int wordCount, boolean gratis, int gratisChapter,
                                String chapterId, int startParagraph, int startIndex) {
        HostActivity.showHostPage("reader: book " + bookId + " \"" + bookName + "\" by " + bookAuthors + ", type " + bookType
                + ", version " + bookVersion + ", chapter " + chapterId + ", paragraph " + startParagraph + ", index " + startIndex);
    }

    /**
     * Shows the options picker as a list of the first level, then the picked item's second level
     * (when it has one); the builder's listener gets the picked indexes, as the picker library gives them.
     */
    public static void showPickerDialog(final OptionsPickerBuilder builder, List<?> options1, final List<?> options2, List<?> options3) {
        // The options3 argument is ignored here, so the third index passed on is always 0. The
        // picker library's own OptionsPickerView shows a third linked wheel built from options3.
        showOptionsList(builder, options1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int first) {
                List<?> second = options2 == null ? null : (List<?>) options2.get(first);
                if (second == null || second.isEmpty()) {
                    builder.optionsSelectListener.onOptionsSelect(first, 0, 0, null);
                    return;
                }
                showOptionsList(builder, second, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder.optionsSelectListener.onOptionsSelect(first, which, 0, null);
                    }
                });
            }
        });
    }

    /** One level of the options picker: the items' texts to pick one of, confirmed with the submit button. */
    private static void showOptionsList(OptionsPickerBuilder builder, List<?> options, final DialogInterface.OnClickListener picked) {
        CharSequence[] texts = new CharSequence[options.size()];
        for (int i = 0; i < texts.length; i++) {
            Object option = options.get(i);
            texts[i] = option instanceof IPickerViewData ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option);
        }
        new AlertDialog.Builder(HostActivity.current())
                .setTitle(builder.titleText)
                .setSingleChoiceItems(texts, 0, null)
                .setPositiveButton(builder.submitText == null ? "确定" : builder.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picked.onClick(dialog, ((AlertDialog) dialog).getListView().getCheckedItemPosition());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Shows the time picker as a date picker starting at the builder's date; the builder's listener gets the picked date. */
    public static void showPickerDialog(final TimePickerBuilder builder) {
        final Calendar date = builder.date == null ? Calendar.getInstance() : (Calendar) builder.date.clone();
        DatePickerDialog dialog = new DatePickerDialog(HostActivity.current(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                date.set(year, month, dayOfMonth);
                builder.timeSelectListener.onTimeSelect(date.getTime(), view);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(builder.titleText);
        if (builder.submitText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, builder.submitText, dialog);
        }
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (builder.cancelClickListener != null) {
                    builder.cancelClickListener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        });
        dialog.show();
    }

    /** Renders the rule text into the view (shown as it is). */
    public static void setMarkDown(TextView view, String text) {
        view.setText(text);
    }

    public static String wxAppId() {
        return "";
    }

    /**
     * WeChat is not rebuilt: the user is asked plainly whether to authorize; on yes the host sends
     * a code made here to the pages listening (PagerNotifyManager, code 0).
     */
    public static void wxAuthorization(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("WeChat authorization")
                .setMessage("授权微信？")
                .setPositiveButton("授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PagerNotifyManager.getInstance().call(0, "code-" + Long.toHexString(System.nanoTime()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Opens the WeChat pay page; the payment is never completed here, so the listener is not called. */
    public static void wxPay(Context context, String productId, String type, IReaderBookPayListener listener) {
        HostActivity.showHostPage("WeChat pay: product " + productId + " (" + type + ")");
    }

    /** The host sends download progress messages to this handler. */
    public static void registerDownloadListener(Handler handler) {
        downloadHandler = handler;
    }

    public static void unregisterDownloadListener() {
        downloadHandler = null;
    }

    /** The host tells this activity when plug-ins have been synchronised (null to stop). */
    public static void registerSyncPluginHandler(IBaseActivity activity) {
        syncPluginActivity = activity;
    }

    private static String describe(Intent intent) {
        if (intent == null) {
            return "";
        }
        Bundle extras = intent.getExtras();
        StringBuilder text = new StringBuilder();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(text.length() == 0 ? "" : ", ").append(key).append('=').append(extras.get(key));
            }
        }
        return "{" + text + "}";
    }
}
