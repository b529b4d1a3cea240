/*
 * Carries a VIP membership offer: a list of products, a title, whether the user is already VIP,
 * and a day count. Plain getters and setters with no checks, so products stays null until set.
 */
package com.selmero.reader.mine.model;

import java.util.List;

public class VipRechargeInfo {
    private List<VipProductInfo> products;
    private String title;
    private boolean vip;
    private int vipDays;

    public List<VipProductInfo> getProducts() {
        return products;
    }

    public String getTitle() {
        return title;
    }

    public int getVipDays() {
        return vipDays;
    }

    public boolean isVip() {
        return vip;
    }

    public void setProducts(List<VipProductInfo> products) {
        this.products = products;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setVipDays(int vipDays) {
        this.vipDays = vipDays;
    }
}
