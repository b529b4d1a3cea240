/*
 * Describes attribute sets for six view types. Each int array lists attribute IDs from R$attr in
 * ascending order, and each index constant named Type_attr gives that attribute's position in the
 * Type array. The arrays and indices must change together, because inserting an ID shifts every
 * later index by one. Both kinds of field are public and non-final, and the arrays are mutable, so
 * a write from anywhere changes them for every reader.
 */
package com.selmero.reader.mine;

public final class R$styleable {
    /**
     * Index constants come first, grouped by view type in name order; their values restart at 0
     * for each type, so equal numbers across types are expected.
     */
    public static int AvatartFrameView_isSelfFrame = 0;
    /**
     * CalendarLayout indices 0 to 3 match the four-entry CalendarLayout array; index 3,
     * gesture_mode, picks 0x7802001B.
     */
    public static int CalendarLayout_calendar_content_view_id = 0;
    public static int CalendarLayout_calendar_show_mode = 1;
    public static int CalendarLayout_default_status = 2;
    public static int CalendarLayout_gesture_mode = 3;
    /**
     * CalendarView indices run 0 to 65 against a 66-entry array; for example index 17, min_year,
     * selects 0x7802002B, the value of R$attr.min_year.
     */
    public static int CalendarView_calendar_height = 0;
    public static int CalendarView_calendar_match_parent = 1;
    public static int CalendarView_calendar_padding = 2;
    public static int CalendarView_calendar_padding_left = 3;
    public static int CalendarView_calendar_padding_right = 4;
    public static int CalendarView_current_day_lunar_text_color = 5;
    public static int CalendarView_current_day_text_color = 6;
    public static int CalendarView_current_month_lunar_text_color = 7;
    public static int CalendarView_current_month_text_color = 8;
    public static int CalendarView_day_text_size = 9;
    public static int CalendarView_lunar_text_size = 10;
    public static int CalendarView_max_multi_select_size = 11;
    public static int CalendarView_max_select_range = 12;
    public static int CalendarView_max_year = 13;
    public static int CalendarView_max_year_day = 14;
    public static int CalendarView_max_year_month = 15;
    public static int CalendarView_min_select_range = 16;
    public static int CalendarView_min_year = 17;
    public static int CalendarView_min_year_day = 18;
    public static int CalendarView_min_year_month = 19;
    public static int CalendarView_month_view = 20;
    public static int CalendarView_month_view_auto_select_day = 21;
    public static int CalendarView_month_view_scrollable = 22;
    public static int CalendarView_month_view_show_mode = 23;
    public static int CalendarView_other_month_lunar_text_color = 24;
    public static int CalendarView_other_month_text_color = 25;
    public static int CalendarView_scheme_lunar_text_color = 26;
    public static int CalendarView_scheme_month_text_color = 27;
    public static int CalendarView_scheme_text = 28;
    public static int CalendarView_scheme_text_color = 29;
    public static int CalendarView_scheme_theme_color = 30;
    public static int CalendarView_select_mode = 31;
    public static int CalendarView_selected_lunar_text_color = 32;
    public static int CalendarView_selected_text_color = 33;
    public static int CalendarView_selected_theme_color = 34;
    /**
     * week_background is 35 because the array jumps from selected_theme_color's 0x78020048 at 34
     * to 0x78020052; IDs in between are not in this set and take no slot.
     */
    public static int CalendarView_week_background = 35;
    public static int CalendarView_week_bar_height = 36;
    public static int CalendarView_week_bar_view = 37;
    public static int CalendarView_week_line_background = 38;
    public static int CalendarView_week_line_margin = 39;
    public static int CalendarView_week_start_with = 40;
    public static int CalendarView_week_text_color = 41;
    public static int CalendarView_week_text_size = 42;
    public static int CalendarView_week_view = 43;
    public static int CalendarView_week_view_scrollable = 44;
    public static int CalendarView_year_view = 45;
    public static int CalendarView_year_view_background = 46;
    public static int CalendarView_year_view_current_day_text_color = 47;
    public static int CalendarView_year_view_day_text_color = 48;
    public static int CalendarView_year_view_day_text_size = 49;
    public static int CalendarView_year_view_month_height = 50;
    public static int CalendarView_year_view_month_padding_bottom = 51;
    public static int CalendarView_year_view_month_padding_left = 52;
    public static int CalendarView_year_view_month_padding_right = 53;
    public static int CalendarView_year_view_month_padding_top = 54;
    public static int CalendarView_year_view_month_text_color = 55;
    public static int CalendarView_year_view_month_text_size = 56;
    public static int CalendarView_year_view_padding = 57;
    public static int CalendarView_year_view_padding_left = 58;
    public static int CalendarView_year_view_padding_right = 59;
    public static int CalendarView_year_view_scheme_color = 60;
    public static int CalendarView_year_view_scrollable = 61;
    public static int CalendarView_year_view_select_text_color = 62;
    public static int CalendarView_year_view_week_height = 63;
    public static int CalendarView_year_view_week_text_color = 64;
    public static int CalendarView_year_view_week_text_size = 65;
    /**
     * CircleImageView's three indices line up with R$attr.CircleBorderColor, CircleBorderWidth and
     * CircleBorderWidthFloat, 0x78020000 to 0x78020002.
     */
    public static int CircleImageView_CircleBorderColor = 0;
    public static int CircleImageView_CircleBorderWidth = 1;
    public static int CircleImageView_CircleBorderWidthFloat = 2;
    /**
     * ItemLayout2's constants are listed before ItemLayout's because '2' sorts before '_', yet the
     * ItemLayout array is declared first; the order in which fields are declared has no effect on
     * their values.
     */
    public static int ItemLayout2_bottom_margin = 0;
    public static int ItemLayout2_child_gravity = 1;
    public static int ItemLayout2_left_margin = 2;
    public static int ItemLayout2_left_text = 3;
    public static int ItemLayout2_left_textColor = 4;
    public static int ItemLayout2_left_textSize = 5;
    public static int ItemLayout2_line_alignStartEt = 6;
    public static int ItemLayout2_line_gravity = 7;
    public static int ItemLayout2_right_edit_imeOptions = 8;
    public static int ItemLayout2_right_edit_inputType = 9;
    public static int ItemLayout2_right_edit_maxLength = 10;
    public static int ItemLayout2_right_edit_maxLine = 11;
    public static int ItemLayout2_right_edit_minLine = 12;
    public static int ItemLayout2_right_hint_text = 13;
    public static int ItemLayout2_right_icon = 14;
    public static int ItemLayout2_right_margin = 15;
    public static int ItemLayout2_right_next_show = 16;
    public static int ItemLayout2_right_text = 17;
    public static int ItemLayout2_right_textColor = 18;
    public static int ItemLayout2_right_textSize = 19;
    /**
     * show_line maps to 0x7802004B; ItemLayout_showLine further down maps to 0x7802004A, a
     * separate attribute.
     */
    public static int ItemLayout2_show_line = 20;
    public static int ItemLayout2_text_gravity = 21;
    public static int ItemLayout2_text_marginStart = 22;
    public static int ItemLayout2_top_margin = 23;
    /**
     * ItemLayout indices 0 to 11 cover twelve IDs; textColor and textSize take 10 and 11 because
     * their IDs, 0x7802004D and 0x7802004E, are the largest in the set.
     */
    public static int ItemLayout_contents = 0;
    public static int ItemLayout_desc = 1;
    public static int ItemLayout_descBg = 2;
    public static int ItemLayout_descColor = 3;
    public static int ItemLayout_descSize = 4;
    public static int ItemLayout_drawableLeft = 5;
    public static int ItemLayout_drawableRight = 6;
    public static int ItemLayout_explain1 = 7;
    public static int ItemLayout_explain2 = 8;
    public static int ItemLayout_showLine = 9;
    public static int ItemLayout_textColor = 10;
    public static int ItemLayout_textSize = 11;
    /**
     * SettingItemView indices 0 to 2 match icon, show and text in its three-entry array.
     */
    public static int SettingItemView_icon = 0;
    public static int SettingItemView_show = 1;
    public static int SettingItemView_text = 2;
    /**
     * One-entry array, so index 0 is its only valid position; reading past the end of any of these
     * arrays directly throws ArrayIndexOutOfBoundsException.
     */
    public static int[] AvatartFrameView = {0x7802001D};
    public static int[] CalendarLayout = {0x78020004, 0x7802000A, 0x78020012, 0x7802001B};
    /**
     * Largest set, 66 IDs in ascending order; the jump from 0x78020011 to 0x78020024 is why
     * lunar_text_size is index 10, right after day_text_size at 9.
     */
    public static int[] CalendarView = {0x78020005, 0x78020006, 0x78020007, 0x78020008, 0x78020009, 0x7802000D,
            0x7802000E, 0x7802000F, 0x78020010, 0x78020011, 0x78020024, 0x78020025, 0x78020026, 0x78020027, 0x78020028,
            0x78020029, 0x7802002A, 0x7802002B, 0x7802002C, 0x7802002D, 0x7802002E, 0x7802002F, 0x78020030, 0x78020031,
            0x78020032, 0x78020033, 0x78020040, 0x78020041, 0x78020042, 0x78020043, 0x78020044, 0x78020045, 0x78020046,
            0x78020047, 0x78020048, 0x78020052, 0x78020053, 0x78020054, 0x78020055, 0x78020056, 0x78020057, 0x78020058,
            0x78020059, 0x7802005A, 0x7802005B, 0x7802005C, 0x7802005D, 0x7802005E, 0x7802005F, 0x78020060, 0x78020061,
            0x78020062, 0x78020063, 0x78020064, 0x78020065, 0x78020066, 0x78020067, 0x78020068, 0x78020069, 0x7802006A,
            0x7802006B, 0x7802006C, 0x7802006D, 0x7802006E, 0x7802006F, 0x78020070};
    public static int[] CircleImageView = {0x78020000, 0x78020001, 0x78020002};
    /**
     * Twelve IDs, from contents at 0x7802000C to textSize at 0x7802004E.
     */
    public static int[] ItemLayout = {0x7802000C, 0x78020013, 0x78020014, 0x78020015, 0x78020016, 0x78020017,
            0x78020018, 0x78020019, 0x7802001A, 0x7802004A, 0x7802004D, 0x7802004E};
    /**
     * 24 IDs ending with top_margin's 0x78020051 at index 23, matching ItemLayout2_top_margin.
     */
    public static int[] ItemLayout2 = {0x78020003, 0x7802000B, 0x7802001E, 0x7802001F, 0x78020020, 0x78020021,
            0x78020022, 0x78020023, 0x78020034, 0x78020035, 0x78020036, 0x78020037, 0x78020038, 0x78020039, 0x7802003A,
            0x7802003B, 0x7802003C, 0x7802003D, 0x7802003E, 0x7802003F, 0x7802004B, 0x7802004F, 0x78020050, 0x78020051};
    /**
     * Three IDs for icon, show and text, read through indices 0, 1 and 2.
     */
    public static int[] SettingItemView = {0x7802001C, 0x78020049, 0x7802004C};

    /**
     * Private constructor stops instantiation from outside; the class is used only through its
     * static fields.
     */
    private R$styleable() {
    }
}
