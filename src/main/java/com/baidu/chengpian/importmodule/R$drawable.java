/*
 * Lists drawable ids as public static int fields whose values rise down the list. None is final,
 * so callers read each value from the class at run time instead of having it folded in as a
 * constant, and any code can overwrite one. The private constructor lets the Titan Interceptable
 * in $ic take over its body.
 */
package com.baidu.chengpian.importmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable
{

	/**
	 * Only this class can call the constructor; when $ic is set, invokeUnInit fills the
	 * InitContext under key 65536, and bit 1 of its flag decides whether invokeInitBody runs with
	 * thisArg bound to this instance.
	 */
	private R$drawable()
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
	 * $ic starts null and nothing in this class assigns it, so the intercept path runs only once
	 * outside code sets it.
	 */
	public static Interceptable $ic;
	/**
	 * ai_pic_import_select_pic shares its name with a field in R$id that has a different value, so
	 * the enclosing class chosen decides which id is meant.
	 */
	public static int ai_pic_import_select_pic = 2131230811;
	public static int ai_pic_import_take_pic = 2131230812;
	public static int back_btn_icon = 2131230842;
	public static int bg_import_close = 2131231055;
	public static int bg_import_link = 2131231056;
	public static int bg_import_local = 2131231057;
	public static int bg_import_pc = 2131231058;
	public static int bg_import_pic = 2131231059;
	public static int bg_import_voice = 2131231060;
	public static int close_icon = 2131231252;
	public static int conver_btn_bg_send = 2131231258;
	public static int convert_btn_bg = 2131231259;
	public static int convert_btn_bg_green = 2131231260;
	public static int convert_cancel_btn = 2131231261;
	public static int convert_view_bg = 2131231264;
	/**
	 * edit_cancel_normal, edit_cancel_pressed and edit_cancel_selector take three adjacent values,
	 * 2131231469 to 2131231471; the edit_import trio follows the same pattern at 2131231474 to
	 * 2131231476.
	 */
	public static int edit_cancel_normal = 2131231469;
	public static int edit_cancel_pressed = 2131231470;
	public static int edit_cancel_selector = 2131231471;
	public static int edit_import_normal = 2131231474;
	public static int edit_import_pressed = 2131231475;
	public static int edit_import_selector = 2131231476;
	public static int edit_text_bottom_background = 2131231477;
	public static int empty_view_logo_listview = 2131231677;
	public static int format_excel_icon = 2131231731;
	public static int format_pdf_icon = 2131231732;
	public static int format_ppt_icon = 2131231733;
	public static int format_word_icon = 2131231734;
	public static int ic_ai_pic_edit_cursor = 2131231783;
	public static int ic_convert_vip_close = 2131231935;
	public static int ic_crop = 2131231967;
	public static int ic_edit_shade = 2131232145;
	public static int ic_folder_small = 2131232203;
	public static int ic_local_folder_small = 2131232262;
	public static int ic_wendang_rename = 2131232646;
	public static int icon_free_tip = 2131232675;
	public static int import_tip_icon = 2131232713;
	public static int link_activity_edit_cursor = 2131232739;
	public static int link_dialog_edit_cursor = 2131232740;
	public static int link_import_btn_bg = 2131232741;
	public static int link_import_dialog_background = 2131232742;
	public static int link_import_dialog_edit_background = 2131232743;
	public static int link_import_edit_bg = 2131232744;
	public static int my_wenku_move_icon = 2131232760;
	public static int mywenku_import_back_arrow = 2131232761;
	public static int mywenku_import_forward_arrow = 2131232762;
	public static int mywenku_import_toolsbar_bg = 2131232763;
	public static int mywenku_listview_canceldownload = 2131232764;
	public static int mywenku_progressbar_background = 2131232765;
	/**
	 * The four net_indicate ids run without gaps from 2131232773 to 2131232776.
	 */
	public static int net_indicate_bg = 2131232773;
	public static int net_indicate_close_icon = 2131232774;
	public static int net_indicate_close_icon_pressed = 2131232775;
	public static int net_indicate_close_selector = 2131232776;
	public static int pic_tansfer_tip = 2131232847;
	public static int pic_tansfer_tip_btn_selector = 2131232848;
	public static int selector_convert_down_btn = 2131233228;
	public static int shape_edit_item_separate_line = 2131233298;
	public static int shape_gradient_above = 2131233310;
	public static int shape_gradient_below = 2131233311;
	public static int voice_recognition_btn_left = 2131233644;
	public static int voice_recognition_btn_right = 2131233645;
	/**
	 * voice_recognition_start is 2131233648, two above voice_recognition_pause at 2131233646; no
	 * field in this list takes 2131233647.
	 */
	public static int voice_recognition_pause = 2131233646;
	public static int voice_recognition_start = 2131233648;
	public static int voice_transfer_tip = 2131233649;
	public static int wenku_menu_bg_selector = 2131234067;
	/**
	 * $fh is a per-instance FieldHolder slot; transient keeps it out of the object's serialized
	 * form.
	 */
	public transient FieldHolder $fh;

}
