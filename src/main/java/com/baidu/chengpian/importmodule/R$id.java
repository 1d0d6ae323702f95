/*
 * Maps view ids to names through public static int fields whose values increase from the first
 * field to the last. Some names also appear in R$drawable or R$string with other values, so the
 * enclosing class has to match the kind of id wanted. The private constructor lets the Titan
 * Interceptable in $ic replace its body when the hook is present and its flag asks for it.
 */
package com.baidu.chengpian.importmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id
{

	/**
	 * The constructor has no body beyond the hook check: with $ic null, or with flag bit 1 clear
	 * as in a flag of 2, it simply returns having done nothing.
	 */
	private R$id()
	{
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InitContext initcontext = TitanRuntime.newInitContext();
			interceptable.invokeUnInit(65536, initcontext);
			int i = initcontext.flag;
			if ((i & 1) != 0) {
				int j = i & 2;
				initcontext.thisArg = this;
				interceptable.invokeInitBody(65536, initcontext);
				return;
			}
		}
	}

	/**
	 * Being static and public, $ic is shared by every instance and can be set from anywhere; its
	 * null default leaves construction unintercepted.
	 */
	public static Interceptable $ic;
	/**
	 * add_folder_mask and add_folder_view sit on adjacent values, 2131361902 and 2131361903.
	 */
	public static int add_folder_mask = 2131361902;
	public static int add_folder_view = 2131361903;
	public static int ai_pic_edit_list = 2131361927;
	/**
	 * Same name as R$drawable.ai_pic_import_select_pic, but here the value is 2131361928 rather
	 * than 2131230811, so the two cannot be swapped.
	 */
	public static int ai_pic_import_select_pic = 2131361928;
	public static int ai_pic_import_take_pic = 2131361929;
	public static int ai_transfer_image = 2131361931;
	public static int ai_transfer_main_text = 2131361932;
	public static int back_btn = 2131362033;
	/**
	 * The four book_ ids run consecutively from 2131362241 to 2131362244.
	 */
	public static int book_container = 2131362241;
	public static int book_image = 2131362242;
	public static int book_size = 2131362243;
	public static int book_title = 2131362244;
	public static int btn_layout = 2131362316;
	public static int cancel_selected_text = 2131362368;
	public static int child_count = 2131362419;
	public static int close = 2131362543;
	/**
	 * convert_down_load_btn through convert_vip_doc_down_rel fill 2131362650 to 2131362653 without
	 * gaps.
	 */
	public static int convert_down_load_btn = 2131362650;
	public static int convert_down_load_sub_tip = 2131362651;
	public static int convert_progress = 2131362652;
	public static int convert_vip_doc_down_rel = 2131362653;
	public static int crop_image_view = 2131362732;
	public static int crop_status_bar = 2131362733;
	public static int dialog_message = 2131362881;
	public static int download_cancel_view = 2131362976;
	public static int download_status_view = 2131362980;
	public static int edit_button = 2131363066;
	public static int edit_cancel_ly = 2131363067;
	public static int edit_import_ly = 2131363069;
	public static int edit_import_text = 2131363070;
	public static int edit_item_indicator = 2131363071;
	public static int edit_item_separate_line = 2131363072;
	public static int empty_view = 2131363091;
	public static int emptylist_first_line = 2131363092;
	/**
	 * emptylist_first_line, emptylist_image and emptylist_second_line take 2131363092 to
	 * 2131363094, right after empty_view at 2131363091.
	 */
	public static int emptylist_image = 2131363093;
	public static int emptylist_second_line = 2131363094;
	/**
	 * et and et_content are two apart, 2131363107 and 2131363109, so a shared name prefix says
	 * nothing about adjacent values.
	 */
	public static int et = 2131363107;
	public static int et_content = 2131363109;
	public static int et_folder_name = 2131363116;
	public static int folder_container = 2131363304;
	public static int folder_image = 2131363305;
	public static int folder_title = 2131363306;
	public static int forward = 2131363313;
	public static int image_corp_separate_line = 2131363598;
	/**
	 * The image_crop_ block runs from 2131363600 to 2131363610 with 2131363607 absent, so
	 * image_crop_list at 2131363606 and image_crop_right at 2131363608 are not neighbours.
	 */
	public static int image_crop_activity_root = 2131363600;
	public static int image_crop_back = 2131363601;
	public static int image_crop_btn_left = 2131363602;
	public static int image_crop_btn_root = 2131363603;
	public static int image_crop_header = 2131363604;
	public static int image_crop_header_line = 2131363605;
	public static int image_crop_list = 2131363606;
	public static int image_crop_right = 2131363608;
	public static int image_crop_text_left = 2131363609;
	public static int image_crop_title = 2131363610;
	public static int image_shadow_above = 2131363616;
	public static int image_shadow_below = 2131363617;
	/**
	 * import_tip_icon also names a drawable in R$drawable, 2131232713, whereas this view id is
	 * 2131363644.
	 */
	public static int import_tip_icon = 2131363644;
	public static int info = 2131363649;
	public static int item_recognition_result_image = 2131363691;
	public static int iv_back = 2131363738;
	public static int iv_clear = 2131363771;
	public static int iv_close = 2131363772;
	public static int iv_close_normal = 2131363774;
	public static int iv_crop = 2131363798;
	public static int iv_doc = 2131363806;
	public static int iv_doc_type = 2131363812;
	public static int iv_folder = 2131363846;
	public static int iv_free = 2131363848;
	public static int iv_link_red_point = 2131363895;
	public static int iv_progress_type = 2131363974;
	public static int iv_select = 2131364002;
	public static int iv_success_type = 2131364025;
	public static int iv_top_bg = 2131364053;
	public static int iv_top_vip_tip = 2131364061;
	public static int layout_left_text = 2131364147;
	public static int layout_right_text = 2131364153;
	public static int left_text = 2131364172;
	public static int link_root = 2131364218;
	public static int list = 2131364219;
	/**
	 * The list_item_ ids fill 2131364223 to 2131364226 in the order cover, desc, progress, title.
	 */
	public static int list_item_cover = 2131364223;
	public static int list_item_desc = 2131364224;
	public static int list_item_progress = 2131364225;
	public static int list_item_title = 2131364226;
	/**
	 * ll_format and its four per-format ids occupy five consecutive values, 2131364266 to
	 * 2131364270.
	 */
	public static int ll_format = 2131364266;
	public static int ll_format_excel = 2131364267;
	public static int ll_format_pdf = 2131364268;
	public static int ll_format_ppt = 2131364269;
	public static int ll_format_word = 2131364270;
	/**
	 * ll_pop_progress, ll_pop_select and ll_pop_success take 2131364301 to 2131364303.
	 */
	public static int ll_pop_progress = 2131364301;
	public static int ll_pop_select = 2131364302;
	public static int ll_pop_success = 2131364303;
	public static int message_text = 2131364401;
	public static int mywenku_import_backbtn = 2131364440;
	public static int mywenku_import_path = 2131364441;
	public static int net_indicate_iamgeview = 2131364458;
	public static int net_indicate_textview = 2131364459;
	public static int ok_btn = 2131364514;
	/**
	 * photo_view_btn_left, photo_view_btn_right and photo_viewpager take 2131364678 to 2131364680.
	 */
	public static int photo_view_btn_left = 2131364678;
	public static int photo_view_btn_right = 2131364679;
	public static int photo_viewpager = 2131364680;
	public static int pic_tansfer_tip_btn = 2131364689;
	public static int progress = 2131364758;
	public static int progress_msg_view = 2131364767;
	/**
	 * The ten recognition_ ids from recognition_cancel to recognition_scan_background fill
	 * 2131364900 to 2131364909 with no gap.
	 */
	public static int recognition_cancel = 2131364900;
	/**
	 * recognition_progress_text is also a field name in R$string, with 2131756356 there.
	 */
	public static int recognition_progress_text = 2131364901;
	public static int recognition_result_btn_left = 2131364902;
	public static int recognition_result_btn_right = 2131364903;
	public static int recognition_result_btn_root = 2131364904;
	public static int recognition_result_indicator = 2131364905;
	public static int recognition_result_list = 2131364906;
	public static int recognition_result_list_container = 2131364907;
	public static int recognition_result_shadow = 2131364908;
	public static int recognition_scan_background = 2131364909;
	public static int right_text = 2131364990;
	public static int rl_nav_bar = 2131365031;
	public static int rl_title = 2131365055;
	public static int root_layout = 2131365079;
	public static int root_view = 2131365082;
	public static int rv_list = 2131365106;
	public static int rv_recycler_view = 2131365117;
	public static int separate_line = 2131365576;
	public static int share_doc_line_back = 2131365591;
	public static int title_bar = 2131365875;
	public static int tools_bar = 2131365940;
	/**
	 * top_tip_close, top_tip_container and top_tip_view take 2131365976 to 2131365978.
	 */
	public static int top_tip_close = 2131365976;
	public static int top_tip_container = 2131365977;
	public static int top_tip_view = 2131365978;
	/**
	 * tv_ai_link, tv_ai_pic and tv_ai_voice are not adjacent: 2131366033, 2131366035 and
	 * 2131366038.
	 */
	public static int tv_ai_link = 2131366033;
	public static int tv_ai_pic = 2131366035;
	public static int tv_ai_voice = 2131366038;
	public static int tv_cancel = 2131366089;
	public static int tv_doc_time = 2131366172;
	public static int tv_doc_title = 2131366173;
	public static int tv_edit_done = 2131366179;
	public static int tv_edit_done_line = 2131366180;
	public static int tv_finish = 2131366210;
	public static int tv_generate = 2131366226;
	public static int tv_import = 2131366253;
	public static int tv_local = 2131366284;
	public static int tv_nav_title = 2131366320;
	public static int tv_no_cancel_btn = 2131366341;
	public static int tv_num = 2131366343;
	public static int tv_page_num = 2131366366;
	public static int tv_pc = 2131366379;
	public static int tv_pro_btn = 2131366397;
	public static int tv_progress_size = 2131366403;
	public static int tv_progress_title = 2131366404;
	public static int tv_select_tip = 2131366459;
	public static int tv_send_btn = 2131366463;
	public static int tv_size = 2131366476;
	public static int tv_success_tip = 2131366502;
	public static int tv_success_title = 2131366503;
	public static int tv_title = 2131366533;
	public static int tv_upload = 2131366579;
	public static int view_green = 2131366889;
	public static int vip_top_container = 2131367011;
	/**
	 * The fifteen voice_recognition_ ids, from voice_recognition_bottom_background to
	 * voice_recognition_view_root, run without a gap from 2131367029 to 2131367043.
	 */
	public static int voice_recognition_bottom_background = 2131367029;
	public static int voice_recognition_bottom_group = 2131367030;
	public static int voice_recognition_bottom_root = 2131367031;
	/**
	 * voice_recognition_btn_left and voice_recognition_btn_right here are 2131367032 and
	 * 2131367033, distinct from the same-named drawables 2131233644 and 2131233645.
	 */
	public static int voice_recognition_btn_left = 2131367032;
	public static int voice_recognition_btn_right = 2131367033;
	public static int voice_recognition_button = 2131367034;
	public static int voice_recognition_edit_done = 2131367035;
	public static int voice_recognition_edit_done_root = 2131367036;
	public static int voice_recognition_edit_text = 2131367037;
	public static int voice_recognition_footer_holder = 2131367038;
	public static int voice_recognition_header_holder = 2131367039;
	public static int voice_recognition_nav = 2131367040;
	public static int voice_recognition_scroll_view = 2131367041;
	public static int voice_recognition_tip_text = 2131367042;
	public static int voice_recognition_view_root = 2131367043;
	/**
	 * wkv_close_back, at 2131367225, is the largest value in this class.
	 */
	public static int wkv_close_back = 2131367225;
	/**
	 * $fh belongs to each instance, unlike the static fields above, and transient leaves it out of
	 * serialized state.
	 */
	public transient FieldHolder $fh;

}
