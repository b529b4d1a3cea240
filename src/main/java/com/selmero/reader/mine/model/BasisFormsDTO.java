package com.selmero.reader.mine.model;

/**
 * One form field of an unreceived certificate: the field id, its key (the label the user fills in)
 * and the value entered for it. A claim sends these back in the same shape.
 */
public class BasisFormsDTO {
    /**
     * id is a primitive long, so a field that never had an id set reads as 0, not null.
     */
    private long id;
    private String itemKey;
    private String itemValue;

    public long getId() {
        return id;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
