// Host stand-in: the account actions the module calls. Sign-out and tenant switch ask the server replacement
// and then update UserDataManager before the listener hears the outcome (on the main thread); a
// sign-out is also told to the listeners of the module's manager (service.ServiceHolder).
package com.selmero.reader.account;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selmero.reader.dao.UserDataManager;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.global.net.path.UrlManager;
import com.selmero.reader.model.bean.NetInfo;

import service.ServiceHolder;

public class Account {
    private static final Account INSTANCE = new Account();

    /** Nick name of the signed-in user (kept by UserDataManager). */
    public static String nikeName;

    public static Account getInstance() {
        return INSTANCE;
    }

    /** Signs out at the server, forgets the user, then tells the listener and the manager's listeners. */
    public void logOut(final Fetcher.OnFetchFinishListener<?> listener) {
        new Fetcher.Build<NetInfo<Boolean>>()
                .setOnFetchListener(new Relay<NetInfo<Boolean>>(listener) {
                    @Override
                    public void showView(NetInfo<Boolean> info, boolean isFromCache) {
                        UserDataManager.getInstance().clear();
                        super.showView(info, isFromCache);
                        ServiceHolder.getInstance().notifyUpdate(info);
                    }
                })
                .build(reply -> JSON.parseObject(reply, new TypeReference<NetInfo<Boolean>>() {}))
                .fetch_Post(UrlManager.getBasePath() + "/api/front/user/logout");
    }

    /** Makes the tenant the user's current one at the server and here, then tells the listener. */
    public void switchTenant(Tenant tenant, final Fetcher.OnFetchFinishListener<?> listener) {
        new Fetcher.Build<NetInfo<Tenant>>()
                .setParams("tenantId", String.valueOf(tenant.getTenantId()))
                .setOnFetchListener(new Relay<NetInfo<Tenant>>(listener) {
                    @Override
                    public void showView(NetInfo<Tenant> info, boolean isFromCache) {
                        UserDataManager.getInstance().syncTenantInfo(info.getData());
                        super.showView(info, isFromCache);
                    }
                })
                .build(reply -> JSON.parseObject(reply, new TypeReference<NetInfo<Tenant>>() {}))
                .fetch_Post(UrlManager.getBasePath() + "/api/front/auth/switch/tenant");
    }

    /** Passes the outcome on to the caller's listener. */
    private static class Relay<T> extends Fetcher.OnFetchFinishListener<T> {
        private final Fetcher.OnFetchFinishListener listener;

        Relay(Fetcher.OnFetchFinishListener<?> listener) {
            this.listener = listener;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void showView(T info, boolean isFromCache) {
            if (listener != null) {
                listener.showView(info, isFromCache);
            }
        }

        @Override
        public void showError(int code, String msg) {
            if (listener != null) {
                listener.showError(code, msg);
            }
        }
    }
}
