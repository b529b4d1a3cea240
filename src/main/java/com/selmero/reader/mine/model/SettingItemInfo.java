/*
 * Public-field holder for one settings row: label, resource id and message flag.
 */
package com.selmero.reader.mine.model;

/**
 * 配置项-数据对象
 */
public class SettingItemInfo {
    public boolean isShowMsg;
    public String name;
    public int resId;
}
