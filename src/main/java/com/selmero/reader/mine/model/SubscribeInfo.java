/*
 * Holds two lists of books under the on and un names, set and read directly with no copying,
 * filtering or null checks, so each list is null until its setter runs.
 */
package com.selmero.reader.mine.model;

import com.selmero.reader.model.bean.BookDetailsTwo;

import java.util.List;

/**
 * 订阅书籍对象
 */
public class SubscribeInfo {
    private List<BookDetailsTwo> onBooks;
    private List<BookDetailsTwo> unBooks;

    public List<BookDetailsTwo> getOnBooks() {
        return this.onBooks;
    }

    public List<BookDetailsTwo> getUnBooks() {
        return this.unBooks;
    }

    public void setOnBooks(List<BookDetailsTwo> onBooks) {
        this.onBooks = onBooks;
    }

    public void setUnBooks(List<BookDetailsTwo> unBooks) {
        this.unBooks = unBooks;
    }
}
