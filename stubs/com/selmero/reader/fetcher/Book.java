// Host stand-in: the host's book requests whose server paths are not part of this plug-in. They
// answer on the main thread from what the request carries: a book's detail names only its id, and a
// book recommendation is counted in memory.
package com.selmero.reader.fetcher;

import android.os.Handler;
import android.os.Looper;

import com.selmero.reader.global.net.Fetcher;
import com.selmero.reader.model.bean.BookDetail;
import com.selmero.reader.model.bean.NetInfo;

import java.util.HashMap;
import java.util.Map;

public final class Book {

    private static final int SUCCESS = 200;
    private static final Map<String, Integer> RECOMMEND_COUNTS = new HashMap<>();

    private Book() {
    }

    public static void bookDetail(boolean useCache, String bookId, final Fetcher.OnFetchFinishListener<NetInfo<BookDetail>> listener) {
        BookDetail detail = new BookDetail();
        detail.setId(bookId);
        final NetInfo<BookDetail> info = new NetInfo<>();
        info.setCode(SUCCESS);
        info.setData(detail);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.showView(info, false);
            }
        });
    }

    /** Recommends a book to the library; the answer is how many have recommended it so far. */
    public static void userBookRecommend(int type, String isbn, String bookId, String bookName, String author,
                                         String publisher, String recommend, String realName, String phone,
                                         String career, final Fetcher.OnFetchFinishListener<NetInfo<Object>> listener) {
        String key = isbn != null && isbn.length() > 0 ? isbn : bookName + "/" + author;
        int count;
        synchronized (RECOMMEND_COUNTS) {
            Integer old = RECOMMEND_COUNTS.get(key);
            count = old == null ? 1 : old + 1;
            RECOMMEND_COUNTS.put(key, count);
        }
        final NetInfo<Object> info = new NetInfo<>();
        info.setCode(SUCCESS);
        info.setData(count);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.showView(info, false);
            }
        });
    }
}
