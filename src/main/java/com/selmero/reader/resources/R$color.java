/*
 * Holds integer identifiers for named colors, one public static int per color, all sharing the
 * high bits 0x7803. Code elsewhere passes a field such as bg_color to a resource lookup to get the
 * actual color, so the field is only a key and not a color value. The low 16 bits rise in the same
 * order as the names sorted by character code. They run from 0x0000 to 0x004a, skipping one index.
 */
package com.selmero.reader.resources;

public final class R$color {
    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static fields.
     */
    private R$color() {}

    /**
     * The fields are static but not final, so they are not compile-time constants. They cannot
     * serve as switch case labels, and a reassignment at runtime would redirect every later lookup
     * through them. In the Android resource ID layout, 0x78030000 splits into package byte 0x78,
     * type byte 0x03 and entry index 0x0000.
     */
    public static int app_theme2_color=0x78030000;

    /**
     * This field takes entry 0x0001, after app_theme2_color, because '2' (0x32) sorts below '_'
     * (0x5F) by character code.
     */
    public static int app_theme_color=0x78030001;

    public static int app_theme_select_color=0x78030002;

    public static int app_theme_select_color_bg_text_color=0x78030003;

    public static int bg_bottom_dialog_color=0x78030004;

    public static int bg_center_dialog_color=0x78030005;

    public static int bg_cheek_color=0x78030006;

    public static int bg_color=0x78030007;

    public static int bg_shelf_bottom_menu=0x78030008;

    /**
     * Every value in this class lies between 0x78030000 and 0x7803004a. The high byte 0x78 is
     * below 0x80, so each is a positive int and none equals 0.
     */
    public static int black=0x78030009;

    public static int book_author_color=0x7803000a;

    public static int book_classify_color=0x7803000b;

    public static int book_cove_default_bg=0x7803000c;

    public static int book_intro_color=0x7803000d;

    public static int book_name_color=0x7803000e;

    public static int book_source_color=0x7803000f;

    public static int bottom_tab_bg_color=0x78030010;

    public static int button_add_book_shelf_text_color=0x78030011;

    public static int button_content_bg_color=0x78030012;

    public static int button_no_add_book_shelf_text_color=0x78030013;

    public static int button_other_text_color=0x78030014;

    public static int button_tenant_select_text_color=0x78030015;

    public static int chapter_title_color=0x78030016;

    public static int classify_item_font_color=0x78030017;

    public static int comment_user_name_color=0x78030018;

    public static int comment_user_time_color=0x78030019;

    public static int four_level_color=0x7803001a;

    public static int frame_dialog_color=0x7803001b;

    public static int import2_bg_color=0x7803001c;

    public static int import_bg_color=0x7803001d;

    public static int import_content_bg=0x7803001e;

    public static int import_hint_text_color=0x7803001f;

    public static int import_stroke_bg_color=0x78030020;

    public static int import_text_color=0x78030021;

    public static int item_banner_point_nor=0x78030022;

    public static int item_banner_point_select=0x78030023;

    public static int item_bg_color=0x78030024;

    public static int item_bg_stroke_color=0x78030025;

    public static int item_column_text_color=0x78030026;

    public static int item_more_text_color=0x78030027;

    public static int item_notice_content_color=0x78030028;

    public static int item_notice_title_color=0x78030029;

    public static int item_select_masking_color=0x7803002a;

    public static int item_title_text_color=0x7803002b;

    public static int msg_point_out=0x7803002c;

    /**
     * one2_level_color (0x2d) comes before one_level_color (0x2e) by the same rule: '2' sorts
     * below '_'.
     */
    public static int one2_level_color=0x7803002d;

    public static int one_level_color=0x7803002e;

    /**
     * The index jumps from 0x002e to 0x0030, and no field here holds 0x7803002f. A color must
     * therefore not be found by adding an offset to another field's value.
     */
    public static int segment_line_color=0x78030030;

    public static int shelf_scan_local_path_bg=0x78030031;

    public static int swipe_refresh_color=0x78030032;

    public static int switch_thumb_off_color=0x78030033;

    public static int switch_thumb_on_color=0x78030034;

    public static int switch_thumb_stroke_off_color=0x78030035;

    public static int switch_thumb_stroke_on_color=0x78030036;

    public static int switch_track_off_color=0x78030037;

    public static int switch_track_on_color=0x78030038;

    public static int switch_track_stroke_off_color=0x78030039;

    public static int switch_track_stroke_on_color=0x7803003a;

    public static int text_activity_color=0x7803003b;

    public static int text_four_level_color=0x7803003c;

    /**
     * text_one2_level_color is 0x3d and text_one_level_color is 0x3e, repeating the
     * digit-before-underscore order seen for one2_level_color.
     */
    public static int text_one2_level_color=0x7803003d;

    public static int text_one_level_color=0x7803003e;

    public static int text_selector_color=0x7803003f;

    public static int text_selector_default_color=0x78030040;

    public static int text_three_level_color=0x78030041;

    public static int text_two_level_color=0x78030042;

    public static int three_level_color=0x78030043;

    public static int title_bar_bg_color=0x78030044;

    public static int title_bar_title_color=0x78030045;

    public static int toast_bg_color=0x78030046;

    public static int toast_text_color=0x78030047;

    public static int transparent=0x78030048;

    public static int two_level_color=0x78030049;

    /**
     * white is the last entry at 0x4a (74). With 74 fields and one skipped index, the indices span
     * 75 values.
     */
    public static int white=0x7803004a;
}
