package com.pelnenia.app.bus;

public final class R {
    public static final class anim {
        public static final int button_background=0x7f040000;

        public static final int changebutton_background=0x7f040001;

        public static final int fade_disappear=0x7f040002;

        public static final int fade_show=0x7f040003;

        public static final int mybutton_background=0x7f040004;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int azure=0x7f060010;

        public static final int background_pink=0x7f060005;

        public static final int black=0x7f060001;

        public static final int blue=0x7f060009;

        public static final int blue1=0x7f06000a;

        public static final int blue2=0x7f06000b;

        public static final int bottom_end=0x7f060021;

        public static final int bottom_line=0x7f060025;

        public static final int bottom_start=0x7f060020;

        public static final int bottombar_background=0x7f060015;

        public static final int bottombar_choosebackground=0x7f060016;

        public static final int ecard_line=0x7f06001a;

        public static final int edit_title=0x7f060006;

        public static final int gray=0x7f060002;

        public static final int gray2=0x7f060003;

        public static final int gray_line=0x7f060008;

        public static final int gray_msgBackGround=0x7f060004;

        public static final int gray_text=0x7f060007;

        public static final int green=0x7f06000d;

        public static final int grey05=0x7f06000c;

        public static final int link=0x7f06000e;

        public static final int list_bg1=0x7f06001d;

        public static final int list_bg2=0x7f06001e;

        public static final int magenta=0x7f060012;

        public static final int main_color_bg=0x7f06001c;

        public static final int message_time=0x7f060028;

        public static final int red=0x7f06000f;

        public static final int tab_focus=0x7f06001f;

        public static final int top_end=0x7f060023;

        public static final int top_line=0x7f060024;

        public static final int top_start=0x7f060022;

        public static final int top_titlebar_end=0x7f060027;

        public static final int top_titlebar_start=0x7f060026;

        public static final int topbar_background=0x7f060014;

        public static final int transparent=0x7f060013;

        public static final int transparent_1=0x7f06001b;

        public static final int weather_black_font=0x7f060018;

        public static final int weather_blue_font=0x7f060017;

        public static final int weather_stroke=0x7f060019;

        public static final int white=0x7f060000;

        public static final int yellow=0x7f060011;
    }
    public static final class dimen {
        public static final int padding_large=0x7f070002;

        public static final int padding_medium=0x7f070001;

        public static final int padding_small=0x7f070000;
    }
    public static final class drawable {
        public static final int ad_back=0x7f020000;

        public static final int ad_back_2=0x7f020001;

        public static final int ad_close=0x7f020002;

        public static final int ad_forward=0x7f020003;

        public static final int ad_forward_2=0x7f020004;

        public static final int ad_open=0x7f020005;

        public static final int ad_share=0x7f020006;

        public static final int anti_0=0x7f020007;

        public static final int anti_1=0x7f020008;

        public static final int arrive=0x7f020009;

        public static final int at_nor=0x7f02000a;

        public static final int at_press=0x7f02000b;

        public static final int backicon=0x7f02000c;

        public static final int bg=0x7f02000d;

        public static final int bottom_tab_colorstyle=0x7f02000e;

        public static final int bs_icon=0x7f02000f;

        public static final int bs_icon_click=0x7f020010;

        public static final int btn=0x7f020011;

        public static final int btn_check_off=0x7f020012;

        public static final int btn_check_on=0x7f020013;

        public static final int btn_default_small=0x7f020014;

        public static final int btn_default_small_normal=0x7f020015;

        public static final int btn_default_small_normal_disable=0x7f020016;

        public static final int btn_default_small_pressed=0x7f020017;

        public static final int btn_map_poi=0x7f020018;

        public static final int btn_nav_drag_down=0x7f020019;

        public static final int btn_nav_drag_down_normal=0x7f02001a;

        public static final int btn_nav_drag_down_pressed=0x7f02001b;

        public static final int btn_poi_search_normal=0x7f02001c;

        public static final int bus=0x7f02001d;

        public static final int bus_blue=0x7f02001e;

        public static final int bus_focus=0x7f02001f;

        public static final int bus_normal=0x7f020020;

        public static final int button2_nor=0x7f020021;

        public static final int button2_press=0x7f020022;

        public static final int button_nor=0x7f020023;

        public static final int button_press=0x7f020024;

        public static final int cam_nor=0x7f020025;

        public static final int cam_press=0x7f020026;

        public static final int change_city=0x7f020027;

        public static final int choice_direct=0x7f020028;

        public static final int choice_ecard=0x7f020029;

        public static final int circle=0x7f02002a;

        public static final int city=0x7f02002b;

        public static final int city3=0x7f02002c;

        public static final int clear=0x7f02002d;

        public static final int clear_normal=0x7f02002e;

        public static final int close=0x7f02002f;

        public static final int cloud=0x7f020030;

        public static final int code=0x7f020031;

        public static final int collection=0x7f020032;

        public static final int collection_b=0x7f020033;

        public static final int collection_little=0x7f020034;

        public static final int comment=0x7f020035;

        public static final int comment2=0x7f020036;

        public static final int company_icon=0x7f020037;

        public static final int connect=0x7f020038;

        public static final int connect_sta=0x7f020039;

        public static final int count_popwindow_bg=0x7f02003a;

        public static final int da_marker_red=0x7f02003b;

        public static final int delete_nor=0x7f02003c;

        public static final int delete_press=0x7f02003d;

        public static final int direct_item=0x7f02003e;

        public static final int direct_mapsearch=0x7f02003f;

        public static final int direct_mapsearch_pressed=0x7f020040;

        public static final int direct_sign=0x7f020041;

        public static final int direction=0x7f020042;

        public static final int divider=0x7f020043;

        public static final int ecard_consume_1=0x7f020044;

        public static final int ecard_consume_2=0x7f020045;

        public static final int ecard_icon=0x7f020046;

        public static final int ecard_no_collection=0x7f020047;

        public static final int ecard_recharge_1=0x7f020048;

        public static final int ecard_recharge_2=0x7f020049;

        public static final int ecard_sell_1=0x7f02004a;

        public static final int ecard_sell_2=0x7f02004b;

        public static final int ecard_service_1=0x7f02004c;

        public static final int ecard_service_2=0x7f02004d;

        public static final int ecarddetail_bg=0x7f02004e;

        public static final int ecarddetail_bg2=0x7f02004f;

        public static final int edit=0x7f020050;

        public static final int error_icon=0x7f020051;

        public static final int exit=0x7f020052;

        public static final int favorite=0x7f020053;

        public static final int help=0x7f020054;

        public static final int hengfu_ad_close=0x7f020055;

        public static final int hengfu_ad_open=0x7f020056;

        public static final int home=0x7f020057;

        public static final int home2=0x7f020058;

        public static final int home_more_focus=0x7f020059;

        public static final int home_more_normal=0x7f02005a;

        public static final int hot=0x7f02005b;

        public static final int ic_action_search=0x7f02005c;

        public static final int ic_launcher=0x7f02005d;

        public static final int ico_cell_bus=0x7f02005e;

        public static final int ico_cell_end=0x7f02005f;

        public static final int ico_cell_start=0x7f020060;

        public static final int ico_fav=0x7f020061;

        public static final int ico_faved=0x7f020062;

        public static final int ico_switch=0x7f020063;

        public static final int ico_switch_pressed=0x7f020064;

        public static final int icon_poisearch=0x7f020065;

        public static final int line_detail_focus=0x7f020066;

        public static final int line_detail_normal=0x7f020067;

        public static final int line_no_collection=0x7f020068;

        public static final int linepass=0x7f020069;

        public static final int linepass_anti=0x7f02006a;

        public static final int linepass_fo=0x7f02006b;

        public static final int linepass_showinmap_f=0x7f02006c;

        public static final int linepass_tellerror=0x7f02006d;

        public static final int linepass_tellerror_f=0x7f02006e;

        public static final int linepass_un=0x7f02006f;

        public static final int list=0x7f020070;

        public static final int list_click=0x7f020071;

        public static final int list_touch_color=0x7f020072;

        public static final int listview_refresh=0x7f020073;

        public static final int listview_refresh_header_bg=0x7f020074;

        public static final int listview_title=0x7f020075;

        public static final int live=0x7f020076;

        public static final int loading=0x7f020077;

        public static final int location_city_bg=0x7f020078;

        public static final int location_nor=0x7f020079;

        public static final int location_press=0x7f02007a;

        public static final int login_input=0x7f02007b;

        public static final int logo=0x7f02007c;

        public static final int logo2=0x7f02007d;

        public static final int logo_sina=0x7f02007e;

        public static final int logo_sina_64=0x7f02007f;

        public static final int logo_tencent=0x7f020080;

        public static final int main=0x7f020081;

        public static final int main_bg=0x7f020082;

        public static final int main_more_bottom_bg_n=0x7f020083;

        public static final int main_more_bottom_bg_s=0x7f020084;

        public static final int main_more_middle_bg_n=0x7f020085;

        public static final int main_more_middle_bg_s=0x7f020086;

        public static final int main_more_single_bg_n=0x7f020087;

        public static final int main_more_single_bg_s=0x7f020088;

        public static final int main_more_top_bg_n=0x7f020089;

        public static final int main_more_top_bg_s=0x7f02008a;

        public static final int map_layers=0x7f02008b;

        public static final int map_list_alone=0x7f02008c;

        public static final int map_list_na_alone=0x7f02008d;

        public static final int map_switch_icon=0x7f02008e;

        public static final int mapview_ecard=0x7f02008f;

        public static final int mapview_sta=0x7f020090;

        public static final int marker_gpsvalid=0x7f020091;

        public static final int menu_changecity=0x7f020092;

        public static final int menu_exit=0x7f020093;

        public static final int menu_help=0x7f020094;

        public static final int menu_system=0x7f020095;

        public static final int message_getall=0x7f020096;

        public static final int message_getlast=0x7f020097;

        public static final int message_hadread=0x7f020098;

        public static final int message_notice_bg=0x7f020099;

        public static final int message_unread=0x7f02009a;

        public static final int mine_focus=0x7f02009b;

        public static final int mine_normal=0x7f02009c;

        public static final int mobile2=0x7f02009d;

        public static final int mode_driving=0x7f02009e;

        public static final int mode_driving_focused=0x7f02009f;

        public static final int mode_driving_off=0x7f0200a0;

        public static final int mode_driving_on=0x7f0200a1;

        public static final int mode_transit=0x7f0200a2;

        public static final int mode_transit_focused=0x7f0200a3;

        public static final int mode_transit_off=0x7f0200a4;

        public static final int mode_transit_on=0x7f0200a5;

        public static final int mode_walk=0x7f0200a6;

        public static final int mode_walk_focused=0x7f0200a7;

        public static final int mode_walk_off=0x7f0200a8;

        public static final int mode_walk_on=0x7f0200a9;

        public static final int more_arrow=0x7f0200aa;

        public static final int more_arrow_unenable=0x7f0200ab;

        public static final int more_focus=0x7f0200ac;

        public static final int more_normal=0x7f0200ad;

        public static final int nav_bg=0x7f0200ae;

        public static final int nav_btn_back=0x7f0200af;

        public static final int nav_btn_back_pressed=0x7f0200b0;

        public static final int nav_btn_menu=0x7f0200b1;

        public static final int nav_btn_menu_pressed=0x7f0200b2;

        public static final int nearby=0x7f0200b3;

        public static final int nearby_click=0x7f0200b4;

        public static final int nearby_focus=0x7f0200b5;

        public static final int nearby_normal=0x7f0200b6;

        public static final int news=0x7f0200b7;

        public static final int no=0x7f0200b8;

        public static final int onway=0x7f0200b9;

        public static final int p001=0x7f0200ba;

        public static final int p002=0x7f0200bb;

        public static final int p003=0x7f0200bc;

        public static final int p004=0x7f0200bd;

        public static final int p005=0x7f0200be;

        public static final int p006=0x7f0200bf;

        public static final int p007=0x7f0200c0;

        public static final int p008=0x7f0200c1;

        public static final int p009=0x7f0200c2;

        public static final int p010=0x7f0200c3;

        public static final int p011=0x7f0200c4;

        public static final int p012=0x7f0200c5;

        public static final int popwindow_button=0x7f0200c6;

        public static final int progressbar_bg_new=0x7f0200c7;

        public static final int progressbar_progress_bg_new=0x7f0200c8;

        public static final int query=0x7f0200c9;

        public static final int query_click=0x7f0200ca;

        public static final int query_sta=0x7f0200cb;

        public static final int refresh=0x7f0200cc;

        public static final int refresh2=0x7f0200cd;

        public static final int remove=0x7f0200ce;

        public static final int road=0x7f0200cf;

        public static final int roads=0x7f0200d0;

        public static final int search_focus=0x7f0200d1;

        public static final int search_normal=0x7f0200d2;

        public static final int search_plate_global=0x7f0200d3;

        public static final int settig_menu_1=0x7f0200d4;

        public static final int settig_menu_2=0x7f0200d5;

        public static final int settig_menu_3=0x7f0200d6;

        public static final int settig_menu_4=0x7f0200d7;

        public static final int settig_menu_4_unenable=0x7f0200d8;

        public static final int settig_menu_5=0x7f0200d9;

        public static final int setting=0x7f0200da;

        public static final int setting_f=0x7f0200db;

        public static final int share_focus=0x7f0200dc;

        public static final int share_normal=0x7f0200dd;

        public static final int spoticon=0x7f0200de;

        public static final int sta=0x7f0200df;

        public static final int sta2=0x7f0200e0;

        public static final int sta_24=0x7f0200e1;

        public static final int sta_25=0x7f0200e2;

        public static final int sta_50=0x7f0200e3;

        public static final int station_no_collection=0x7f0200e4;

        public static final int suggestion=0x7f0200e5;

        public static final int switch_search_bg=0x7f0200e6;

        public static final int switch_search_btn=0x7f0200e7;

        public static final int switch_search_btn_pressed=0x7f0200e8;

        public static final int switch_search_input=0x7f0200e9;

        public static final int switch_search_result_bg_bottom=0x7f0200ea;

        public static final int switch_search_result_bg_cell=0x7f0200eb;

        public static final int switch_search_result_bg_top=0x7f0200ec;

        public static final int switch_search_result_panel_bg=0x7f0200ed;

        public static final int sys_focus=0x7f0200ee;

        public static final int sys_menu_item_left_0=0x7f0200ef;

        public static final int sys_menu_item_left_1=0x7f0200f0;

        public static final int sys_menu_item_left_10=0x7f0200f1;

        public static final int sys_menu_item_left_11=0x7f0200f2;

        public static final int sys_menu_item_left_12=0x7f0200f3;

        public static final int sys_menu_item_left_13=0x7f0200f4;

        public static final int sys_menu_item_left_14=0x7f0200f5;

        public static final int sys_menu_item_left_2=0x7f0200f6;

        public static final int sys_menu_item_left_3=0x7f0200f7;

        public static final int sys_menu_item_left_4=0x7f0200f8;

        public static final int sys_menu_item_left_5=0x7f0200f9;

        public static final int sys_menu_item_left_6=0x7f0200fa;

        public static final int sys_menu_item_left_7=0x7f0200fb;

        public static final int sys_menu_item_left_8=0x7f0200fc;

        public static final int sys_menu_item_left_9=0x7f0200fd;

        public static final int sys_menu_item_right=0x7f0200fe;

        public static final int sys_mycity=0x7f0200ff;

        public static final int sys_normal=0x7f020100;

        public static final int tab_focus=0x7f020101;

        public static final int text_search=0x7f020102;

        public static final int text_search_default=0x7f020103;

        public static final int text_search_pressed=0x7f020104;

        public static final int text_search_selected=0x7f020105;

        public static final int thumbnail_popwindow_bg=0x7f020106;

        public static final int tip_icon=0x7f020107;

        public static final int tip_pointer_button=0x7f020108;

        public static final int tip_pointer_button_normal=0x7f020109;

        public static final int tip_pointer_button_selected=0x7f02010a;

        public static final int title_bar=0x7f02010b;

        public static final int title_img=0x7f02010c;

        public static final int title_lr_bg=0x7f02010d;

        public static final int title_ver_line=0x7f02010e;

        public static final int tool_bg=0x7f02010f;

        public static final int tool_bg_focus=0x7f020110;

        public static final int toolbar_bg=0x7f020111;

        public static final int top_bar_bg=0x7f020112;

        public static final int top_change=0x7f020113;

        public static final int top_colorstyle=0x7f020114;

        public static final int top_line=0x7f020115;

        public static final int top_refresh=0x7f020116;

        public static final int top_refresh_click=0x7f020117;

        public static final int top_station=0x7f020118;

        public static final int top_tab_colorstyle=0x7f020119;

        public static final int topbar_2=0x7f02011a;

        public static final int topic_nor=0x7f02011b;

        public static final int topic_press=0x7f02011c;

        public static final int upgrade=0x7f02011d;

        public static final int upgradebig=0x7f02011e;

        public static final int view_city=0x7f02011f;

        public static final int view_city_choose=0x7f020120;

        public static final int weather=0x7f020121;

        public static final int weather_bg=0x7f020122;

        public static final int weather_focus=0x7f020123;

        public static final int weather_normal=0x7f020124;
    }
    public static final class id {
        public static final int Gallery01=0x7f08000c;

        public static final int ImageButtonRight=0x7f0801d1;

        public static final int ItemImage=0x7f0800c0;

        public static final int LinearLayoutPoi=0x7f0801ce;

        public static final int LinearLayoutPopup=0x7f0801cd;

        public static final int ListView_nav_search_list_poi=0x7f0801c7;

        public static final int PoiAddress=0x7f0801d0;

        public static final int PoiName=0x7f0801cf;

        public static final int RelativeLayout_roadsearch_top=0x7f0801b0;

        public static final int SharedMethod=0x7f080126;

        public static final int Sina_isBD=0x7f08018a;

        public static final int StationProgressBar=0x7f08012d;

        public static final int Tencent_isBD=0x7f08018e;

        public static final int TextView01=0x7f08015c;

        public static final int TextView02=0x7f08015e;

        public static final int TextViewSearch=0x7f0801cc;

        public static final int Thumbnail=0x7f080196;

        public static final int _back=0x7f080072;

        public static final int _city=0x7f080153;

        public static final int _download=0x7f08000e;

        public static final int _hotspot_button=0x7f0800c9;

        public static final int _mapview_map=0x7f0800c5;

        public static final int _nearby_icon=0x7f0800c8;

        public static final int _refresh_icon=0x7f0800c7;

        public static final int aboutBus_transferDetail=0x7f0801d4;

        public static final int about_bottom_button=0x7f08017c;

        public static final int about_us_email=0x7f080005;

        public static final int about_us_tel=0x7f080003;

        public static final int about_us_webview=0x7f08017d;

        public static final int about_us_weibo=0x7f080004;

        public static final int ad_layout=0x7f08000f;

        public static final int alert_bar_ly=0x7f08015a;

        public static final int alert_bar_tv=0x7f08015b;

        public static final int appName=0x7f080009;

        public static final int arr=0x7f080189;

        public static final int at=0x7f08019b;

        public static final int autotextview_roadsearch_goals=0x7f0801b4;

        public static final int autotextview_roadsearch_start=0x7f0801b3;

        public static final int bac=0x7f080025;

        public static final int backBus_transferDetail=0x7f0801d3;

        public static final int between_distance=0x7f0800f1;

        public static final int bmapView=0x7f0801c6;

        public static final int bool_isshot=0x7f080127;

        public static final int bottom_bar=0x7f08000b;

        public static final int btnBus=0x7f0801ab;

        public static final int btnCloud=0x7f0801ac;

        public static final int btnCode=0x7f0801ad;

        public static final int btnLive=0x7f0801a6;

        public static final int btnNews=0x7f0801a7;

        public static final int btnRoad=0x7f0801a8;

        public static final int btn_about=0x7f080097;

        public static final int btn_account=0x7f080091;

        public static final int btn_arrive=0x7f08011d;

        public static final int btn_arrive_dialog=0x7f080123;

        public static final int btn_bingding_ok=0x7f080185;

        public static final int btn_change=0x7f08008a;

        public static final int btn_collect=0x7f08001f;

        public static final int btn_commit=0x7f080074;

        public static final int btn_custom=0x7f08008e;

        public static final int btn_datasupport=0x7f080096;

        public static final int btn_help=0x7f080093;

        public static final int btn_historydel=0x7f08011f;

        public static final int btn_layout=0x7f0801b5;

        public static final int btn_layout_search=0x7f0801ba;

        public static final int btn_layout_tab=0x7f0801b6;

        public static final int btn_login=0x7f08012f;

        public static final int btn_message=0x7f08008b;

        public static final int btn_microblog=0x7f080095;

        public static final int btn_no_remaind=0x7f080124;

        public static final int btn_qz=0x7f08003a;

        public static final int btn_refresh=0x7f080119;

        public static final int btn_refresh_dialog=0x7f080121;

        public static final int btn_remaind=0x7f08011b;

        public static final int btn_remaind_dialog=0x7f080122;

        public static final int btn_setting=0x7f08008d;

        public static final int btn_share=0x7f080090;

        public static final int btn_suggest=0x7f08013e;

        public static final int btn_suggestion=0x7f080092;

        public static final int btn_support=0x7f080094;

        public static final int btn_update=0x7f08008f;

        public static final int btn_xm=0x7f080036;

        public static final int busInfo=0x7f0801dc;

        public static final int bus_driving_icon=0x7f08009f;

        public static final int bus_stop_icon=0x7f08009e;

        public static final int busline_edittext=0x7f080101;

        public static final int bussearchtitle=0x7f080080;

        public static final int buttom_collection=0x7f080042;

        public static final int buttom_comment=0x7f080040;

        public static final int buttom_img_change=0x7f0801c0;

        public static final int buttom_img_line=0x7f080044;

        public static final int buttom_img_station=0x7f0801be;

        public static final int buttom_more=0x7f080020;

        public static final int buttom_share=0x7f08001c;

        public static final int buttom_showinmap=0x7f080047;

        public static final int buttom_tellerror=0x7f080018;

        public static final int button1=0x7f080145;

        public static final int button2=0x7f080146;

        public static final int button3=0x7f080147;

        public static final int button4=0x7f080148;

        public static final int button5=0x7f080149;

        public static final int button6=0x7f08014a;

        public static final int button7=0x7f08014b;

        public static final int cam=0x7f08019a;

        public static final int caseeAdView=0x7f080016;

        public static final int changeBus=0x7f0801d7;

        public static final int change_detail_buttom=0x7f080028;

        public static final int change_detail_listview=0x7f080029;

        public static final int change_from_edittext=0x7f08010a;

        public static final int change_history_record=0x7f08010e;

        public static final int change_solutions_list=0x7f0800f9;

        public static final int change_tip=0x7f0800fd;

        public static final int change_to_edittext=0x7f08010b;

        public static final int check_qz=0x7f08003c;

        public static final int check_xm=0x7f080039;

        public static final int choice_mode=0x7f08012c;

        public static final int city_list=0x7f080032;

        public static final int city_name=0x7f080034;

        public static final int citychoose_listview1=0x7f08003d;

        public static final int citytv1=0x7f080048;

        public static final int cmbCity=0x7f08015f;

        public static final int cmbProvince=0x7f08015d;

        public static final int collect_icon=0x7f08001a;

        public static final int collectioin_bottom_ad=0x7f0800d5;

        public static final int collection_above=0x7f080055;

        public static final int collection_ecard_iv=0x7f080129;

        public static final int collection_iv=0x7f080128;

        public static final int collection_station_name=0x7f0800e4;

        public static final int com_col_buttom=0x7f080099;

        public static final int comming_line_info_layout=0x7f08013a;

        public static final int conuntStation=0x7f0801dd;

        public static final int copyright=0x7f080015;

        public static final int count=0x7f08019d;

        public static final int curcity=0x7f080030;

        public static final int current_city=0x7f080049;

        public static final int current_condition=0x7f080179;

        public static final int current_humidity=0x7f08017a;

        public static final int current_temperature=0x7f080178;

        public static final int current_weather_image=0x7f080176;

        public static final int current_wind_condition=0x7f08017b;

        public static final int cyp=0x7f080143;

        public static final int cyp1=0x7f080081;

        public static final int day_1_condition=0x7f080167;

        public static final int day_1_of_week=0x7f080168;

        public static final int day_1_pic=0x7f080166;

        public static final int day_1_temp_area=0x7f080169;

        public static final int day_2_condition=0x7f08016b;

        public static final int day_2_of_week=0x7f08016c;

        public static final int day_2_pic=0x7f08016a;

        public static final int day_2_temp_area=0x7f08016d;

        public static final int day_3_condition=0x7f08016f;

        public static final int day_3_of_week=0x7f080170;

        public static final int day_3_pic=0x7f08016e;

        public static final int day_3_temp_area=0x7f080171;

        public static final int day_4_condition=0x7f080173;

        public static final int day_4_of_week=0x7f080174;

        public static final int day_4_pic=0x7f080172;

        public static final int day_4_temp_area=0x7f080175;

        public static final int delete_item=0x7f0800de;

        public static final int delete_line_item=0x7f0800e2;

        public static final int delete_station_item=0x7f0800e6;

        public static final int detail_above=0x7f080053;

        public static final int detail_comment=0x7f0800a4;

        public static final int detail_relativeLayout_comment=0x7f0800a3;

        public static final int detail_relativeLayout_share=0x7f0800a5;

        public static final int detail_share=0x7f0800a6;

        public static final int diet_suggestion=0x7f080165;

        public static final int direct_fromstation_name=0x7f08004d;

        public static final int direct_l1=0x7f08004c;

        public static final int direct_list_item_img=0x7f08004b;

        public static final int direct_to_img=0x7f08004e;

        public static final int direct_tostation_name=0x7f08004f;

        public static final int distance=0x7f08002e;

        public static final int download_complete=0x7f0800f5;

        public static final int ecard_address=0x7f080067;

        public static final int ecard_address_rl=0x7f080066;

        public static final int ecard_address_tv=0x7f080068;

        public static final int ecard_coll_name=0x7f0800dc;

        public static final int ecard_com_col_buttom=0x7f080071;

        public static final int ecard_distance1=0x7f08006d;

        public static final int ecard_distance1_tv=0x7f08006e;

        public static final int ecard_distance_1=0x7f08006c;

        public static final int ecard_ditance=0x7f08005b;

        public static final int ecard_img_1=0x7f08005d;

        public static final int ecard_img_2=0x7f08005e;

        public static final int ecard_img_3=0x7f08005f;

        public static final int ecard_img_4=0x7f080060;

        public static final int ecard_item_img=0x7f080058;

        public static final int ecard_layout1=0x7f080061;

        public static final int ecard_layout2=0x7f080063;

        public static final int ecard_layout2_3=0x7f080064;

        public static final int ecard_layout2_4=0x7f08006f;

        public static final int ecard_ll=0x7f080065;

        public static final int ecard_name=0x7f08005a;

        public static final int ecard_phone=0x7f08006a;

        public static final int ecard_phone_rl=0x7f080069;

        public static final int ecard_phone_tv=0x7f08006b;

        public static final int ecard_save_time=0x7f0800dd;

        public static final int ecard_scrollview=0x7f080062;

        public static final int ecard_status=0x7f080070;

        public static final int endStation=0x7f0801df;

        public static final int et_description=0x7f080076;

        public static final int et_mail=0x7f080078;

        public static final int et_qq=0x7f080077;

        public static final int et_router=0x7f080075;

        public static final int et_suggest=0x7f08013f;

        public static final int face_layout=0x7f080198;

        public static final int firstView=0x7f080011;

        public static final int footprogress=0x7f0800bf;

        public static final int form=0x7f080130;

        public static final int forward=0x7f080026;

        public static final int gallery_image=0x7f080079;

        public static final int header_title=0x7f08007a;

        public static final int history_pic=0x7f08007c;

        public static final int history_search_keyword=0x7f08007e;

        public static final int history_search_time=0x7f08007f;

        public static final int home5bussearch=0x7f08019f;

        public static final int home_bottom_ad=0x7f0800ed;

        public static final int home_bottom_ctrl=0x7f0800a8;

        public static final int home_logo=0x7f08014c;

        public static final int horizontalScrollView_allStation=0x7f08013c;

        public static final int icon=0x7f080008;

        public static final int id_num=0x7f0801a3;

        public static final int image=0x7f0800f2;

        public static final int imagebtn_roadsearch_goalsoption=0x7f0801b2;

        public static final int imagebtn_roadsearch_search=0x7f0801bb;

        public static final int imagebtn_roadsearch_startoption=0x7f0801b1;

        public static final int imagebtn_roadsearch_tab_driving=0x7f0801b8;

        public static final int imagebtn_roadsearch_tab_transit=0x7f0801b7;

        public static final int imagebtn_roadsearch_tab_walk=0x7f0801b9;

        public static final int img_city=0x7f0801c3;

        public static final int img_mobile=0x7f0801c4;

        public static final int input_relativelayout=0x7f080109;

        public static final int isShowPwd=0x7f080134;

        public static final int is_arrived=0x7f08009c;

        public static final int is_onway=0x7f08009d;

        public static final int iv=0x7f080160;

        public static final int iv2=0x7f080161;

        public static final int iv_qz=0x7f08003b;

        public static final int iv_xm=0x7f080037;

        public static final int layout=0x7f080190;

        public static final int layout_choice_mode=0x7f08012b;

        public static final int lineLinearLayout_1=0x7f0800fe;

        public static final int line_detail=0x7f08009b;

        public static final int line_detail_buttom_collection=0x7f080054;

        public static final int line_detail_buttom_setting=0x7f080050;

        public static final int line_detail_buttom_share=0x7f080056;

        public static final int line_detail_item_icon=0x7f0800a0;

        public static final int line_detail_item_l=0x7f0801a1;

        public static final int line_detail_item_left=0x7f0800a1;

        public static final int line_detail_item_r=0x7f08004a;

        public static final int line_detail_item_stationname=0x7f0800a2;

        public static final int line_detail_lineinfo=0x7f080137;

        public static final int line_detail_name=0x7f0801a2;

        public static final int line_detail_station_name=0x7f0800a7;

        public static final int line_detail_stations=0x7f08013d;

        public static final int line_detail_todetail=0x7f080052;

        public static final int line_from_to=0x7f08002a;

        public static final int line_history_list_bg=0x7f08007b;

        public static final int line_history_record=0x7f080103;

        public static final int line_leave_time=0x7f08013b;

        public static final int line_name=0x7f0800df;

        public static final int line_pass_station_listview1=0x7f0800ab;

        public static final int line_pass_station_listview_2=0x7f0800ae;

        public static final int line_pass_station_listview_3=0x7f0800b2;

        public static final int line_pass_station_top_bt1=0x7f0800bb;

        public static final int line_pass_station_top_bt2=0x7f0800bc;

        public static final int line_pass_station_top_lin=0x7f0800ba;

        public static final int line_pass_station_top_rel=0x7f0800b9;

        public static final int line_passby_from_to=0x7f0800b8;

        public static final int line_passby_name=0x7f0800b7;

        public static final int line_save_time=0x7f0800e1;

        public static final int line_station_name=0x7f0800e0;

        public static final int linearlayout_1=0x7f0800b6;

        public static final int list=0x7f080125;

        public static final int listCity=0x7f0801c1;

        public static final int list_item_favorite=0x7f0801a0;

        public static final int list_item_img=0x7f0800b5;

        public static final int list_transfer=0x7f0801d8;

        public static final int listfriend_iv_pic=0x7f0800ef;

        public static final int listview_refresh_image=0x7f0800c2;

        public static final int listview_refresh_progress=0x7f0800c1;

        public static final int listview_refresh_text=0x7f0800c3;

        public static final int listview_refresh_updated_at=0x7f0800c4;

        public static final int llFirst=0x7f0801a5;

        public static final int llFirstText=0x7f0801a9;

        public static final int llSecond=0x7f0801aa;

        public static final int llSecondText=0x7f0801ae;

        public static final int llSingleOption=0x7f0801a4;

        public static final int loadProgressBar=0x7f08009a;

        public static final int loadProgressBar1=0x7f0800aa;

        public static final int loadProgressBar2=0x7f0800af;

        public static final int loadProgressBar3=0x7f0800b3;

        public static final int loading=0x7f0800be;

        public static final int login_tool=0x7f080133;

        public static final int logo=0x7f080014;

        public static final int logos=0x7f0801c2;

        public static final int lps_include1=0x7f0800fa;

        public static final int lps_include_no_data1=0x7f0800ac;

        public static final int lps_include_no_data2=0x7f0800b0;

        public static final int lps_include_no_data3=0x7f0800b4;

        public static final int lps_l1=0x7f0800a9;

        public static final int lps_l2=0x7f0800ad;

        public static final int lps_l3=0x7f0800b1;

        public static final int mapView=0x7f0800c6;

        public static final int menu=0x7f080024;

        public static final int menu_settings=0x7f0801e0;

        public static final int menuitem_img=0x7f080141;

        public static final int menuitem_img_right=0x7f080144;

        public static final int menuitem_name=0x7f080142;

        public static final int message_cicle=0x7f0800d0;

        public static final int message_content=0x7f0800d4;

        public static final int message_getall=0x7f0800ca;

        public static final int message_getlastest=0x7f0800cb;

        public static final int message_listview=0x7f0800cf;

        public static final int message_no_result=0x7f0800ce;

        public static final int message_notice=0x7f080098;

        public static final int message_starttime=0x7f0800d3;

        public static final int message_t_st=0x7f0800d1;

        public static final int message_title=0x7f0800d2;

        public static final int message_title_id=0x7f0800cc;

        public static final int middle=0x7f080007;

        public static final int middle_layout=0x7f08007d;

        public static final int more_listview=0x7f080140;

        public static final int more_message_notice=0x7f08008c;

        public static final int myLocation=0x7f080199;

        public static final int myselftabbtn0=0x7f080086;

        public static final int myselftabbtn1=0x7f080087;

        public static final int myselftabbtn2=0x7f080088;

        public static final int myselftabbtn3=0x7f080089;

        public static final int myselftitle=0x7f080085;

        public static final int mycollection_ecard_list=0x7f0800d8;

        public static final int mycollection_line_list=0x7f0800d7;

        public static final int mycollection_station_list=0x7f0800e3;

        public static final int nearby_more=0x7f0800eb;

        public static final int nearby_refresh=0x7f0800e7;

        public static final int nearby_setting=0x7f0800e9;

        public static final int nearby_station_list=0x7f0800ee;

        public static final int nearby_station_name=0x7f0800f0;

        public static final int netView=0x7f080010;

        public static final int no_ecard_collection_result=0x7f0800d9;

        public static final int no_result=0x7f0800d6;

        public static final int ny_more=0x7f0800ec;

        public static final int ny_refresh=0x7f0800e8;

        public static final int ny_setting=0x7f0800ea;

        public static final int off_station=0x7f08002d;

        public static final int on_station=0x7f08002b;

        public static final int panelContent=0x7f080001;

        public static final int panelHandle=0x7f080000;

        public static final int passby_relativeLayout_collect=0x7f080019;

        public static final int passby_relativeLayout_collection=0x7f080041;

        public static final int passby_relativeLayout_comment=0x7f08003f;

        public static final int passby_relativeLayout_line=0x7f080043;

        public static final int passby_relativeLayout_map=0x7f080045;

        public static final int passby_relativeLayout_more=0x7f08001d;

        public static final int passby_relativeLayout_my=0x7f08001e;

        public static final int passby_relativeLayout_showinmap=0x7f080046;

        public static final int passby_relativeLayout_station=0x7f080017;

        public static final int passby_relativeLayout_weather=0x7f08001b;

        public static final int password=0x7f080132;

        public static final int poiAddress=0x7f0801c9;

        public static final int poiName=0x7f0801c8;

        public static final int poisearch_MapView=0x7f0801ca;

        public static final int progress=0x7f080022;

        public static final int progressBar=0x7f080197;

        public static final int progressBar1=0x7f0800f4;

        public static final int progress_text=0x7f0800f7;

        public static final int project=0x7f0801d6;

        public static final int property_1=0x7f08014e;

        public static final int property_2=0x7f08014f;

        public static final int refresh_city=0x7f080033;

        public static final int relativeLayout_back=0x7f08017e;

        public static final int relativeLayout_home=0x7f080182;

        public static final int relativeLayout_nav_change=0x7f0801bf;

        public static final int relativeLayout_nav_line=0x7f0801bc;

        public static final int relativeLayout_nav_station=0x7f0801bd;

        public static final int relativeLayout_refresh=0x7f080180;

        public static final int relativelayout_1=0x7f080059;

        public static final int relativelayout_2=0x7f08005c;

        public static final int remind_info=0x7f080114;

        public static final int remind_mode=0x7f080139;

        public static final int remind_mode_1=0x7f080116;

        public static final int remind_mode_2=0x7f080117;

        public static final int remind_mode_3=0x7f080118;

        public static final int remind_readiogrounp=0x7f080115;

        public static final int result_text=0x7f0800f8;

        public static final int routeNo=0x7f0801d9;

        public static final int routeNo_test=0x7f0801da;

        public static final int route_MapView=0x7f0801af;

        public static final int scrollview=0x7f080136;

        public static final int search3_multilistview=0x7f08010d;

        public static final int search_back=0x7f08014d;

        public static final int search_button1=0x7f080102;

        public static final int search_button2=0x7f080106;

        public static final int search_button3=0x7f08010c;

        public static final int search_by_line_list=0x7f0800ff;

        public static final int search_change_linearLayout01=0x7f080108;

        public static final int search_edit_frame=0x7f0801cb;

        public static final int search_lin=0x7f08010f;

        public static final int searchtabbtn1=0x7f080082;

        public static final int searchtabbtn2=0x7f080083;

        public static final int searchtabbtn3=0x7f080084;

        public static final int searchtitle=0x7f080110;

        public static final int setting_above=0x7f080051;

        public static final int share=0x7f080192;

        public static final int share_above=0x7f080057;

        public static final int shared=0x7f080027;

        public static final int shouqi=0x7f080012;

        public static final int showCurCity=0x7f080031;

        public static final int show_now_collection_result=0x7f08012a;

        public static final int simple_title_text=0x7f08003e;

        public static final int sina=0x7f080186;

        public static final int sina_logo=0x7f080187;

        public static final int sina_text=0x7f080188;

        public static final int size=0x7f08000a;

        public static final int solution_content=0x7f0800fc;

        public static final int solution_item_img=0x7f0800fb;

        public static final int start_end=0x7f0801d5;

        public static final int start_end_time=0x7f080138;

        public static final int startimage=0x7f080013;

        public static final int stationTitle=0x7f0801db;

        public static final int station_edittext=0x7f080105;

        public static final int station_history_record=0x7f080107;

        public static final int station_in_line_buttom=0x7f080135;

        public static final int station_linearlayout=0x7f0800db;

        public static final int station_no=0x7f08002c;

        public static final int station_save_time=0x7f0800e5;

        public static final int support=0x7f080035;

        public static final int tab1=0x7f080111;

        public static final int tab1_linearlayout=0x7f080100;

        public static final int tab2=0x7f080112;

        public static final int tab2_linearlayout=0x7f080104;

        public static final int tab3=0x7f080113;

        public static final int tencent=0x7f08018b;

        public static final int tencent_logo=0x7f08018c;

        public static final int tencent_text=0x7f08018d;

        public static final int text=0x7f08000d;

        public static final int textView1=0x7f0801c5;

        public static final int textprogress=0x7f0800f3;

        public static final int textview1=0x7f0800f6;

        public static final int thumnaul_layout=0x7f080195;

        public static final int title_back=0x7f080150;

        public static final int title_choose_city=0x7f08002f;

        public static final int title_close=0x7f080155;

        public static final int title_img=0x7f0800da;

        public static final int title_img_logo=0x7f080152;

        public static final int title_logo=0x7f080151;

        public static final int title_share=0x7f080154;

        public static final int title_w_back=0x7f080156;

        public static final int title_w_collect_icon=0x7f080158;

        public static final int title_w_title_tv=0x7f080157;

        public static final int toStation=0x7f0801de;

        public static final int toolbar=0x7f080193;

        public static final int topBar=0x7f080006;

        public static final int top_back=0x7f08019e;

        public static final int topbar=0x7f080021;

        public static final int topic=0x7f08019c;

        public static final int tv=0x7f080073;

        public static final int tv_arrive=0x7f08011e;

        public static final int tv_get_messagebox_count=0x7f0800cd;

        public static final int tv_historydel=0x7f080120;

        public static final int tv_live_detail=0x7f0801d2;

        public static final int tv_msg=0x7f0800bd;

        public static final int tv_refresh=0x7f08011a;

        public static final int tv_remaind=0x7f08011c;

        public static final int tv_time=0x7f08012e;

        public static final int tv_title=0x7f080159;

        public static final int tv_xm=0x7f080038;

        public static final int username=0x7f080131;

        public static final int version=0x7f080002;

        public static final int weather_date=0x7f080163;

        public static final int weather_info=0x7f080177;

        public static final int weather_refresh=0x7f080164;

        public static final int weather_update_time=0x7f080162;

        public static final int web=0x7f08018f;

        public static final int webview=0x7f080023;

        public static final int weibo_main=0x7f080191;

        public static final int weibo_text=0x7f080194;

        public static final int wv_back=0x7f08017f;

        public static final int wv_home=0x7f080183;

        public static final int wv_refresh=0x7f080181;

        public static final int wv_shared=0x7f080184;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;

        public static final int activity_route=0x7f030001;

        public static final int ad_view=0x7f030002;

        public static final int change_search=0x7f030003;

        public static final int com_col_line_bottom=0x7f030004;

        public static final int line_detail_all_stations=0x7f030005;

        public static final int line_favorite=0x7f030006;

        public static final int line_favorite_item=0x7f030007;

        public static final int line_nav=0x7f030008;

        public static final int line_pass_station=0x7f030009;

        public static final int line_pass_station_item=0x7f03000a;

        public static final int line_search=0x7f03000b;

        public static final int line_search_item=0x7f03000c;

        public static final int listview=0x7f03000d;

        public static final int loading=0x7f03000e;

        public static final int location=0x7f03000f;

        public static final int mapviewdemo=0x7f030010;

        public static final int more=0x7f030011;

        public static final int my=0x7f030012;

        public static final int navsearch_list_poi=0x7f030013;

        public static final int poi_result_list=0x7f030014;

        public static final int poisearch=0x7f030015;

        public static final int popup=0x7f030016;

        public static final int progressbar=0x7f030017;

        public static final int settingactivity=0x7f030018;

        public static final int show_no_data_result=0x7f030019;

        public static final int simple_title_2=0x7f03001a;

        public static final int simple_title_stationline=0x7f03001b;

        public static final int station_in_line_detail=0x7f03001c;

        public static final int station_search=0x7f03001d;

        public static final int station_search_item=0x7f03001e;

        public static final int transfer_bus_detail=0x7f03001f;

        public static final int transfer_bus_detail_item=0x7f030020;

        public static final int upgrade=0x7f030021;

        public static final int weather_tab=0x7f030022;

        public static final int weather_today=0x7f030023;
    }
    public static final class menu {
        public static final int activity_main=0x7f0b0000;
    }
    public static final class string {
        public static final int addtofavorite=0x7f090027;

        public static final int app_name=0x7f090001;

        public static final int array=0x7f090024;

        public static final int bt_line=0x7f09001b;

        public static final int bt_map=0x7f09001d;

        public static final int bt_station=0x7f09001c;

        public static final int bt_weather=0x7f09001e;

        public static final int bus=0x7f090008;

        public static final int cancel=0x7f09002b;

        public static final int change=0x7f09002e;

        public static final int clear_histroy_ing=0x7f090016;

        public static final int clear_histroy_success=0x7f090017;

        public static final int cloud=0x7f090009;

        public static final int code=0x7f09000a;

        public static final int confirm=0x7f090023;

        public static final int copyright=0x7f09000b;

        public static final int data_null=0x7f090018;

        public static final int dialog_exit=0x7f090022;

        public static final int diet_suggestion=0x7f09000c;

        public static final int hello_world=0x7f090002;

        public static final int hintText=0x7f090019;

        public static final int hintTextStation=0x7f09001a;

        public static final int line=0x7f09002c;

        public static final int linefavorite=0x7f090028;

        public static final int live=0x7f090005;

        public static final int location=0x7f090026;

        public static final int maps_api_key=0x7f090000;

        public static final int menu_settings=0x7f090003;

        public static final int networdk_not_available=0x7f09002a;

        public static final int news=0x7f090006;

        public static final int no_data_result=0x7f090021;

        public static final int onway=0x7f090025;

        public static final int progress_clear=0x7f090013;

        public static final int progress_getnearbystation=0x7f090015;

        public static final int progress_message=0x7f090011;

        public static final int progress_message1=0x7f09000e;

        public static final int progress_message2=0x7f09000f;

        public static final int progress_message3=0x7f090010;

        public static final int progress_more=0x7f090014;

        public static final int progress_refresh=0x7f090012;

        public static final int progress_title=0x7f09000d;

        public static final int publictraffic=0x7f090029;

        public static final int road=0x7f090007;

        public static final int station=0x7f09002d;

        public static final int title_activity_main=0x7f090004;

        public static final int title_line=0x7f09001f;

        public static final int wait=0x7f090020;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0000;

        public static final int BackgroundOnly=0x7f0a000d;

        public static final int ecard_name_text=0x7f0a0006;

        public static final int line_station_text=0x7f0a0008;

        public static final int m_fontstyle=0x7f0a0009;

        public static final int m_textviewstyle=0x7f0a000a;

        public static final int m_textviewstyle_r=0x7f0a000b;

        public static final int message_content_text=0x7f0a0004;

        public static final int message_title_stime=0x7f0a0002;

        public static final int message_title_text=0x7f0a0003;

        public static final int myTheme=0x7f0a000f;

        public static final int myTitleBg=0x7f0a000e;

        public static final int nearby_station_listview=0x7f0a0001;

        public static final int nearby_station_name_text=0x7f0a0005;

        public static final int text_listItem_time=0x7f0a0007;

        public static final int window_tran=0x7f0a000c;
    }
    public static final class xml {
        public static final int back_button=0x7f050000;

        public static final int button_middle=0x7f050001;

        public static final int button_top=0x7f050002;

        public static final int collect_btn=0x7f050003;

        public static final int hotspot_button=0x7f050004;

        public static final int list_button=0x7f050005;

        public static final int progressbar=0x7f050006;

        public static final int query_button=0x7f050007;

        public static final int refresh_btn=0x7f050008;

        public static final int refresh_button=0x7f050009;

        public static final int tab_style=0x7f05000a;

        public static final int tab_style_focus=0x7f05000b;
    }
}
