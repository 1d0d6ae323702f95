/*
 * Lists layout resource identifiers as public static ints in name order, with values rising from
 * 2131558441 to 2131559634 so no two collide. Being non-final, they are read at run time and
 * cannot appear as switch case labels. The private constructor is inert while the static $ic
 * interceptor is null; otherwise an InitContext flag from the interceptor decides whether it takes
 * over.
 */
package com.baidu.chengpian.newscanmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
   /**
    * Checked at the top of the constructor; nothing in this class assigns it.
    */
   public static Interceptable $ic;
   /**
    * The twenty activity_ entries span 2131558441 to 2131558568; activity_picture_crop and the
    * three activity_picture_scan_ entries are consecutive, 2131558522 to 2131558525.
    */
   public static int activity_assistant_capture = 2131558441;
   public static int activity_camera = 2131558448;
   public static int activity_clip = 2131558453;
   public static int activity_knowledge_details = 2131558499;
   public static int activity_new_scan = 2131558506;
   public static int activity_new_scan_help = 2131558507;
   public static int activity_photo_album_dialog = 2131558515;
   public static int activity_pic_gallery = 2131558519;
   public static int activity_pic_gallery_preview = 2131558520;
   public static int activity_picture_crop = 2131558522;
   public static int activity_picture_scan_crop = 2131558523;
   public static int activity_picture_scan_edit = 2131558524;
   public static int activity_picture_scan_export = 2131558525;
   public static int activity_scan_tool_aggregation = 2131558545;
   public static int activity_select_multi_picture = 2131558547;
   public static int activity_tack_photo = 2131558555;
   public static int activity_translate_detail = 2131558558;
   public static int activity_translate_photo_crop = 2131558559;
   public static int activity_translate_select_dialog = 2131558560;
   public static int activity_word_detail = 2131558568;
   public static int dialog_scantool_add_desktop = 2131558716;
   public static int fragment_photo_album = 2131558882;
   public static int fragment_pic_atlas = 2131558883;
   public static int item_choose_photo_album = 2131558936;
   public static int item_knowledge_header = 2131559003;
   public static int item_knowledge_normal = 2131559004;
   public static int item_menu = 2131559009;
   /**
    * item_photo_album through item_photo_album_select take four consecutive values, 2131559021 to
    * 2131559024.
    */
   public static int item_photo_album = 2131559021;
   public static int item_photo_album_design_guzi_entry = 2131559022;
   public static int item_photo_album_pic = 2131559023;
   public static int item_photo_album_select = 2131559024;
   public static int item_select_multi_pic = 2131559039;
   public static int item_select_multi_pic_album = 2131559040;
   public static int layout_help_item = 2131559169;
   public static int layout_photo = 2131559194;
   public static int layout_scan_close = 2131559304;
   public static int layout_sliding_introduce_item = 2131559313;
   public static int layout_sliding_tab_item = 2131559314;
   public static int layout_word_detail_fragment = 2131559340;
   /**
    * The seven nc_ layouts are consecutive, 2131559352 to 2131559358.
    */
   public static int nc_activity_ar_knowledge_pic = 2131559352;
   public static int nc_layout_knowledge_item = 2131559353;
   public static int nc_layout_new_scan_choose_dialog = 2131559354;
   public static int nc_layout_no_knowledge_dialog = 2131559355;
   public static int nc_layout_no_knowledge_similar = 2131559356;
   public static int nc_layout_notice_boot_dialog = 2131559357;
   public static int nc_layout_toast = 2131559358;
   public static int view_center_input = 2131559478;
   /**
    * view_photo_album_empty_data through view_photo_atlas_empty_data run 2131559601 to 2131559604,
    * and the three crop views after them take 2131559607 to 2131559609.
    */
   public static int view_photo_album_empty_data = 2131559601;
   public static int view_photo_album_request_permission = 2131559602;
   public static int view_photo_album_select_popup = 2131559603;
   public static int view_photo_atlas_empty_data = 2131559604;
   public static int view_pic_crop_loading = 2131559607;
   public static int view_pic_crop_top_bar = 2131559608;
   public static int view_picture_crop_menu_item = 2131559609;
   /**
    * The five view_take_photo_ layouts close the list at 2131559630 to 2131559634.
    */
   public static int view_take_photo_all_feature = 2131559630;
   public static int view_take_photo_blur = 2131559631;
   public static int view_take_photo_feature_header = 2131559632;
   public static int view_take_photo_feature_item = 2131559633;
   public static int view_take_photo_menu_item = 2131559634;
   /**
    * Per-instance transient holder that nothing in this class touches.
    */
   public transient FieldHolder $fh;

   private R$layout() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         // A new InitContext per construction; invokeUnInit sets the flag tested next, keyed by
         // 65536 as is invokeInitBody.
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // Lowest bit set: this is stored in thisArg before invokeInitBody receives the context,
         // then the constructor returns; bit clear: nothing more happens.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
