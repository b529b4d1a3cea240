// Host stand-in (see the class comment below): part of the reading app that loads this plug-in.
package com.selmero.reader.host;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.IBaseActivity;
import com.selmero.reader.router.Router;
import com.selmero.reader.server.Server;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Host stand-in: the reading app's activity that loads this plug-in. It shows one page at a time,
 * opens the next page on top (the one below is paused, and resumed when the top one closes) and
 * hands a page's result back to the page that asked for it. Before the first page it starts the
 * server replacement and signs in the server's user; then it shows the plug-in's main tab.
 */
public class HostActivity extends FragmentActivity implements IBaseActivity {
    /** Optional extra: the URL of the first page (default: the plug-in's main tab). */
    public static final String EXTRA_URL = "url";
    private static WeakReference<HostActivity> current = new WeakReference<>(null);
    private final ArrayList<BaseFragment<?>> pages = new ArrayList<>();
    private FrameLayout container;

    public static HostActivity current() {
        return current.get();
    }

    /** Opens a plain page naming a host page that was asked for. */
    public static void showHostPage(String what) {
        HostActivity activity = current();
        if (activity != null) {
            activity.startFragment(HostPageFragment.of(what), null, -1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = new WeakReference<>(this);
        signIn();
        container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
    }

    /**
     * The first page comes up once the window is attached: in the app the window is shown in the
     * same step as the resume, so the page's first replies find it showing.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pages.isEmpty()) {
            String url = getIntent().getStringExtra(EXTRA_URL);
            startFragment(Router.getFragment(url == null ? Router.makePluginUrl("meta_mine") : url, null), null, -1);
        }
    }

    /** Starts the server replacement and takes its user as the signed-in user. */
    private static void signIn() {
        Server.start();
        Thread thread = new Thread(() -> UserDataManager.getInstance().loadCurrentUser());
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The page on top, or null. */
    public BaseFragment<?> getTopPage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    @Override
    public void startFragment(BaseFragment<?> fragment, BaseFragment<?> caller, int requestCode) {
        fragment.resultTarget = caller;
        fragment.requestCode = requestCode;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        BaseFragment<?> top = getTopPage();
        if (top != null) {
            transaction.hide(top).setMaxLifecycle(top, Lifecycle.State.STARTED);
        }
        transaction.add(container.getId(), fragment);
        pages.add(fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void finishFragment(BaseFragment<?> fragment) {
        if (!pages.remove(fragment)) {
            return;
        }
        if (pages.isEmpty()) {
            finish();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().remove(fragment);
        BaseFragment<?> top = getTopPage();
        transaction.show(top).setMaxLifecycle(top, Lifecycle.State.RESUMED);
        transaction.commitAllowingStateLoss();
        BaseFragment<?> target = fragment.resultTarget;
        if (target != null && fragment.requestCode >= 0) {
            // A page asked for with "newActivity" is a separate activity in the app: its result
            // comes back as an activity result.
            Bundle arguments = fragment.getArguments();
            if (arguments != null && arguments.getBoolean("newActivity")) {
                target.onActivityResult(fragment.requestCode, fragment.resultCode, fragment.resultData);
            } else {
                target.onFragmentResult(fragment.requestCode, fragment.resultCode, fragment.resultData);
            }
        }
    }

    /**
     * A page's Activity.finish() closes the activity it runs in. The first page is the app's main
     * activity; each page opened over it, and each one asked for with "newActivity", starts
     * another. So the pages from the topmost such page up close, and the activity's result goes
     * back to the page that asked; on the first page alone the whole activity ends.
     */
    @Override
    public void finish() {
        for (int i = pages.size() - 1; i > 0; i--) {
            BaseFragment<?> root = pages.get(i);
            if (i == 1 || root.getArguments() != null && root.getArguments().getBoolean("newActivity")) {
                while (pages.size() > i + 1) {
                    finishFragment(getTopPage());
                }
                root.setResult((Integer) activityResult("getResultCode"), (Intent) activityResult("getResultIntent"));
                setResult(RESULT_CANCELED, null);
                finishFragment(root);
                return;
            }
        }
        super.finish();
    }

    /**
     * What a page gave Activity.setResult (final, so not overridable): this host runs under
     * Robolectric, whose activity shadow keeps it.
     */
    private Object activityResult(String getter) {
        try {
            Object shadow = Class.forName("org.robolectric.shadow.api.Shadow")
                    .getMethod("extract", Object.class).invoke(null, this);
            return shadow.getClass().getMethod(getter).invoke(shadow);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Pages ask for permissions through this activity; the answer goes to the page on top. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseFragment<?> top = getTopPage();
        if (top != null) {
            top.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        BaseFragment<?> top = getTopPage();
        if (top != null && top.onBackPress()) {
            return;
        }
        if (top != null && pages.size() > 1) {
            top.finish();
        } else {
            super.onBackPressed();
        }
    }
}
