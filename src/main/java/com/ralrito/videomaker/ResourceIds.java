/*
 * Holds int view ids as public static final fields in a final class, in two kinds. The idLower*,
 * idUpper* and mbridge* fields carry literal numbers. The fields from btnBrightness onward copy
 * their values from the generated R.id table. No field changes at run time, and the class keeps no
 * other state. The literal fields are compile-time constants, so Java copies their values into
 * each class that reads them; editing one takes effect in a reader only after that reader is
 * recompiled.
 */
package com.ralrito.videomaker;

/** View resource ids. */
public final class ResourceIds {
    /**
     * The literal letter fields follow a fixed ascending order. The bare names come first, then
     * the 0, 1 and 2 suffixes. Within each suffix, all idLower letters a to z come before the
     * idUpper letters A to Z. For example, idUpperZ at 2131362089 is followed in value by
     * idLowerA0 at 2131362090, and idUpperZ0 at 2131362309 by idLowerA1 at 2131362310. A new field
     * that breaks this order still compiles.
     */
    public static final int idLowerA = 2131361903;
    /**
     * idLowerA0 sits in the 0-suffix run, which lies wholly above the bare run in value, not next
     * to idLowerA. The four fields for one letter are therefore spread over four separate ranges.
     */
    public static final int idLowerA0 = 2131362090;
    public static final int idLowerA1 = 2131362310;
    public static final int idLowerA2 = 2131362815;
    public static final int idLowerB = 2131361904;
    public static final int idLowerB0 = 2131362091;
    public static final int idLowerB1 = 2131362311;
    public static final int idLowerB2 = 2131362819;
    /**
     * As constant variables, these fields can serve as case labels in a switch. Two fields with
     * equal values in one switch would be rejected as duplicate labels.
     */
    public static final int idLowerC = 2131361905;
    public static final int idLowerC0 = 2131362092;
    public static final int idLowerC1 = 2131362312;
    public static final int idLowerC2 = 2131362826;
    /**
     * The bare run jumps here from idLowerC at 2131361905 to 2131361956, skipping 50 numbers. A
     * skipped number is not shown to be free by this class alone, since the R.id aliases below
     * draw numbers that are not written here.
     */
    public static final int idLowerD = 2131361956;
    public static final int idLowerD0 = 2131362093;
    public static final int idLowerD1 = 2131362313;
    public static final int idLowerD2 = 2131362838;
    public static final int idLowerE = 2131361957;
    public static final int idLowerE0 = 2131362094;
    public static final int idLowerE1 = 2131362315;
    public static final int idLowerE2 = 2131362852;
    public static final int idLowerF = 2131361970;
    public static final int idLowerF0 = 2131362095;
    public static final int idLowerF1 = 2131362316;
    public static final int idLowerF2 = 2131362853;
    public static final int idLowerG = 2131361982;
    public static final int idLowerG0 = 2131362096;
    public static final int idLowerG1 = 2131362317;
    public static final int idLowerG2 = 2131362854;
    public static final int idLowerH = 2131361988;
    public static final int idLowerH0 = 2131362097;
    public static final int idLowerH1 = 2131362320;
    public static final int idLowerH2 = 2131362855;
    public static final int idLowerI = 2131361989;
    public static final int idLowerI0 = 2131362098;
    public static final int idLowerI1 = 2131362330;
    public static final int idLowerI2 = 2131362858;
    public static final int idLowerJ = 2131361991;
    public static final int idLowerJ0 = 2131362099;
    public static final int idLowerJ1 = 2131362331;
    public static final int idLowerJ2 = 2131362859;
    public static final int idLowerK = 2131361998;
    public static final int idLowerK0 = 2131362100;
    public static final int idLowerK1 = 2131362332;
    public static final int idLowerK2 = 2131362867;
    public static final int idLowerL = 2131362014;
    public static final int idLowerL0 = 2131362112;
    public static final int idLowerL1 = 2131362333;
    public static final int idLowerL2 = 2131362902;
    public static final int idLowerM = 2131362016;
    public static final int idLowerM0 = 2131362113;
    public static final int idLowerM1 = 2131362339;
    public static final int idLowerM2 = 2131362903;
    public static final int idLowerN = 2131362017;
    public static final int idLowerN0 = 2131362117;
    public static final int idLowerN1 = 2131362340;
    public static final int idLowerN2 = 2131362904;
    public static final int idLowerO = 2131362018;
    public static final int idLowerO0 = 2131362118;
    public static final int idLowerO1 = 2131362341;
    public static final int idLowerO2 = 2131362909;
    public static final int idLowerP = 2131362019;
    public static final int idLowerP0 = 2131362120;
    public static final int idLowerP1 = 2131362342;
    public static final int idLowerP2 = 2131362910;
    public static final int idLowerQ = 2131362020;
    public static final int idLowerQ0 = 2131362121;
    public static final int idLowerQ1 = 2131362343;
    public static final int idLowerQ2 = 2131362911;
    public static final int idLowerR = 2131362022;
    public static final int idLowerR0 = 2131362122;
    public static final int idLowerR1 = 2131362344;
    public static final int idLowerR2 = 2131362912;
    public static final int idLowerS = 2131362023;
    public static final int idLowerS0 = 2131362123;
    public static final int idLowerS1 = 2131362347;
    public static final int idLowerS2 = 2131362913;
    public static final int idLowerT = 2131362024;
    public static final int idLowerT0 = 2131362131;
    public static final int idLowerT1 = 2131362349;
    public static final int idLowerT2 = 2131362914;
    public static final int idLowerU = 2131362025;
    public static final int idLowerU0 = 2131362132;
    public static final int idLowerU1 = 2131362373;
    public static final int idLowerU2 = 2131362915;
    public static final int idLowerV = 2131362026;
    public static final int idLowerV0 = 2131362133;
    public static final int idLowerV1 = 2131362374;
    public static final int idLowerV2 = 2131362921;
    public static final int idLowerW = 2131362027;
    public static final int idLowerW0 = 2131362141;
    public static final int idLowerW1 = 2131362375;
    public static final int idLowerW2 = 2131362934;
    public static final int idLowerX = 2131362031;
    public static final int idLowerX0 = 2131362156;
    public static final int idLowerX1 = 2131362394;
    public static final int idLowerX2 = 2131362935;
    public static final int idLowerY = 2131362032;
    public static final int idLowerY0 = 2131362158;
    public static final int idLowerY1 = 2131362396;
    public static final int idLowerY2 = 2131362936;
    public static final int idLowerZ = 2131362034;
    public static final int idLowerZ0 = 2131362159;
    public static final int idLowerZ1 = 2131362397;
    public static final int idLowerZ2 = 2131362943;
    /**
     * idUpperA continues the bare run directly after idLowerZ, at 2131362034 then 2131362035.
     * Inside the upper bare run the step is usually one, with jumps such as idUpperR at 2131362054
     * to idUpperS at 2131362065.
     */
    public static final int idUpperA = 2131362035;
    public static final int idUpperA0 = 2131362185;
    public static final int idUpperA1 = 2131362398;
    public static final int idUpperA2 = 2131362945;
    public static final int idUpperB = 2131362036;
    public static final int idUpperB0 = 2131362189;
    public static final int idUpperB1 = 2131362402;
    public static final int idUpperB2 = 2131362950;
    public static final int idUpperC = 2131362037;
    public static final int idUpperC0 = 2131362197;
    public static final int idUpperC1 = 2131362413;
    /**
     * The 2-suffix run jumps here from idUpperB2 at 2131362950 to 2131363246, a gap of 296 that no
     * field in this class occupies.
     */
    public static final int idUpperC2 = 2131363246;
    public static final int idUpperD = 2131362038;
    public static final int idUpperD0 = 2131362228;
    public static final int idUpperD1 = 2131362414;
    public static final int idUpperD2 = 2131363261;
    public static final int idUpperE = 2131362039;
    public static final int idUpperE0 = 2131362238;
    public static final int idUpperE1 = 2131362420;
    public static final int idUpperE2 = 2131363263;
    public static final int idUpperF = 2131362040;
    public static final int idUpperF0 = 2131362239;
    /**
     * The whole mbridge run, 2131362445 to 2131362601, falls between idUpperE1 at 2131362420 and
     * this value. The mbridge fields are listed after every letter field, yet they interleave
     * numerically with the 1-suffix group.
     */
    public static final int idUpperF1 = 2131362603;
    public static final int idUpperF2 = 2131363264;
    public static final int idUpperG = 2131362041;
    public static final int idUpperG0 = 2131362255;
    public static final int idUpperG1 = 2131362604;
    public static final int idUpperG2 = 2131363271;
    public static final int idUpperH = 2131362042;
    public static final int idUpperH0 = 2131362256;
    public static final int idUpperH1 = 2131362607;
    public static final int idUpperH2 = 2131363272;
    public static final int idUpperI = 2131362043;
    public static final int idUpperI0 = 2131362262;
    public static final int idUpperI1 = 2131362647;
    public static final int idUpperI2 = 2131363280;
    public static final int idUpperJ = 2131362044;
    public static final int idUpperJ0 = 2131362266;
    public static final int idUpperJ1 = 2131362648;
    public static final int idUpperJ2 = 2131363282;
    public static final int idUpperK = 2131362046;
    public static final int idUpperK0 = 2131362267;
    public static final int idUpperK1 = 2131362682;
    public static final int idUpperK2 = 2131363283;
    public static final int idUpperL = 2131362047;
    public static final int idUpperL0 = 2131362279;
    public static final int idUpperL1 = 2131362687;
    public static final int idUpperL2 = 2131363284;
    public static final int idUpperM = 2131362048;
    public static final int idUpperM0 = 2131362283;
    public static final int idUpperM1 = 2131362694;
    public static final int idUpperM2 = 2131363285;
    public static final int idUpperN = 2131362049;
    public static final int idUpperN0 = 2131362287;
    public static final int idUpperN1 = 2131362695;
    public static final int idUpperN2 = 2131363286;
    public static final int idUpperO = 2131362050;
    public static final int idUpperO0 = 2131362288;
    public static final int idUpperO1 = 2131362721;
    public static final int idUpperO2 = 2131363288;
    public static final int idUpperP = 2131362052;
    public static final int idUpperP0 = 2131362295;
    public static final int idUpperP1 = 2131362724;
    public static final int idUpperP2 = 2131363292;
    public static final int idUpperQ = 2131362053;
    public static final int idUpperQ0 = 2131362297;
    public static final int idUpperQ1 = 2131362725;
    public static final int idUpperQ2 = 2131363293;
    public static final int idUpperR = 2131362054;
    public static final int idUpperR0 = 2131362298;
    public static final int idUpperR1 = 2131362726;
    public static final int idUpperR2 = 2131363317;
    public static final int idUpperS = 2131362065;
    public static final int idUpperS0 = 2131362299;
    public static final int idUpperS1 = 2131362733;
    /**
     * idUpperS2 holds the largest literal in the class, 2131363325. Every literal is positive and
     * below Integer.MAX_VALUE (2147483647, here 16120322 higher), so each fits an int with no cast
     * or L suffix.
     */
    public static final int idUpperS2 = 2131363325;
    /**
     * From T through Z the upper letters have only the bare, 0 and 1 fields. There is no idUpperT2
     * through idUpperZ2, so code that expects a 2 variant for every letter will not compile for
     * these seven.
     */
    public static final int idUpperT = 2131362066;
    public static final int idUpperT0 = 2131362301;
    public static final int idUpperT1 = 2131362734;
    public static final int idUpperU = 2131362084;
    public static final int idUpperU0 = 2131362304;
    public static final int idUpperU1 = 2131362754;
    public static final int idUpperV = 2131362085;
    public static final int idUpperV0 = 2131362305;
    public static final int idUpperV1 = 2131362755;
    public static final int idUpperW = 2131362086;
    public static final int idUpperW0 = 2131362306;
    public static final int idUpperW1 = 2131362763;
    public static final int idUpperX = 2131362087;
    public static final int idUpperX0 = 2131362307;
    public static final int idUpperX1 = 2131362764;
    public static final int idUpperY = 2131362088;
    public static final int idUpperY0 = 2131362308;
    public static final int idUpperY1 = 2131362770;
    public static final int idUpperZ = 2131362089;
    public static final int idUpperZ0 = 2131362309;
    public static final int idUpperZ1 = 2131362786;
    /**
     * The mbridge fields form one unbroken run in which each line is exactly one more than the
     * line above. It runs from 2131362445 here to 2131362601 at mbridge_windwv_content_rl, 157
     * fields in all. The names are in ASCII order, which is why mbridgeAttached, mbridgeClicked
     * and mbridgeDetached come before every mbridge_ name: an uppercase letter sorts below the
     * underscore.
     */
    public static final int mbridgeAttached = 2131362445;
    public static final int mbridgeClicked = 2131362446;
    public static final int mbridgeDetached = 2131362447;
    /**
     * With no gaps in the run, position fixes value. mbridge_animation_click_view is the fourth
     * entry, so it holds 2131362445 + 3 = 2131362448. Inserting a name in its sorted place while
     * keeping the one-step pattern would move every later value up by one. Each moved value is
     * also inlined into the classes that read it.
     */
    public static final int mbridge_animation_click_view = 2131362448;
    public static final int mbridge_bottom_finger_bg = 2131362449;
    public static final int mbridge_bottom_icon_iv = 2131362450;
    public static final int mbridge_bottom_item_rl = 2131362451;
    public static final int mbridge_bottom_iv = 2131362452;
    public static final int mbridge_bottom_play_bg = 2131362453;
    public static final int mbridge_bottom_ration = 2131362454;
    public static final int mbridge_bottom_title_tv = 2131362455;
    public static final int mbridge_bt_container = 2131362456;
    public static final int mbridge_bt_container_root = 2131362457;
    public static final int mbridge_center_view = 2131362458;
    public static final int mbridge_choice_frl = 2131362459;
    public static final int mbridge_choice_one_countdown_tv = 2131362460;
    public static final int mbridge_cta_layout = 2131362461;
    public static final int mbridge_ec_layout_center = 2131362462;
    public static final int mbridge_ec_layout_top = 2131362463;
    public static final int mbridge_full_animation_content = 2131362464;
    public static final int mbridge_full_animation_player = 2131362465;
    public static final int mbridge_full_iv_close = 2131362466;
    public static final int mbridge_full_pb_loading = 2131362467;
    public static final int mbridge_full_player_parent = 2131362468;
    public static final int mbridge_full_rl_close = 2131362469;
    public static final int mbridge_full_rl_playcontainer = 2131362470;
    public static final int mbridge_full_tv_display_content = 2131362471;
    public static final int mbridge_full_tv_display_description = 2131362472;
    public static final int mbridge_full_tv_display_icon = 2131362473;
    public static final int mbridge_full_tv_display_title = 2131362474;
    public static final int mbridge_full_tv_feeds_star = 2131362475;
    public static final int mbridge_full_tv_install = 2131362476;
    public static final int mbridge_interstitial_pb = 2131362477;
    public static final int mbridge_iv_adbanner = 2131362478;
    public static final int mbridge_iv_adbanner_bg = 2131362479;
    public static final int mbridge_iv_appicon = 2131362480;
    public static final int mbridge_iv_close = 2131362481;
    public static final int mbridge_iv_flag = 2131362482;
    public static final int mbridge_iv_icon = 2131362483;
    public static final int mbridge_iv_iconbg = 2131362484;
    public static final int mbridge_iv_link = 2131362485;
    public static final int mbridge_iv_logo = 2131362486;
    public static final int mbridge_iv_pause = 2131362487;
    public static final int mbridge_iv_play = 2131362488;
    public static final int mbridge_iv_playend_pic = 2131362489;
    public static final int mbridge_iv_sound = 2131362490;
    public static final int mbridge_iv_sound_animation = 2131362491;
    public static final int mbridge_iv_vastclose = 2131362492;
    public static final int mbridge_iv_vastok = 2131362493;
    public static final int mbridge_layout_bottomLayout = 2131362494;
    public static final int mbridge_ll_loading = 2131362495;
    public static final int mbridge_ll_playerview_container = 2131362496;
    public static final int mbridge_lv_desc_tv = 2131362497;
    public static final int mbridge_lv_icon_iv = 2131362498;
    public static final int mbridge_lv_item_rl = 2131362499;
    public static final int mbridge_lv_iv = 2131362500;
    public static final int mbridge_lv_iv_bg = 2131362501;
    public static final int mbridge_lv_iv_burl = 2131362502;
    public static final int mbridge_lv_iv_cover = 2131362503;
    public static final int mbridge_lv_sv_starlevel = 2131362504;
    public static final int mbridge_lv_title_tv = 2131362505;
    public static final int mbridge_lv_tv_install = 2131362506;
    public static final int mbridge_more_offer_ll_item = 2131362507;
    public static final int mbridge_moreoffer_hls = 2131362508;
    public static final int mbridge_my_big_img = 2131362509;
    public static final int mbridge_native_ec_controller = 2131362510;
    public static final int mbridge_native_ec_layer_layout = 2131362511;
    public static final int mbridge_native_ec_layout = 2131362512;
    public static final int mbridge_native_endcard_feed_btn = 2131362513;
    public static final int mbridge_native_order_camp_controller = 2131362514;
    public static final int mbridge_native_order_camp_feed_btn = 2131362515;
    public static final int mbridge_native_pb = 2131362516;
    public static final int mbridge_native_rl_root = 2131362517;
    public static final int mbridge_nativex_webview_layout = 2131362518;
    public static final int mbridge_nativex_webview_layout_webview = 2131362519;
    public static final int mbridge_order_view_h_lv = 2131362520;
    public static final int mbridge_order_view_iv_close = 2131362521;
    public static final int mbridge_order_view_lv = 2131362522;
    public static final int mbridge_order_viewed_tv = 2131362523;
    public static final int mbridge_playercommon_ll_loading = 2131362524;
    public static final int mbridge_playercommon_ll_sur_container = 2131362525;
    public static final int mbridge_playercommon_rl_root = 2131362526;
    /**
     * Worked check of the run: mbridge_progress sits 82 entries below mbridgeAttached and holds
     * 2131362445 + 82 = 2131362527. mbridge_progressBar and mbridge_progressBar1 follow at +83 and
     * +84, because names that share a prefix sort shortest first.
     */
    public static final int mbridge_progress = 2131362527;
    public static final int mbridge_progressBar = 2131362528;
    public static final int mbridge_progressBar1 = 2131362529;
    public static final int mbridge_reward_bottom_widget = 2131362530;
    public static final int mbridge_reward_choice_one_like_iv = 2131362531;
    public static final int mbridge_reward_click_tv = 2131362532;
    public static final int mbridge_reward_cta_layout = 2131362533;
    public static final int mbridge_reward_desc_tv = 2131362534;
    public static final int mbridge_reward_end_card_item_iv = 2131362535;
    public static final int mbridge_reward_end_card_item_title_tv = 2131362536;
    public static final int mbridge_reward_end_card_like_tv = 2131362537;
    public static final int mbridge_reward_end_card_more_offer_rl = 2131362538;
    public static final int mbridge_reward_end_card_offer_title_rl = 2131362539;
    public static final int mbridge_reward_icon_riv = 2131362540;
    public static final int mbridge_reward_logo_iv = 2131362541;
    public static final int mbridge_reward_popview = 2131362542;
    public static final int mbridge_reward_root_container = 2131362543;
    public static final int mbridge_reward_segment_progressbar = 2131362544;
    public static final int mbridge_reward_stars_mllv = 2131362545;
    public static final int mbridge_reward_title_tv = 2131362546;
    public static final int mbridge_rl_content = 2131362547;
    public static final int mbridge_rl_mediaview_root = 2131362548;
    public static final int mbridge_rl_playing_close = 2131362549;
    public static final int mbridge_sound_switch = 2131362550;
    public static final int mbridge_sv_starlevel = 2131362551;
    public static final int mbridge_tag_icon = 2131362552;
    public static final int mbridge_tag_title = 2131362553;
    public static final int mbridge_temp_container = 2131362554;
    public static final int mbridge_textView = 2131362555;
    public static final int mbridge_text_layout = 2131362556;
    public static final int mbridge_textureview = 2131362557;
    public static final int mbridge_title_layout = 2131362558;
    public static final int mbridge_top_control = 2131362559;
    public static final int mbridge_top_finger_bg = 2131362560;
    public static final int mbridge_top_icon_iv = 2131362561;
    public static final int mbridge_top_item_rl = 2131362562;
    public static final int mbridge_top_iv = 2131362563;
    public static final int mbridge_top_play_bg = 2131362564;
    public static final int mbridge_top_ration = 2131362565;
    public static final int mbridge_top_title_tv = 2131362566;
    public static final int mbridge_tv_appdesc = 2131362567;
    public static final int mbridge_tv_apptitle = 2131362568;
    public static final int mbridge_tv_count = 2131362569;
    public static final int mbridge_tv_cta = 2131362570;
    public static final int mbridge_tv_desc = 2131362571;
    public static final int mbridge_tv_install = 2131362572;
    public static final int mbridge_tv_number = 2131362573;
    public static final int mbridge_tv_number_layout = 2131362574;
    public static final int mbridge_tv_reward_status = 2131362575;
    public static final int mbridge_tv_title = 2131362576;
    public static final int mbridge_tv_vasttag = 2131362577;
    public static final int mbridge_tv_vasttitle = 2131362578;
    public static final int mbridge_vec_btn = 2131362579;
    public static final int mbridge_vec_iv_close = 2131362580;
    public static final int mbridge_vec_iv_icon = 2131362581;
    public static final int mbridge_vec_tv_desc = 2131362582;
    public static final int mbridge_vec_tv_title = 2131362583;
    public static final int mbridge_vfpv = 2131362584;
    public static final int mbridge_vfpv_fl = 2131362585;
    public static final int mbridge_video_common_alertview_cancel_button = 2131362586;
    public static final int mbridge_video_common_alertview_confirm_button = 2131362587;
    public static final int mbridge_video_common_alertview_contentview = 2131362588;
    public static final int mbridge_video_common_alertview_contentview_scrollview = 2131362589;
    public static final int mbridge_video_common_alertview_line = 2131362590;
    public static final int mbridge_video_common_alertview_titleview = 2131362591;
    public static final int mbridge_video_progress_bar = 2131362592;
    public static final int mbridge_video_templete_container = 2131362593;
    public static final int mbridge_video_templete_progressbar = 2131362594;
    public static final int mbridge_video_templete_videoview = 2131362595;
    public static final int mbridge_video_templete_webview_parent = 2131362596;
    public static final int mbridge_videoview_bg = 2131362597;
    public static final int mbridge_view_cover = 2131362598;
    public static final int mbridge_viewgroup_ctaroot = 2131362599;
    public static final int mbridge_windwv_close = 2131362600;
    /**
     * This is the last field of the run. The next number, 2131362602, is held by no field in this
     * class, while 2131362603 is idUpperF1.
     */
    public static final int mbridge_windwv_content_rl = 2131362601;

    // The views the single-photo editor, the crop screen and the filter strip find by these names.
    public static final int btnBrightness = R.id.btnBrightness;
    /**
     * From here to ivSticker each field takes its value from the R.id entry of the same name, so
     * it agrees with the generated table within the same build. The one exception is tvNext, which
     * reads R.id.tvNextTitleBar; a search of layouts for an id named tvNext finds nothing. The
     * literal fields above do not follow the table. They match a view only while the table keeps
     * giving that view the same number.
     */
    public static final int btnContrast = R.id.btnContrast;
    public static final int btnCrop = R.id.btnCrop;
    public static final int btnEffects = R.id.btnEffects;
    public static final int btnEnhance = R.id.btnEnhance;
    public static final int btnFlip = R.id.btnFlip;
    public static final int btnFlipHorizontal = R.id.btnFlipHorizontal;
    public static final int btnFlipVertical = R.id.btnFlipVertical;
    public static final int btnSaturation = R.id.btnSaturation;
    public static final int btnTint = R.id.btnTint;
    /**
     * Each field name here mirrors its R.id name exactly. If a layout id is renamed or removed,
     * compilation fails on this line first, instead of a lookup failing at run time.
     */
    public static final int button16_9 = R.id.button16_9;
    public static final int button1_1 = R.id.button1_1;
    public static final int button3_4 = R.id.button3_4;
    public static final int button4_3 = R.id.button4_3;
    public static final int button9_16 = R.id.button9_16;
    public static final int buttonCircle = R.id.buttonCircle;
    public static final int buttonCustom = R.id.buttonCustom;
    public static final int buttonDone = R.id.buttonDone;
    public static final int buttonFitImage = R.id.buttonFitImage;
    public static final int buttonFree = R.id.buttonFree;
    public static final int buttonRotateLeft = R.id.buttonRotateLeft;
    public static final int buttonRotateRight = R.id.buttonRotateRight;
    public static final int buttonShowCircleButCropAsSquare = R.id.buttonShowCircleButCropAsSquare;
    public static final int cropImageView = R.id.cropImageView;
    public static final int imgFilterPreview = R.id.imgFilterPreview;
    public static final int layoutEffects = R.id.layoutEffects;
    public static final int layoutEnhance = R.id.layoutEnhance;
    public static final int layoutFlip = R.id.layoutFlip;
    /**
     * preview is a generic name, and R.id is one namespace for the whole app. Every layout that
     * declares an id with this name gets this same number. A lookup with it finds whichever such
     * view is in the hierarchy being searched.
     */
    public static final int preview = R.id.preview;
    public static final int rvFilters = R.id.rvFilters;
    public static final int seekBarAdjust = R.id.seekBarAdjust;
    public static final int tvAdjustName = R.id.tvAdjustName;
    /** The title bar's text button, which ContainerBaseActivity.setTextButton sets up. */
    public static final int tvNext = R.id.tvNextTitleBar;
    // The rows of the older photo-preview, sticker, added-sticker and text-colour lists.
    public static final int fl_selected = R.id.fl_selected;
    /**
     * These fields also mirror R.id entries by their own names. Swapping a reference between
     * ResourceIds.imgColorText and R.id.imgColorText therefore leaves the value unchanged.
     */
    public static final int imgColorText = R.id.imgColorText;
    public static final int imgSelectColorText = R.id.imgSelectColorText;
    public static final int imgStatus = R.id.imgStatus;
    public static final int imgThumbPhotoPreview = R.id.imgThumbPhotoPreview;
    public static final int ivLoadMusic1 = R.id.ivLoadMusic1;
    public static final int ivSticker = R.id.ivSticker;
}
