// Host stand-in (see the class comment below): part of the reading app that loads this plug-in.
package com.selmero.reader.router;

import android.app.Activity;
import android.os.Bundle;

import com.selmero.reader.host.HostPageFragment;
import com.selmero.reader.mvp.BaseFragment;
import com.selmero.reader.mvp.IBaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Host stand-in: turns page URLs into pages. "meta_mine/&lt;Name&gt;" (and the short names the
 * module uses) are this plug-in's fragments; every other URL is a page of the host or of another
 * plug-in, shown as a plain page that names what was asked for.
 */
public final class Router {
    private static final String PLUGIN_PACKAGE = "com.selmero.reader.mine.fragment.";
    private static final Map<String, String> ALIASES = new HashMap<>();
    private static final Map<String, BaseFragment<?>> CACHED = new HashMap<>();

    static {
        ALIASES.put("", "MineFragment");
        ALIASES.put("tenantGroup", "TenantGroupFragment");
        ALIASES.put("medal", "MedalFragment");
        ALIASES.put("rank", "RankingBillboardFragment");
        ALIASES.put("points", "PointsFragment");
        ALIASES.put("pointsDetails", "PointsDetailsFragment");
        ALIASES.put("certificate", "CertificateFragment");
        ALIASES.put("editUser", "NewEditUserFragment");
        ALIASES.put("vip", "VipRechargeFragment");
    }

    private Router() {
    }

    public static String makePluginUrl(String pluginTag) {
        return pluginTag;
    }

    public static String makePageUrl(String page) {
        return "host/" + page;
    }

    /** The next start of {@code url} shows this very fragment. */
    public static void cacheStartFragment(String url, BaseFragment<?> fragment) {
        CACHED.put(url, fragment);
    }

    public static BaseFragment<?> getFragment(String url, Bundle bundle) {
        BaseFragment<?> fragment = CACHED.remove(url);
        if (fragment == null) {
            fragment = create(url);
        }
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    private static BaseFragment<?> create(String url) {
        String prefix = makePluginUrl("meta_mine");
        if (url.equals(prefix) || url.startsWith(prefix + "/")) {
            String name = url.substring(prefix.length()).replace("/", "");
            String className = ALIASES.containsKey(name) ? ALIASES.get(name) : name;
            try {
                return (BaseFragment<?>) Class.forName(PLUGIN_PACKAGE + className)
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                return HostPageFragment.of("unknown page " + url);
            }
        }
        return HostPageFragment.of(url);
    }

    /** Shows {@code fragment} in the host activity; its result goes to {@code caller}. */
    public static void open(Activity activity, BaseFragment<?> fragment, BaseFragment<?> caller, int requestCode) {
        if (activity instanceof IBaseActivity) {
            ((IBaseActivity) activity).startFragment(fragment, caller, requestCode);
        }
    }
}
