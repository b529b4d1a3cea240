package com.selmero.reader.mine;

/**
 * View IDs use type byte 0x06. findViewById returns null when the inflated layout has no view with
 * the ID, so check the layout before relying on one.
 */
public final class R$id {
    /**
     * actionGo and actionNext are attribute values used by the ItemLayout2 right_edit_imeOptions
     * attribute and are kept as IDs.
     */
    public static int actionGo = 0x78060000;
    public static int actionNext = 0x78060001;
    public static int app_bar_view = 0x78060002;
    public static int app_fw = 0x78060003;
    public static int app_icon = 0x78060004;
    public static int app_info = 0x78060005;
    public static int app_kf = 0x78060006;
    public static int app_txt = 0x78060007;
    public static int app_version = 0x78060008;
    public static int app_ys = 0x78060009;
    public static int app_zz = 0x7806000A;
    public static int bookList = 0x7806000B;
    public static int bookShelf = 0x7806000C;
    public static int book_ar = 0x7806000D;
    public static int book_author = 0x7806000E;
    public static int book_cove = 0x7806000F;
    public static int book_cover = 0x78060010;
    public static int book_labels = 0x78060011;
    public static int book_name = 0x78060012;
    public static int book_root = 0x78060013;
    public static int book_setting_cancel = 0x78060014;
    public static int book_setting_submit = 0x78060015;
    public static int book_time = 0x78060016;
    /**
     * This and the other mode-like names in this class (default_mode, expand, shrink, single_mode,
     * range_mode, multi_mode, mode_all, mode_fix, mode_only_current, first_day_of_month,
     * last_select_day, disabled) are ID values for enum or flag attributes of the calendar
     * styleables. They are stored as IDs and need not be views.
     */
    public static int both_month_week_view = 0x78060017;
    public static int bottom = 0x78060018;
    public static int bottom_root = 0x78060019;
    public static int bt_clear = 0x7806001A;
    public static int bt_commit = 0x7806001B;
    public static int bt_content1 = 0x7806001C;
    public static int bt_content2 = 0x7806001D;
    public static int bt_content3 = 0x7806001E;
    public static int bt_content_root = 0x7806001F;
    public static int bt_delete = 0x78060020;
    public static int bt_edit = 0x78060021;
    public static int bt_img1 = 0x78060022;
    public static int bt_img2 = 0x78060023;
    public static int bt_img3 = 0x78060024;
    public static int bt_iv = 0x78060025;
    public static int bt_more = 0x78060026;
    public static int bt_new_address = 0x78060027;
    public static int bt_next = 0x78060028;
    public static int bt_selected = 0x78060029;
    public static int bt_shelf = 0x7806002A;
    public static int bt_subscribe = 0x7806002B;
    public static int bt_tab1 = 0x7806002C;
    public static int bt_tab2 = 0x7806002D;
    public static int bt_task_end = 0x7806002E;
    public static int bt_tips = 0x7806002F;
    public static int bt_top_qk = 0x78060030;
    public static int bt_top_yd = 0x78060031;
    public static int bt_tv = 0x78060032;
    public static int bt_txt1 = 0x78060033;
    public static int bt_txt2 = 0x78060034;
    public static int bt_txt3 = 0x78060035;
    public static int bt_txt4 = 0x78060036;
    public static int calendarView = 0x78060037;
    /**
     * center, start, end, top and bottom are gravity values for attributes such as child_gravity
     * and line_gravity and do not point at views.
     */
    public static int center = 0x78060038;
    public static int certificate = 0x78060039;
    public static int certificateHeadBg = 0x7806003A;
    public static int certificateNum = 0x7806003B;
    public static int certificateNumRoot = 0x7806003C;
    public static int certificateNumUnit = 0x7806003D;
    public static int channel_list_tp = 0x7806003E;
    public static int clear_load = 0x7806003F;
    public static int comment = 0x78060040;
    public static int default_mode = 0x78060041;
    public static int detail_fail_tip = 0x78060042;
    public static int device_info = 0x78060043;
    public static int disabled = 0x78060044;
    public static int download_bookCover = 0x78060045;
    public static int download_bookName = 0x78060046;
    public static int download_bookSize = 0x78060047;
    public static int download_count = 0x78060048;
    public static int download_select = 0x78060049;
    public static int download_select_root = 0x7806004A;
    public static int download_state = 0x7806004B;
    public static int download_state_action = 0x7806004C;
    public static int download_state_bookName = 0x7806004D;
    public static int download_state_progress = 0x7806004E;
    public static int download_state_root = 0x7806004F;
    public static int edit_root = 0x78060050;
    /**
     * emptyView and empty_view are two distinct IDs. Using the wrong one gives null from
     * findViewById in layouts that define only the other.
     */
    public static int emptyView = 0x78060051;
    public static int empty_view = 0x78060052;
    public static int end = 0x78060053;
    public static int et_import = 0x78060054;
    public static int et_import_clear = 0x78060055;
    public static int et_text = 0x78060056;
    public static int expand = 0x78060057;
    public static int first_day_of_month = 0x78060058;
    public static int frameContent = 0x78060059;
    /**
     * gridLayout and grid_layout are distinct IDs. The casing must match the layout XML that
     * defines the view.
     */
    public static int gridLayout = 0x7806005A;
    public static int grid_layout = 0x7806005B;
    public static int headAvatar = 0x7806005C;
    public static int headDes = 0x7806005D;
    public static int headName = 0x7806005E;
    public static int head_bg_view = 0x7806005F;
    public static int head_title_root = 0x78060060;
    /**
     * The "hoder" and "hodler" spellings are part of the resource names and must be kept as they
     * are to match the layout files.
     */
    public static int hoder4_ranking_strt_bt = 0x78060061;
    public static int hoder5_icon = 0x78060062;
    public static int hoder5_msg_detail = 0x78060063;
    public static int hoder5_msg_sign = 0x78060064;
    public static int hoder5_msg_time = 0x78060065;
    public static int hoder5_msg_title = 0x78060066;
    public static int hoder5_text_root = 0x78060067;
    public static int hoder5_user_name = 0x78060068;
    public static int hodler4_ranking_cove = 0x78060069;
    public static int hodler4_ranking_hour = 0x7806006A;
    public static int hodler4_ranking_hour_txt = 0x7806006B;
    public static int hodler4_ranking_min = 0x7806006C;
    public static int hodler4_ranking_min_txt = 0x7806006D;
    public static int hodler4_ranking_name = 0x7806006E;
    public static int hodler4_ranking_sign = 0x7806006F;
    public static int hodler4_ranking_sign1 = 0x78060070;
    public static int hodler4_ranking_sign2 = 0x78060071;
    public static int hodler4_ranking_strt = 0x78060072;
    public static int hodler4_ranking_strt_count = 0x78060073;
    public static int holder1_book_ar = 0x78060074;
    public static int holder1_book_cove = 0x78060075;
    public static int holder1_book_name = 0x78060076;
    public static int holder1_view_child2 = 0x78060077;
    public static int holder1_view_child3 = 0x78060078;
    public static int holder1_view_child31 = 0x78060079;
    public static int holder1_view_child32 = 0x7806007A;
    public static int holder1_view_child33 = 0x7806007B;
    public static int holder1_view_child34 = 0x7806007C;
    public static int holder1_view_root2 = 0x7806007D;
    public static int holder2_book_ar = 0x7806007E;
    public static int holder2_book_cove = 0x7806007F;
    public static int holder2_book_name = 0x78060080;
    public static int holder2_comment_detail = 0x78060081;
    public static int holder2_comment_text = 0x78060082;
    public static int holder2_comment_time = 0x78060083;
    public static int holder2_stra_1 = 0x78060084;
    public static int holder2_stra_2 = 0x78060085;
    public static int holder2_stra_3 = 0x78060086;
    public static int holder2_stra_4 = 0x78060087;
    public static int holder2_stra_5 = 0x78060088;
    public static int holder2_stra_root = 0x78060089;
    public static int holder2_stra_tv = 0x7806008A;
    public static int holder3_user_name = 0x7806008B;
    public static int holder3_user_ranking = 0x7806008C;
    public static int holder3_user_ranking_txt = 0x7806008D;
    public static int holder3_user_read_hour = 0x7806008E;
    public static int holder3_user_read_hour_txt = 0x7806008F;
    public static int holder3_user_read_min = 0x78060090;
    public static int holder3_user_read_min_txt = 0x78060091;
    public static int horn_bg_view = 0x78060092;
    public static int id_header_title = 0x78060093;
    public static int id_tv_jump = 0x78060094;
    public static int id_tv_tips = 0x78060095;
    public static int image_sq = 0x78060096;
    public static int index_root = 0x78060097;
    public static int item1_iv = 0x78060098;
    public static int item1_root = 0x78060099;
    public static int item1_tv = 0x7806009A;
    public static int item2_iv = 0x7806009B;
    public static int item2_root = 0x7806009C;
    public static int item2_tv = 0x7806009D;
    public static int item3_iv = 0x7806009E;
    public static int item3_root = 0x7806009F;
    public static int item3_tv = 0x780600A0;
    public static int item_address = 0x780600A1;
    public static int item_area = 0x780600A2;
    public static int item_birthday = 0x780600A3;
    public static int item_book_author = 0x780600A4;
    public static int item_book_name = 0x780600A5;
    public static int item_book_publish = 0x780600A6;
    public static int item_career = 0x780600A7;
    public static int item_des = 0x780600A8;
    public static int item_interest = 0x780600A9;
    public static int item_isbn = 0x780600AA;
    public static int item_left_title = 0x780600AB;
    public static int item_line = 0x780600AC;
    public static int item_nick_name = 0x780600AD;
    public static int item_position = 0x780600AE;
    public static int item_rb_1 = 0x780600AF;
    public static int item_rb_2 = 0x780600B0;
    public static int item_rb_3 = 0x780600B1;
    public static int item_read_account = 0x780600B2;
    public static int item_read_hobby = 0x780600B3;
    public static int item_real_name = 0x780600B4;
    public static int item_recommend = 0x780600B5;
    public static int item_register_time = 0x780600B6;
    public static int item_rg_group = 0x780600B7;
    public static int item_right_back = 0x780600B8;
    public static int item_right_edit = 0x780600B9;
    public static int item_right_icon = 0x780600BA;
    public static int item_right_name = 0x780600BB;
    public static int item_right_root = 0x780600BC;
    public static int item_school = 0x780600BD;
    public static int item_sex = 0x780600BE;
    public static int item_user = 0x780600BF;
    public static int item_user_phone = 0x780600C0;
    public static int ivLine = 0x780600C1;
    public static int iv_bt_close = 0x780600C2;
    public static int iv_clear = 0x780600C3;
    public static int iv_cover = 0x780600C4;
    public static int iv_delete = 0x780600C5;
    public static int iv_icon = 0x780600C6;
    public static int iv_icon1 = 0x780600C7;
    public static int iv_imager = 0x780600C8;
    public static int iv_img_content = 0x780600C9;
    public static int iv_mine_item_icon = 0x780600CA;
    public static int iv_more = 0x780600CB;
    public static int iv_msg = 0x780600CC;
    public static int iv_old = 0x780600CD;
    public static int iv_points_icon = 0x780600CE;
    public static int iv_select = 0x780600CF;
    public static int iv_shelf = 0x780600D0;
    public static int iv_state = 0x780600D1;
    public static int iv_task_icon = 0x780600D2;
    public static int iv_tip = 0x780600D3;
    public static int iv_user_icon = 0x780600D4;
    public static int last_select_day = 0x780600D5;
    public static int last_select_day_ignore_current = 0x780600D6;
    public static int line = 0x780600D7;
    public static int listTitle = 0x780600D8;
    public static int ll_path = 0x780600D9;
    public static int ll_tab1 = 0x780600DA;
    public static int ll_tab1_num = 0x780600DB;
    public static int ll_tab1_txt = 0x780600DC;
    public static int ll_tab2 = 0x780600DD;
    public static int ll_tab2_num = 0x780600DE;
    public static int ll_tab2_txt = 0x780600DF;
    public static int ll_txt1 = 0x780600E0;
    public static int ll_week = 0x780600E1;
    public static int login_cb_content = 0x780600E2;
    public static int login_cb_root = 0x780600E3;
    public static int lrPadding = 0x780600E4;
    public static int manager_setting_1 = 0x780600E5;
    public static int manager_setting_2 = 0x780600E6;
    public static int manager_setting_3 = 0x780600E7;
    public static int manager_setting_4 = 0x780600E8;
    public static int me_head_view = 0x780600E9;
    public static int me_number_root = 0x780600EA;
    public static int mine_head_avatar = 0x780600EB;
    public static int mine_head_home_layout = 0x780600EC;
    public static int mine_head_home_layout1 = 0x780600ED;
    public static int mine_head_title = 0x780600EE;
    public static int mine_list_item_download = 0x780600EF;
    public static int mine_list_item_message = 0x780600F0;
    public static int mine_list_item_note = 0x780600F1;
    public static int mine_list_item_read_group = 0x780600F2;
    public static int mine_list_item_record = 0x780600F3;
    public static int mine_list_item_teen_mode = 0x780600F4;
    public static int mine_list_item_tenant = 0x780600F5;
    public static int mine_list_item_vip = 0x780600F6;
    public static int mode_all = 0x780600F7;
    public static int mode_fix = 0x780600F8;
    public static int mode_only_current = 0x780600F9;
    /**
     * mon, sat and sun are also names in R$string. Here they are IDs of type 0x06 and not string
     * resources, so passing one to getString fails.
     */
    public static int mon = 0x780600FA;
    public static int multi_mode = 0x780600FB;
    public static int name_end_iv = 0x780600FC;
    public static int normal = 0x780600FD;
    public static int number = 0x780600FE;
    public static int number_root = 0x780600FF;
    public static int only_month_view = 0x78060100;
    public static int only_week_view = 0x78060101;
    public static int padding = 0x78060102;
    public static int points_num_root = 0x78060103;
    public static int private_setting_text = 0x78060104;
    public static int private_title = 0x78060105;
    public static int public_title = 0x78060106;
    public static int range_mode = 0x78060107;
    public static int ranking_bg = 0x78060108;
    public static int ranking_line = 0x78060109;
    public static int read_root = 0x7806010A;
    /**
     * recycler_View, recycler_view and recylerView are three separate IDs, each matching its own
     * layout.
     */
    public static int recycler_View = 0x7806010B;
    public static int recycler_View1 = 0x7806010C;
    public static int recycler_View2 = 0x7806010D;
    public static int recycler_view = 0x7806010E;
    public static int recylerView = 0x7806010F;
    public static int remindButton = 0x78060110;
    public static int remindContent = 0x78060111;
    public static int remindIcon = 0x78060112;
    public static int remindRoot = 0x78060113;
    public static int remindTitle = 0x78060114;
    public static int rl_tran_content = 0x78060115;
    public static int rootLine = 0x78060116;
    public static int root_comment = 0x78060117;
    public static int root_icon = 0x78060118;
    public static int root_items = 0x78060119;
    public static int s_recycle_view = 0x7806011A;
    public static int sat = 0x7806011B;
    public static int school_age = 0x7806011C;
    public static int school_child_name = 0x7806011D;
    public static int school_class = 0x7806011E;
    public static int school_id = 0x7806011F;
    public static int school_in_time = 0x78060120;
    public static int school_major = 0x78060121;
    public static int school_name = 0x78060122;
    public static int scrollView = 0x78060123;
    public static int scroll_content = 0x78060124;
    public static int search_root = 0x78060125;
    public static int search_search_bg = 0x78060126;
    public static int search_search_clear = 0x78060127;
    public static int seekBar = 0x78060128;
    public static int selectLayout = 0x78060129;
    public static int setting_about = 0x7806012A;
    public static int setting_account_safe = 0x7806012B;
    public static int setting_bluetooth = 0x7806012C;
    public static int setting_clean_cache = 0x7806012D;
    public static int setting_evaluate = 0x7806012E;
    public static int setting_manager = 0x7806012F;
    public static int setting_message_notify = 0x78060130;
    public static int setting_private_setting = 0x78060131;
    public static int setting_wifi = 0x78060132;
    public static int shrink = 0x78060133;
    public static int sign_chapter_content = 0x78060134;
    public static int sign_chapter_line = 0x78060135;
    public static int sign_chapter_name = 0x78060136;
    public static int sign_content = 0x78060137;
    public static int sign_content_root = 0x78060138;
    public static int sign_icon = 0x78060139;
    public static int sign_time = 0x7806013A;
    public static int sing = 0x7806013B;
    public static int single_mode = 0x7806013C;
    public static int sr_view = 0x7806013D;
    public static int start = 0x7806013E;
    public static int subtitle = 0x7806013F;
    public static int sun = 0x78060140;
    public static int swipe_view = 0x78060141;
    /**
     * "swith" is part of the resource name as spelled.
     */
    public static int swith_view = 0x78060142;
    public static int system_root = 0x78060143;
    public static int system_update = 0x78060144;
    public static int tb_view = 0x78060145;
    /**
     * This ID shares its name with the R$attr text attribute but is a view ID of a different type
     * with a different value.
     */
    public static int text = 0x78060146;
    public static int text_tip = 0x78060147;
    public static int title = 0x78060148;
    public static int title1 = 0x78060149;
    public static int title2 = 0x7806014A;
    public static int title2Position = 0x7806014B;
    public static int title2Root = 0x7806014C;
    public static int titleBar = 0x7806014D;
    public static int titlePosition = 0x7806014E;
    public static int titleRoot = 0x7806014F;
    public static int title_bar = 0x78060150;
    public static int title_bg = 0x78060151;
    public static int title_iv_cir = 0x78060152;
    public static int title_txt = 0x78060153;
    public static int title_view = 0x78060154;
    public static int top = 0x78060155;
    public static int tv_address = 0x78060156;
    public static int tv_all_num = 0x78060157;
    public static int tv_comment_time = 0x78060158;
    public static int tv_content = 0x78060159;
    public static int tv_content_title = 0x7806015A;
    public static int tv_delete = 0x7806015B;
    public static int tv_desc = 0x7806015C;
    public static int tv_index = 0x7806015D;
    public static int tv_jump = 0x7806015E;
    public static int tv_login = 0x7806015F;
    public static int tv_mine_head_desc = 0x78060160;
    public static int tv_mine_item_back = 0x78060161;
    public static int tv_mine_item_desc = 0x78060162;
    public static int tv_mine_item_desc2 = 0x78060163;
    public static int tv_mine_item_desc2_content = 0x78060164;
    public static int tv_mine_item_explain1 = 0x78060165;
    public static int tv_mine_item_explain2 = 0x78060166;
    public static int tv_mine_item_explain_root = 0x78060167;
    public static int tv_mine_item_title = 0x78060168;
    public static int tv_more = 0x78060169;
    public static int tv_msg_num = 0x7806016A;
    public static int tv_name = 0x7806016B;
    public static int tv_name2 = 0x7806016C;
    public static int tv_number = 0x7806016D;
    public static int tv_phone = 0x7806016E;
    public static int tv_points_num = 0x7806016F;
    public static int tv_rule = 0x78060170;
    public static int tv_select = 0x78060171;
    public static int tv_shelf = 0x78060172;
    public static int tv_tab1 = 0x78060173;
    public static int tv_tab1_num = 0x78060174;
    public static int tv_tab2 = 0x78060175;
    public static int tv_tab2_num = 0x78060176;
    public static int tv_task_desc = 0x78060177;
    public static int tv_task_name = 0x78060178;
    public static int tv_task_points = 0x78060179;
    public static int tv_time = 0x7806017A;
    public static int tv_tips = 0x7806017B;
    public static int tv_title = 0x7806017C;
    public static int tv_txt = 0x7806017D;
    public static int tv_txt1 = 0x7806017E;
    public static int tv_txt11 = 0x7806017F;
    public static int tv_txt2 = 0x78060180;
    public static int tv_txt3 = 0x78060181;
    public static int tv_txt_content = 0x78060182;
    public static int tv_txt_content1 = 0x78060183;
    public static int tv_txt_title = 0x78060184;
    public static int tv_txt_title1 = 0x78060185;
    public static int tv_user_all_num = 0x78060186;
    public static int tv_user_name = 0x78060187;
    public static int user_address = 0x78060188;
    public static int user_address_des = 0x78060189;
    public static int user_edit_address = 0x7806018A;
    public static int user_edit_desc = 0x7806018B;
    public static int user_edit_icon = 0x7806018C;
    public static int user_edit_name = 0x7806018D;
    public static int user_edit_sex = 0x7806018E;
    public static int user_home_gz = 0x7806018F;
    public static int user_home_head_avatar = 0x78060190;
    public static int user_home_root = 0x78060191;
    public static int user_home_time = 0x78060192;
    public static int user_home_title_bar = 0x78060193;
    public static int user_home_user_name = 0x78060194;
    public static int user_home_user_sign = 0x78060195;
    public static int user_home_zan = 0x78060196;
    public static int user_msg_root = 0x78060197;
    public static int user_name = 0x78060198;
    public static int user_phone = 0x78060199;
    public static int user_read_name = 0x7806019A;
    public static int v_main_item_tips = 0x7806019B;
    public static int v_v_line = 0x7806019C;
    public static int view2_line = 0x7806019D;
    public static int view_line = 0x7806019E;
    public static int view_line0 = 0x7806019F;
    public static int view_line1 = 0x780601A0;
    public static int view_line2 = 0x780601A1;
    public static int view_line3 = 0x780601A2;
    public static int view_line4 = 0x780601A3;
    public static int view_line5 = 0x780601A4;
    public static int view_ll_reader = 0x780601A5;
    public static int view_refer_to = 0x780601A6;
    public static int view_tab1 = 0x780601A7;
    public static int view_tab2 = 0x780601A8;
    public static int view_tb_vp = 0x780601A9;
    public static int vip_agreement_txt = 0x780601AA;
    public static int vip_bt = 0x780601AB;
    public static int vip_cb = 0x780601AC;
    public static int vip_title = 0x780601AD;
    public static int vp_month = 0x780601AE;
    public static int vp_week = 0x780601AF;
    public static int webView = 0x780601B0;

    /**
     * The private constructor stops instances from being made.
     */
    private R$id() {
    }
}
