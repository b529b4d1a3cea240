// Host stand-in: file helpers of the reading app.
package com.selmero.reader.util;

import java.io.File;

public final class FileUtil {

    private FileUtil() {
    }

    public static boolean isDirExist(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean createDir(String path) {
        return path != null && new File(path).mkdirs();
    }
}
