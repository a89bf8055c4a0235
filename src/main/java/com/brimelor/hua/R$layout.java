/*
 * Assigns each of 220 layout names a fixed int, and does nothing else. The values start at
 * 0x7f030000 and rise by exactly one per line down to 0x7f0300db, so each value's low half matches
 * the entry's position in the list. Every value is a compile-time constant, so Java copies the
 * number into each class that reads it when that class is compiled. A class built against an older
 * value keeps the old number until it is recompiled.
 */
package com.brimelor.hua;

/**
 * The class is final and holds only static constants, so there is never a reason to create an
 * instance; read the values through the class name. Because the fields are constant variables,
 * they can also serve as case labels in a switch statement.
 */
public final class R$layout {
    /**
     * The first entry has low half 0x0000, and every later line adds one. The entry at zero-based
     * position k therefore holds 0x7f030000 + k. For example, activity_register is at position 10
     * and holds 0x7f03000a.
     */
    public static final int activity_blank_select = 0x7f030000;
    public static final int activity_draft = 0x7f030001;
    public static final int activity_draft_back_recover = 0x7f030002;
    public static final int activity_launcher = 0x7f030003;
    public static final int activity_login = 0x7f030004;
    public static final int activity_main = 0x7f030005;
    public static final int activity_msg = 0x7f030006;
    public static final int activity_opus = 0x7f030007;
    public static final int activity_original = 0x7f030008;
    public static final int activity_paint_upload = 0x7f030009;
    public static final int activity_register = 0x7f03000a;
    public static final int activity_send_image_text = 0x7f03000b;
    public static final int activity_set_pino = 0x7f03000c;
    public static final int activity_setting = 0x7f03000d;
    public static final int activity_show_big_image = 0x7f03000e;
    public static final int activity_stencil_select = 0x7f03000f;
    public static final int activity_theme_detail = 0x7f030010;
    public static final int activity_user_list = 0x7f030011;
    public static final int activity_userinfo_change = 0x7f030012;
    public static final int activity_viewpager_example = 0x7f030013;
    /**
     * The activity_ names fill values 0x00 through 0x14 in the low half, which makes 21
     * consecutive constants, all before any other name.
     */
    public static final int activity_work_detail = 0x7f030014;
    /**
     * The names are sorted by character code throughout the class, and the values rise in the same
     * order, so sorting by name and sorting by value give identical sequences. An underscore sorts
     * before lowercase letters, which is why add_comment_talk (0x16) comes before add_commentpic
     * (0x17).
     */
    public static final int add_comment_paint = 0x7f030015;
    public static final int add_comment_talk = 0x7f030016;
    public static final int add_commentpic = 0x7f030017;
    /**
     * By the same underscore rule, add_commentpic sorts ahead of addviewchild, because the fourth
     * characters are '_' and 'v'.
     */
    public static final int addviewchild = 0x7f030018;
    public static final int all_album = 0x7f030019;
    public static final int amusement = 0x7f03001a;
    public static final int amusement_item = 0x7f03001b;
    public static final int anim_load = 0x7f03001c;
    public static final int atchildview = 0x7f03001d;
    public static final int author_info_mine = 0x7f03001e;
    public static final int back_up_item = 0x7f03001f;
    public static final int backbasic = 0x7f030020;
    public static final int base_user_info = 0x7f030021;
    public static final int basedialog = 0x7f030022;
    public static final int basic_head = 0x7f030023;
    public static final int basic_list_item_work = 0x7f030024;
    public static final int basic_mylistview = 0x7f030025;
    public static final int basic_pull_gridview = 0x7f030026;
    public static final int basic_pull_listview = 0x7f030027;
    public static final int biglogo = 0x7f030028;
    public static final int blank_canves = 0x7f030029;
    public static final int buttonadapter = 0x7f03002a;
    public static final int collection = 0x7f03002b;
    public static final int colorpanel = 0x7f03002c;
    public static final int contactactivity = 0x7f03002d;
    public static final int content_frame = 0x7f03002e;
    public static final int copy_dialog = 0x7f03002f;
    public static final int cropimage = 0x7f030030;
    public static final int custom_label = 0x7f030031;
    public static final int customdialog = 0x7f030032;
    public static final int dailogdeleteavtivity = 0x7f030033;
    public static final int defalut_show = 0x7f030034;
    public static final int dialog_custom = 0x7f030035;
    public static final int draft_back_up_item = 0x7f030036;
    public static final int draft_list_item = 0x7f030037;
    public static final int draw_back = 0x7f030038;
    public static final int draw_bottom = 0x7f030039;
    public static final int draw_more = 0x7f03003a;
    public static final int draw_top = 0x7f03003b;
    public static final int ef_line = 0x7f03003c;
    public static final int faline = 0x7f03003d;
    public static final int fragment_grid_item = 0x7f03003e;
    public static final int fragment_home = 0x7f03003f;
    public static final int fragment_hot = 0x7f030040;
    public static final int fragment_hot_list = 0x7f030041;
    public static final int fragment_mine = 0x7f030042;
    public static final int fragment_square = 0x7f030043;
    public static final int fragment_square_grid = 0x7f030044;
    public static final int fragment_work_list = 0x7f030045;
    public static final int fridviewadapter = 0x7f030046;
    public static final int friendstatusitem = 0x7f030047;
    public static final int gender_change = 0x7f030048;
    public static final int gird = 0x7f030049;
    public static final int gird_item_like = 0x7f03004a;
    public static final int gl_modify_avatar_choose_dialog = 0x7f03004b;
    public static final int grid_item = 0x7f03004c;
    public static final int guidedialog = 0x7f03004d;
    public static final int gv_pic = 0x7f03004e;
    public static final int hand_copy = 0x7f03004f;
    public static final int handbook = 0x7f030050;
    public static final int head_common = 0x7f030051;
    public static final int headbasic_line = 0x7f030052;
    public static final int homepipiadapter = 0x7f030053;
    public static final int homepipiadapter1 = 0x7f030054;
    public static final int homepipifragment = 0x7f030055;
    public static final int hot_list_grid = 0x7f030056;
    public static final int huapp_chase_list_item = 0x7f030057;
    public static final int imagecarton = 0x7f030058;
    public static final int imagefolder = 0x7f030059;
    public static final int item = 0x7f03005a;
    public static final int item_image = 0x7f03005b;
    public static final int item_work_ = 0x7f03005c;
    public static final int labeltag = 0x7f03005d;
    public static final int latest = 0x7f03005e;
    /**
     * As a midpoint check of the one-per-line rule, layout_popupwindow is at position 95, and 95
     * is 0x5f, which matches its value 0x7f03005f.
     */
    public static final int layout_popupwindow = 0x7f03005f;
    public static final int line = 0x7f030060;
    public static final int list_course = 0x7f030061;
    public static final int list_dir = 0x7f030062;
    public static final int list_dir_item = 0x7f030063;
    public static final int list_footer = 0x7f030064;
    public static final int list_item_section = 0x7f030065;
    public static final int list_item_two_column_work = 0x7f030066;
    public static final int list_user_item = 0x7f030067;
    public static final int list_work_item = 0x7f030068;
    public static final int list_work_item_user = 0x7f030069;
    public static final int lmds_drawing_board = 0x7f03006a;
    public static final int lookimg = 0x7f03006b;
    public static final int loop_viwpage = 0x7f03006c;
    public static final int main_more = 0x7f03006d;
    public static final int mess_fans_item = 0x7f03006e;
    public static final int mess_like_item = 0x7f03006f;
    public static final int mess_like_item_content = 0x7f030070;
    public static final int mess_like_item_delete = 0x7f030071;
    public static final int more_dialog = 0x7f030072;
    public static final int myficndmend = 0x7f030073;
    public static final int openurl = 0x7f030074;
    public static final int original = 0x7f030075;
    public static final int original_viewpager = 0x7f030076;
    public static final int other_common_litem_head = 0x7f030077;
    public static final int other_common_loopviewpage = 0x7f030078;
    public static final int other_fragment_tab = 0x7f030079;
    public static final int other_label_select = 0x7f03007a;
    public static final int other_popup = 0x7f03007b;
    public static final int other_popupwindow = 0x7f03007c;
    public static final int other_tag_check = 0x7f03007d;
    public static final int other_tagl = 0x7f03007e;
    public static final int other_work_detail = 0x7f03007f;
    public static final int other_work_ltag = 0x7f030080;
    public static final int paint_column = 0x7f030081;
    public static final int pic = 0x7f030082;
    public static final int popupwindow = 0x7f030083;
    public static final int preview = 0x7f030084;
    public static final int previewimg = 0x7f030085;
    public static final int pro_detail = 0x7f030086;
    public static final int prodetail_two = 0x7f030087;
    public static final int pull_listview = 0x7f030088;
    /**
     * The horizontal and vertical header entries are neighbours with values 0x89 and 0x8a. The
     * pull_to_refresh_ text constants live in the string class under the upper half 0x7f08, so
     * none of their values collide with these.
     */
    public static final int pull_to_refresh_header_horizontal = 0x7f030089;
    public static final int pull_to_refresh_header_vertical = 0x7f03008a;
    public static final int rcmdlistadapter = 0x7f03008b;
    public static final int removecharacterdialog = 0x7f03008c;
    public static final int repeat_message = 0x7f03008d;
    public static final int report = 0x7f03008e;
    public static final int rotatezoom = 0x7f03008f;
    public static final int row_caves_floor = 0x7f030090;
    public static final int row_comment = 0x7f030091;
    public static final int row_comment_big = 0x7f030092;
    public static final int row_dynamic = 0x7f030093;
    public static final int row_paint_change = 0x7f030094;
    public static final int row_small_comment = 0x7f030095;
    public static final int row_theme = 0x7f030096;
    public static final int row_two = 0x7f030097;
    public static final int row_two_paintgrid = 0x7f030098;
    public static final int row_workbasic_common = 0x7f030099;
    public static final int search = 0x7f03009a;
    public static final int search_bar = 0x7f03009b;
    public static final int seekbar = 0x7f03009c;
    public static final int sendcontent_labelshow = 0x7f03009d;
    public static final int sentenceactivity = 0x7f03009e;
    public static final int setshowadapter = 0x7f03009f;
    public static final int setshowappactivity = 0x7f0300a0;
    public static final int shareing = 0x7f0300a1;
    public static final int showlabel_item = 0x7f0300a2;
    public static final int showsendpic_gird_item = 0x7f0300a3;
    public static final int simplepaint = 0x7f0300a4;
    public static final int sinashare = 0x7f0300a5;
    public static final int splashactivity = 0x7f0300a6;
    public static final int square_grid_item = 0x7f0300a7;
    public static final int square_theme_item = 0x7f0300a8;
    public static final int tab = 0x7f0300a9;
    public static final int tag_detail = 0x7f0300aa;
    public static final int talk = 0x7f0300ab;
    public static final int title_ryan = 0x7f0300ac;
    public static final int toastx = 0x7f0300ad;
    public static final int top = 0x7f0300ae;
    public static final int top_head = 0x7f0300af;
    public static final int top_select = 0x7f0300b0;
    public static final int tracing = 0x7f0300b1;
    /**
     * Every umeng_-prefixed name sits in one contiguous run, from 0x7f0300b2 here to 0x7f0300cf.
     * That is 178 to 207 in decimal, or 30 constants. The common entry comes first because
     * "common" sorts before "socialize".
     */
    public static final int umeng_common_download_notification = 0x7f0300b2;
    public static final int umeng_socialize_actionbar = 0x7f0300b3;
    public static final int umeng_socialize_at_item = 0x7f0300b4;
    public static final int umeng_socialize_at_overlay = 0x7f0300b5;
    public static final int umeng_socialize_at_view = 0x7f0300b6;
    public static final int umeng_socialize_base_alert_dialog = 0x7f0300b7;
    public static final int umeng_socialize_base_alert_dialog_button = 0x7f0300b8;
    public static final int umeng_socialize_bind_select_dialog = 0x7f0300b9;
    public static final int umeng_socialize_comment_content = 0x7f0300ba;
    public static final int umeng_socialize_comment_detail = 0x7f0300bb;
    public static final int umeng_socialize_comment_detail_nomap = 0x7f0300bc;
    public static final int umeng_socialize_comment_item = 0x7f0300bd;
    public static final int umeng_socialize_comment_more = 0x7f0300be;
    public static final int umeng_socialize_comment_view = 0x7f0300bf;
    public static final int umeng_socialize_composer_header = 0x7f0300c0;
    public static final int umeng_socialize_failed_load_page = 0x7f0300c1;
    public static final int umeng_socialize_full_alert_dialog = 0x7f0300c2;
    public static final int umeng_socialize_full_alert_dialog_item = 0x7f0300c3;
    public static final int umeng_socialize_full_curtain = 0x7f0300c4;
    public static final int umeng_socialize_oauth_dialog = 0x7f0300c5;
    public static final int umeng_socialize_post_comment = 0x7f0300c6;
    public static final int umeng_socialize_post_comment_platform = 0x7f0300c7;
    public static final int umeng_socialize_post_share = 0x7f0300c8;
    public static final int umeng_socialize_pull_to_refresh_header = 0x7f0300c9;
    public static final int umeng_socialize_shareboard_item = 0x7f0300ca;
    public static final int umeng_socialize_simple_spinner_item = 0x7f0300cb;
    public static final int umeng_socialize_titile_bar = 0x7f0300cc;
    public static final int umeng_socialize_titile_bar_comment = 0x7f0300cd;
    public static final int umeng_socialize_ucenter = 0x7f0300ce;
    public static final int umeng_socialize_ucenter_platform_item = 0x7f0300cf;
    /**
     * The same name, user_agreement, also appears in the string class, where it holds 0x7f0800a0
     * instead of 0x7f0300d0. Code that refers to user_agreement must name the right class, because
     * the two ints differ and the type of value is not interchangeable.
     */
    public static final int user_agreement = 0x7f0300d0;
    public static final int versioncheck = 0x7f0300d1;
    public static final int video_loading_progress = 0x7f0300d2;
    public static final int webfrag = 0x7f0300d3;
    public static final int webviewactivity = 0x7f0300d4;
    public static final int work_pre = 0x7f0300d5;
    public static final int workshow_basic = 0x7f0300d6;
    public static final int worktext = 0x7f0300d7;
    public static final int yserinfoadapter = 0x7f0300d8;
    public static final int zan_more = 0x7f0300d9;
    public static final int zan_more_list_item = 0x7f0300da;
    /**
     * This is the highest value in the class. Its low half, 0xdb, is 219, so positions 0 through
     * 219 give the 220 entries. Any value in this class that is above 0x7f0300db, or whose upper
     * half is not 0x7f03, is not one of these constants.
     */
    public static final int zone_work_menu = 0x7f0300db;
}
