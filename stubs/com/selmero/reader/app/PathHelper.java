// Host stand-in: the host's storage folders, under the app's files folder. Each path ends with '/'.
package com.selmero.reader.app;

import com.selmero.reader.global.rely.PluginRely;

public final class PathHelper {

    private PathHelper() {
    }

    private static String getBasePath() {
        return PluginRely.getAppContext().getFilesDir().getAbsolutePath() + "/";
    }

    /** The folder of a book's downloaded and cached files. */
    public static String getBookPath(String bookId) {
        return getBasePath() + "books/" + bookId + "/";
    }

    public static String getImageSaveDir() {
        return getBasePath() + "images/";
    }

    public static String getScreensaverPath() {
        return getBasePath() + "screensaver/";
    }
}
