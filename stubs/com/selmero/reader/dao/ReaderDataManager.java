// Host stand-in: the reader's database (read records, notes and marks, reader settings), kept in
// memory. The reader adds records and marks while reading; the plug-in queries and deletes them.
package com.selmero.reader.dao;

import com.selmero.reader.dao.bean.Chapter_Sign;
import com.selmero.reader.dao.bean.ReadConfig;
import com.selmero.reader.dao.bean.ReadRecord_Book;

import java.util.ArrayList;
import java.util.List;

public class ReaderDataManager {

    private static final ReaderDataManager INSTANCE = new ReaderDataManager();

    private final List<ReadRecord_Book> readRecords = new ArrayList<>();
    private final List<Chapter_Sign> bookSigns = new ArrayList<>();
    private final List<ReadConfig> readConfigs = new ArrayList<>();

    public static ReaderDataManager getInstance() {
        return INSTANCE;
    }

    /** Read records of books that are not on the shelf. */
    public synchronized List<ReadRecord_Book> queryReaderRecord_noShelfOrInner() {
        List<ReadRecord_Book> result = new ArrayList<>();
        for (ReadRecord_Book record : readRecords) {
            if (!ShelfDataManager.getInstance().isOnShelf(record.getBookId())) {
                result.add(record);
            }
        }
        return result;
    }

    public synchronized void deleteReaderRecord(List<ReadRecord_Book> records) {
        readRecords.removeAll(records);
    }

    /** The notes or marks of the given type made in the given book version. */
    public synchronized List<Chapter_Sign> queryBookSigns_type(String bookId, String bookVersion, int type) {
        List<Chapter_Sign> result = new ArrayList<>();
        for (Chapter_Sign sign : bookSigns) {
            if (sign.getType() == type && equal(sign.getBookId(), bookId) && equal(sign.getBookVersion(), bookVersion)) {
                result.add(sign);
            }
        }
        return result;
    }

    public synchronized ReadConfig queryReadConfig(String group, String key) {
        for (ReadConfig config : readConfigs) {
            if (equal(config.getGroup(), group) && equal(config.getKey(), key)) {
                return config;
            }
        }
        return null;
    }

    /** Stores the setting (the first argument is the host's flag for also sending it to the server; nothing is sent here). */
    public synchronized void updateReadConfig(boolean upload, String group, String key, String value) {
        ReadConfig config = queryReadConfig(group, key);
        if (config == null) {
            config = new ReadConfig();
            config.setGroup(group);
            config.setKey(key);
            readConfigs.add(config);
        }
        config.setValue(value);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
