package com.selderix.urovosdklibs;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int dync_in_from_left = 2130772000;
        public static int dync_in_from_right = 2130772001;
        public static int dync_out_to_left = 2130772002;
        public static int dync_out_to_right = 2130772003;
    }

    public static final class attr {
        private attr() {}

        public static int zxing_framing_rect_height = 2130969790;
        public static int zxing_framing_rect_width = 2130969791;
        public static int zxing_possible_result_points = 2130969792;
        public static int zxing_preview_scaling_strategy = 2130969793;
        public static int zxing_result_view = 2130969794;
        public static int zxing_scanner_layout = 2130969795;
        public static int zxing_use_texture_view = 2130969796;
        public static int zxing_viewfinder_laser = 2130969797;
        public static int zxing_viewfinder_mask = 2130969799;
    }

    public static final class color {
        private color() {}

        public static int activity_background = 2131099677;
        public static int app_background = 2131099680;
        public static int back_color = 2131099681;
        public static int background_color = 2131099683;
        public static int background_color_scancode = 2131099684;
        public static int bg = 2131099694;
        public static int black = 2131099696;
        public static int blue = 2131099698;
        public static int blue_line = 2131099709;
        public static int brown = 2131099720;
        public static int button_blue = 2131099724;
        public static int button_blue_press = 2131099725;
        public static int button_green = 2131099726;
        public static int button_green_press = 2131099727;
        public static int button_purple = 2131099730;
        public static int button_purple_press = 2131099731;
        public static int button_red = 2131099732;
        public static int button_red_press = 2131099733;
        public static int button_yellow = 2131099734;
        public static int button_yellow_press = 2131099735;
        public static int card_background = 2131099736;
        public static int card_shadow = 2131099737;
        public static int cell_empty = 2131099742;
        public static int cell_empty_hover = 2131099743;
        public static int cell_filled = 2131099744;
        public static int cell_filled_hover = 2131099745;
        public static int centerblue = 2131099746;
        public static int colorAccent = 2131099748;
        public static int colorPrimary = 2131099750;
        public static int colorPrimaryDark = 2131099751;
        public static int content_color_red = 2131099752;
        public static int contents_text = 2131099753;
        public static int dark_gray = 2131099756;
        public static int dialog_background = 2131099795;
        public static int encode_view = 2131099810;
        public static int graph_axis_color = 2131099816;
        public static int gray = 2131099817;
        public static int gray_12 = 2131099818;
        public static int gray_7 = 2131099819;
        public static int gray_text_color = 2131099825;
        public static int green = 2131099828;
        public static int holo_dark_green = 2131099855;
        public static int holo_dark_red = 2131099856;
        public static int how_to_use_light_status_gray = 2131099858;
        public static int lightblue = 2131099865;
        public static int listBackground = 2131099866;
        public static int lite_blue = 2131099867;
        public static int main_drawer_background = 2131100195;
        public static int message_dialog_activity_background = 2131100300;
        public static int page_bar_background = 2131100363;
        public static int page_bar_text_color = 2131100364;
        public static int page_bar_text_color_highlight = 2131100365;
        public static int pink = 2131100366;
        public static int possible_result_points = 2131100367;
        public static int rect_corner = 2131100378;
        public static int red = 2131100379;
        public static int red_line = 2131100385;
        public static int result_minor_text = 2131100387;
        public static int result_points = 2131100388;
        public static int result_text = 2131100389;
        public static int result_view = 2131100390;
        public static int right_background = 2131100391;
        public static int scan_title_bar = 2131100396;
        public static int setting_help_yellow = 2131100401;
        public static int settings_item_border = 2131100402;
        public static int sidebar_button_label = 2131100403;
        public static int splach_connect_ok = 2131100406;
        public static int splach_start_to_play_green = 2131100407;
        public static int status_text = 2131100408;
        public static int text = 2131100422;
        public static int textForeground = 2131100423;
        public static int text_color = 2131100426;
        public static int text_color_black = 2131100427;
        public static int text_color_blue = 2131100428;
        public static int text_color_border_grey = 2131100429;
        public static int text_color_light_blue = 2131100430;
        public static int text_color_light_grey = 2131100431;
        public static int text_color_orange = 2131100432;
        public static int text_color_white = 2131100433;
        public static int text_color_yellow = 2131100434;
        public static int textcolor = 2131100436;
        public static int title_background = 2131100437;
        public static int title_color_red = 2131100438;
        public static int title_info_border = 2131100439;
        public static int top_panel_background = 2131100442;
        public static int top_panel_background_non_last_day = 2131100443;
        public static int trans_gray = 2131100444;
        public static int trans_red = 2131100445;
        public static int transparent = 2131100446;
        public static int viewfinder_laser = 2131100448;
        public static int viewfinder_mask = 2131100449;
        public static int white = 2131100452;
        public static int white_text_selected = 2131100455;
        public static int window_background = 2131100458;
        public static int zxing_custom_possible_result_points = 2131100460;
        public static int zxing_custom_result_view = 2131100461;
        public static int zxing_custom_viewfinder_laser = 2131100462;
        public static int zxing_custom_viewfinder_mask = 2131100463;
        public static int zxing_possible_result_points = 2131100464;
        public static int zxing_result_view = 2131100465;
        public static int zxing_status_text = 2131100466;
        public static int zxing_transparent = 2131100467;
        public static int zxing_viewfinder_laser = 2131100468;
        public static int zxing_viewfinder_mask = 2131100469;
    }

    public static final class dimen {
        private dimen() {}

        public static int FontSize = 2131165184;
        public static int activity_horizontal_margin = 2131165268;
        public static int activity_vertical_margin = 2131165269;
        public static int half_padding = 2131165364;
        public static int pinpad_bt_height = 2131165980;
        public static int pinpad_bt_text_size = 2131165981;
        public static int pinpad_bt_text_size_big = 2131165982;
        public static int pinpad_bt_text_size_middle = 2131165983;
        public static int pinpad_bt_text_size_small = 2131165984;
        public static int pinpad_bt_view_line = 2131165985;
        public static int pinpad_bt_view_margin = 2131165986;
        public static int pinpad_passwd_margin = 2131165987;
        public static int standard_padding = 2131166019;
    }

    public static final class drawable {
        private drawable() {}

        public static int arrow = 2131230837;
        public static int bg_round = 2131230856;
        public static int ic_launcher_background = 2131230948;
        public static int icon_manual_input_code = 2131230971;
        public static int light_checkbox = 2131230994;
        public static int light_off = 2131230995;
        public static int light_on = 2131230996;
        public static int mmtitle_bg_alpha = 2131231024;
        public static int scan_grid_blue = 2131231145;
        public static int scan_sketch = 2131231147;
        public static int scan_switch = 2131231148;
        public static int unionpay_logo = 2131231184;
    }

    public static final class id {
        private id() {}

        public static int capture_preview_scan = 2131296518;
        public static int centerCrop = 2131296532;
        public static int decode = 2131296592;
        public static int decode_failed = 2131296593;
        public static int decode_succeeded = 2131296594;
        public static int down_tv = 2131296617;
        public static int fitCenter = 2131296711;
        public static int fitXY = 2131296715;
        public static int launch_product_query = 2131296818;
        public static int light = 2131296857;
        public static int quit = 2131297100;
        public static int restart_preview = 2131297130;
        public static int return_scan_result = 2131297132;
        public static int scan_exit = 2131297153;
        public static int scan_switch = 2131297154;
        public static int title_tv = 2131297365;
        public static int up_tv = 2131297547;
        public static int viewfinder_view = 2131297579;
        public static int zxing_back_button = 2131297593;
        public static int zxing_barcode_scanner = 2131297594;
        public static int zxing_barcode_surface = 2131297595;
        public static int zxing_camera_closed = 2131297596;
        public static int zxing_camera_error = 2131297597;
        public static int zxing_decode = 2131297598;
        public static int zxing_decode_failed = 2131297599;
        public static int zxing_decode_succeeded = 2131297600;
        public static int zxing_possible_result_points = 2131297601;
        public static int zxing_preview_failed = 2131297602;
        public static int zxing_prewiew_size_ready = 2131297603;
        public static int zxing_status_view = 2131297604;
        public static int zxing_viewfinder_view = 2131297605;
    }

    public static final class layout {
        private layout() {}

        public static int dialog_capture = 2131492943;
        public static int zxing_barcode_scanner = 2131493094;
        public static int zxing_capture = 2131493095;
    }

    public static final class raw {
        private raw() {}

        public static int scan = 2131820547;
        public static int zxing_beep = 2131820548;
    }

    public static final class string {
        private string() {}

        public static int activation_license_meg = 2131886129;
        public static int app_name = 2131886154;
        public static int checkbox_light_off = 2131886202;
        public static int checkbox_light_on = 2131886203;
        public static int scan_action_meg = 2131886772;
        public static int scan_title = 2131886774;
        public static int scanner = 2131886775;
        public static int zxing_app_name = 2131886931;
        public static int zxing_button_ok = 2131886932;
        public static int zxing_msg_camera_framework_bug = 2131886933;
        public static int zxing_msg_default_status = 2131886934;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme = 2131951623;
        public static int AppTheme = 2131951624;
        public static int button_style = 2131952700;
        public static int captureDialogStyle = 2131952701;
        public static int zxing_CaptureTheme = 2131952712;
    }

    public static final class styleable {
        public static int zxing_camera_preview_zxing_framing_rect_height = 0;
        public static int zxing_camera_preview_zxing_framing_rect_width = 1;
        public static int zxing_camera_preview_zxing_preview_scaling_strategy = 2;
        public static int zxing_camera_preview_zxing_use_texture_view = 3;
        public static int[] zxing_camera_preview = {
            2130969790, 2130969791, 2130969793, 2130969796};
        public static int zxing_finder_zxing_possible_result_points = 0;
        public static int zxing_finder_zxing_result_view = 1;
        public static int zxing_finder_zxing_viewfinder_laser = 2;
        public static int zxing_finder_zxing_viewfinder_laser_visibility = 3;
        public static int zxing_finder_zxing_viewfinder_mask = 4;
        public static int[] zxing_finder = {
            2130969792, 2130969794, 2130969797, 2130969798, 2130969799};
        public static int zxing_view_zxing_scanner_layout = 0;
        public static int[] zxing_view = {2130969795};

        private styleable() {}
    }
}
