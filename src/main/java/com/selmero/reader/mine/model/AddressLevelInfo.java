/*
 * Stores up to three levels of a chosen area, each as an id and a name, and is Serializable so it
 * can travel in a Bundle or Intent. put fills levels 0, 1 and 2. getAreaId and the getters read
 * them back, and getNames joins the names.
 */
package com.selmero.reader.mine.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AddressLevelInfo implements Serializable {

    private String item1_id;
    private String item2_id;
    private String item3_id;
    private String item1_name;
    private String item2_name;
    private String item3_name;

    public AddressLevelInfo(){}

    /**
     * 获取层级
     * @param level 0、1 返回 item1_id，2 返回 item2_id，其他返回 null
     */
    public String getAreaId(int level) {
        // Levels are offset against put: put(0) writes item1, yet getAreaId(2) returns item2_id.
        // item3_id is reachable only through getItem3_id.
        if (level <= 1) return item1_id;

        if (level == 2) return item2_id;

        return null;
    }

    public String getItem1_id() {
        return item1_id;
    }

    public String getItem1_name() {
        return item1_name;
    }

    public String getItem2_id() {
        return item2_id;
    }

    public String getItem2_name() {
        return item2_name;
    }

    public String getItem3_id() {
        return item3_id;
    }

    public String getItem3_name() {
        return item3_name;
    }

    public String getNames() {
        // item1_name is always included as it is. The later names are added only when non-empty,
        // each after a space. Example: "A", "", "C" gives "A C".
        return item1_name + (TextUtils.isEmpty(item2_name) ? "" : " " + item2_name)
                + (TextUtils.isEmpty(item3_name) ? "" : " " + item3_name);
    }

    /**
     * 保存省市区信息
     * @param level 0 就是 item1，1 就是 item2，2 就是 item3
     */
    public void put(int level, String city_id, String city_name) {
        // Any level other than 0, 1 or 2 leaves every field unchanged.
        if (level == 0) {
            item1_id = city_id;
            item1_name = city_name;
        }else if (level == 1) {
            item2_id = city_id;
            item2_name = city_name;
        } else if (level == 2) {
            item3_id = city_id;
            item3_name = city_name;
        }
    }

    public void setItem1_id(String item1_id) {
        this.item1_id = item1_id;
    }

    public void setItem1_name(String item1_name) {
        this.item1_name = item1_name;
    }

    public void setItem2_id(String item2_id) {
        this.item2_id = item2_id;
    }

    public void setItem2_name(String item2_name) {
        this.item2_name = item2_name;
    }

    public void setItem3_id(String item3_id) {
        this.item3_id = item3_id;
    }

    public void setItem3_name(String item3_name) {
        this.item3_name = item3_name;
    }
}
