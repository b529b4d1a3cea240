// Host stand-in: the host's download list, kept in memory. The host's downloader adds and updates
// books; the plug-in reads and deletes them.
package com.selmero.reader.dao;

import com.selmero.reader.dao.bean.DownloadBook;

import java.util.ArrayList;
import java.util.List;

public class DownloadBookManager {

    private static final DownloadBookManager INSTANCE = new DownloadBookManager();

    private final List<DownloadBook> books = new ArrayList<>();

    public static DownloadBookManager getInstance() {
        return INSTANCE;
    }

    public synchronized DownloadBook query_book(String bookId) {
        for (DownloadBook book : books) {
            if (book.getBookId() != null && book.getBookId().equals(bookId)) {
                return book;
            }
        }
        return null;
    }

    /** The books in the given state. */
    public synchronized List<DownloadBook> query_state_books(int state) {
        List<DownloadBook> result = new ArrayList<>();
        for (DownloadBook book : books) {
            if (book.getState() == state) {
                result.add(book);
            }
        }
        return result;
    }

    /** The books in any other state than the given one. */
    public synchronized List<DownloadBook> query_noState_books(int state) {
        List<DownloadBook> result = new ArrayList<>();
        for (DownloadBook book : books) {
            if (book.getState() != state) {
                result.add(book);
            }
        }
        return result;
    }

    /** The host's downloader stores a book it starts downloading (replaces a stored one with the same id). */
    public synchronized void insert(DownloadBook book) {
        delete(book);
        books.add(book);
    }

    public synchronized void delete(DownloadBook book) {
        DownloadBook stored = query_book(book.getBookId());
        if (stored != null) {
            books.remove(stored);
        }
    }
}
