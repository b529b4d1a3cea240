/*
 * Assigns integer IDs to 98 color resource names, running from 0x78030000 to 0x78030061 with no
 * gaps. The numbers identify color resources; they are not themselves color values. Names are
 * sorted in two runs, one from app_theme2_color to white and a second from black666 to
 * text_common_hint, and the numbering continues across the boundary.
 */
package com.selmero.reader.mine;

public final class R$color {
    /**
     * app_theme2_color sorts before app_theme_color because the character '2' precedes '_' in
     * character order.
     */
    public static int app_theme2_color = 0x78030000;
    public static int app_theme_color = 0x78030001;
    public static int app_theme_select_color = 0x78030002;
    public static int app_theme_select_color_bg_text_color = 0x78030003;
    public static int bg_bottom_dialog_color = 0x78030004;
    public static int bg_center_dialog_color = 0x78030005;
    public static int bg_cheek_color = 0x78030006;
    public static int bg_color = 0x78030007;
    public static int bg_shelf_bottom_menu = 0x78030008;
    /**
     * black at 0x78030009 is a separate entry from black666 and black999 in the second run.
     */
    public static int black = 0x78030009;
    public static int book_author_color = 0x7803000A;
    public static int book_classify_color = 0x7803000B;
    public static int book_cove_default_bg = 0x7803000C;
    public static int book_intro_color = 0x7803000D;
    public static int book_name_color = 0x7803000E;
    public static int book_source_color = 0x7803000F;
    public static int bottom_tab_bg_color = 0x78030010;
    public static int button_add_book_shelf_text_color = 0x78030011;
    public static int button_content_bg_color = 0x78030012;
    public static int button_no_add_book_shelf_text_color = 0x78030013;
    public static int button_other_text_color = 0x78030014;
    public static int button_tenant_select_text_color = 0x78030015;
    public static int chapter_title_color = 0x78030016;
    public static int classify_item_font_color = 0x78030017;
    public static int comment_user_name_color = 0x78030018;
    public static int comment_user_time_color = 0x78030019;
    public static int four_level_color = 0x7803001A;
    public static int frame_dialog_color = 0x7803001B;
    public static int import2_bg_color = 0x7803001C;
    public static int import_bg_color = 0x7803001D;
    public static int import_content_bg = 0x7803001E;
    public static int import_hint_text_color = 0x7803001F;
    public static int import_stroke_bg_color = 0x78030020;
    public static int import_text_color = 0x78030021;
    public static int item_banner_point_nor = 0x78030022;
    public static int item_banner_point_select = 0x78030023;
    public static int item_bg_color = 0x78030024;
    public static int item_bg_stroke_color = 0x78030025;
    public static int item_column_text_color = 0x78030026;
    public static int item_more_text_color = 0x78030027;
    public static int item_notice_content_color = 0x78030028;
    public static int item_notice_title_color = 0x78030029;
    public static int item_select_masking_color = 0x7803002A;
    public static int item_title_text_color = 0x7803002B;
    public static int msg_point_out = 0x7803002C;
    public static int one2_level_color = 0x7803002D;
    public static int one_level_color = 0x7803002E;
    public static int picture_translucent_bg_color = 0x7803002F;
    public static int segment_line_color = 0x78030030;
    public static int shelf_scan_local_path_bg = 0x78030031;
    public static int swipe_refresh_color = 0x78030032;
    /**
     * Eight switch_ IDs follow, 0x78030033 through 0x7803003A, one per thumb or track, stroke or
     * fill, and on or off combination.
     */
    public static int switch_thumb_off_color = 0x78030033;
    public static int switch_thumb_on_color = 0x78030034;
    public static int switch_thumb_stroke_off_color = 0x78030035;
    public static int switch_thumb_stroke_on_color = 0x78030036;
    public static int switch_track_off_color = 0x78030037;
    public static int switch_track_on_color = 0x78030038;
    public static int switch_track_stroke_off_color = 0x78030039;
    public static int switch_track_stroke_on_color = 0x7803003A;
    public static int text_activity_color = 0x7803003B;
    public static int text_four_level_color = 0x7803003C;
    public static int text_one2_level_color = 0x7803003D;
    public static int text_one_level_color = 0x7803003E;
    public static int text_selector_color = 0x7803003F;
    public static int text_selector_default_color = 0x78030040;
    public static int text_three_level_color = 0x78030041;
    public static int text_two_level_color = 0x78030042;
    public static int three_level_color = 0x78030043;
    public static int title_bar_bg_color = 0x78030044;
    public static int title_bar_title_color = 0x78030045;
    public static int toast_bg_color = 0x78030046;
    public static int toast_text_color = 0x78030047;
    public static int transparent = 0x78030048;
    public static int two_level_color = 0x78030049;
    public static int white = 0x7803004A;
    /**
     * Start of the second sorted run; its value 0x7803004B follows white's 0x7803004A directly.
     */
    public static int black666 = 0x7803004B;
    public static int black999 = 0x7803004C;
    public static int book_bg_default = 0x7803004D;
    public static int book_disconnect_color = 0x7803004E;
    public static int colorPrimary = 0x7803004F;
    public static int color_EEEEEE = 0x78030050;
    public static int color_H4 = 0x78030051;
    public static int color_change = 0x78030052;
    public static int color_gray_80 = 0x78030053;
    public static int color_tab_text = 0x78030054;
    public static int color_theme_0 = 0x78030055;
    public static int color_theme_2 = 0x78030056;
    public static int color_title_text = 0x78030057;
    public static int draw10 = 0x78030058;
    /**
     * highlightColor and highlight_color are separate entries with IDs 0x78030059 and 0x7803005A,
     * so choosing one for the other resolves a different resource; R$dimen.highlightColorEnd is a
     * dimension ID, not a color.
     */
    public static int highlightColor = 0x78030059;
    public static int highlight_color = 0x7803005A;
    public static int mine_item_txt = 0x7803005B;
    public static int read_progress = 0x7803005C;
    public static int red_book = 0x7803005D;
    public static int subTxtColor = 0x7803005E;
    public static int tag_background = 0x7803005F;
    public static int text_common = 0x78030060;
    public static int text_common_hint = 0x78030061;

    /**
     * Private constructor stops instantiation from outside; fields are read statically.
     */
    private R$color() {
    }
}
