package com.selmero.reader.mine.fragment;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Locale;

/**
 * Lets through the image files of the screensaver folder (jpg, jpeg, png, bmp, webp, gif), so
 * that the settings page knows whether there are screensaver images to manage.
 */
public final class ScreensaverFileFilter implements FilenameFilter {
    public final int mode;

    public ScreensaverFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Locale.ROOT keeps the lowering independent of the device's language, so "PHOTO.JPG"
        // passes everywhere.
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".bmp") || lower.endsWith(".webp") || lower.endsWith(".gif");
    }
}
