package com.selmero.reader.host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.pool.ThreadPoolByFIFOQueue;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.server.Server;
import com.selmero.reader.util.Util;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Test helper: starts the host activity and reads what its screen shows. */
public final class Screens {

    private Screens() {
    }

    /** For each test's @Before: a freshly seeded server, no signed-in user, and the double-tap timer started. */
    public static void reset() {
        Server.start();
        // Reset follows start, so every test begins from the seeded data even if the server was
        // already running.
        Server.reset();
        UserDataManager.getInstance().clear();
        // Must run after the clock restarts, or the first click in a test could be taken as a
        // double tap.
        Util.inQuickClick(); // the clock restarts for each test: start the double-tap timer on it
    }

    /** Starts the host activity on the plug-in's main tab and waits until its requests are answered. */
    public static HostActivity launch() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        settle();
        return activity;
    }

    /**
     * Runs the main thread until no request is in flight and nothing is left to do on it, also waiting
     * for the host's background queue (a few rounds: the two hand work to each other).
     */
    public static void settle() {
        // Three rounds, because work finished on the background queue can post to the main thread
        // and the reverse.
        for (int round = 0; round < 3; round++) {
            settleMainThread();
            CountDownLatch done = new CountDownLatch(1);
            // The queue runs tasks in order, so this marker runs only after everything submitted
            // before it.
            ThreadPoolByFIFOQueue.submit(done::countDown);
            try {
                // The result of await is ignored: after 5 seconds the round goes on anyway and
                // does not fail.
                done.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        settleMainThread();
    }

    /** Runs the main thread until no request is in flight and nothing is left to do on it. */
    private static void settleMainThread() {
        // Gives up after 10 seconds without failing, even if requests are still in flight.
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (Fetcher.inFlight() == 0) {
                // Idles once more after the count reaches zero, since answered requests can post
                // callbacks that start new ones.
                shadowOf(Looper.getMainLooper()).idle();
                if (Fetcher.inFlight() == 0) {
                    return;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see the interrupt.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Waits out the double-tap guard, clicks {@code view} and settles; returns the page then on top of
     * the host activity the view is shown in.
     */
    public static BaseFragment<?> click(View view) {
        // Waits 600 ms so this click is not taken as a double tap of the previous one.
        SystemClock.sleep(600);
        view.performClick();
        settle();
        return hostActivity(view).getTopPage();
    }

    /** Clicks the shown text {@code text} below {@code root} (or its nearest clickable parent), as {@link #click}. */
    public static BaseFragment<?> clickText(View root, String text) {
        View target = textView(root, text);
        // Climbs to the nearest clickable parent; if none exists, the cast or the loop fails
        // instead of returning.
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        return click(target);
    }

    /** The first shown text view below {@code root} whose text is exactly {@code text}. */
    public static TextView textView(View root, String text) {
        for (TextView view : textViews(root)) {
            // contentEquals compares characters with any CharSequence, so styled text matches too.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        // Fails with the texts that are shown, to make a wrong label visible in the test output.
        throw new AssertionError("no \"" + text + "\" in " + texts(root));
    }

    /** The window of the latest dialog shown. */
    public static View latestDialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The host activity {@code view} is shown in (dialogs and pop-ups wrap its context). */
    private static HostActivity hostActivity(View view) {
        Context context = view.getContext();
        while (!(context instanceof HostActivity)) {
            // Throws ClassCastException if a context in the chain is not a ContextWrapper.
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (HostActivity) context;
    }

    /** The texts of the shown text views below {@code root}, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : textViews(root)) {
            CharSequence text = view.getText();
            // Null and empty texts are left out of the list.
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
        // A view that is not VISIBLE hides its whole subtree, so its children are skipped as well.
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
