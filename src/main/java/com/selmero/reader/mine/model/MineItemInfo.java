/*
 * Row model for a list, built from an icon resource id, a name and an optional tag. It also holds
 * a description with its own text color and several explanation fields. Each explanation exists
 * both as a plain String and as a Spannable. There is no logic here, so the code that binds a row
 * decides which variant to show.
 */
package com.selmero.reader.mine.model;

import android.text.Spannable;

public class MineItemInfo {
    /**
     * A resource id that stays 0 when the no-argument constructor is used.
     */
    private int iconRes;
    private String name;
    /**
     * Defaults to 0, which as a color int is fully transparent.
     */
    private int descTextColor;
    private String desc;
    private String explain;
    private String explain0;
    /**
     * Nothing here keeps a Spannable in step with its String twin. Setting one leaves the other
     * unchanged.
     */
    private Spannable explain0Span;
    private String explain1;
    private Spannable explain1Span;
    private Spannable explainSpan;
    private String tag;

    /**
     * Used when every field is filled through setters.
     */
    public MineItemInfo() {
    }

    /**
     * Leaves tag null; use the three-argument constructor to set it.
     */
    public MineItemInfo(int iconRes, String name){
        this.iconRes = iconRes;
        this.name = name;
    }

    public MineItemInfo(int iconRes, String name, String tag){
        this.iconRes = iconRes;
        this.name = name;
        this.tag = tag;
    }

    public String getDesc() {
        return desc;
    }

    public int getDescTextColor() {
        return descTextColor;
    }

    public String getExplain() {
        return explain;
    }

    public String getExplain0() {
        return explain0;
    }

    public Spannable getExplain0Span() {
        return explain0Span;
    }

    public String getExplain1() {
        return explain1;
    }

    public Spannable getExplain1Span() {
        return explain1Span;
    }

    public Spannable getExplainSpan() {
        return explainSpan;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescTextColor(int descTextColor) {
        this.descTextColor = descTextColor;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setExplain0(String explain0) {
        this.explain0 = explain0;
    }

    public void setExplain0Span(Spannable explain0Span) {
        this.explain0Span = explain0Span;
    }

    public void setExplain1(String explain1) {
        this.explain1 = explain1;
    }

    public void setExplain1Span(Spannable explain1Span) {
        this.explain1Span = explain1Span;
    }

    public void setExplainSpan(Spannable explainSpan) {
        this.explainSpan = explainSpan;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
