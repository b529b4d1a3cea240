// Host stand-in: an organisation (tenant) the user is bound to, as the server describes it (fastjson bean).
package com.selmero.reader.dao.bean;

public class Tenant {
    private Long tenantId;
    private String appId;
    private String name;
    private String abbreviation;
    private String logo;
    private String groupName;
    private int channelVersion;
    private boolean expired;
    private boolean purchased;
    private boolean unBind;
    private int userGroupEnabled;
    private boolean userGroupBind;
    private boolean vip;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getChannelVersion() {
        return channelVersion;
    }

    public void setChannelVersion(int channelVersion) {
        this.channelVersion = channelVersion;
    }

    public boolean getExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isUnBind() {
        return unBind;
    }

    public void setUnBind(boolean unBind) {
        this.unBind = unBind;
    }

    public int getUserGroupEnabled() {
        return userGroupEnabled;
    }

    public void setUserGroupEnabled(int userGroupEnabled) {
        this.userGroupEnabled = userGroupEnabled;
    }

    public boolean isUserGroupBind() {
        return userGroupBind;
    }

    public void setUserGroupBind(boolean userGroupBind) {
        this.userGroupBind = userGroupBind;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }


}