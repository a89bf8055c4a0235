/*
 * Gives each of 254 string names a fixed int. The lowest value is 0x7f080000 and the highest is
 * 0x7f0800fd, and every value has the upper half 0x7f08. No value here can equal one in the layout
 * class, whose upper half is 0x7f03. The names are listed in character-code order, but the values
 * are not: lines that sit next to each other can be far apart in value, while values that are
 * adjacent can be scattered across the list. Like the layout constants, these are compile-time
 * constants, so they are copied into every class that reads them when that class is compiled.
 */
package com.brimelor.hua;

/**
 * The class is final and holds only static constant ints, so it is used through the class name and
 * never instantiated. The values can appear as switch case labels.
 */
public final class R$string {
    /**
     * This shows how list order and value order diverge: aboutpipi holds 0x7f080081, while the
     * very next name, action_login_register, holds 0x7f0800b4, which is 51 higher.
     */
    public static final int aboutpipi = 0x7f080081;
    public static final int action_login_register = 0x7f0800b4;
    /**
     * The values 0x06 through 0x09 form a run: app_name at 0x06, action_settings at 0x07,
     * hello_world at 0x08 and default_string at 0x09. Alphabetical sorting spreads those four
     * across the list.
     */
    public static final int action_settings = 0x7f080007;
    public static final int action_sign_in = 0x7f0800ae;
    public static final int app_name = 0x7f080006;
    public static final int athe = 0x7f08009b;
    public static final int atme = 0x7f08009a;
    public static final int back_up = 0x7f080078;
    public static final int backdraft = 0x7f080075;
    public static final int baibanhuabu = 0x7f080031;
    public static final int baibu = 0x7f08002c;
    public static final int baocun = 0x7f08003c;
    public static final int baocunzhong = 0x7f080051;
    public static final int cfzpsybs = 0x7f080032;
    public static final int chat = 0x7f080093;
    public static final int checkversion = 0x7f080082;
    public static final int chuanke = 0x7f080046;
    public static final int chunjiederen = 0x7f080091;
    public static final int close = 0x7f08007f;
    public static final int coll = 0x7f080083;
    public static final int com_facebook_loading = 0x7f0800fd;
    public static final int comic = 0x7f080071;
    public static final int comment_hint = 0x7f080064;
    public static final int congxiangcexuanze = 0x7f080030;
    public static final int dangqianse = 0x7f08003e;
    public static final int daren = 0x7f08009e;
    public static final int default_string = 0x7f080009;
    /**
     * The sort is by character code, so capital letters come before lowercase ones. That puts
     * delFloor ahead of deletehc, because 'F' (0x46) is lower than 'e' (0x65), and it puts
     * delFloor after default_string, because 'l' follows 'f'.
     */
    public static final int delFloor = 0x7f0800a1;
    public static final int deletehc = 0x7f080039;
    public static final int detail = 0x7f080072;
    public static final int djjhydjyqzh = 0x7f080056;
    public static final int donw = 0x7f080035;
    public static final int drafrs = 0x7f080063;
    public static final int draft_backup = 0x7f08009c;
    /**
     * The nine draw_view_topbar_ entries take the consecutive values 0x0a through 0x12. Their
     * value order differs from their name order: back is 0x0a, fonts 0x0b, delete 0x0c, share
     * 0x0d, next 0x0e, last 0x0f, undo 0x10, redo 0x11 and preview 0x12.
     */
    public static final int draw_view_topbar_back = 0x7f08000a;
    public static final int draw_view_topbar_delete = 0x7f08000c;
    public static final int draw_view_topbar_fonts = 0x7f08000b;
    public static final int draw_view_topbar_last = 0x7f08000f;
    public static final int draw_view_topbar_next = 0x7f08000e;
    public static final int draw_view_topbar_preview = 0x7f080012;
    public static final int draw_view_topbar_redo = 0x7f080011;
    public static final int draw_view_topbar_share = 0x7f08000d;
    public static final int draw_view_topbar_undo = 0x7f080010;
    public static final int drawco = 0x7f080066;
    public static final int drawnum = 0x7f080077;
    public static final int dxyzdzdg = 0x7f080036;
    public static final int edit = 0x7f080099;
    public static final int edit_info = 0x7f080094;
    /**
     * The four errcode_ entries hold consecutive values in a different order from their names:
     * success is 0x8c, cancel 0x8d, deny 0x8e and unknown 0x8f.
     */
    public static final int errcode_cancel = 0x7f08008d;
    public static final int errcode_deny = 0x7f08008e;
    public static final int errcode_success = 0x7f08008c;
    public static final int errcode_unknown = 0x7f08008f;
    public static final int error_field_required = 0x7f0800b5;
    public static final int exitlogin = 0x7f080061;
    public static final int fangqi = 0x7f08003b;
    public static final int fasong = 0x7f08003a;
    public static final int fenxiang = 0x7f080028;
    public static final int fenxiang_tietu = 0x7f080037;
    public static final int fenxiangdao = 0x7f08007b;
    public static final int find = 0x7f080090;
    public static final int follow = 0x7f080041;
    public static final int forget_password = 0x7f0800b0;
    public static final int friend_name = 0x7f0800a3;
    public static final int friendstatus = 0x7f080080;
    public static final int fuozuopin = 0x7f080019;
    public static final int gender = 0x7f08005d;
    public static final int gkjmsp = 0x7f080023;
    public static final int gototheme = 0x7f080092;
    /**
     * The three gravity_ entries are consecutive as well, in a different order: right is
     * 0x7f0800a7, center 0x7f0800a8 and left 0x7f0800a9.
     */
    public static final int gravity_center = 0x7f0800a8;
    public static final int gravity_left = 0x7f0800a9;
    public static final int gravity_right = 0x7f0800a7;
    public static final int groupchata_zt = 0x7f08009d;
    public static final int guanfangtengxunweibo = 0x7f08001e;
    public static final int guanfangxinlangweibo = 0x7f08001b;
    public static final int hall = 0x7f08006f;
    public static final int hello_world = 0x7f080008;
    public static final int hppmbmh = 0x7f08004e;
    public static final int hua = 0x7f08004c;
    public static final int identify_code = 0x7f0800b2;
    public static final int image = 0x7f080060;
    public static final int interst = 0x7f08007e;
    public static final int jiaru = 0x7f080042;
    public static final int jingpintuijian = 0x7f080044;
    /**
     * Similar names do not mean neighbouring values. jubao and jubaoreason are 0x8a and 0x8b,
     * while jubao_4 and jubao_4_ are 0x54 and 0x55, far below them even though all four names sit
     * together in the list.
     */
    public static final int jubao = 0x7f08008a;
    public static final int jubao_4 = 0x7f080054;
    public static final int jubao_4_ = 0x7f080055;
    public static final int jubaoreason = 0x7f08008b;
    public static final int lianxifangshi = 0x7f080043;
    public static final int linmodongman = 0x7f080033;
    public static final int lishiyanse = 0x7f08003f;
    public static final int login = 0x7f08005b;
    public static final int max = 0x7f08009f;
    public static final int mess = 0x7f08006e;
    public static final int mess_center = 0x7f08006d;
    public static final int mess_chat = 0x7f08006c;
    public static final int mess_comment = 0x7f08006a;
    public static final int mess_fans = 0x7f08006b;
    public static final int mess_like = 0x7f080069;
    public static final int miaoxiantiao = 0x7f08004a;
    public static final int mine = 0x7f080095;
    public static final int mine_draft = 0x7f080096;
    public static final int mine_zone = 0x7f080097;
    public static final int minezone = 0x7f08002e;
    public static final int more = 0x7f08007c;
    public static final int myhome = 0x7f080057;
    public static final int paizhao = 0x7f08002a;
    public static final int paizhaopian = 0x7f08002f;
    public static final int phone = 0x7f0800b1;
    public static final int plaza_name = 0x7f0800a2;
    public static final int prompt_password = 0x7f0800ad;
    public static final int prompt_phone = 0x7f0800ac;
    /**
     * The six pull_to_refresh_ labels with pull, release or refreshing in their names hold 0x00
     * through 0x05. pull_to_refresh_pull_label is 0x7f080000, the lowest value in the class.
     * pull_to_refresh_tap_label is apart from the run, at 0xc5.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f080003;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f080005;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f080004;
    public static final int pull_to_refresh_pull_label = 0x7f080000;
    public static final int pull_to_refresh_refreshing_label = 0x7f080002;
    public static final int pull_to_refresh_release_label = 0x7f080001;
    public static final int pull_to_refresh_tap_label = 0x7f0800c5;
    public static final int pyq = 0x7f080024;
    /**
     * Digits sort before the underscore, and the underscore sorts before lowercase letters. That
     * fixes the order qq, qq2, qq3, qq_, qq_login, qqzone. Their values are 0x20, 0x21 and 0x22
     * for the first three, then 0x26, 0x58 and 0x27.
     */
    public static final int qq = 0x7f080020;
    public static final int qq2 = 0x7f080021;
    public static final int qq3 = 0x7f080022;
    public static final int qq_ = 0x7f080026;
    public static final int qq_login = 0x7f080058;
    public static final int qqzone = 0x7f080027;
    public static final int quxiaofabu = 0x7f080052;
    public static final int recover = 0x7f080079;
    public static final int request_identify_code = 0x7f0800b3;
    public static final int sail = 0x7f080087;
    /**
     * saveLocal comes before savedraft because the capital 'L' sorts before 'd'. Even so,
     * saveLocal holds 0x38 and savedraft holds 0x74.
     */
    public static final int saveLocal = 0x7f080038;
    public static final int savedraft = 0x7f080074;
    public static final int scawl = 0x7f080070;
    public static final int select_all = 0x7f08007a;
    public static final int selectcartoon = 0x7f080086;
    public static final int selectcartoontheme = 0x7f080088;
    public static final int selectcustomtheme = 0x7f080089;
    public static final int send = 0x7f080073;
    public static final int sendtalk = 0x7f080085;
    public static final int sharesina = 0x7f08007d;
    public static final int shezhi = 0x7f08001a;
    public static final int shoushicaozuo = 0x7f080045;
    public static final int showApps = 0x7f0800a4;
    public static final int sign = 0x7f08005f;
    public static final int sign_defalut = 0x7f0800aa;
    public static final int sinalogin = 0x7f080059;
    public static final int speakword = 0x7f080076;
    public static final int talkd = 0x7f080084;
    public static final int tengxunweibo = 0x7f08001d;
    public static final int text = 0x7f08005e;
    public static final int tiaoseban = 0x7f08003d;
    public static final int tiaozheng = 0x7f080053;
    public static final int tiehua = 0x7f080029;
    public static final int title_activity_login = 0x7f0800ab;
    public static final int title_activity_user_list = 0x7f0800a6;
    public static final int toumingdu = 0x7f080040;
    public static final int ttybczhc = 0x7f08004f;
    public static final int tuyanse = 0x7f08004b;
    /**
     * The 15 umeng_common_ entries fill 0xb6 through 0xc4 with no gap. In value order they start
     * with action_info_exist at 0xb6 and end with icon at 0xc4, so the first line listed here,
     * action_cancel at 0xba, falls in the middle of the run.
     */
    public static final int umeng_common_action_cancel = 0x7f0800ba;
    public static final int umeng_common_action_continue = 0x7f0800b9;
    public static final int umeng_common_action_info_exist = 0x7f0800b6;
    public static final int umeng_common_action_pause = 0x7f0800b8;
    public static final int umeng_common_download_failed = 0x7f0800c0;
    public static final int umeng_common_download_finish = 0x7f0800c1;
    public static final int umeng_common_download_notification_prefix = 0x7f0800bb;
    public static final int umeng_common_icon = 0x7f0800c4;
    public static final int umeng_common_info_interrupt = 0x7f0800b7;
    public static final int umeng_common_network_break_alert = 0x7f0800bf;
    public static final int umeng_common_patch_finish = 0x7f0800c2;
    public static final int umeng_common_pause_notification_prefix = 0x7f0800bc;
    public static final int umeng_common_silent_download_finish = 0x7f0800c3;
    public static final int umeng_common_start_download_notification = 0x7f0800bd;
    public static final int umeng_common_start_patch_notification = 0x7f0800be;
    /**
     * This entry's value, 0x7f0800f6, lies inside the span used by the umeng_socialize_ names,
     * between text_add_custom_platform at 0xf5 and text_waitting_share at 0xf7.
     */
    public static final int umeng_example_home_btn_plus = 0x7f0800f6;
    /**
     * The 54 umeng_socialize_ entries range from network_break_alert at 0xc6 to share at 0xfc.
     * That span has 55 values, and the one not used here is 0xf6, which belongs to the example
     * entry just above.
     */
    public static final int umeng_socialize_back = 0x7f0800c9;
    public static final int umeng_socialize_cancel_btn_str = 0x7f0800f9;
    public static final int umeng_socialize_comment = 0x7f0800c7;
    public static final int umeng_socialize_comment_detail = 0x7f0800c8;
    public static final int umeng_socialize_content_hint = 0x7f0800f8;
    public static final int umeng_socialize_friends = 0x7f0800cb;
    public static final int umeng_socialize_img_des = 0x7f0800fb;
    public static final int umeng_socialize_login = 0x7f0800d6;
    public static final int umeng_socialize_login_qq = 0x7f0800d5;
    public static final int umeng_socialize_msg_hor = 0x7f0800d1;
    public static final int umeng_socialize_msg_min = 0x7f0800d0;
    public static final int umeng_socialize_msg_sec = 0x7f0800cf;
    public static final int umeng_socialize_near_At = 0x7f0800ca;
    public static final int umeng_socialize_network_break_alert = 0x7f0800c6;
    public static final int umeng_socialize_send = 0x7f0800cc;
    public static final int umeng_socialize_send_btn_str = 0x7f0800fa;
    public static final int umeng_socialize_share = 0x7f0800fc;
    public static final int umeng_socialize_share_content = 0x7f0800d4;
    public static final int umeng_socialize_text_add_custom_platform = 0x7f0800f5;
    public static final int umeng_socialize_text_authorize = 0x7f0800d8;
    public static final int umeng_socialize_text_choose_account = 0x7f0800d7;
    public static final int umeng_socialize_text_comment_hint = 0x7f0800dc;
    public static final int umeng_socialize_text_douban_key = 0x7f0800f2;
    public static final int umeng_socialize_text_friend_list = 0x7f0800dd;
    public static final int umeng_socialize_text_loading_message = 0x7f0800ec;
    public static final int umeng_socialize_text_login_fail = 0x7f0800db;
    public static final int umeng_socialize_text_qq_key = 0x7f0800ef;
    public static final int umeng_socialize_text_qq_zone_key = 0x7f0800f0;
    public static final int umeng_socialize_text_renren_key = 0x7f0800f1;
    public static final int umeng_socialize_text_sina_key = 0x7f0800ee;
    public static final int umeng_socialize_text_tencent_key = 0x7f0800ed;
    public static final int umeng_socialize_text_tencent_no_connection = 0x7f0800df;
    public static final int umeng_socialize_text_tencent_no_install = 0x7f0800e2;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f0800e0;
    public static final int umeng_socialize_text_tencent_version_no_match = 0x7f0800e1;
    public static final int umeng_socialize_text_ucenter = 0x7f0800da;
    public static final int umeng_socialize_text_unauthorize = 0x7f0800d9;
    public static final int umeng_socialize_text_visitor = 0x7f0800de;
    public static final int umeng_socialize_text_waitting = 0x7f0800e3;
    public static final int umeng_socialize_text_waitting_message = 0x7f0800eb;
    public static final int umeng_socialize_text_waitting_qq = 0x7f0800e8;
    public static final int umeng_socialize_text_waitting_qzone = 0x7f0800e9;
    public static final int umeng_socialize_text_waitting_redirect = 0x7f0800ea;
    public static final int umeng_socialize_text_waitting_share = 0x7f0800f7;
    public static final int umeng_socialize_text_waitting_weixin = 0x7f0800e4;
    public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f0800e5;
    public static final int umeng_socialize_text_waitting_yixin = 0x7f0800e6;
    public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f0800e7;
    public static final int umeng_socialize_text_weixin_circle_key = 0x7f0800f4;
    public static final int umeng_socialize_text_weixin_key = 0x7f0800f3;
    public static final int umeng_socialize_tip_blacklist = 0x7f0800cd;
    public static final int umeng_socialize_tip_loginfailed = 0x7f0800ce;
    public static final int umeng_socialize_ucenter_login_title_guide = 0x7f0800d2;
    public static final int umeng_socialize_ucenter_login_title_platform = 0x7f0800d3;
    public static final int upload_exp = 0x7f080067;
    public static final int upload_img = 0x7f080098;
    public static final int upload_zone = 0x7f080062;
    /**
     * This name also exists in the layout class with the value 0x7f0300d0. Choosing R$string gives
     * 0x7f0800a0 instead, so the class chosen determines which int is used.
     */
    public static final int user_agreement = 0x7f0800a0;
    public static final int user_not_loginuser_not_login = 0x7f08005a;
    public static final int user_protocol = 0x7f0800af;
    public static final int username = 0x7f08005c;
    public static final int weixin = 0x7f08001f;
    public static final int wenxin = 0x7f080025;
    public static final int work = 0x7f0800a5;
    public static final int workhall = 0x7f080068;
    public static final int wpdehuace = 0x7f080034;
    public static final int xiangce = 0x7f08002b;
    public static final int xinlangweibo = 0x7f08001c;
    /**
     * The six xlistview_ entries fill 0x13 through 0x18, with the header entries first:
     * hint_normal 0x13, hint_ready 0x14, hint_loading 0x15 and last_time 0x16. The footer entries
     * follow, with hint_normal at 0x17 and hint_ready at 0x18.
     */
    public static final int xlistview_footer_hint_normal = 0x7f080017;
    public static final int xlistview_footer_hint_ready = 0x7f080018;
    public static final int xlistview_header_hint_loading = 0x7f080015;
    public static final int xlistview_header_hint_normal = 0x7f080013;
    public static final int xlistview_header_hint_ready = 0x7f080014;
    public static final int xlistview_header_last_time = 0x7f080016;
    public static final int xueshenyangchengbibei = 0x7f080048;
    public static final int yqfxhkhwdyy = 0x7f080049;
    public static final int zaichuangzuo = 0x7f08002d;
    public static final int zhidaole = 0x7f08004d;
    public static final int zone = 0x7f080065;
    public static final int zpybczhc = 0x7f080050;
    /**
     * The last line is not the highest value: zuimei holds 0x47. The top value in the class,
     * 0x7f0800fd, belongs to an entry near the start of the list, so the list cannot be read as a
     * value range from its first and last lines.
     */
    public static final int zuimei = 0x7f080047;
}
