/*
 * Holds integer identifiers for named strings, one static non-final int each, under the shared
 * prefix 0x7809. The entries run without gaps from 0x0002 to 0x00a5, 164 fields, in the
 * character-code order of the names. Each value is a key for a runtime lookup of the string text;
 * the text itself is not held here.
 */
package com.selmero.reader.resources;

public final class R$string {
    /**
     * The private constructor means no instance is ever made, so only the static fields are used.
     */
    private R$string() {}

    /**
     * ic_about is 0x78090002, entry 2. An index computed as the value minus 0x78090000 is
     * therefore 2 for the first field, not 0. Because the field is not final, it cannot be a
     * switch case label.
     */
    public static int ic_about=0x78090002;

    public static int ic_activity=0x78090003;

    public static int ic_add=0x78090004;

    public static int ic_bi=0x78090005;

    public static int ic_bluetooth=0x78090006;

    public static int ic_certificate=0x78090007;

    public static int ic_clear=0x78090008;

    public static int ic_close=0x78090009;

    public static int ic_data=0x7809000a;

    public static int ic_home=0x7809000b;

    public static int ic_identity=0x7809000c;

    public static int ic_listening=0x7809000d;

    /**
     * Each ic_menu_bottom_ name is directly followed by its _select form one entry higher:
     * brightness is 0x0e and 0x0f, catalogue 0x10 and 0x11, setting 0x12 and 0x13, sign 0x14 and
     * 0x15. A shorter name sorts before any longer name it prefixes.
     */
    public static int ic_menu_bottom_brightness=0x7809000e;

    public static int ic_menu_bottom_brightness_select=0x7809000f;

    public static int ic_menu_bottom_catalogue=0x78090010;

    public static int ic_menu_bottom_catalogue_select=0x78090011;

    public static int ic_menu_bottom_setting=0x78090012;

    public static int ic_menu_bottom_setting_select=0x78090013;

    public static int ic_menu_bottom_sign=0x78090014;

    public static int ic_menu_bottom_sign_select=0x78090015;

    public static int ic_mine_msg=0x78090016;

    public static int ic_more_mm=0x78090017;

    public static int ic_personalbook=0x78090018;

    /**
     * ic_player1 (0x19) and ic_player2 (0x1a) sit together because they differ only in the final
     * digit.
     */
    public static int ic_player1=0x78090019;

    public static int ic_player2=0x7809001a;

    public static int ic_qr_code=0x7809001b;

    public static int ic_rank_title_left=0x7809001c;

    public static int ic_rank_title_right=0x7809001d;

    public static int ic_read_record=0x7809001e;

    public static int ic_recommend_1=0x7809001f;

    public static int ic_recommend_2=0x78090020;

    public static int ic_recommend_3=0x78090021;

    public static int ic_scan=0x78090022;

    public static int ic_see_add_shelf=0x78090023;

    public static int ic_see_in=0x78090024;

    public static int ic_see_like=0x78090025;

    public static int ic_see_out=0x78090026;

    /**
     * ic_see_share is 0x27 and ic_see_share2 is 0x28: the prefix rule again places the bare name
     * first.
     */
    public static int ic_see_share=0x78090027;

    public static int ic_see_share2=0x78090028;

    public static int ic_setting=0x78090029;

    public static int ic_teams_logo=0x7809002a;

    public static int ic_tip=0x7809002b;

    public static int ic_topping=0x7809002c;

    public static int ic_update=0x7809002d;

    public static int ic_user=0x7809002e;

    /**
     * ic_video_h_v (0x2f) precedes ic_video_v_h (0x30) because 'h' sorts below 'v' at the first
     * character where the names differ.
     */
    public static int ic_video_h_v=0x7809002f;

    public static int ic_video_v_h=0x78090030;

    public static int ic_volume_down=0x78090031;

    public static int ic_volume_up=0x78090032;

    public static int ic_wifi=0x78090033;

    /**
     * icon_action_line at 0x34 directly follows ic_wifi (0x33). At the third character, '_' (0x5F)
     * sorts below 'o' (0x6F), so every ic_ name comes before every icon_ name.
     */
    public static int icon_action_line=0x78090034;

    public static int icon_afferent=0x78090035;

    public static int icon_already_add_book_shelf=0x78090036;

    /**
     * icon_arrow_down, down1 and down2 take 0x37, 0x38 and 0x39. The bare name comes first, then
     * the digits in order.
     */
    public static int icon_arrow_down=0x78090037;

    public static int icon_arrow_down1=0x78090038;

    public static int icon_arrow_down2=0x78090039;

    public static int icon_arrow_left=0x7809003a;

    public static int icon_arrow_left1=0x7809003b;

    public static int icon_arrow_right=0x7809003c;

    public static int icon_arrow_right1=0x7809003d;

    public static int icon_arrow_right2=0x7809003e;

    public static int icon_arrow_up=0x7809003f;

    public static int icon_arrow_up1=0x78090040;

    public static int icon_audio_loading=0x78090041;

    public static int icon_audio_pause=0x78090042;

    public static int icon_audio_pause1=0x78090043;

    public static int icon_audio_player=0x78090044;

    public static int icon_audio_player_add15=0x78090045;

    public static int icon_audio_player_catalog=0x78090046;

    public static int icon_audio_player_double_speed=0x78090047;

    public static int icon_audio_player_next=0x78090048;

    public static int icon_audio_player_priv=0x78090049;

    public static int icon_audio_player_reduce15=0x7809004a;

    public static int icon_audio_player_regular_time=0x7809004b;

    public static int icon_bookmark=0x7809004c;

    public static int icon_bookmark2=0x7809004d;

    public static int icon_bottom_menu_group_to=0x7809004e;

    public static int icon_bottom_menu_private_read=0x7809004f;

    public static int icon_bottom_menu_private_read_clear=0x78090050;

    public static int icon_bottom_menu_stick_top=0x78090051;

    public static int icon_bottom_menu_stick_top_clear=0x78090052;

    public static int icon_briefcase=0x78090053;

    public static int icon_check=0x78090054;

    public static int icon_check1=0x78090055;

    public static int icon_close=0x78090056;

    public static int icon_comment=0x78090057;

    public static int icon_delete=0x78090058;

    public static int icon_delete1=0x78090059;

    public static int icon_detail=0x7809005a;

    public static int icon_dialog_copy=0x7809005b;

    public static int icon_dialog_idea=0x7809005c;

    public static int icon_dialog_scribing=0x7809005d;

    public static int icon_dialog_scribing_clear=0x7809005e;

    public static int icon_dialog_search=0x7809005f;

    public static int icon_dialog_share=0x78090060;

    public static int icon_edit=0x78090061;

    public static int icon_exit=0x78090062;

    public static int icon_function_book_info_img=0x78090063;

    public static int icon_function_book_list_img=0x78090064;

    public static int icon_function_bookmark_img_a=0x78090065;

    public static int icon_function_bookmark_img_m=0x78090066;

    public static int icon_function_download_img=0x78090067;

    public static int icon_function_error_img=0x78090068;

    public static int icon_function_private_img=0x78090069;

    public static int icon_group_folder=0x7809006a;

    public static int icon_group_to_shelf=0x7809006b;

    public static int icon_help=0x7809006c;

    public static int icon_import=0x7809006d;

    public static int icon_in=0x7809006e;

    public static int icon_instructions=0x7809006f;

    /**
     * icon_like (0x70), icon_like1 (0x71) and icon_like1_no (0x72) show the prefix rule applied
     * twice in a row.
     */
    public static int icon_like=0x78090070;

    public static int icon_like1=0x78090071;

    public static int icon_like1_no=0x78090072;

    public static int icon_location=0x78090073;

    /**
     * The seven icon_main_tab_ names, from ai to store, each take an even entry from 0x74 to 0x80,
     * with their _selected forms one higher. This base-plus-one spacing comes only from name
     * order, and it holds just for these pairs as listed.
     */
    public static int icon_main_tab_ai=0x78090074;

    public static int icon_main_tab_ai_selected=0x78090075;

    public static int icon_main_tab_classify=0x78090076;

    public static int icon_main_tab_classify_selected=0x78090077;

    public static int icon_main_tab_fast_see=0x78090078;

    public static int icon_main_tab_fast_see_selected=0x78090079;

    public static int icon_main_tab_group=0x7809007a;

    public static int icon_main_tab_group_selected=0x7809007b;

    public static int icon_main_tab_mine=0x7809007c;

    public static int icon_main_tab_mine_selected=0x7809007d;

    public static int icon_main_tab_shelf=0x7809007e;

    public static int icon_main_tab_shelf_selected=0x7809007f;

    public static int icon_main_tab_store=0x78090080;

    public static int icon_main_tab_store_selected=0x78090081;

    public static int icon_medal=0x78090082;

    public static int icon_mine=0x78090083;

    public static int icon_more=0x78090084;

    public static int icon_more2=0x78090085;

    public static int icon_no_like=0x78090086;

    public static int icon_no_like1=0x78090087;

    public static int icon_no_like1_no=0x78090088;

    /**
     * icon_off is 0x89 and icon_on is 0x8a: 'f' sorts below 'n'.
     */
    public static int icon_off=0x78090089;

    public static int icon_on=0x7809008a;

    public static int icon_open=0x7809008b;

    public static int icon_out=0x7809008c;

    public static int icon_points=0x7809008d;

    public static int icon_preview_close=0x7809008e;

    public static int icon_preview_open=0x7809008f;

    public static int icon_private=0x78090090;

    public static int icon_ranking=0x78090091;

    public static int icon_reader_group=0x78090092;

    public static int icon_restore=0x78090093;

    public static int icon_right3=0x78090094;

    public static int icon_search3=0x78090095;

    /**
     * icon_select (0x96) is followed by select1 (0x97) and select2 (0x98), and only then by
     * select_center (0x99), select_normal (0x9a) and select_text (0x9b). Digits sort below '_'.
     */
    public static int icon_select=0x78090096;

    public static int icon_select1=0x78090097;

    public static int icon_select2=0x78090098;

    public static int icon_select_center=0x78090099;

    public static int icon_select_normal=0x7809009a;

    public static int icon_select_text=0x7809009b;

    public static int icon_setting=0x7809009c;

    public static int icon_sign=0x7809009d;

    /**
     * icon_sort_donw (0x9e) precedes icon_sort_up (0x9f) because 'd' sorts below 'u'.
     */
    public static int icon_sort_donw=0x7809009e;

    public static int icon_sort_up=0x7809009f;

    public static int icon_tel=0x780900a0;

    public static int icon_time=0x780900a1;

    public static int icon_upload=0x780900a2;

    public static int icon_vip=0x780900a3;

    public static int icon_volume_close=0x780900a4;

    /**
     * icon_volume_open is the last entry at 0xa5 (165). Counting from the first entry at 2, this
     * gives the 164 fields.
     */
    public static int icon_volume_open=0x780900a5;
}
