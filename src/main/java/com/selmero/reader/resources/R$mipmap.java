/*
 * Holds identifiers for five named mipmaps under the prefix 0x7808, with entries running from
 * 0x0002 to 0x0006 rather than starting at 0x0000.
 */
package com.selmero.reader.resources;

public final class R$mipmap {
    private R$mipmap() {}

    public static int default_head=0x78080002;

    public static int defualt_banner=0x78080003;

    public static int defualt_book=0x78080004;

    public static int defualt_square=0x78080005;

    public static int icon_audio=0x78080006;
}
