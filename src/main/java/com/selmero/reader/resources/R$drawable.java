/*
 * Holds integer identifiers for named drawables under the prefix 0x7805. The low 16 bits skip
 * values, for example from 0x0003 to 0x0005 and from 0x000d to 0x002d, so these entries cannot be
 * counted or walked by index.
 */
package com.selmero.reader.resources;

public final class R$drawable {
    private R$drawable() {}

    public static int bg_blr=0x78050000;

    public static int bg_dashed=0x78050001;

    public static int bg_item=0x78050002;

    public static int bg_item_90=0x78050003;

    public static int bg_tlr=0x78050005;

    public static int dialog_bg=0x7805000a;

    public static int dialog_bottom_bg=0x7805000b;

    public static int et1_bg=0x7805000c;

    public static int et_bg=0x7805000d;

    public static int shape1_bg=0x7805002d;

    public static int shape2_bg=0x7805002e;

    public static int shape_bg=0x7805002f;

    public static int shelf_button=0x78050031;
}
