package com.selmero.reader.mine;

/**
 * The module's resource table. The ids live in the R$type classes beside this file; these fields
 * (never set) only let {@code R.layout.x} name the same static field as {@code R$layout.x}.
 */
@SuppressWarnings("unused")
public final class R {
    public static R$array array;
    public static R$attr attr;
    public static R$color color;
    public static R$dimen dimen;
    public static R$drawable drawable;
    public static R$id id;
    public static R$layout layout;
    public static R$mipmap mipmap;
    public static R$string string;
    public static R$style style;
    public static R$styleable styleable;

    private R() {
    }
}
