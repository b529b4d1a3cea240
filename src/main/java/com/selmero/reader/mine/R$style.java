/*
 * Assigns integer IDs 0x780A0000 through 0x780A0005 to six style names, in sorted order.
 */
package com.selmero.reader.mine;

public final class R$style {
    public static int MeBorderStyleLarge = 0x780A0000;
    public static int MeBorderStyleSmall = 0x780A0001;
    public static int MineItemTitle = 0x780A0002;
    public static int MineLine1Style = 0x780A0003;
    public static int MineLine2Style = 0x780A0004;
    public static int MineLineStyle = 0x780A0005;

    private R$style() {
    }
}
