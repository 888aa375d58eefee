package com.lorbenia.hcqxz.w6kw;

public final class R {

    public static final class array {
        public static final int qiqu_alipay_choice = 2131099648;
        public static final int qiqu_jcard_choice = 2131099649;
        public static final int qiqu_mobile_choice = 2131099650;
        public static final int qiqu_telecom_choice = 2131099651;
        public static final int qiqu_unicom_choice = 2131099652;
    }

    public static final class anim {
        public static final int qiqu_login_anim = 2130968576;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int qiqu_black = 2131165184;
        public static final int qiqu_blue = 2131165185;
        public static final int qiqu_login_color_login_btn_text = 2131165188;
        public static final int qiqu_transparent_background = 2131165186;
        public static final int qiqu_white = 2131165187;
    }

    public static final class drawable {
        public static final int ic_launcher_bak = 2130837504;
        public static final int icon = 2130837505;
        public static final int qiqu_forget_know = 2130837506;
        public static final int qiqu_forget_know_press = 2130837507;
        public static final int qiqu_forget_know_selector = 2130837508;
        public static final int qiqu_login_default_del = 2130837509;
        public static final int qiqu_login_little_arrow_left = 2130837510;
        public static final int qiqu_login_little_lock = 2130837511;
        public static final int qiqu_login_little_phone = 2130837512;
        public static final int qiqu_login_little_user = 2130837513;
        public static final int qiqu_login_remote = 2130837514;
        public static final int qiqu_login_select_login_button = 2130837515;
        public static final int qiqu_login_shape_corner = 2130837516;
        public static final int qiqu_login_shape_login_button_normal = 2130837517;
        public static final int qiqu_login_shape_login_button_pressed = 2130837518;
        public static final int qiqu_login_title = 2130837519;
        public static final int qiqu_logo = 2130837520;
        public static final int qiqu_logo1 = 2130837521;
        public static final int qiqu_progressdialog_icon = 2130837522;
        public static final int qiqu_title_bg = 2130837523;
        public static final int qiqu_title_sharp = 2130837524;
    }

    public static final class id {
        public static final int qiqu_forget_iknow_btn = 2131296259;
        public static final int qiqu_forget_method1 = 2131296257;
        public static final int qiqu_forget_method2 = 2131296258;
        public static final int qiqu_fragment_container = 2131296256;
        public static final int qiqu_login_accout_et = 2131296260;
        public static final int qiqu_login_del_account = 2131296261;
        public static final int qiqu_login_del_password = 2131296263;
        public static final int qiqu_login_forget_password = 2131296267;
        public static final int qiqu_login_login_btn = 2131296266;
        public static final int qiqu_login_new_user = 2131296268;
        public static final int qiqu_login_password_et = 2131296262;
        public static final int qiqu_login_progress = 2131296264;
        public static final int qiqu_login_remote = 2131296265;
        public static final int qiqu_pay_goback_btn = 2131296269;
        public static final int qiqu_pay_webview = 2131296270;
        public static final int qiqu_reg_account_et = 2131296271;
        public static final int qiqu_reg_agreement_cb = 2131296274;
        public static final int qiqu_reg_goback_tv = 2131296275;
        public static final int qiqu_reg_login_btn = 2131296273;
        public static final int qiqu_reg_password1_et = 2131296272;
    }

    public static final class layout {
        public static final int qiqu_activity_base = 2130903040;
        public static final int qiqu_forget_password = 2130903041;
        public static final int qiqu_login = 2130903042;
        public static final int qiqu_pay = 2130903043;
        public static final int qiqu_register = 2130903044;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int qiqu_91acount_check = 2131034113;
        public static final int qiqu_account_input_hint = 2131034114;
        public static final int qiqu_exchangeRateText = 2131034115;
        public static final int qiqu_find_password_1 = 2131034116;
        public static final int qiqu_find_password_2 = 2131034117;
        public static final int qiqu_find_password_tel = 2131034118;
        public static final int qiqu_find_password_web = 2131034119;
        public static final int qiqu_forget_password = 2131034120;
        public static final int qiqu_img_desc = 2131034121;
        public static final int qiqu_input_form_error = 2131034122;
        public static final int qiqu_is_checking = 2131034123;
        public static final int qiqu_is_loading = 2131034124;
        public static final int qiqu_is_logining = 2131034125;
        public static final int qiqu_is_registering = 2131034126;
        public static final int qiqu_no_login = 2131034127;
        public static final int qiqu_password_input_hint = 2131034128;
        public static final int qiqu_password_null = 2131034129;
        public static final int qiqu_pay_more_way_prompt = 2131034130;
        public static final int qiqu_register_account = 2131034131;
        public static final int qiqu_register_account_prompt = 2131034132;
        public static final int qiqu_register_agreement_title = 2131034133;
        public static final int qiqu_register_already_exist = 2131034134;
        public static final int qiqu_register_password = 2131034135;
        public static final int qiqu_register_success = 2131034136;
        public static final int qiqu_register_text = 2131034137;
        public static final int qiqu_show_cancel = 2131034138;
        public static final int qiqu_show_ensure = 2131034139;
        public static final int qiqu_title_back = 2131034140;
        public static final int qiqu_title_exit = 2131034141;
        public static final int qiqu_title_help = 2131034142;
        public static final int qiqu_unknown_error = 2131034143;
    }

    public static final class style {
        public static final int qiqu_AppTheme = 2131230720;
        public static final int qiqu_LoginDialog = 2131230721;
        public static final int qiqu_baseActivity = 2131230722;
    }
}
