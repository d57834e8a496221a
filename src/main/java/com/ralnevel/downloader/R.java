package com.ralnevel.downloader;

public final class R {
  private R() {}

  public static final class color {
    public static final int app = 0x7f06001d;

    public static final int bg = 0x7f060031;

    public static final int bg_ad = 0x7f060032;

    public static final int black40 = 0x7f060034;

    public static final int item_bg = 0x7f06009b;

    public static final int red = 0x7f0602ae;

    public static final int text_ad = 0x7f0602c0;

    public static final int top_bg = 0x7f0602c3;

    public static final int transparent = 0x7f0602c4;

    public static final int white = 0x7f060321;

    public static final int white20 = 0x7f060322;

    public static final int white60 = 0x7f060323;

    private color() {}
  }

  public static final class drawable {
    public static final int launch_background = 0x7f080124;

    public static final int progress_bar = 0x7f0801e0;

    public static final int shape_app = 0x7f0801e3;

    public static final int shape_app_bottom = 0x7f0801e4;

    public static final int shape_bg = 0x7f0801e5;

    public static final int shape_black40 = 0x7f0801e6;

    public static final int shape_item_bg = 0x7f0801e7;

    public static final int shape_oval_red = 0x7f0801e9;

    public static final int shape_right_ad = 0x7f0801ea;

    public static final int shape_top_bg = 0x7f0801eb;

    public static final int shape_top_bg_top = 0x7f0801ec;

    public static final int shape_web_edit = 0x7f0801ed;

    public static final int stroke_app = 0x7f0801ee;

    private drawable() {}
  }

  public static final class id {
    public static final int ad_native = 0x7f0a004c;

    public static final int ad_native_medium = 0x7f0a004d;

    public static final int body_text_view = 0x7f0a006f;

    public static final int cl_clear = 0x7f0a0092;

    public static final int cl_give = 0x7f0a0093;

    public static final int cl_help = 0x7f0a0094;

    public static final int cl_language = 0x7f0a0095;

    public static final int cl_privacy = 0x7f0a0096;

    public static final int cl_view = 0x7f0a0097;

    public static final int cp_down = 0x7f0a00b8;

    public static final int cta_button = 0x7f0a00b9;

    public static final int drawer_layout = 0x7f0a00df;

    public static final int empty_retry_view = 0x7f0a00e7;

    public static final int error_retry_view = 0x7f0a00ed;

    public static final int et_link = 0x7f0a00ef;

    public static final int fl_layout = 0x7f0a012e;

    public static final int icon_image_view = 0x7f0a0147;

    public static final int iv_all = 0x7f0a0165;

    public static final int iv_clear = 0x7f0a0167;

    public static final int iv_close = 0x7f0a0168;

    public static final int iv_copy = 0x7f0a0169;

    public static final int iv_delete = 0x7f0a016a;

    public static final int iv_down = 0x7f0a016c;

    public static final int iv_form = 0x7f0a016e;

    public static final int iv_full = 0x7f0a016f;

    public static final int iv_give = 0x7f0a0170;

    public static final int iv_help = 0x7f0a0171;

    public static final int iv_image = 0x7f0a0172;

    public static final int iv_language = 0x7f0a0175;

    public static final int iv_list = 0x7f0a0176;

    public static final int iv_menu = 0x7f0a0177;

    public static final int iv_more = 0x7f0a0178;

    public static final int iv_next = 0x7f0a0179;

    public static final int iv_notify = 0x7f0a017a;

    public static final int iv_play = 0x7f0a017b;

    public static final int iv_previous = 0x7f0a017c;

    public static final int iv_privacy = 0x7f0a017d;

    public static final int iv_refresh = 0x7f0a017e;

    public static final int iv_return = 0x7f0a017f;

    public static final int iv_share = 0x7f0a0181;

    public static final int iv_tip = 0x7f0a0182;

    public static final int ll_copy = 0x7f0a019a;

    public static final int ll_delete = 0x7f0a019b;

    public static final int ll_down = 0x7f0a019c;

    public static final int ll_logout = 0x7f0a019d;

    public static final int ll_menu = 0x7f0a019e;

    public static final int ll_settings = 0x7f0a019f;

    public static final int ll_share = 0x7f0a01a0;

    public static final int ll_tell = 0x7f0a01a1;

    public static final int ll_top = 0x7f0a01a2;

    public static final int lo_down = 0x7f0a01a3;

    public static final int media_view_container = 0x7f0a0258;

    public static final int nav_view = 0x7f0a028f;

    public static final int no_network_retry_view = 0x7f0a029d;

    public static final int photoView = 0x7f0a02be;

    public static final int progress = 0x7f0a02c2;

    public static final int rb_item = 0x7f0a02cc;

    public static final int recyclerview = 0x7f0a02cf;

    public static final int sc_notify = 0x7f0a02e6;

    public static final int st_cancel = 0x7f0a0320;

    public static final int st_down = 0x7f0a0321;

    public static final int st_give = 0x7f0a0322;

    public static final int st_ok = 0x7f0a0323;

    public static final int st_open = 0x7f0a0324;

    public static final int st_paste = 0x7f0a0325;

    public static final int st_url = 0x7f0a0326;

    public static final int tab_layout = 0x7f0a033a;

    public static final int title_text_view = 0x7f0a0366;

    public static final int tv_clear = 0x7f0a0477;

    public static final int tv_clear_tip = 0x7f0a0478;

    public static final int tv_content = 0x7f0a0479;

    public static final int tv_down = 0x7f0a047b;

    public static final int tv_give = 0x7f0a047e;

    public static final int tv_give_tip = 0x7f0a047f;

    public static final int tv_help = 0x7f0a0480;

    public static final int tv_language = 0x7f0a0481;

    public static final int tv_language_tip = 0x7f0a0482;

    public static final int tv_loading = 0x7f0a0484;

    public static final int tv_notify = 0x7f0a0486;

    public static final int tv_notify_tip = 0x7f0a0487;

    public static final int tv_privacy = 0x7f0a0488;

    public static final int tv_supported = 0x7f0a048c;

    public static final int tv_text = 0x7f0a048d;

    public static final int tv_tip = 0x7f0a048e;

    public static final int tv_title = 0x7f0a048f;

    public static final int tv_version = 0x7f0a0490;

    public static final int videoView = 0x7f0a04b7;

    public static final int view_pager = 0x7f0a04bb;

    public static final int web_view = 0x7f0a04c9;

    private id() {}
  }

  public static final class layout {
    public static final int activity_down = 0x7f0d001c;

    public static final int activity_down_info = 0x7f0d001d;

    public static final int activity_give = 0x7f0d001e;

    public static final int activity_launcher = 0x7f0d001f;

    public static final int activity_main = 0x7f0d0020;

    public static final int activity_preview_image = 0x7f0d0021;

    public static final int activity_preview_video = 0x7f0d0022;

    public static final int activity_privacy = 0x7f0d0023;

    public static final int activity_settings = 0x7f0d0024;

    public static final int activity_web = 0x7f0d0025;

    public static final int dialog_back = 0x7f0d003e;

    public static final int dialog_down = 0x7f0d003f;

    public static final int dialog_down_edit = 0x7f0d0040;

    public static final int dialog_down_err = 0x7f0d0041;

    public static final int dialog_how = 0x7f0d0042;

    public static final int dialog_language = 0x7f0d0043;

    public static final int dialog_tip = 0x7f0d0044;

    public static final int fragment_browser = 0x7f0d0050;

    public static final int fragment_history = 0x7f0d0051;

    public static final int fragment_how_browser = 0x7f0d0052;

    public static final int fragment_how_link = 0x7f0d0053;

    public static final int fragment_link = 0x7f0d0054;

    public static final int fragment_web = 0x7f0d0055;

    public static final int layout_empty = 0x7f0d0057;

    public static final int layout_error = 0x7f0d0059;

    public static final int layout_loading = 0x7f0d005c;

    public static final int layout_network = 0x7f0d005e;

    public static final int native_ad_medium = 0x7f0d00cd;

    public static final int native_ad_small = 0x7f0d00ce;

    public static final int native_ad_small_50 = 0x7f0d00cf;

    public static final int native_ad_small_shape = 0x7f0d00d0;

    public static final int nav_header = 0x7f0d00d1;

    public static final int recycler_browser = 0x7f0d00e1;

    public static final int recycler_down = 0x7f0d00e2;

    public static final int recycler_down_info = 0x7f0d00e3;

    public static final int recycler_history = 0x7f0d00e4;

    public static final int recycler_image_preview = 0x7f0d00e5;

    public static final int recycler_language = 0x7f0d00e6;

    public static final int recycler_tag = 0x7f0d00e7;

    private layout() {}
  }

  public static final class mipmap {
    public static final int browser_facebook = 0x7f0f0000;

    public static final int browser_instagram = 0x7f0f0001;

    public static final int browser_tiktok = 0x7f0f0002;

    public static final int browser_tumblr = 0x7f0f0003;

    public static final int browser_url = 0x7f0f0004;

    public static final int browser_url_item = 0x7f0f0005;

    public static final int browser_vimeo = 0x7f0f0006;

    public static final int down_all = 0x7f0f0007;

    public static final int down_can = 0x7f0f0008;

    public static final int down_close = 0x7f0f0009;

    public static final int down_delete = 0x7f0f000a;

    public static final int down_down = 0x7f0f000b;

    public static final int down_edit = 0x7f0f000c;

    public static final int down_finish = 0x7f0f000d;

    public static final int down_next = 0x7f0f000e;

    public static final int down_no = 0x7f0f000f;

    public static final int down_video = 0x7f0f0010;

    public static final int edit_again = 0x7f0f0011;

    public static final int edit_continue = 0x7f0f0012;

    public static final int edit_copy = 0x7f0f0013;

    public static final int edit_delete = 0x7f0f0014;

    public static final int edit_delete_src = 0x7f0f0015;

    public static final int edit_pause = 0x7f0f0016;

    public static final int edit_share = 0x7f0f0017;

    public static final int give_copy = 0x7f0f0018;

    public static final int give_tip = 0x7f0f0019;

    public static final int how_browser_four = 0x7f0f001a;

    public static final int how_browser_one = 0x7f0f001b;

    public static final int how_browser_three = 0x7f0f001c;

    public static final int how_browser_two = 0x7f0f001d;

    public static final int how_four = 0x7f0f001e;

    public static final int how_link_four = 0x7f0f001f;

    public static final int how_link_one = 0x7f0f0020;

    public static final int how_link_three = 0x7f0f0021;

    public static final int how_link_two = 0x7f0f0022;

    public static final int how_one = 0x7f0f0023;

    public static final int how_three = 0x7f0f0024;

    public static final int how_two = 0x7f0f0025;

    public static final int ic_launcher = 0x7f0f0026;

    public static final int icon = 0x7f0f0027;

    public static final int info_copy = 0x7f0f0028;

    public static final int info_delete = 0x7f0f0029;

    public static final int info_play = 0x7f0f002a;

    public static final int info_share = 0x7f0f002b;

    public static final int layout_empty = 0x7f0f002c;

    public static final int layout_error = 0x7f0f002d;

    public static final int layout_network = 0x7f0f002e;

    public static final int link_paste = 0x7f0f002f;

    public static final int main_down = 0x7f0f0030;

    public static final int main_help = 0x7f0f0031;

    public static final int main_more = 0x7f0f0032;

    public static final int main_return = 0x7f0f0033;

    public static final int more_logout = 0x7f0f0034;

    public static final int more_settings = 0x7f0f0035;

    public static final int more_tell = 0x7f0f0036;

    public static final int pic_loading = 0x7f0f0037;

    public static final int settings_clear = 0x7f0f0038;

    public static final int settings_give = 0x7f0f0039;

    public static final int settings_help = 0x7f0f003a;

    public static final int settings_notify = 0x7f0f003b;

    public static final int settings_privacy = 0x7f0f003c;

    public static final int tip_delete = 0x7f0f003d;

    public static final int tip_download = 0x7f0f003e;

    public static final int tip_tip = 0x7f0f003f;

    public static final int video_full = 0x7f0f0040;

    public static final int video_zoom = 0x7f0f0041;

    public static final int web_home = 0x7f0f0042;

    public static final int web_next = 0x7f0f0043;

    public static final int web_next_no = 0x7f0f0044;

    public static final int web_previous = 0x7f0f0045;

    public static final int web_previous_no = 0x7f0f0046;

    public static final int web_refresh = 0x7f0f0047;

    public static final int web_return = 0x7f0f0048;

    private mipmap() {}
  }

  public static final class string {
    public static final int ad_install = 0x7f12001c;

    public static final int ad_tip = 0x7f12001d;

    public static final int app_cancel = 0x7f12001f;

    public static final int app_confirm = 0x7f120020;

    public static final int app_got = 0x7f120021;

    public static final int app_name = 0x7f120022;

    public static final int app_no = 0x7f120023;

    public static final int app_ok = 0x7f120024;

    public static final int app_open = 0x7f120025;

    public static final int app_yes = 0x7f120026;

    public static final int browser_continue = 0x7f12002b;

    public static final int browser_facebook = 0x7f12002c;

    public static final int browser_instagram = 0x7f12002d;

    public static final int browser_supported = 0x7f12002e;

    public static final int browser_tiktok = 0x7f12002f;

    public static final int browser_tumblr = 0x7f120030;

    public static final int browser_url_tip = 0x7f120031;

    public static final int browser_vimeo = 0x7f120032;

    public static final int com_crashlytics_android_build_id = 0x7f12003b;

    public static final int copy_su = 0x7f120065;

    public static final int default_web_client_id = 0x7f120073;

    public static final int down_audio = 0x7f120076;

    public static final int down_err = 0x7f120077;

    public static final int down_err_find = 0x7f120078;

    public static final int down_err_tip = 0x7f120079;

    public static final int down_img = 0x7f12007a;

    public static final int down_img_piece = 0x7f12007b;

    public static final int down_list = 0x7f12007c;

    public static final int down_list_tip = 0x7f12007d;

    public static final int down_quality = 0x7f12007e;

    public static final int down_size = 0x7f12007f;

    public static final int down_tip = 0x7f120080;

    public static final int down_title = 0x7f120081;

    public static final int down_video = 0x7f120082;

    public static final int edit_again = 0x7f120094;

    public static final int edit_continue = 0x7f120095;

    public static final int edit_copy = 0x7f120096;

    public static final int edit_delete = 0x7f120097;

    public static final int edit_pause = 0x7f120098;

    public static final int edit_share = 0x7f120099;

    public static final int edit_title = 0x7f12009a;

    public static final int facebook_app_id = 0x7f1200d3;

    public static final int facebook_client_token = 0x7f1200d4;

    public static final int fb_login_protocol_scheme = 0x7f1200d8;

    public static final int gcm_defaultSenderId = 0x7f1200d9;

    public static final int give_contact = 0x7f1200da;

    public static final int give_tip = 0x7f1200db;

    public static final int google_admob = 0x7f1200dc;

    public static final int google_api_key = 0x7f1200dd;

    public static final int google_app_id = 0x7f1200de;

    public static final int google_crash_reporting_api_key = 0x7f1200df;

    public static final int google_storage_bucket = 0x7f1200e0;

    public static final int how_browser_four = 0x7f1200e2;

    public static final int how_browser_one = 0x7f1200e3;

    public static final int how_browser_three = 0x7f1200e4;

    public static final int how_link_four = 0x7f1200e5;

    public static final int how_link_one = 0x7f1200e6;

    public static final int how_link_three = 0x7f1200e7;

    public static final int how_link_two = 0x7f1200e8;

    public static final int how_title = 0x7f1200e9;

    public static final int language = 0x7f1200ec;

    public static final int language_english = 0x7f1200ed;

    public static final int language_french = 0x7f1200ee;

    public static final int language_russian = 0x7f1200ef;

    public static final int language_simplified = 0x7f1200f0;

    public static final int language_spanish = 0x7f1200f1;

    public static final int language_traditional = 0x7f1200f2;

    public static final int launcher_loading = 0x7f1200f3;

    public static final int layout_empty = 0x7f1200f4;

    public static final int layout_error = 0x7f1200f5;

    public static final int layout_loading = 0x7f1200f6;

    public static final int layout_network = 0x7f1200f7;

    public static final int link_down = 0x7f120102;

    public static final int link_paste = 0x7f120103;

    public static final int link_paste_tip = 0x7f120104;

    public static final int loading_ad = 0x7f120105;

    public static final int main_browser = 0x7f120126;

    public static final int main_link = 0x7f120127;

    public static final int more = 0x7f12014f;

    public static final int more_logout = 0x7f120150;

    public static final int more_settings = 0x7f120151;

    public static final int more_tell = 0x7f120152;

    public static final int project_id = 0x7f120185;

    public static final int settings_clear = 0x7f12018e;

    public static final int settings_clear_su = 0x7f12018f;

    public static final int settings_clear_tip = 0x7f120190;

    public static final int settings_give = 0x7f120191;

    public static final int settings_give_tip = 0x7f120192;

    public static final int settings_help = 0x7f120193;

    public static final int settings_language = 0x7f120194;

    public static final int settings_notify = 0x7f120195;

    public static final int settings_notify_tip = 0x7f120196;

    public static final int settings_privacy = 0x7f120197;

    public static final int settings_version = 0x7f120198;

    public static final int share_app = 0x7f12019a;

    public static final int share_image = 0x7f12019b;

    public static final int share_url = 0x7f12019c;

    public static final int share_video = 0x7f12019d;

    public static final int tip_back = 0x7f1201a0;

    public static final int tip_clip = 0x7f1201a1;

    public static final int tip_delete = 0x7f1201a2;

    public static final int tip_down = 0x7f1201a3;

    public static final int tip_empty = 0x7f1201a4;

    public static final int tip_http = 0x7f1201a5;

    public static final int tip_progress = 0x7f1201a6;

    public static final int tip_ssl = 0x7f1201a7;

    public static final int web_enter_tip = 0x7f120240;

    private string() {}
  }

  public static final class style {
    public static final int TabLayoutTextStyle = 0x7f13019d;

    public static final int Theme_Downloader = 0x7f130232;

    public static final int Theme_Downloader_Launcher = 0x7f130233;

    public static final int myDialog = 0x7f13045f;

    private style() {}
  }

  public static final class xml {
    public static final int network_security_config = 0x7f150003;

    private xml() {}
  }
}
