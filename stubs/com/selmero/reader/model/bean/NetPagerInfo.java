// Host stand-in: one page of a paged list as the server answers it ({current, pages, size, records}).
package com.selmero.reader.model.bean;

import java.util.List;

public class NetPagerInfo<T> {
    private int current;
    private int pages;
    private int size;
    private List<T> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
