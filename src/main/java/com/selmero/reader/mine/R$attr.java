/*
 * Assigns an integer ID to each of 113 attribute names, numbered 0x78020000 through 0x78020070
 * with no gaps, in declaration order. The same numbers reappear in the int arrays of R$styleable.
 * There, a view's attribute set is an ascending list of these IDs and an index constant picks one
 * out, so an ID here must match its entry there. The class holds only static fields and has a
 * private constructor.
 */
package com.selmero.reader.mine;

public final class R$attr {
    /**
     * The three CircleBorder IDs make up the CircleImageView array in R$styleable, in this order,
     * so CircleImageView_CircleBorderWidth, index 1, selects 0x78020001.
     */
    public static int CircleBorderColor = 0x78020000;
    public static int CircleBorderWidth = 0x78020001;
    public static int CircleBorderWidthFloat = 0x78020002;
    public static int bottom_margin = 0x78020003;
    /**
     * R$styleable.CalendarLayout lists this ID first, with calendar_show_mode, default_status and
     * gesture_mode at indices 1 to 3; calendar_height just below starts the 66-entry CalendarView
     * array instead.
     */
    public static int calendar_content_view_id = 0x78020004;
    public static int calendar_height = 0x78020005;
    public static int calendar_match_parent = 0x78020006;
    public static int calendar_padding = 0x78020007;
    public static int calendar_padding_left = 0x78020008;
    public static int calendar_padding_right = 0x78020009;
    public static int calendar_show_mode = 0x7802000A;
    public static int child_gravity = 0x7802000B;
    public static int contents = 0x7802000C;
    public static int current_day_lunar_text_color = 0x7802000D;
    public static int current_day_text_color = 0x7802000E;
    public static int current_month_lunar_text_color = 0x7802000F;
    public static int current_month_text_color = 0x78020010;
    public static int day_text_size = 0x78020011;
    public static int default_status = 0x78020012;
    public static int desc = 0x78020013;
    public static int descBg = 0x78020014;
    public static int descColor = 0x78020015;
    public static int descSize = 0x78020016;
    public static int drawableLeft = 0x78020017;
    public static int drawableRight = 0x78020018;
    public static int explain1 = 0x78020019;
    public static int explain2 = 0x7802001A;
    public static int gesture_mode = 0x7802001B;
    /**
     * icon, show and text (0x7802001C, 0x78020049, 0x7802004C) form R$styleable.SettingItemView at
     * indices 0, 1 and 2.
     */
    public static int icon = 0x7802001C;
    /**
     * Sole entry of R$styleable.AvatartFrameView, read through index 0.
     */
    public static int isSelfFrame = 0x7802001D;
    public static int left_margin = 0x7802001E;
    public static int left_text = 0x7802001F;
    public static int left_textColor = 0x78020020;
    public static int left_textSize = 0x78020021;
    public static int line_alignStartEt = 0x78020022;
    public static int line_gravity = 0x78020023;
    public static int lunar_text_size = 0x78020024;
    public static int max_multi_select_size = 0x78020025;
    public static int max_select_range = 0x78020026;
    public static int max_year = 0x78020027;
    public static int max_year_day = 0x78020028;
    public static int max_year_month = 0x78020029;
    public static int min_select_range = 0x7802002A;
    /**
     * R$styleable.CalendarView holds 0x7802002B at position 17, which is why CalendarView_min_year
     * is 17.
     */
    public static int min_year = 0x7802002B;
    public static int min_year_day = 0x7802002C;
    public static int min_year_month = 0x7802002D;
    public static int month_view = 0x7802002E;
    public static int month_view_auto_select_day = 0x7802002F;
    public static int month_view_scrollable = 0x78020030;
    public static int month_view_show_mode = 0x78020031;
    public static int other_month_lunar_text_color = 0x78020032;
    public static int other_month_text_color = 0x78020033;
    public static int right_edit_imeOptions = 0x78020034;
    public static int right_edit_inputType = 0x78020035;
    public static int right_edit_maxLength = 0x78020036;
    public static int right_edit_maxLine = 0x78020037;
    public static int right_edit_minLine = 0x78020038;
    public static int right_hint_text = 0x78020039;
    public static int right_icon = 0x7802003A;
    public static int right_margin = 0x7802003B;
    public static int right_next_show = 0x7802003C;
    public static int right_text = 0x7802003D;
    public static int right_textColor = 0x7802003E;
    public static int right_textSize = 0x7802003F;
    public static int scheme_lunar_text_color = 0x78020040;
    public static int scheme_month_text_color = 0x78020041;
    public static int scheme_text = 0x78020042;
    public static int scheme_text_color = 0x78020043;
    public static int scheme_theme_color = 0x78020044;
    public static int select_mode = 0x78020045;
    public static int selected_lunar_text_color = 0x78020046;
    public static int selected_text_color = 0x78020047;
    public static int selected_theme_color = 0x78020048;
    public static int show = 0x78020049;
    /**
     * showLine and show_line just below are two distinct IDs: ItemLayout lists 0x7802004A at index
     * 9 and ItemLayout2 lists 0x7802004B at index 20, so swapping the names reads a different
     * attribute.
     */
    public static int showLine = 0x7802004A;
    public static int show_line = 0x7802004B;
    public static int text = 0x7802004C;
    /**
     * textColor and textSize are the last two entries of R$styleable.ItemLayout, indices 10 and
     * 11; text above belongs to SettingItemView instead.
     */
    public static int textColor = 0x7802004D;
    public static int textSize = 0x7802004E;
    public static int text_gravity = 0x7802004F;
    public static int text_marginStart = 0x78020050;
    public static int top_margin = 0x78020051;
    public static int week_background = 0x78020052;
    public static int week_bar_height = 0x78020053;
    public static int week_bar_view = 0x78020054;
    public static int week_line_background = 0x78020055;
    public static int week_line_margin = 0x78020056;
    public static int week_start_with = 0x78020057;
    public static int week_text_color = 0x78020058;
    public static int week_text_size = 0x78020059;
    public static int week_view = 0x7802005A;
    public static int week_view_scrollable = 0x7802005B;
    public static int year_view = 0x7802005C;
    public static int year_view_background = 0x7802005D;
    public static int year_view_current_day_text_color = 0x7802005E;
    public static int year_view_day_text_color = 0x7802005F;
    public static int year_view_day_text_size = 0x78020060;
    public static int year_view_month_height = 0x78020061;
    public static int year_view_month_padding_bottom = 0x78020062;
    public static int year_view_month_padding_left = 0x78020063;
    public static int year_view_month_padding_right = 0x78020064;
    public static int year_view_month_padding_top = 0x78020065;
    public static int year_view_month_text_color = 0x78020066;
    public static int year_view_month_text_size = 0x78020067;
    public static int year_view_padding = 0x78020068;
    public static int year_view_padding_left = 0x78020069;
    public static int year_view_padding_right = 0x7802006A;
    public static int year_view_scheme_color = 0x7802006B;
    public static int year_view_scrollable = 0x7802006C;
    public static int year_view_select_text_color = 0x7802006D;
    public static int year_view_week_height = 0x7802006E;
    public static int year_view_week_text_color = 0x7802006F;
    /**
     * Highest attribute ID in the class; it closes the CalendarView array at index 65.
     */
    public static int year_view_week_text_size = 0x78020070;

    /**
     * Private constructor stops instantiation from outside; every field is reached statically.
     */
    private R$attr() {
    }
}
