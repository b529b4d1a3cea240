// Host stand-in: the host's bookshelf, kept in memory.
package com.selmero.reader.dao;

import com.selmero.reader.model.bean.BookDetail;

import java.util.ArrayList;
import java.util.List;

public class ShelfDataManager {

    private static final ShelfDataManager INSTANCE = new ShelfDataManager();

    private final List<BookDetail> books = new ArrayList<>();

    public static ShelfDataManager getInstance() {
        return INSTANCE;
    }

    /** Puts the book on the shelf unless a book with its id is already there. */
    public synchronized void addShelf(BookDetail book) {
        if (!isOnShelf(book.getId())) {
            books.add(book);
        }
    }

    public synchronized boolean isOnShelf(String bookId) {
        for (BookDetail book : books) {
            if (book.getId() != null && book.getId().equals(bookId)) {
                return true;
            }
        }
        return false;
    }
}
