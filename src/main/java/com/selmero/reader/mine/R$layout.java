/*
 * Assigns integer IDs to 105 layout resource names, 0x78070000 through 0x78070068, with no gaps.
 * Names are sorted in two runs: address_layout through view_head_medal_layout, then
 * activity_address_list_item through view_ranking_summary. The fields are not final, so a name
 * yields the number shown here only while no code reassigns it.
 */
package com.selmero.reader.mine;

public final class R$layout {
    public static int address_layout = 0x78070000;
    public static int cv_layout_calendar_view = 0x78070001;
    public static int cv_week_bar = 0x78070002;
    public static int dialog_tip_book_layout = 0x78070003;
    public static int dynamic_holder1_layout = 0x78070004;
    /**
     * fargment_book_grid_item_layout sorts ahead of the fragment_ entries ('a' precedes 'r'), so
     * its ID 0x78070005 is lower than fragment_book_grid_layout's 0x78070008.
     */
    public static int fargment_book_grid_item_layout = 0x78070005;
    public static int fragment_about_layout = 0x78070006;
    public static int fragment_bind_tenant_layout = 0x78070007;
    public static int fragment_book_grid_layout = 0x78070008;
    public static int fragment_certificate_layout = 0x78070009;
    public static int fragment_device_settings_layout = 0x7807000A;
    public static int fragment_download_layout = 0x7807000B;
    public static int fragment_edit_school_layout = 0x7807000C;
    public static int fragment_edit_user_layout = 0x7807000D;
    public static int fragment_feedback_book_layout = 0x7807000E;
    public static int fragment_import_layout = 0x7807000F;
    public static int fragment_log_off_layout = 0x78070010;
    public static int fragment_manager_setting_layout = 0x78070011;
    public static int fragment_medal_detail_layout = 0x78070012;
    /**
     * fragment_mine and fragment_mine_pad are not adjacent: fragment_mine_address_layout falls
     * between them in string order, giving 0x78070013, 0x78070014 and 0x78070015.
     */
    public static int fragment_mine = 0x78070013;
    public static int fragment_mine_address_layout = 0x78070014;
    public static int fragment_mine_pad = 0x78070015;
    public static int fragment_new_add_address_layout = 0x78070016;
    public static int fragment_new_edit_user_layout = 0x78070017;
    public static int fragment_points_details_layout = 0x78070018;
    public static int fragment_points_layout = 0x78070019;
    public static int fragment_points_rule_layout = 0x7807001A;
    public static int fragment_ranking_billboard_layout = 0x7807001B;
    public static int fragment_setting = 0x7807001C;
    public static int fragment_show_range_layout = 0x7807001D;
    public static int fragment_tenant_group_layout = 0x7807001E;
    /**
     * fragment_user_home2 and fragment_user_home3 (0x7807001F, 0x78070020) come before
     * fragment_user_home_head and fragment_user_home_head1 because digits sort before '_'.
     */
    public static int fragment_user_home2 = 0x7807001F;
    public static int fragment_user_home3 = 0x78070020;
    public static int fragment_user_home_head = 0x78070021;
    public static int fragment_user_home_head1 = 0x78070022;
    public static int fragment_vip_recharge_layout = 0x78070023;
    public static int fragment_vp_list_layout = 0x78070024;
    public static int fragment_wifi_authentication_layout = 0x78070025;
    public static int fragment_wifi_import_layout = 0x78070026;
    /**
     * framgnet_sign_in_layout comes after each fragment_ entry of the first run because at the
     * fourth character 'm' follows 'g'.
     */
    public static int framgnet_sign_in_layout = 0x78070027;
    /**
     * holder1_layout through holder8_layout occupy 0x78070028 to 0x7807002F in digit order.
     */
    public static int holder1_layout = 0x78070028;
    public static int holder2_layout = 0x78070029;
    public static int holder3_layout = 0x7807002A;
    public static int holder4_layout = 0x7807002B;
    public static int holder5_layout = 0x7807002C;
    public static int holder6_layout = 0x7807002D;
    public static int holder7_layout = 0x7807002E;
    public static int holder8_layout = 0x7807002F;
    public static int home_item_layout = 0x78070030;
    public static int item2_layout = 0x78070031;
    public static int item_address_layout = 0x78070032;
    public static int item_certificate_layout = 0x78070033;
    public static int item_download_end = 0x78070034;
    public static int item_download_state = 0x78070035;
    public static int item_layout3 = 0x78070036;
    public static int item_medal_layout = 0x78070037;
    public static int item_points_details_layout = 0x78070038;
    public static int item_points_head_layout = 0x78070039;
    public static int item_points_normal_item_layout = 0x7807003A;
    public static int item_points_normal_layout = 0x7807003B;
    public static int item_subscribe_layout = 0x7807003C;
    public static int item_tenant_group_layout = 0x7807003D;
    public static int layout_bottom_menu = 0x7807003E;
    public static int layout_edit_dialog = 0x7807003F;
    public static int layout_exit_dialog = 0x78070040;
    public static int layout_mine_head = 0x78070041;
    public static int layout_mine_item = 0x78070042;
    public static int layout_msg_top_menu = 0x78070043;
    public static int layout_points_top_menu = 0x78070044;
    public static int layout_time_selected_dialog = 0x78070045;
    public static int list_item_layout = 0x78070046;
    public static int oper_picture_layout = 0x78070047;
    public static int user_home_item = 0x78070048;
    public static int user_home_item1 = 0x78070049;
    public static int vertical_list_layout = 0x7807004A;
    public static int view_head_medal_layout = 0x7807004B;
    /**
     * Second sorted run starts here at 0x7807004C, directly after view_head_medal_layout at
     * 0x7807004B; names in it restart from 'a'.
     */
    public static int activity_address_list_item = 0x7807004C;
    public static int activity_return_qr = 0x7807004D;
    public static int comments_reply_item_layout = 0x7807004E;
    public static int dialog_action_menu = 0x7807004F;
    public static int dialog_confirm = 0x78070050;
    public static int dialog_time_picker = 0x78070051;
    public static int fragment_account_record_item = 0x78070052;
    public static int fragment_cert_month_item = 0x78070053;
    public static int fragment_download_book_item = 0x78070054;
    public static int fragment_download_item = 0x78070055;
    public static int fragment_user_home_new_header = 0x78070056;
    public static int fragment_user_reader_stats = 0x78070057;
    public static int fragment_user_reader_switch = 0x78070058;
    public static int item_book_comment_list = 0x78070059;
    public static int item_mine_book = 0x7807005A;
    public static int item_mine_book_list = 0x7807005B;
    public static int item_points_model = 0x7807005C;
    public static int item_points_task = 0x7807005D;
    public static int item_ranking = 0x7807005E;
    public static int item_sign_chapter = 0x7807005F;
    public static int item_sign_map = 0x78070060;
    public static int item_sign_msg = 0x78070061;
    public static int item_tenant = 0x78070062;
    public static int layout_choose_key = 0x78070063;
    public static int plugin_mine_fragment_vp_list = 0x78070064;
    public static int plugin_mine_fragment_webview = 0x78070065;
    public static int popup_menu = 0x78070066;
    public static int user_reading_item = 0x78070067;
    public static int view_ranking_summary = 0x78070068;

    /**
     * Private constructor stops instantiation from outside; fields are read statically.
     */
    private R$layout() {
    }
}
