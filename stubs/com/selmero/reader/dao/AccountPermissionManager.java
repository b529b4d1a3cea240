// Host stand-in: the account's permission table. A key (e.g. "meta_mine/edit") names a page entry or
// function; by default every entry is shown and every function allowed for a signed-in user. A
// visitor (no current user) is a tourist and may not run functions.
package com.selmero.reader.dao;

import com.selmero.reader.global.rely.PluginRely;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AccountPermissionManager {

    /** Told whether an entry is hidden, now and each time its permission changes. */
    public interface IPermissionListener {
        void hide(boolean hide);
    }

    private static final AccountPermissionManager INSTANCE = new AccountPermissionManager();

    private final Set<String> hiddenKeys = new HashSet<>();
    private final Map<String, List<IPermissionListener>> listeners = new HashMap<>();

    public static AccountPermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean isTourist() {
        return UserDataManager.getInstance().getCurrentUser() == null;
    }

    /** True when the entry named by key is hidden (showTip: only runFunction tells the user here). */
    public boolean hide(String key, boolean showTip) {
        return hiddenKeys.contains(key);
    }

    /** As hide(key, showTip), and keeps the listener to tell it about later changes of key. */
    public boolean hide(String key, boolean showTip, IPermissionListener listener) {
        boolean hidden = hide(key, showTip);
        if (listener != null) {
            List<IPermissionListener> keyListeners = listeners.get(key);
            if (keyListeners == null) {
                keyListeners = new ArrayList<>();
                listeners.put(key, keyListeners);
            }
            keyListeners.add(listener);
            listener.hide(hidden);
        }
        return hidden;
    }

    /** True when the entry named by key is shown. */
    public boolean show(String key, boolean showTip) {
        return !hide(key, showTip);
    }

    /** True when the function named by key may run; otherwise a toast says why. */
    public boolean runFunction(String key) {
        return runFunction(key, true);
    }

    public boolean runFunction(String key, boolean showTip) {
        if (isTourist()) {
            if (showTip) {
                PluginRely.showToast("请先登录");
            }
            return false;
        }
        if (hide(key, false)) {
            if (showTip) {
                PluginRely.showToast("暂无权限");
            }
            return false;
        }
        return true;
    }

}
