// Host stand-in: a book the reader has opened (a read record in the reader database).
package com.selmero.reader.dao.bean;

public class ReadRecord_Book {

    private String bookId;
    private String bookName;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }
}
