// Host stand-in: keeps the signed-in user and the current tenant in memory. loadCurrentUser() asks the server
// (GET /api/front/user/profile) for them; the host activity calls it before the first screen.
package com.selmero.reader.dao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.account.Account;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.dao.bean.User;
import com.selmero.reader.global.net.path.UrlManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class UserDataManager {
    private static final UserDataManager INSTANCE = new UserDataManager();

    private User currentUser;
    private Tenant currentTenant;
    private int tenantNum;

    public static UserDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Signs in the server's user: reads user and tenant from /api/front/user/profile and keeps them.
     * Returns false when the server does not answer with a user.
     */
    public boolean loadCurrentUser() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(UrlManager.getBasePath()
                    + "/api/front/user/profile?syncInfo=1&tenantInfo=1").openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            String reply;
            try (InputStream in = connection.getInputStream()) {
                reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject data = JSON.parseObject(reply).getJSONObject("data");
            if (data == null || data.getJSONObject("userInfo") == null) {
                return false;
            }
            updateCurrentUser(data.getObject("userInfo", User.class));
            syncTenantInfo(data.getObject("tenant", Tenant.class));
            syncUserTenantNum(data.getIntValue("tenantNum"));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public long getUserId() {
        return currentUser == null ? 0 : currentUser.getId();
    }

    public void updateCurrentUser(User user) {
        currentUser = user;
        Account.nikeName = user == null ? null : user.getNickName();
    }

    /**
     * The flag is the host's "tell the other parts" switch; nothing here listens, so it only stores.
     * A user without id carries only the changed fields: its texts that are set replace the current ones.
     */
    public void updateCurrentUser(boolean notify, User user) {
        if (user == null || user.getId() != 0 || currentUser == null) {
            updateCurrentUser(user);
            return;
        }
        try {
            for (Field field : User.class.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getType() == String.class && field.get(user) != null) {
                    field.set(currentUser, field.get(user));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        Account.nikeName = currentUser.getNickName();
    }

    public Tenant getCurrentTenant() {
        return currentTenant;
    }

    public void syncTenantInfo(Tenant tenant) {
        currentTenant = tenant;
        if (tenant != null && tenant.getTenantId() != null && currentUser != null) {
            currentUser.setTenantId(tenant.getTenantId());
        }
    }

    public void syncUserTenantNum(int tenantNum) {
        this.tenantNum = tenantNum;
    }

    public void syncUserWxInfo(String authId, String wxNickName) {
        if (currentUser != null) {
            currentUser.setAuthId(authId);
            currentUser.setWxNickName(wxNickName);
        }
    }

    /** The user is no longer bound to this tenant. */
    public void removeTenant(Long tenantId) {
        if (tenantNum > 0) {
            tenantNum--;
        }
        if (currentTenant != null && currentTenant.getTenantId() != null && currentTenant.getTenantId().equals(tenantId)) {
            currentTenant = null;
        }
    }

    /** Signed out: no user, no tenant. */
    public void clear() {
        updateCurrentUser(null);
        currentTenant = null;
        tenantNum = 0;
    }
}
