// Host stand-in: the paging request body ({current, size, model}) serialised with fastjson.
package com.selmero.reader.model.bean;

public class PageParams<T> {
    private int current = 1;
    private long size = 10;
    private T model;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }
}
