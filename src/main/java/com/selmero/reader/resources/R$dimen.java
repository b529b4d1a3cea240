/*
 * Holds integer identifiers for named dimensions, one static int per entry, under the shared
 * prefix 0x7804. The low 16 bits run without gaps from 0x0000 to 0x0095, 150 entries in all, in
 * the character-code order of the names. Each field is a key that must be resolved to a size at
 * runtime. The number in a name such as dp_10 is not the field's value: dp_10 holds 0x78040021.
 */
package com.selmero.reader.resources;

public final class R$dimen {
    /**
     * The private constructor means the class is never instantiated and serves only as a holder of
     * static fields.
     */
    private R$dimen() {}

    /**
     * Like every field here, this one is not final. Its value is read at runtime rather than
     * inlined, so reassigning it would change every lookup made through it afterwards. The value
     * splits into package byte 0x78, type byte 0x04 and entry 0x0000.
     */
    public static int board_banner_angle=0x78040000;

    public static int board_banner_height=0x78040001;

    public static int book_author_size=0x78040002;

    public static int book_classify_size=0x78040003;

    public static int book_cove_audio_size=0x78040004;

    public static int book_cove_height_five=0x78040005;

    public static int book_cove_height_four=0x78040006;

    public static int book_cove_height_one=0x78040007;

    public static int book_cove_height_shelf=0x78040008;

    public static int book_cove_height_three=0x78040009;

    public static int book_cove_height_two=0x7804000a;

    public static int book_cove_height_two_one=0x7804000b;

    public static int book_cove_width_five=0x7804000c;

    public static int book_cove_width_four=0x7804000d;

    public static int book_cove_width_one=0x7804000e;

    public static int book_cove_width_shelf=0x7804000f;

    public static int book_cove_width_three=0x78040010;

    public static int book_cove_width_two=0x78040011;

    public static int book_cove_width_two_one=0x78040012;

    public static int book_intro_size=0x78040013;

    public static int book_name_size=0x78040014;

    public static int book_source_size=0x78040015;

    public static int bookstore_page_end_margin=0x78040016;

    public static int bookstore_page_item_card_padding=0x78040017;

    public static int bookstore_page_start_margin=0x78040018;

    public static int bottom_tab_height=0x78040019;

    public static int bottom_tab_text_size=0x7804001a;

    public static int button_other_text_size=0x7804001b;

    public static int dialog_height=0x7804001c;

    public static int dialog_left_right=0x7804001d;

    /**
     * dp_0 is entry 0x001e (30), so its identifier is 0x7804001e and not zero. It needs a lookup
     * like any other field.
     */
    public static int dp_0=0x7804001e;

    public static int dp_0_5=0x7804001f;

    /**
     * dp_1 at 0x20 is followed by dp_10 at 0x21 and dp_100 at 0x22, not by dp_2. Names are ordered
     * as text, so dp_2 comes much later at 0x3e.
     */
    public static int dp_1=0x78040020;

    public static int dp_10=0x78040021;

    public static int dp_100=0x78040022;

    public static int dp_103=0x78040023;

    public static int dp_108=0x78040024;

    public static int dp_11=0x78040025;

    public static int dp_111=0x78040026;

    public static int dp_113=0x78040027;

    public static int dp_116=0x78040028;

    public static int dp_12=0x78040029;

    public static int dp_120=0x7804002a;

    public static int dp_125=0x7804002b;

    public static int dp_13=0x7804002c;

    public static int dp_130=0x7804002d;

    public static int dp_136=0x7804002e;

    public static int dp_14=0x7804002f;

    public static int dp_140=0x78040030;

    public static int dp_148=0x78040031;

    public static int dp_15=0x78040032;

    public static int dp_150=0x78040033;

    public static int dp_153=0x78040034;

    public static int dp_159=0x78040035;

    public static int dp_16=0x78040036;

    public static int dp_160=0x78040037;

    public static int dp_17=0x78040038;

    public static int dp_176=0x78040039;

    public static int dp_18=0x7804003a;

    public static int dp_180=0x7804003b;

    public static int dp_19=0x7804003c;

    /**
     * dp_19 is a prefix of dp_19_5, so the shorter name takes 0x3c and this one 0x3d. dp_2 then
     * follows at 0x3e because '1' sorts below '2'.
     */
    public static int dp_19_5=0x7804003d;

    public static int dp_2=0x7804003e;

    public static int dp_20=0x7804003f;

    public static int dp_200=0x78040040;

    public static int dp_204=0x78040041;

    public static int dp_22=0x78040042;

    public static int dp_23=0x78040043;

    public static int dp_24=0x78040044;

    public static int dp_25=0x78040045;

    public static int dp_26=0x78040046;

    public static int dp_28=0x78040047;

    public static int dp_280=0x78040048;

    /**
     * dp_3 sits at 0x49, after dp_280 (0x48), since "28" sorts below "3" when compared character
     * by character.
     */
    public static int dp_3=0x78040049;

    public static int dp_30=0x7804004a;

    public static int dp_300=0x7804004b;

    public static int dp_32=0x7804004c;

    public static int dp_34=0x7804004d;

    public static int dp_35=0x7804004e;

    public static int dp_36=0x7804004f;

    public static int dp_38=0x78040050;

    public static int dp_4=0x78040051;

    public static int dp_40=0x78040052;

    public static int dp_44=0x78040053;

    public static int dp_45=0x78040054;

    public static int dp_46=0x78040055;

    public static int dp_48=0x78040056;

    public static int dp_5=0x78040057;

    public static int dp_50=0x78040058;

    public static int dp_52=0x78040059;

    public static int dp_54=0x7804005a;

    public static int dp_55=0x7804005b;

    public static int dp_56=0x7804005c;

    public static int dp_6=0x7804005d;

    public static int dp_60=0x7804005e;

    public static int dp_62=0x7804005f;

    public static int dp_64=0x78040060;

    public static int dp_65=0x78040061;

    public static int dp_66=0x78040062;

    public static int dp_67=0x78040063;

    public static int dp_68=0x78040064;

    public static int dp_70=0x78040065;

    public static int dp_71=0x78040066;

    public static int dp_72=0x78040067;

    public static int dp_74=0x78040068;

    public static int dp_75=0x78040069;

    /**
     * dp_7_5 at 0x6a comes after dp_75 (0x69) and before dp_8 (0x6b). At the fourth character, '5'
     * (0x35) sorts below '_' (0x5F), so dp_75 precedes it.
     */
    public static int dp_7_5=0x7804006a;

    public static int dp_8=0x7804006b;

    public static int dp_80=0x7804006c;

    public static int dp_85=0x7804006d;

    public static int dp_88=0x7804006e;

    public static int dp_90=0x7804006f;

    public static int dp_92=0x78040070;

    /**
     * dp_9_5 (0x71) follows dp_92 (0x70) for the same reason that dp_7_5 follows dp_75.
     */
    public static int dp_9_5=0x78040071;

    public static int item_column_text_size=0x78040072;

    public static int item_more_text_size=0x78040073;

    public static int item_notice_content_size=0x78040074;

    public static int item_notice_title_size=0x78040075;

    public static int item_title_padding_top=0x78040076;

    public static int item_title_text_size=0x78040077;

    public static int navbar_item_width=0x78040078;

    public static int page_left_margin=0x78040079;

    public static int page_left_margin_card=0x7804007a;

    public static int page_right_margin=0x7804007b;

    public static int page_right_margin_card=0x7804007c;

    /**
     * px_1 at 0x7d follows page_right_margin_card because the second letter 'x' sorts after 'a'.
     */
    public static int px_1=0x7804007d;

    public static int px_4=0x7804007e;

    public static int sp_10=0x7804007f;

    public static int sp_11=0x78040080;

    public static int sp_12=0x78040081;

    public static int sp_13=0x78040082;

    public static int sp_14=0x78040083;

    public static int sp_15=0x78040084;

    public static int sp_16=0x78040085;

    public static int sp_17=0x78040086;

    public static int sp_18=0x78040087;

    public static int sp_20=0x78040088;

    public static int sp_22=0x78040089;

    public static int sp_24=0x7804008a;

    /**
     * sp_8 (0x8b) and sp_9 (0x8c) come after sp_24 (0x8a) since '8' and '9' sort above '2'. A
     * size's place in this list therefore says nothing about its magnitude.
     */
    public static int sp_8=0x7804008b;

    public static int sp_9=0x7804008c;

    public static int state_bar_height=0x7804008d;

    public static int tab_indicator_height=0x7804008e;

    public static int tab_indicator_radius=0x7804008f;

    public static int tab_indicator_width=0x78040090;

    public static int title_bar_height=0x78040091;

    public static int title_bar_title_back=0x78040092;

    public static int title_bar_title_size=0x78040093;

    public static int top_search_bg_height=0x78040094;

    /**
     * top_search_height is the last entry at 0x95 (149), which gives the 150 indices counted from
     * 0.
     */
    public static int top_search_height=0x78040095;
}
