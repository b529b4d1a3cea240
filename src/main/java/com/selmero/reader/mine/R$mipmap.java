/*
 * Assigns integer IDs to 17 mipmap resource names, 0x78080000 through 0x78080010, in sorted name
 * order.
 */
package com.selmero.reader.mine;

public final class R$mipmap {
    public static int bg_medal_head = 0x78080000;
    public static int bg_medal_text = 0x78080001;
    public static int default_head = 0x78080002;
    public static int defualt_banner = 0x78080003;
    public static int defualt_book = 0x78080004;
    public static int defualt_square = 0x78080005;
    public static int icon_audio = 0x78080006;
    public static int icon_mine_download = 0x78080007;
    public static int icon_mine_message = 0x78080008;
    public static int icon_mine_notes = 0x78080009;
    public static int icon_mine_records = 0x7808000A;
    public static int logo_txt = 0x7808000B;
    /**
     * r_one, r_three and r_two are in string order, not numeric order, so r_two has the highest
     * ID, 0x7808000E.
     */
    public static int r_one = 0x7808000C;
    public static int r_three = 0x7808000D;
    public static int r_two = 0x7808000E;
    public static int ranking_bg = 0x7808000F;
    public static int tenant_bg = 0x78080010;

    private R$mipmap() {
    }
}
