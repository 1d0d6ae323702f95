/*
 * Holds string ids as public static int fields ordered by rising value. Several names, such as
 * image_crop_title and recognition_progress_text, match fields in R$id with different values, so
 * the class name is what picks the kind of id. The private constructor defers to the Titan
 * Interceptable in $ic when it is set and its flag has bit 1 on.
 */
package com.baidu.chengpian.importmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string
{

	/**
	 * With $ic set and the returned flag equal to 1, thisArg becomes the new object before
	 * invokeInitBody, so the hook receives the instance being built.
	 */
	private R$string()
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
	 * $ic is static, so one hook value covers every construction of this class.
	 */
	public static Interceptable $ic;
	public static int add_new_image = 2131755080;
	/**
	 * ai_link_import and ai_link_title sit at 2131755198 and 2131755199; ai_pic_import follows at
	 * 2131755201, leaving a gap of one.
	 */
	public static int ai_link_import = 2131755198;
	public static int ai_link_title = 2131755199;
	public static int ai_pic_import = 2131755201;
	public static int ai_pic_import_title = 2131755202;
	public static int ai_pic_transfer_text = 2131755203;
	public static int ai_scan_fail = 2131755204;
	/**
	 * The seven ai_voice_ strings run without a gap from 2131755205 to 2131755211.
	 */
	public static int ai_voice_import = 2131755205;
	public static int ai_voice_max_length = 2131755206;
	public static int ai_voice_network_error = 2131755207;
	public static int ai_voice_no_input = 2131755208;
	public static int ai_voice_no_permission = 2131755209;
	public static int ai_voice_pause = 2131755210;
	public static int ai_voice_transfer_text = 2131755211;
	public static int app_name = 2131755248;
	public static int back = 2131755264;
	public static int cancel_selection = 2131755405;
	public static int copy_all = 2131755453;
	public static int folder_doc_count_des = 2131755971;
	public static int folder_local_file = 2131755973;
	public static int folder_local_file_count_des = 2131755974;
	/**
	 * The folder_my_ ids are not consecutive: 2131755976, 2131755977, 2131755979 and 2131755981.
	 */
	public static int folder_my_bought = 2131755976;
	public static int folder_my_collect = 2131755977;
	public static int folder_my_download = 2131755979;
	public static int folder_my_upload = 2131755981;
	public static int folder_recent_browse = 2131755982;
	public static int folder_recent_edit = 2131755983;
	public static int higherlevel = 2131756022;
	/**
	 * image_crop_title here is 2131756042; R$id has a view id of the same name at 2131363610.
	 */
	public static int image_crop_title = 2131756042;
	public static int import_empty_firstline_content = 2131756046;
	public static int import_empty_secondline_content = 2131756047;
	public static int import_error_backunderroot = 2131756048;
	public static int import_files_wait = 2131756049;
	public static int import_sdcard = 2131756050;
	public static int local_doc_import = 2131756100;
	/**
	 * mywenku_edit_choose and the eight mywenku_ entries after it span 2131756207 to 2131756215
	 * with no gap.
	 */
	public static int mywenku_edit_choose = 2131756207;
	public static int mywenku_import_all = 2131756208;
	public static int mywenku_import_files = 2131756209;
	public static int mywenku_import_folderinfo = 2131756210;
	public static int mywenku_import_my_import_success = 2131756211;
	public static int mywenku_import_success = 2131756212;
	public static int mywenku_move_indicate = 2131756213;
	public static int mywenku_scanning = 2131756214;
	public static int mywenku_sync_network_error = 2131756215;
	public static int no_support_books = 2131756238;
	public static int out_open_not_support = 2131756249;
	public static int pc_doc_import = 2131756276;
	public static int receive_fail = 2131756354;
	public static int receive_succ = 2131756355;
	/**
	 * recognition_progress_text, recognition_result_save and recognition_result_text are
	 * 2131756356 to 2131756358, directly after receive_fail and receive_succ.
	 */
	public static int recognition_progress_text = 2131756356;
	public static int recognition_result_save = 2131756357;
	public static int recognition_result_text = 2131756358;
	public static int scan = 2131756507;
	public static int scan_files_wait = 2131756508;
	public static int sdcard_des = 2131756510;
	public static int sdcard_des2 = 2131756511;
	public static int sdcard_doc_notfound = 2131756512;
	public static int start_recognition = 2131756649;
	public static int stat_import_pc_clickeddocs = 2131756660;
	public static int tdownload_cancel = 2131756759;
	public static int tdownload_waiting = 2131756760;
	/**
	 * uc_cache_clear is 2131756785 and uc_cache_clearing is 2131756787, two apart.
	 */
	public static int uc_cache_clear = 2131756785;
	public static int uc_cache_clearing = 2131756787;
	/**
	 * The three voice_rec_privacy_ strings take 2131756846 to 2131756848.
	 */
	public static int voice_rec_privacy_dialog_content = 2131756846;
	public static int voice_rec_privacy_dialog_title = 2131756847;
	public static int voice_rec_privacy_link_text = 2131756848;
	/**
	 * wenku_empty_firstline_content, at 2131757118, is the highest value in this class.
	 */
	public static int wenku_empty_firstline_content = 2131757118;
	public transient FieldHolder $fh;

}
