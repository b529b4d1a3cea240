// Host stand-in: string helpers of the reading app.
package com.selmero.reader.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNumber(String s) {
        return s != null && s.matches("\\d+");
    }

    /** The name cut to at most maxLength characters, with "..." when cut. */
    public static CharSequence userName(int maxLength, String name) {
        if (name == null) {
            return "";
        }
        return name.length() > maxLength ? name.substring(0, maxLength) + "..." : name;
    }
}
