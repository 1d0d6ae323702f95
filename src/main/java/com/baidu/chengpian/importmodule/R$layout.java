/*
 * Names layout ids through public static int fields in ascending value order; because they are not
 * final, a change to one of them is seen by readers at run time. The constructor is private and,
 * when $ic is set, lets the Titan hook take over through invokeUnInit and invokeInitBody.
 */
package com.baidu.chengpian.importmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout
{

	/**
	 * invokeUnInit runs first so the hook can set initcontext.flag; only after reading that flag
	 * does the constructor know whether to give its body away.
	 */
	private R$layout()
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

	public static Interceptable $ic;
	public static int activity_ai_link = 2131558436;
	public static int activity_ai_pic_edtion = 2131558438;
	public static int activity_ai_pic_import = 2131558439;
	public static int activity_ai_picget_entry = 2131558440;
	/**
	 * activity_convert_folder2 through activity_convert_layout_for_multi_sel take four consecutive
	 * values, 2131558459 to 2131558462.
	 */
	public static int activity_convert_folder2 = 2131558459;
	public static int activity_convert_folder_multi_sel = 2131558460;
	public static int activity_convert_layout = 2131558461;
	public static int activity_convert_layout_for_multi_sel = 2131558462;
	public static int activity_photo_crop = 2131558516;
	public static int activity_photo_preview = 2131558517;
	public static int activity_ppt_template_file_folder = 2131558531;
	public static int activity_ppt_template_file_list = 2131558532;
	public static int activity_voice_recognition = 2131558565;
	/**
	 * The four convert_pop_ layouts fill 2131558607 to 2131558610.
	 */
	public static int convert_pop_layout = 2131558607;
	public static int convert_pop_progress = 2131558608;
	public static int convert_pop_select = 2131558609;
	public static int convert_pop_success = 2131558610;
	/**
	 * item_convert_doc, item_convert_doc_for_multi_sel and item_convert_folder are 2131558956 to
	 * 2131558958.
	 */
	public static int item_convert_doc = 2131558956;
	public static int item_convert_doc_for_multi_sel = 2131558957;
	public static int item_convert_folder = 2131558958;
	public static int item_edit_text = 2131558990;
	public static int item_image_crop = 2131558997;
	public static int item_image_result = 2131558998;
	public static int item_ppt_template_file_folder = 2131559030;
	public static int item_ppt_template_file_list = 2131559031;
	public static int layout_import_view = 2131559173;
	public static int layout_msg_view_rename_folder = 2131559178;
	public static int link_import_dialog_layout = 2131559341;
	public static int list_empty_layout = 2131559342;
	public static int mywenku_import_layout = 2131559351;
	public static int net_indicate_msg_layout = 2131559359;
	public static int pcimport_list_item = 2131559395;
	public static int scan_dialog = 2131559422;
	public static int sdcard_import_item = 2131559423;
	/**
	 * widget_pic_tansfer_tip_dialog_layout, at 2131559814, is the largest value here.
	 */
	public static int widget_pic_tansfer_tip_dialog_layout = 2131559814;
	public transient FieldHolder $fh;

}
