// Host stand-in: the reply of /api/front/user/profile (user, tenant and the counters asked for); Parcelable.
package com.selmero.reader.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selmero.reader.dao.bean.Tenant;
import com.selmero.reader.dao.bean.User;

public class UserBusinessBean implements Parcelable {
    private User userInfo;
    private Tenant tenant;
    private int tenantNum;
    private int readingRanking;
    private int readingRankingTime;
    private int unMessageCount;
    private int noteCount;
    private int readHistoryCount;
    private int readingProgressCount;
    private int readingFinishCount;
    private int reviewCount;
    private int bookReviewCount;
    private int totalReadingTime;
    private int totalLikedCount;
    private int followingCount;
    private int userGroupEnabled;
    private boolean userGroupBind;
    private boolean unReceiveCert;
    private int allowBindTenantMaxNum;
    private boolean vip;
    private int vipDays;
    private JSONObject authInfo;

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public Tenant getTenant() {
        return tenant;
    }

    public void setTenant(Tenant tenant) {
        this.tenant = tenant;
    }

    public int getTenantNum() {
        return tenantNum;
    }

    public void setTenantNum(int tenantNum) {
        this.tenantNum = tenantNum;
    }

    public int getReadingRanking() {
        return readingRanking;
    }

    public void setReadingRanking(int readingRanking) {
        this.readingRanking = readingRanking;
    }

    public int getReadingRankingTime() {
        return readingRankingTime;
    }

    public void setReadingRankingTime(int readingRankingTime) {
        this.readingRankingTime = readingRankingTime;
    }

    public int getUnMessageCount() {
        return unMessageCount;
    }

    public void setUnMessageCount(int unMessageCount) {
        this.unMessageCount = unMessageCount;
    }

    public int getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(int noteCount) {
        this.noteCount = noteCount;
    }

    public int getReadHistoryCount() {
        return readHistoryCount;
    }

    public void setReadHistoryCount(int readHistoryCount) {
        this.readHistoryCount = readHistoryCount;
    }

    public int getReadingProgressCount() {
        return readingProgressCount;
    }

    public void setReadingProgressCount(int readingProgressCount) {
        this.readingProgressCount = readingProgressCount;
    }

    public int getReadingFinishCount() {
        return readingFinishCount;
    }

    public void setReadingFinishCount(int readingFinishCount) {
        this.readingFinishCount = readingFinishCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public int getBookReviewCount() {
        return bookReviewCount;
    }

    public void setBookReviewCount(int bookReviewCount) {
        this.bookReviewCount = bookReviewCount;
    }

    public int getTotalReadingTime() {
        return totalReadingTime;
    }

    public void setTotalReadingTime(int totalReadingTime) {
        this.totalReadingTime = totalReadingTime;
    }

    public int getTotalLikedCount() {
        return totalLikedCount;
    }

    public void setTotalLikedCount(int totalLikedCount) {
        this.totalLikedCount = totalLikedCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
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

    public boolean isUnReceiveCert() {
        return unReceiveCert;
    }

    public void setUnReceiveCert(boolean unReceiveCert) {
        this.unReceiveCert = unReceiveCert;
    }

    public int getAllowBindTenantMaxNum() {
        return allowBindTenantMaxNum;
    }

    public void setAllowBindTenantMaxNum(int allowBindTenantMaxNum) {
        this.allowBindTenantMaxNum = allowBindTenantMaxNum;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getVipDays() {
        return vipDays;
    }

    public void setVipDays(int vipDays) {
        this.vipDays = vipDays;
    }

    public JSONObject getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(JSONObject authInfo) {
        this.authInfo = authInfo;
    }

    public UserBusinessBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // The bean travels in a Bundle as its JSON text.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<UserBusinessBean> CREATOR = new Creator<UserBusinessBean>() {
        @Override
        public UserBusinessBean createFromParcel(Parcel in) {
            return JSON.parseObject(in.readString(), UserBusinessBean.class);
        }

        @Override
        public UserBusinessBean[] newArray(int size) {
            return new UserBusinessBean[size];
        }
    };

}