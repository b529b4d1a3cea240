/*
 * Model for a medal wall. It nests MedalInfo, then BadgeType entries, then Badges groups, then
 * single Badge items, beside an author and an obtained count. Only Badge implements Serializable,
 * so a single badge can go into an Intent or Bundle, while the outer types cannot be serialized.
 * All members are plain accessors with no derived values.
 */
package com.selmero.reader.mine.model;

import com.selmero.reader.dao.bean.User;

import java.io.Serializable;
import java.util.List;

public class MedalInfo {

    /**
     * Uses the shared User bean from the DAO layer.
     */
    private User author;
    private List<BadgeType> badgeTypes;
    /**
     * Stored as received. Nothing here counts the lit badges to check it.
     */
    private int obtainNum;

    public User getAuthor() {
        return author;
    }

    public List<BadgeType> getBadgeTypes() {
        return badgeTypes;
    }

    public int getObtainNum() {
        return obtainNum;
    }

    public void setAuthor(User author) {
        this.author = author;
    }

    public void setBadgeTypes(List<BadgeType> badgeTypes) {
        this.badgeTypes = badgeTypes;
    }

    public void setObtainNum(int obtainNum) {
        this.obtainNum = obtainNum;
    }

    /**
     * One category of badges: a type name, an int state and message pair, and its groups.
     */
    public static class BadgeType {
        private String typeName;
        /**
         * extState and extMsg are kept side by side. This class never checks one against the
         * other.
         */
        private int extState;
        private String extMsg;
        private List<Badges> groups;

        public String getExtMsg() {
            return extMsg;
        }

        public int getExtState() {
            return extState;
        }

        public List<Badges> getGroups() {
            return groups;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setExtMsg(String extMsg) {
            this.extMsg = extMsg;
        }

        public void setExtState(int extState) {
            this.extState = extState;
        }

        public void setGroups(List<Badges> groups) {
            this.groups = groups;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * Despite the plural name, one named group holding its list of Badge items.
     */
    public static class Badges {
        private String groupName;
        private List<Badge> badges;

        public List<Badge> getBadges() {
            return badges;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setBadges(List<Badge> badges) {
            this.badges = badges;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }

    /**
     * Serializable with only String and boolean fields, so default serialization covers it. Being
     * a static nested class, it carries no reference to an outer MedalInfo.
     */
    public static class Badge implements Serializable {
        private String badgeType;
        /**
         * The getter is isLight, following the bean convention for a boolean.
         */
        private boolean light;
        private String name;
        private String description;
        private String groupId;
        private String remark;
        /**
         * Both icons are stored. This class does not choose between them by light.
         */
        private String grayIcon;
        private String lightIcon;
        /**
         * Kept as an unparsed String.
         */
        private String obtainTime;

        public String getBadgeType() {
            return badgeType;
        }

        public String getDescription() {
            return description;
        }

        public String getGrayIcon() {
            return grayIcon;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getLightIcon() {
            return lightIcon;
        }

        public String getName() {
            return name;
        }

        public String getObtainTime() {
            return obtainTime;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isLight() {
            return light;
        }

        public void setBadgeType(String badgeType) {
            this.badgeType = badgeType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGrayIcon(String grayIcon) {
            this.grayIcon = grayIcon;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setLight(boolean light) {
            this.light = light;
        }

        public void setLightIcon(String lightIcon) {
            this.lightIcon = lightIcon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObtainTime(String obtainTime) {
            this.obtainTime = obtainTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
