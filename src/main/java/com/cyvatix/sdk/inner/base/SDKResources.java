/*
 * Looks up the host app's resource ids by name at run time and stores them in static int fields,
 * grouped into nested classes by resource type in the manner of a generated R class. init must run
 * with a Context of the host app before any field is read; until then every field is 0. Lookups
 * use the context's package name, so the resources must be packaged into that app under exactly
 * these names. A name that is missing leaves its field at 0, which is not a valid resource id.
 */
package com.cyvatix.sdk.inner.base;

import android.content.Context;
import android.content.res.Resources;

public final class SDKResources{

	/**
	 * Instances carry no state; every member is static, so nothing here requires creating an
	 * object.
	 */
	public SDKResources(){	
	}
	
	/**
	 * Type names passed to getIdentifier; each must match an Android resource type, such as layout
	 * or drawable, or every lookup of that kind yields 0.
	 */
	private static String layoutType = "layout";
	private static String drawableType = "drawable";
	private static String colorType = "color";
	private static String stringType = "string";
	/**
	 * String arrays are looked up under the type array, not string, because Android files them
	 * under that type.
	 */
	private static String stringArrayType = "array";
	private static String styleType = "style";
	/**
	 * View ids are stored under the id type, whether they were declared in a layout or in a values
	 * file.
	 */
	private static String idType = "id";
	private static String animType = "anim";
	private static String attrType = "attr";

	/**
	 * Fills every field below in one pass; calling it again with the same context recomputes the
	 * same ids and overwrites the fields with identical values.
	 */
	public static void init(Context context) {
		// Resources and package name come from the same context, so each name is resolved inside
		// that package.
		Resources resources = context.getResources();
		String package_name = context.getPackageName();
		// layout
		layout.qiqu_activity_base = resources.getIdentifier("qiqu_activity_base", layoutType, package_name);
		// Each lookup returns the resource's integer id, or 0 when no resource of that name and
		// type exists, so a misspelled name fails silently as 0 rather than throwing.
		layout.qiqu_forget_password = resources.getIdentifier("qiqu_forget_password", layoutType, package_name);
		layout.qiqu_login = resources.getIdentifier("qiqu_login", layoutType, package_name);
		layout.qiqu_pay = resources.getIdentifier("qiqu_pay", layoutType, package_name);
		layout.qiqu_register = resources.getIdentifier("qiqu_register", layoutType, package_name);

		// drawable
		drawable.qiqu_forget_know = resources.getIdentifier("qiqu_forget_know", drawableType, package_name);
		// getIdentifier finds a drawable by name and type alone, whatever file format backs it, so
		// each name must be unique within the drawable type.
		drawable.qiqu_forget_know_press = resources.getIdentifier("qiqu_forget_know_press", drawableType, package_name);
		drawable.qiqu_forget_know_selector = resources.getIdentifier("qiqu_forget_know_selector", drawableType, package_name);
		drawable.qiqu_login_default_del = resources.getIdentifier("qiqu_login_default_del", drawableType, package_name);
		drawable.qiqu_login_little_arrow_left = resources.getIdentifier("qiqu_login_little_arrow_left", drawableType, package_name);
		drawable.qiqu_login_little_lock = resources.getIdentifier("qiqu_login_little_lock", drawableType, package_name);
		drawable.qiqu_login_little_phone = resources.getIdentifier("qiqu_login_little_phone", drawableType, package_name);
		drawable.qiqu_login_little_user = resources.getIdentifier("qiqu_login_little_user", drawableType, package_name);
		drawable.qiqu_login_remote = resources.getIdentifier("qiqu_login_remote", drawableType, package_name);
		drawable.qiqu_login_select_login_button = resources.getIdentifier("qiqu_login_select_login_button", drawableType, package_name);
		drawable.qiqu_login_shape_corner = resources.getIdentifier("qiqu_login_shape_corner", drawableType, package_name);
		drawable.qiqu_login_shape_login_button_normal = resources.getIdentifier("qiqu_login_shape_login_button_normal", drawableType, package_name);
		drawable.qiqu_login_shape_login_button_pressed = resources.getIdentifier("qiqu_login_shape_login_button_pressed", drawableType, package_name);
		drawable.qiqu_login_title = resources.getIdentifier("qiqu_login_title", drawableType, package_name);
		drawable.qiqu_logo = resources.getIdentifier("qiqu_logo", drawableType, package_name);
		drawable.qiqu_logo1 = resources.getIdentifier("qiqu_logo1", drawableType, package_name);
		drawable.qiqu_progressdialog_icon = resources.getIdentifier("qiqu_progressdialog_icon", drawableType, package_name);
		drawable.qiqu_title_bg = resources.getIdentifier("qiqu_title_bg", drawableType, package_name);
		drawable.qiqu_title_sharp = resources.getIdentifier("qiqu_title_sharp", drawableType, package_name);

		// color
		color.qiqu_black = resources.getIdentifier("qiqu_black", colorType, package_name);
		// Only the color's id is stored here; getting the actual color value still needs a
		// Resources or Context call with that id.
		color.qiqu_blue = resources.getIdentifier("qiqu_blue", colorType, package_name);
		color.qiqu_login_color_login_btn_text = resources.getIdentifier("qiqu_login_color_login_btn_text", colorType, package_name);
		color.qiqu_transparent_background = resources.getIdentifier("qiqu_transparent_background", colorType, package_name);
		color.qiqu_white = resources.getIdentifier("qiqu_white", colorType, package_name);

		// string
		string.qiqu_91acount_check = resources.getIdentifier("qiqu_91acount_check", stringType, package_name);
		// Names are case-sensitive and must match exactly, including digits and mixed case; the
		// exchange-rate name below resolves only if the resource uses that same capitalization.
		string.qiqu_account_input_hint = resources.getIdentifier("qiqu_account_input_hint", stringType, package_name);
		string.qiqu_exchangeRateText = resources.getIdentifier("qiqu_exchangeRateText", stringType, package_name);
		string.qiqu_find_password_1 = resources.getIdentifier("qiqu_find_password_1", stringType, package_name);
		string.qiqu_find_password_2 = resources.getIdentifier("qiqu_find_password_2", stringType, package_name);
		string.qiqu_find_password_tel = resources.getIdentifier("qiqu_find_password_tel", stringType, package_name);
		string.qiqu_find_password_web = resources.getIdentifier("qiqu_find_password_web", stringType, package_name);
		string.qiqu_forget_password = resources.getIdentifier("qiqu_forget_password", stringType, package_name);
		string.qiqu_img_desc = resources.getIdentifier("qiqu_img_desc", stringType, package_name);
		string.qiqu_input_form_error = resources.getIdentifier("qiqu_input_form_error", stringType, package_name);
		string.qiqu_is_checking = resources.getIdentifier("qiqu_is_checking", stringType, package_name);
		string.qiqu_is_loading = resources.getIdentifier("qiqu_is_loading", stringType, package_name);
		string.qiqu_is_logining = resources.getIdentifier("qiqu_is_logining", stringType, package_name);
		string.qiqu_is_registering = resources.getIdentifier("qiqu_is_registering", stringType, package_name);
		string.qiqu_no_login = resources.getIdentifier("qiqu_no_login", stringType, package_name);
		string.qiqu_password_input_hint = resources.getIdentifier("qiqu_password_input_hint", stringType, package_name);
		string.qiqu_password_null = resources.getIdentifier("qiqu_password_null", stringType, package_name);
		string.qiqu_pay_more_way_prompt = resources.getIdentifier("qiqu_pay_more_way_prompt", stringType, package_name);
		string.qiqu_register_account = resources.getIdentifier("qiqu_register_account", stringType, package_name);
		string.qiqu_register_account_prompt = resources.getIdentifier("qiqu_register_account_prompt", stringType, package_name);
		string.qiqu_register_agreement_title = resources.getIdentifier("qiqu_register_agreement_title", stringType, package_name);
		string.qiqu_register_already_exist = resources.getIdentifier("qiqu_register_already_exist", stringType, package_name);
		string.qiqu_register_password = resources.getIdentifier("qiqu_register_password", stringType, package_name);
		string.qiqu_register_success = resources.getIdentifier("qiqu_register_success", stringType, package_name);
		string.qiqu_register_text = resources.getIdentifier("qiqu_register_text", stringType, package_name);
		string.qiqu_show_cancel = resources.getIdentifier("qiqu_show_cancel", stringType, package_name);
		string.qiqu_show_ensure = resources.getIdentifier("qiqu_show_ensure", stringType, package_name);
		string.qiqu_title_back = resources.getIdentifier("qiqu_title_back", stringType, package_name);
		string.qiqu_title_exit = resources.getIdentifier("qiqu_title_exit", stringType, package_name);
		string.qiqu_title_help = resources.getIdentifier("qiqu_title_help", stringType, package_name);
		string.qiqu_unknown_error = resources.getIdentifier("qiqu_unknown_error", stringType, package_name);

		// array
		array.qiqu_alipay_choice = resources.getIdentifier("qiqu_alipay_choice", stringArrayType, package_name);
		// Only the array's id is stored; reading its items needs a separate Resources call such as
		// getStringArray.
		array.qiqu_jcard_choice = resources.getIdentifier("qiqu_jcard_choice", stringArrayType, package_name);
		array.qiqu_mobile_choice = resources.getIdentifier("qiqu_mobile_choice", stringArrayType, package_name);
		array.qiqu_telecom_choice = resources.getIdentifier("qiqu_telecom_choice", stringArrayType, package_name);
		array.qiqu_unicom_choice = resources.getIdentifier("qiqu_unicom_choice", stringArrayType, package_name);

		// style
		style.qiqu_AppTheme = resources.getIdentifier("qiqu_AppTheme", styleType, package_name);
		// Style ids are found under the type style; a name that is declared only as a theme
		// attribute would not be found here and would yield 0.
		style.qiqu_LoginDialog = resources.getIdentifier("qiqu_LoginDialog", styleType, package_name);
		style.qiqu_baseActivity = resources.getIdentifier("qiqu_baseActivity", styleType, package_name);

		// id
		id.qiqu_forget_iknow_btn = resources.getIdentifier("qiqu_forget_iknow_btn", idType, package_name);
		// An id resource of this exact name must exist, usually created by a @+id declaration in a
		// layout, for the lookup to yield a non-zero value.
		id.qiqu_forget_method1 = resources.getIdentifier("qiqu_forget_method1", idType, package_name);
		id.qiqu_forget_method2 = resources.getIdentifier("qiqu_forget_method2", idType, package_name);
		id.qiqu_fragment_container = resources.getIdentifier("qiqu_fragment_container", idType, package_name);
		id.qiqu_login_accout_et = resources.getIdentifier("qiqu_login_accout_et", idType, package_name);
		id.qiqu_login_del_account = resources.getIdentifier("qiqu_login_del_account", idType, package_name);
		id.qiqu_login_del_password = resources.getIdentifier("qiqu_login_del_password", idType, package_name);
		id.qiqu_login_forget_password = resources.getIdentifier("qiqu_login_forget_password", idType, package_name);
		id.qiqu_login_login_btn = resources.getIdentifier("qiqu_login_login_btn", idType, package_name);
		id.qiqu_login_new_user = resources.getIdentifier("qiqu_login_new_user", idType, package_name);
		id.qiqu_login_password_et = resources.getIdentifier("qiqu_login_password_et", idType, package_name);
		id.qiqu_login_progress = resources.getIdentifier("qiqu_login_progress", idType, package_name);
		id.qiqu_login_remote = resources.getIdentifier("qiqu_login_remote", idType, package_name);
		id.qiqu_pay_goback_btn = resources.getIdentifier("qiqu_pay_goback_btn", idType, package_name);
		id.qiqu_pay_webview = resources.getIdentifier("qiqu_pay_webview", idType, package_name);
		id.qiqu_reg_account_et = resources.getIdentifier("qiqu_reg_account_et", idType, package_name);
		id.qiqu_reg_agreement_cb = resources.getIdentifier("qiqu_reg_agreement_cb", idType, package_name);
		id.qiqu_reg_goback_tv = resources.getIdentifier("qiqu_reg_goback_tv", idType, package_name);
		id.qiqu_reg_login_btn = resources.getIdentifier("qiqu_reg_login_btn", idType, package_name);
		id.qiqu_reg_password1_et = resources.getIdentifier("qiqu_reg_password1_et", idType, package_name);

		// anim
		anim.qiqu_login_anim = resources.getIdentifier("qiqu_login_anim", animType, package_name);
		
	}

	// layout
	public static final class layout {
		/**
		 * Layout ids filled by init; they stay 0 until then, and inflating with id 0 fails with a
		 * resource-not-found error.
		 */
		public static int qiqu_activity_base = 0;
		public static int qiqu_forget_password = 0;
		public static int qiqu_login = 0;
		public static int qiqu_pay = 0;
		public static int qiqu_register = 0;
	}

	// drawable
	public static final class drawable {
		/**
		 * Drawable ids filled by init; each stays 0 if init has not run or the drawable is absent
		 * from the host package.
		 */
		public static int qiqu_forget_know = 0;
		public static int qiqu_forget_know_press = 0;
		public static int qiqu_forget_know_selector = 0;
		public static int qiqu_login_default_del = 0;
		public static int qiqu_login_little_arrow_left = 0;
		public static int qiqu_login_little_lock = 0;
		public static int qiqu_login_little_phone = 0;
		public static int qiqu_login_little_user = 0;
		public static int qiqu_login_remote = 0;
		public static int qiqu_login_select_login_button = 0;
		public static int qiqu_login_shape_corner = 0;
		public static int qiqu_login_shape_login_button_normal = 0;
		public static int qiqu_login_shape_login_button_pressed = 0;
		public static int qiqu_login_title = 0;
		public static int qiqu_logo = 0;
		public static int qiqu_logo1 = 0;
		public static int qiqu_progressdialog_icon = 0;
		public static int qiqu_title_bg = 0;
		public static int qiqu_title_sharp = 0;
	}

	// color
	public static final class color {
		/**
		 * Color ids; a value of 0 here is a missing id, not the color black or a transparent
		 * color, so it cannot be used as a color directly.
		 */
		public static int qiqu_black = 0;
		public static int qiqu_blue = 0;
		public static int qiqu_login_color_login_btn_text = 0;
		public static int qiqu_transparent_background = 0;
		public static int qiqu_white = 0;
	}

	// string
	public static final class string {
		/**
		 * String ids; calling getString with an id still at 0 fails, since 0 names no resource.
		 */
		public static int qiqu_91acount_check = 0;
		public static int qiqu_account_input_hint = 0;
		public static int qiqu_exchangeRateText = 0;
		public static int qiqu_find_password_1 = 0;
		public static int qiqu_find_password_2 = 0;
		public static int qiqu_find_password_tel = 0;
		public static int qiqu_find_password_web = 0;
		public static int qiqu_forget_password = 0;
		public static int qiqu_img_desc = 0;
		public static int qiqu_input_form_error = 0;
		public static int qiqu_is_checking = 0;
		public static int qiqu_is_loading = 0;
		public static int qiqu_is_logining = 0;
		public static int qiqu_is_registering = 0;
		public static int qiqu_no_login = 0;
		public static int qiqu_password_input_hint = 0;
		public static int qiqu_password_null = 0;
		public static int qiqu_pay_more_way_prompt = 0;
		public static int qiqu_register_account = 0;
		public static int qiqu_register_account_prompt = 0;
		public static int qiqu_register_agreement_title = 0;
		public static int qiqu_register_already_exist = 0;
		public static int qiqu_register_password = 0;
		public static int qiqu_register_success = 0;
		public static int qiqu_register_text = 0;
		public static int qiqu_show_cancel = 0;
		public static int qiqu_show_ensure = 0;
		public static int qiqu_title_back = 0;
		public static int qiqu_title_exit = 0;
		public static int qiqu_title_help = 0;
		public static int qiqu_unknown_error = 0;
	}

	// array
	public static final class array {
		/**
		 * String-array ids, set by init from lookups under the array type.
		 */
		public static int qiqu_alipay_choice = 0;
		public static int qiqu_jcard_choice = 0;
		public static int qiqu_mobile_choice = 0;
		public static int qiqu_telecom_choice = 0;
		public static int qiqu_unicom_choice = 0;
	}

	// style
	public static final class style {
		/**
		 * Style ids, set by init from lookups under the style type; each stays 0 until then.
		 */
		public static int qiqu_AppTheme = 0;
		public static int qiqu_LoginDialog = 0;
		public static int qiqu_baseActivity = 0;
	}

	// id
	public static final class id {
		/**
		 * View ids, set by init from lookups under the id type; each stays 0 until init runs or
		 * when the name is missing.
		 */
		public static int qiqu_forget_iknow_btn = 0;
		public static int qiqu_forget_method1 = 0;
		public static int qiqu_forget_method2 = 0;
		public static int qiqu_fragment_container = 0;
		public static int qiqu_login_accout_et = 0;
		public static int qiqu_login_del_account = 0;
		public static int qiqu_login_del_password = 0;
		public static int qiqu_login_forget_password = 0;
		public static int qiqu_login_login_btn = 0;
		public static int qiqu_login_new_user = 0;
		public static int qiqu_login_password_et = 0;
		public static int qiqu_login_progress = 0;
		public static int qiqu_login_remote = 0;
		public static int qiqu_pay_goback_btn = 0;
		public static int qiqu_pay_webview = 0;
		public static int qiqu_reg_account_et = 0;
		public static int qiqu_reg_agreement_cb = 0;
		public static int qiqu_reg_goback_tv = 0;
		public static int qiqu_reg_login_btn = 0;
		public static int qiqu_reg_password1_et = 0;
	}

	// anim
	public static final class anim {
		/**
		 * Animation id, set by init from a lookup under the anim type.
		 */
		public static int qiqu_login_anim = 0;
	}

	// attr
	public static final class attr {
	}
}
