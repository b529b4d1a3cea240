/*
 * Clears and measures the app's cache: the internal cache directory, the external one when storage
 * is mounted, and the book folders of the reading records returned by
 * queryReaderRecord_noShelfOrInner. clearAllCache and getCacheSize walk the same three sources, so
 * the size reported is what a clear tries to remove. Both rely on the two recursive helpers for
 * the file work.
 */
package mine8;

import android.app.Activity;
import android.os.Environment;

import com.selmero.reader.app.PathHelper;
import com.selmero.reader.dao.ReaderDataManager;
import com.selmero.reader.dao.bean.ReadRecord_Book;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

/**
 * 图书缓存管理工具
 */
public final class CacheUtil {
    /** 清除所有缓存 */
    public static void clearAllCache(Activity context) {
        // The cache directory itself is deleted as well, not only its contents.
        deleteRecursively(context.getCacheDir());
        //判断是否存在sd卡
        boolean sdExist = android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
        if (sdExist) deleteRecursively(context.getExternalCacheDir());

        // 删除所有未加入书架的图书
        List<ReadRecord_Book> records = ReaderDataManager.getInstance().queryReaderRecord_noShelfOrInner();
        if (records != null && !records.isEmpty()) {
            for (ReadRecord_Book bookBrief : records) {
                File bookCacheDir = new File(PathHelper.getBookPath(bookBrief.getBookId()));
                deleteRecursively(bookCacheDir);
            }
            // Records are removed only after their folders, because each folder path is built from
            // the record's book ID.
            ReaderDataManager.getInstance().deleteReaderRecord(records);
        }
    }

    /**
     * Deletes children depth-first because File.delete fails on a non-empty directory. At the
     * first failure it returns false and leaves the remaining entries, including this directory,
     * in place.
     */
    public static boolean deleteRecursively(final File file) {
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; ++i) {
                final File f = new File(file, children[i]);
                if (!deleteRecursively(f)) return false;
            }
        }
        return file.delete();
    }

    /**
     * Sums file lengths under a directory, recursing into subdirectories. Any exception, such as
     * one from a null listing, is printed, and the total reached so far is returned.
     */
    public static long calculateSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                size = size + (fileList[i].isDirectory() ? calculateSize(fileList[i]) : fileList[i].length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /** 缓存的总大小 */
    public static String getCacheSize(Activity context) {
        //缓存目录
        long totalSize = calculateSize(context.getCacheDir());

        //判断是否存在SD卡
        boolean exist = android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
        if (exist) {
            totalSize += calculateSize(context.getExternalCacheDir());
        }

        // 所有未加入书架的图书
        List<ReadRecord_Book> records = ReaderDataManager.getInstance().queryReaderRecord_noShelfOrInner();
        if (records != null && !records.isEmpty()) {
            for (ReadRecord_Book bookBrief : records) {
                File bookCacheDir = new File(PathHelper.getBookPath(bookBrief.getBookId()));
                totalSize += calculateSize(bookCacheDir);
            }
        }

        // Divides by 1024 per unit and rounds to two places, half up. For example, 1536 bytes
        // gives 1.5 KB, shown as "1.50KB", while anything under 1024 bytes gives "0K".
        double kiloBytes = totalSize / 1024.0;
        if (kiloBytes < 1) {
            return "0K";
        }

        double megaBytes = kiloBytes / 1024.0;
        if (megaBytes < 1) {
            return new BigDecimal(Double.toString(kiloBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaBytes = megaBytes / 1024.0;
        if (gigaBytes < 1) {
            return new BigDecimal(Double.toString(megaBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaBytes / 1024.0;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaBytes)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }

        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
