// Host stand-in: a subscribed book as the subscription list returns it (fastjson bean).
package com.selmero.reader.model.bean;

public class BookDetailsTwo {

    private String id;
    private String bookId;
    private String bookName;
    private String bookAuthors;
    private String bookCoverUrl;
    private String bookType;
    private String bookState;
    private int type;
    private boolean joinShelf;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getBookAuthors() {
        return bookAuthors;
    }

    public void setBookAuthors(String bookAuthors) {
        this.bookAuthors = bookAuthors;
    }

    public String getBookCoverUrl() {
        return bookCoverUrl;
    }

    public void setBookCoverUrl(String bookCoverUrl) {
        this.bookCoverUrl = bookCoverUrl;
    }

    public String getBookType() {
        return bookType;
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public String getBookState() {
        return bookState;
    }

    public void setBookState(String bookState) {
        this.bookState = bookState;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isJoinShelf() {
        return joinShelf;
    }

    public void setJoinShelf(boolean joinShelf) {
        this.joinShelf = joinShelf;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** The book as the shelf keeps it. */
    public BookDetail toShelfBook() {
        BookDetail book = new BookDetail();
        book.setId(bookId);
        book.setName(bookName);
        book.setAuthors(bookAuthors);
        book.setCoverUrl(bookCoverUrl);
        book.setBookTags(bookType);
        return book;
    }
}
