/*
 * Clears and measures the app's cache, which covers the internal cache directory, the external
 * cache directory when storage is mounted, and the book folders for records from
 * queryReaderRecord_noShelfOrInner. clearCache and getCacheSize walk the same three sources, so
 * the reported size matches what clearing removes. Both rely on the recursive helpers, and
 * getCacheSize hands the byte total to formatSize.
 */
package mine7;

import android.content.Context;
import android.os.Environment;

import com.selmero.reader.app.PathHelper;
import com.selmero.reader.dao.ReaderDataManager;
import com.selmero.reader.dao.bean.ReadRecord_Book;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class CacheManager {


    /**
     * 清除应用缓存
     *
     * @param context 上下文
     */
    public static void clearCache(Context context) {
        // 清除内部缓存
        deleteRecursively(context.getCacheDir());
        // 清除外部缓存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            deleteRecursively(context.getExternalCacheDir());
        }

        // Book folders are deleted before the records because each record's book id is what
        // locates its folder through PathHelper.getBookPath; removing the records first would lose
        // those paths.
        List<ReadRecord_Book> list = ReaderDataManager.getInstance().queryReaderRecord_noShelfOrInner();
        if (list != null && !list.isEmpty()) {
            for (ReadRecord_Book book : list) {
                File file = new File(PathHelper.getBookPath(book.getBookId()));
                deleteRecursively(file);
            }
            //删除阅读记录
            ReaderDataManager.getInstance().deleteReaderRecord(list);
        }
    }

    /**
     * 递归删除文件或文件夹
     *
     * @param file 文件或文件夹
     * @return 删除状态
     */
    public static boolean deleteRecursively(File file) {
        // Children are removed first because File.delete only removes an empty directory; the
        // first child that fails stops the walk and returns false, leaving later children in
        // place.
        if (file != null && file.isDirectory()) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Reached for plain files and for directories whose children were all deleted.
        return file.delete();
    }

    /**
     * 递归计算文件夹大小
     *
     * @param file 文件或文件夹
     * @return 文件大小
     */
    public static long calculateSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            // Directories recurse and files add their length; if the listing throws, such as on a
            // null array for a plain file, the catch below returns the size gathered so far.
            for (int i = 0; i < fileList.length; i++) {
                size = fileList[i].isDirectory() ? size + calculateSize(fileList[i]) :
                        size + fileList[i].length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化文件大小
     *
     * @param dataSize 文件大小
     * @return 格式化结果
     */
    public static String formatSize(double dataSize) {
        double kiloByte = dataSize / 1024;
        // Anything under 1024 bytes is shown as 0K.
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps binary noise out of the BigDecimal; for example,
            // 1536 bytes gives 1.5, shown as 1.50KB after half-up rounding to two places.
            return new BigDecimal(Double.toString(kiloByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraByte = gigaByte / 1024;
        if (teraByte < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2,
                    BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }

        return new BigDecimal(teraByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取应用下的缓存大小
     *
     * @param context 上下文
     * @return 缓存大小
     */
    public static String getCacheSize(Context context) {
        long size = 0;
        //内部缓存
        size += calculateSize(context.getCacheDir());
        //外部缓存
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += calculateSize(context.getExternalCacheDir());
        }

        List<ReadRecord_Book> list = ReaderDataManager.getInstance().queryReaderRecord_noShelfOrInner();
        if (list != null && !list.isEmpty()) {
            for (ReadRecord_Book book : list) {
                File file = new File(PathHelper.getBookPath(book.getBookId()));
                // Adds each book folder so the total matches what clearCache would delete.
                long size1 = calculateSize(file);
                size += size1;
            }
        }
        return formatSize(size);
    }
}
