/*
 * Maps thirteen array resource names to integer IDs, one static field each; the values start at
 * 0x78010000 and rise by one in declaration order.
 */
package com.selmero.reader.mine;

public final class R$array {
    /**
     * Not final, so not a compile-time constant: it cannot be a switch case label, and an
     * assignment anywhere changes it for every reader.
     */
    public static int branch_integer_array = 0x78010000;
    public static int branch_string_array = 0x78010001;
    public static int lunar_first_of_month = 0x78010002;
    public static int lunar_str = 0x78010003;
    public static int month_string_array = 0x78010004;
    public static int solar_festival = 0x78010005;
    public static int solar_term = 0x78010006;
    public static int special_festivals = 0x78010007;
    public static int tradition_festival = 0x78010008;
    public static int trunk_integer_array = 0x78010009;
    public static int trunk_string_array = 0x7801000A;
    public static int week_string_array = 0x7801000B;
    public static int year_view_week_string_array = 0x7801000C;

    private R$array() {
    }
}
