package com.selmero.reader.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmero.reader.global.net.Fetcher;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Test helper: starts the host activity and reads what its screen shows. */
public final class Screens {

    private Screens() {
    }

    /** Starts the host activity on the plug-in's main tab and waits until its requests are answered. */
    public static HostActivity launch() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the main thread until no request is in flight and nothing is left to do on it. */
    public static void settle() {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (Fetcher.inFlight() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Fetcher.inFlight() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The texts of the shown text views below {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(root)) {
            CharSequence text = view.getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        return texts;
    }

    /** The shown text views below {@code root}, in layout order. */
    public static List<TextView> textViews(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<TextView> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }
}
