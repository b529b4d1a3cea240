// Host stand-in: one reader setting (group, key, value) stored by the reader database.
package com.selmero.reader.dao.bean;

public class ReadConfig {

    private String group;
    private String key;
    private String value;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
