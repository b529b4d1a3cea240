package com.selmero.reader.host;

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
        String url = getIntent().getStringExtra(EXTRA_URL);
        startFragment(Router.getFragment(url == null ? Router.makePluginUrl("meta_mine") : url, null), null, -1);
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
            target.onFragmentResult(fragment.requestCode, fragment.resultCode, fragment.resultData);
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
