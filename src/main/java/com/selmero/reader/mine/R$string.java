package com.selmero.reader.mine;

/**
 * String IDs use type byte 0x09. Use getString or setText with the ID to get the text; converting
 * the int to a string gives digits, not text.
 */
public final class R$string {
    public static int cv_app_name = 0x78090000;
    /**
     * The weekday names fri, mon, sat, sun, thu, tue and wed are spread through this sorted list
     * and are not in week order.
     */
    public static int fri = 0x78090001;
    /**
     * The ic_ and icon_ entries are string resources and not drawables. They can only be shown as
     * text, for example as glyphs in an icon font.
     */
    public static int ic_about = 0x78090002;
    public static int ic_activity = 0x78090003;
    public static int ic_add = 0x78090004;
    public static int ic_bi = 0x78090005;
    public static int ic_bluetooth = 0x78090006;
    public static int ic_certificate = 0x78090007;
    public static int ic_clear = 0x78090008;
    public static int ic_close = 0x78090009;
    public static int ic_data = 0x7809000A;
    public static int ic_home = 0x7809000B;
    public static int ic_identity = 0x7809000C;
    public static int ic_listening = 0x7809000D;
    public static int ic_menu_bottom_brightness = 0x7809000E;
    public static int ic_menu_bottom_brightness_select = 0x7809000F;
    public static int ic_menu_bottom_catalogue = 0x78090010;
    public static int ic_menu_bottom_catalogue_select = 0x78090011;
    public static int ic_menu_bottom_setting = 0x78090012;
    public static int ic_menu_bottom_setting_select = 0x78090013;
    public static int ic_menu_bottom_sign = 0x78090014;
    public static int ic_menu_bottom_sign_select = 0x78090015;
    public static int ic_mine_msg = 0x78090016;
    public static int ic_more_mm = 0x78090017;
    public static int ic_personalbook = 0x78090018;
    public static int ic_player1 = 0x78090019;
    public static int ic_player2 = 0x7809001A;
    public static int ic_qr_code = 0x7809001B;
    public static int ic_rank_title_left = 0x7809001C;
    public static int ic_rank_title_right = 0x7809001D;
    public static int ic_read_record = 0x7809001E;
    public static int ic_recommend_1 = 0x7809001F;
    public static int ic_recommend_2 = 0x78090020;
    public static int ic_recommend_3 = 0x78090021;
    public static int ic_scan = 0x78090022;
    public static int ic_see_add_shelf = 0x78090023;
    public static int ic_see_in = 0x78090024;
    public static int ic_see_like = 0x78090025;
    public static int ic_see_out = 0x78090026;
    public static int ic_see_share = 0x78090027;
    public static int ic_see_share2 = 0x78090028;
    public static int ic_setting = 0x78090029;
    public static int ic_teams_logo = 0x7809002A;
    public static int ic_tip = 0x7809002B;
    public static int ic_topping = 0x7809002C;
    public static int ic_update = 0x7809002D;
    public static int ic_user = 0x7809002E;
    public static int ic_video_h_v = 0x7809002F;
    public static int ic_video_v_h = 0x78090030;
    public static int ic_volume_down = 0x78090031;
    public static int ic_volume_up = 0x78090032;
    public static int ic_wifi = 0x78090033;
    public static int icon_action_line = 0x78090034;
    public static int icon_afferent = 0x78090035;
    public static int icon_already_add_book_shelf = 0x78090036;
    public static int icon_arrow_down = 0x78090037;
    public static int icon_arrow_down1 = 0x78090038;
    public static int icon_arrow_down2 = 0x78090039;
    public static int icon_arrow_left = 0x7809003A;
    public static int icon_arrow_left1 = 0x7809003B;
    public static int icon_arrow_right = 0x7809003C;
    public static int icon_arrow_right1 = 0x7809003D;
    public static int icon_arrow_right2 = 0x7809003E;
    public static int icon_arrow_up = 0x7809003F;
    public static int icon_arrow_up1 = 0x78090040;
    public static int icon_audio_loading = 0x78090041;
    public static int icon_audio_pause = 0x78090042;
    public static int icon_audio_pause1 = 0x78090043;
    public static int icon_audio_player = 0x78090044;
    public static int icon_audio_player_add15 = 0x78090045;
    public static int icon_audio_player_catalog = 0x78090046;
    public static int icon_audio_player_double_speed = 0x78090047;
    public static int icon_audio_player_next = 0x78090048;
    public static int icon_audio_player_priv = 0x78090049;
    public static int icon_audio_player_reduce15 = 0x7809004A;
    public static int icon_audio_player_regular_time = 0x7809004B;
    public static int icon_bookmark = 0x7809004C;
    public static int icon_bookmark2 = 0x7809004D;
    public static int icon_bottom_menu_group_to = 0x7809004E;
    public static int icon_bottom_menu_private_read = 0x7809004F;
    public static int icon_bottom_menu_private_read_clear = 0x78090050;
    public static int icon_bottom_menu_stick_top = 0x78090051;
    public static int icon_bottom_menu_stick_top_clear = 0x78090052;
    public static int icon_briefcase = 0x78090053;
    public static int icon_check = 0x78090054;
    public static int icon_check1 = 0x78090055;
    public static int icon_close = 0x78090056;
    public static int icon_comment = 0x78090057;
    public static int icon_delete = 0x78090058;
    public static int icon_delete1 = 0x78090059;
    public static int icon_detail = 0x7809005A;
    public static int icon_dialog_copy = 0x7809005B;
    public static int icon_dialog_idea = 0x7809005C;
    public static int icon_dialog_scribing = 0x7809005D;
    public static int icon_dialog_scribing_clear = 0x7809005E;
    public static int icon_dialog_search = 0x7809005F;
    public static int icon_dialog_share = 0x78090060;
    public static int icon_edit = 0x78090061;
    public static int icon_exit = 0x78090062;
    public static int icon_function_book_info_img = 0x78090063;
    public static int icon_function_book_list_img = 0x78090064;
    public static int icon_function_bookmark_img_a = 0x78090065;
    public static int icon_function_bookmark_img_m = 0x78090066;
    public static int icon_function_download_img = 0x78090067;
    public static int icon_function_error_img = 0x78090068;
    public static int icon_function_private_img = 0x78090069;
    public static int icon_group_folder = 0x7809006A;
    public static int icon_group_to_shelf = 0x7809006B;
    public static int icon_help = 0x7809006C;
    public static int icon_import = 0x7809006D;
    public static int icon_in = 0x7809006E;
    public static int icon_instructions = 0x7809006F;
    public static int icon_like = 0x78090070;
    public static int icon_like1 = 0x78090071;
    public static int icon_like1_no = 0x78090072;
    public static int icon_location = 0x78090073;
    public static int icon_main_tab_ai = 0x78090074;
    public static int icon_main_tab_ai_selected = 0x78090075;
    public static int icon_main_tab_classify = 0x78090076;
    public static int icon_main_tab_classify_selected = 0x78090077;
    public static int icon_main_tab_fast_see = 0x78090078;
    public static int icon_main_tab_fast_see_selected = 0x78090079;
    public static int icon_main_tab_group = 0x7809007A;
    public static int icon_main_tab_group_selected = 0x7809007B;
    public static int icon_main_tab_mine = 0x7809007C;
    public static int icon_main_tab_mine_selected = 0x7809007D;
    public static int icon_main_tab_shelf = 0x7809007E;
    public static int icon_main_tab_shelf_selected = 0x7809007F;
    public static int icon_main_tab_store = 0x78090080;
    public static int icon_main_tab_store_selected = 0x78090081;
    public static int icon_medal = 0x78090082;
    public static int icon_mine = 0x78090083;
    public static int icon_more = 0x78090084;
    public static int icon_more2 = 0x78090085;
    public static int icon_no_like = 0x78090086;
    public static int icon_no_like1 = 0x78090087;
    public static int icon_no_like1_no = 0x78090088;
    public static int icon_off = 0x78090089;
    public static int icon_on = 0x7809008A;
    public static int icon_open = 0x7809008B;
    public static int icon_out = 0x7809008C;
    public static int icon_points = 0x7809008D;
    public static int icon_preview_close = 0x7809008E;
    public static int icon_preview_open = 0x7809008F;
    public static int icon_private = 0x78090090;
    public static int icon_ranking = 0x78090091;
    public static int icon_reader_group = 0x78090092;
    public static int icon_restore = 0x78090093;
    public static int icon_right3 = 0x78090094;
    public static int icon_search3 = 0x78090095;
    public static int icon_select = 0x78090096;
    public static int icon_select1 = 0x78090097;
    public static int icon_select2 = 0x78090098;
    public static int icon_select_center = 0x78090099;
    public static int icon_select_normal = 0x7809009A;
    public static int icon_select_text = 0x7809009B;
    public static int icon_setting = 0x7809009C;
    public static int icon_sign = 0x7809009D;
    /**
     * The "donw" spelling is part of the resource name.
     */
    public static int icon_sort_donw = 0x7809009E;
    public static int icon_sort_up = 0x7809009F;
    public static int icon_tel = 0x780900A0;
    public static int icon_time = 0x780900A1;
    public static int icon_upload = 0x780900A2;
    public static int icon_vip = 0x780900A3;
    public static int icon_volume_close = 0x780900A4;
    public static int icon_volume_open = 0x780900A5;
    public static int mon = 0x780900A6;
    public static int sat = 0x780900A7;
    public static int sun = 0x780900A8;
    public static int text_about = 0x780900A9;
    public static int text_about_mi = 0x780900AA;
    public static int text_account_safe = 0x780900AB;
    public static int text_app_setting = 0x780900AC;
    public static int text_app_update = 0x780900AD;
    public static int text_bluetooth = 0x780900AE;
    public static int text_book_update = 0x780900AF;
    public static int text_certificate = 0x780900B0;
    public static int text_clean_cache = 0x780900B1;
    public static int text_device_return = 0x780900B2;
    public static int text_display = 0x780900B3;
    public static int text_download = 0x780900B4;
    public static int text_evaluate = 0x780900B5;
    public static int text_follows = 0x780900B6;
    public static int text_help = 0x780900B7;
    public static int text_instructions = 0x780900B8;
    public static int text_lock = 0x780900B9;
    public static int text_log_out = 0x780900BA;
    public static int text_medal = 0x780900BB;
    public static int text_message = 0x780900BC;
    public static int text_message_notify = 0x780900BD;
    public static int text_more = 0x780900BE;
    public static int text_note = 0x780900BF;
    public static int text_points = 0x780900C0;
    public static int text_private_setting = 0x780900C1;
    public static int text_read_activity = 0x780900C2;
    public static int text_read_rank = 0x780900C3;
    public static int text_read_record = 0x780900C4;
    public static int text_read_setting = 0x780900C5;
    public static int text_read_statics = 0x780900C6;
    public static int text_reader = 0x780900C7;
    public static int text_reader_group = 0x780900C8;
    public static int text_setting = 0x780900C9;
    public static int text_shelf_backup = 0x780900CA;
    public static int text_subscribe = 0x780900CB;
    public static int text_system_setting = 0x780900CC;
    public static int text_system_update = 0x780900CD;
    public static int text_tool = 0x780900CE;
    public static int text_wifi = 0x780900CF;
    public static int text_wifi_import = 0x780900D0;
    public static int thu = 0x780900D1;
    public static int tue = 0x780900D2;
    public static int wed = 0x780900D3;

    /**
     * The private constructor stops instances from being made.
     */
    private R$string() {
    }
}
