/*
 * Assigns integer IDs to 160 dimension resource names, 0x78040000 through 0x7804009F, without gaps
 * in declaration order. Names are sorted as plain strings, which scatters the numbered dp_ and sp_
 * entries: dp_10, dp_100, dp_103 and dp_108 come before dp_11. A second sorted run starts at
 * book_default_padding, so one alphabetical order does not cover the whole class.
 */
package com.selmero.reader.mine;

public final class R$dimen {
    public static int board_banner_angle = 0x78040000;
    public static int board_banner_height = 0x78040001;
    public static int book_author_size = 0x78040002;
    public static int book_classify_size = 0x78040003;
    public static int book_cove_audio_size = 0x78040004;
    /**
     * Cover sizes come as height and width families; book_cove_height_one is 0x78040007 and
     * book_cove_width_one is 0x7804000E, seven entries apart, because sorting places all heights
     * before the widths.
     */
    public static int book_cove_height_five = 0x78040005;
    public static int book_cove_height_four = 0x78040006;
    public static int book_cove_height_one = 0x78040007;
    public static int book_cove_height_shelf = 0x78040008;
    public static int book_cove_height_three = 0x78040009;
    public static int book_cove_height_two = 0x7804000A;
    public static int book_cove_height_two_one = 0x7804000B;
    public static int book_cove_width_five = 0x7804000C;
    public static int book_cove_width_four = 0x7804000D;
    public static int book_cove_width_one = 0x7804000E;
    public static int book_cove_width_shelf = 0x7804000F;
    public static int book_cove_width_three = 0x78040010;
    public static int book_cove_width_two = 0x78040011;
    public static int book_cove_width_two_one = 0x78040012;
    public static int book_intro_size = 0x78040013;
    public static int book_name_size = 0x78040014;
    public static int book_source_size = 0x78040015;
    public static int bookstore_page_end_margin = 0x78040016;
    public static int bookstore_page_item_card_padding = 0x78040017;
    public static int bookstore_page_start_margin = 0x78040018;
    public static int bottom_tab_height = 0x78040019;
    public static int bottom_tab_text_size = 0x7804001A;
    public static int button_other_text_size = 0x7804001B;
    public static int dialog_height = 0x7804001C;
    public static int dialog_left_right = 0x7804001D;
    /**
     * The number in a dp_ name is not the field's value: dp_0 holds 0x7804001E and dp_100 holds
     * 0x78040022.
     */
    public static int dp_0 = 0x7804001E;
    /**
     * dp_0 is a prefix of dp_0_5, so it sorts first; both come before dp_1 because '0' precedes
     * '1'.
     */
    public static int dp_0_5 = 0x7804001F;
    public static int dp_1 = 0x78040020;
    /**
     * dp_10 precedes dp_100, which precedes dp_11: string order compares '0' with '1' at the fifth
     * character before length matters.
     */
    public static int dp_10 = 0x78040021;
    public static int dp_100 = 0x78040022;
    public static int dp_103 = 0x78040023;
    public static int dp_108 = 0x78040024;
    public static int dp_11 = 0x78040025;
    public static int dp_111 = 0x78040026;
    public static int dp_113 = 0x78040027;
    public static int dp_116 = 0x78040028;
    public static int dp_12 = 0x78040029;
    public static int dp_120 = 0x7804002A;
    public static int dp_125 = 0x7804002B;
    public static int dp_13 = 0x7804002C;
    public static int dp_130 = 0x7804002D;
    public static int dp_136 = 0x7804002E;
    public static int dp_14 = 0x7804002F;
    public static int dp_140 = 0x78040030;
    public static int dp_148 = 0x78040031;
    public static int dp_15 = 0x78040032;
    public static int dp_150 = 0x78040033;
    public static int dp_153 = 0x78040034;
    public static int dp_159 = 0x78040035;
    public static int dp_16 = 0x78040036;
    public static int dp_160 = 0x78040037;
    public static int dp_17 = 0x78040038;
    public static int dp_176 = 0x78040039;
    public static int dp_18 = 0x7804003A;
    public static int dp_180 = 0x7804003B;
    public static int dp_19 = 0x7804003C;
    public static int dp_19_5 = 0x7804003D;
    public static int dp_2 = 0x7804003E;
    public static int dp_20 = 0x7804003F;
    public static int dp_200 = 0x78040040;
    public static int dp_204 = 0x78040041;
    public static int dp_22 = 0x78040042;
    public static int dp_23 = 0x78040043;
    public static int dp_24 = 0x78040044;
    public static int dp_25 = 0x78040045;
    public static int dp_26 = 0x78040046;
    public static int dp_28 = 0x78040047;
    public static int dp_280 = 0x78040048;
    public static int dp_3 = 0x78040049;
    public static int dp_30 = 0x7804004A;
    public static int dp_300 = 0x7804004B;
    public static int dp_32 = 0x7804004C;
    public static int dp_34 = 0x7804004D;
    public static int dp_35 = 0x7804004E;
    public static int dp_36 = 0x7804004F;
    public static int dp_38 = 0x78040050;
    public static int dp_4 = 0x78040051;
    public static int dp_40 = 0x78040052;
    public static int dp_44 = 0x78040053;
    public static int dp_45 = 0x78040054;
    public static int dp_46 = 0x78040055;
    public static int dp_48 = 0x78040056;
    public static int dp_5 = 0x78040057;
    public static int dp_50 = 0x78040058;
    public static int dp_52 = 0x78040059;
    public static int dp_54 = 0x7804005A;
    public static int dp_55 = 0x7804005B;
    public static int dp_56 = 0x7804005C;
    public static int dp_6 = 0x7804005D;
    public static int dp_60 = 0x7804005E;
    public static int dp_62 = 0x7804005F;
    public static int dp_64 = 0x78040060;
    public static int dp_65 = 0x78040061;
    public static int dp_66 = 0x78040062;
    public static int dp_67 = 0x78040063;
    public static int dp_68 = 0x78040064;
    public static int dp_70 = 0x78040065;
    public static int dp_71 = 0x78040066;
    public static int dp_72 = 0x78040067;
    public static int dp_74 = 0x78040068;
    public static int dp_75 = 0x78040069;
    /**
     * dp_7_5 sits between dp_75 and dp_8 because at the fifth character '_' follows '5', and at
     * the fourth '7' precedes '8'.
     */
    public static int dp_7_5 = 0x7804006A;
    public static int dp_8 = 0x7804006B;
    public static int dp_80 = 0x7804006C;
    public static int dp_85 = 0x7804006D;
    public static int dp_88 = 0x7804006E;
    public static int dp_90 = 0x7804006F;
    public static int dp_92 = 0x78040070;
    public static int dp_9_5 = 0x78040071;
    public static int item_column_text_size = 0x78040072;
    public static int item_more_text_size = 0x78040073;
    public static int item_notice_content_size = 0x78040074;
    public static int item_notice_title_size = 0x78040075;
    public static int item_title_padding_top = 0x78040076;
    public static int item_title_text_size = 0x78040077;
    public static int navbar_item_width = 0x78040078;
    public static int page_left_margin = 0x78040079;
    public static int page_left_margin_card = 0x7804007A;
    public static int page_right_margin = 0x7804007B;
    public static int page_right_margin_card = 0x7804007C;
    public static int px_1 = 0x7804007D;
    public static int px_4 = 0x7804007E;
    /**
     * sp_10 through sp_24 sort before sp_8 and sp_9 for the same string-order reason, so sp_8 is
     * 0x7804008B, just after sp_24 at 0x7804008A.
     */
    public static int sp_10 = 0x7804007F;
    public static int sp_11 = 0x78040080;
    public static int sp_12 = 0x78040081;
    public static int sp_13 = 0x78040082;
    public static int sp_14 = 0x78040083;
    public static int sp_15 = 0x78040084;
    public static int sp_16 = 0x78040085;
    public static int sp_17 = 0x78040086;
    public static int sp_18 = 0x78040087;
    public static int sp_20 = 0x78040088;
    public static int sp_22 = 0x78040089;
    public static int sp_24 = 0x7804008A;
    public static int sp_8 = 0x7804008B;
    public static int sp_9 = 0x7804008C;
    public static int state_bar_height = 0x7804008D;
    public static int tab_indicator_height = 0x7804008E;
    public static int tab_indicator_radius = 0x7804008F;
    public static int tab_indicator_width = 0x78040090;
    public static int title_bar_height = 0x78040091;
    public static int title_bar_title_back = 0x78040092;
    public static int title_bar_title_size = 0x78040093;
    public static int top_search_bg_height = 0x78040094;
    public static int top_search_height = 0x78040095;
    /**
     * Second sorted run begins here at 0x78040096, right after top_search_height at 0x78040095.
     */
    public static int book_default_padding = 0x78040096;
    /**
     * dp13 is not dp_13: dp13 is 0x78040097 while dp_13 is 0x7804002C, and dp16 and dp22 are
     * likewise distinct from dp_16 and dp_22.
     */
    public static int dp13 = 0x78040097;
    public static int dp16 = 0x78040098;
    public static int dp22 = 0x78040099;
    /**
     * This ID sits in the dimension group; the similarly named highlightColor and highlight_color
     * are in R$color.
     */
    public static int highlightColorEnd = 0x7804009A;
    /**
     * The margin_ names follow string order, so margin_2 falls between margin_11 and margin_20,
     * and margin_8 comes last.
     */
    public static int margin_11 = 0x7804009B;
    public static int margin_2 = 0x7804009C;
    public static int margin_20 = 0x7804009D;
    public static int margin_25 = 0x7804009E;
    public static int margin_8 = 0x7804009F;

    /**
     * Private constructor stops instantiation from outside; fields are read statically.
     */
    private R$dimen() {
    }
}
