/*
 * Assigns integer IDs to 60 drawable resource names, 0x78050000 through 0x7805003B, counting up by
 * one. Names are sorted in two runs: bg_blr through user_header_bg, then
 * fragment_user_reader_stats_bg_category through tag_unread. The numbering continues across the
 * break.
 */
package com.selmero.reader.mine;

public final class R$drawable {
    public static int bg_blr = 0x78050000;
    public static int bg_dashed = 0x78050001;
    public static int bg_item = 0x78050002;
    public static int bg_item_90 = 0x78050003;
    public static int bg_points_head = 0x78050004;
    public static int bg_tlr = 0x78050005;
    public static int button1_bg = 0x78050006;
    public static int button_bg = 0x78050007;
    public static int cv_bg_material = 0x78050008;
    public static int default_pic_net_error = 0x78050009;
    public static int dialog_bg = 0x7805000A;
    public static int dialog_bottom_bg = 0x7805000B;
    public static int et1_bg = 0x7805000C;
    public static int et_bg = 0x7805000D;
    /**
     * ic_stra_select and ic_stra_select_no are adjacent, 0x7805000E and 0x7805000F, as a name
     * sorts before its longer extensions.
     */
    public static int ic_stra_select = 0x7805000E;
    public static int ic_stra_select_no = 0x7805000F;
    public static int icon_certificate_head_bg = 0x78050010;
    public static int icon_certificate_number_bg = 0x78050011;
    public static int icon_chapter_state0 = 0x78050012;
    public static int icon_chapter_state1 = 0x78050013;
    public static int icon_cup = 0x78050014;
    public static int icon_edit = 0x78050015;
    public static int icon_hx = 0x78050016;
    public static int icon_mine_bluetooth = 0x78050017;
    public static int icon_mine_follows = 0x78050018;
    public static int icon_mine_help = 0x78050019;
    public static int icon_mine_message = 0x7805001A;
    public static int icon_mine_notes = 0x7805001B;
    public static int icon_mine_rank = 0x7805001C;
    public static int icon_mine_records = 0x7805001D;
    public static int icon_mine_refresh = 0x7805001E;
    public static int icon_mine_settings = 0x7805001F;
    public static int icon_mine_wifi = 0x78050020;
    public static int icon_more = 0x78050021;
    public static int icon_no_star = 0x78050022;
    public static int icon_photo = 0x78050023;
    public static int icon_points = 0x78050024;
    public static int icon_pz = 0x78050025;
    public static int icon_remind = 0x78050026;
    public static int icon_sq = 0x78050027;
    public static int icon_star = 0x78050028;
    public static int icon_user_delault = 0x78050029;
    public static int profile_default_no_login = 0x7805002A;
    public static int profile_no_login_bg = 0x7805002B;
    public static int rect_stroke = 0x7805002C;
    public static int shape1_bg = 0x7805002D;
    public static int shape2_bg = 0x7805002E;
    public static int shape_bg = 0x7805002F;
    public static int shape_msg_bg = 0x78050030;
    public static int shelf_button = 0x78050031;
    public static int user_header_bg = 0x78050032;
    /**
     * First entry of the second run, 0x78050033, one above user_header_bg.
     */
    public static int fragment_user_reader_stats_bg_category = 0x78050033;
    /**
     * img_ranking_icon_1 to img_ranking_icon_3 are consecutive, 0x78050034 to 0x78050036, but each
     * is its own field and is read by name.
     */
    public static int img_ranking_icon_1 = 0x78050034;
    public static int img_ranking_icon_2 = 0x78050035;
    public static int img_ranking_icon_3 = 0x78050036;
    public static int logo_purple_60 = 0x78050037;
    public static int plugin_mine_icon_manage = 0x78050038;
    public static int read_pay = 0x78050039;
    public static int tag_reading = 0x7805003A;
    public static int tag_unread = 0x7805003B;

    /**
     * Private constructor stops instantiation from outside; fields are read statically.
     */
    private R$drawable() {
    }
}
