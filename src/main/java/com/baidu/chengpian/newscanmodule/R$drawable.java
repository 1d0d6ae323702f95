/*
 * Gathers drawable resource identifiers as public static ints, listed by name with values rising
 * down the list. The private constructor checks the static $ic interceptor first. When it is set,
 * the constructor creates an InitContext and reports the call; if the returned flag asks for it,
 * it passes itself on and returns.
 */
package com.baidu.chengpian.newscanmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
   /**
    * Stays null unless assigned from outside this class, since nothing here assigns it; while null
    * the constructor does no work.
    */
   public static Interceptable $ic;
   /**
    * Values strictly increase down the list, from 2131230892 here to 2131233613 at the end, so no
    * two fields share an identifier.
    */
   public static int bg_aigc_chat_cursor = 2131230892;
   public static int bg_image_preview_selecting_btn = 2131231054;
   public static int bg_menu_item_container = 2131231078;
   public static int bg_pic_crop_cursor = 2131231110;
   public static int bg_pic_crop_input_bg = 2131231111;
   public static int bg_rect_translate_black_helf_shape = 2131231146;
   public static int bg_shape_scan_tool_bottom = 2131231168;
   /**
    * help_extract_text through help_translate form a consecutive run, 2131231754 to 2131231758.
    */
   public static int help_extract_text = 2131231754;
   public static int help_picscan = 2131231755;
   public static int help_place_holder = 2131231756;
   public static int help_qr = 2131231757;
   public static int help_translate = 2131231758;
   /**
    * The six ic_camera_ entries are consecutive, 2131231833 to 2131231838.
    */
   public static int ic_camera_close = 2131231833;
   public static int ic_camera_light_off = 2131231834;
   public static int ic_camera_light_on = 2131231835;
   public static int ic_camera_over = 2131231836;
   public static int ic_camera_photo = 2131231837;
   public static int ic_camera_repeat = 2131231838;
   public static int ic_crop_pic_icon_placeholder = 2131231968;
   public static int ic_design_guzi_entry = 2131232063;
   public static int ic_goto_desktop_guide = 2131232227;
   public static int ic_image_preview_checked = 2131232236;
   public static int ic_image_preview_uncheck = 2131232237;
   public static int ic_new_doc_edit_preview_send_empty_btn = 2131232313;
   public static int ic_new_doc_edit_preview_send_empty_btn_grey = 2131232314;
   public static int ic_photo_album_permission = 2131232340;
   public static int ic_photo_atlas_empty = 2131232341;
   public static int ic_scan_new = 2131232455;
   /**
    * ic_take_photo_disable through ic_take_photo_white_close take five consecutive values,
    * 2131232516 to 2131232520.
    */
   public static int ic_take_photo_disable = 2131232516;
   public static int ic_take_photo_icon_placeholder = 2131232517;
   public static int ic_take_photo_normal = 2131232518;
   public static int ic_take_photo_press = 2131232519;
   public static int ic_take_photo_white_close = 2131232520;
   public static int icon_picture_crop_rotate_left = 2131232677;
   public static int icon_select_multi_empty = 2131232681;
   /**
    * iv_arrow_green_down through iv_translate_title take eleven consecutive values, 2131232716 to
    * 2131232726.
    */
   public static int iv_arrow_green_down = 2131232716;
   public static int iv_big_circle = 2131232717;
   public static int iv_center_cross = 2131232718;
   public static int iv_close_scan = 2131232719;
   public static int iv_dialog_bg = 2131232720;
   public static int iv_dialog_extract_text = 2131232721;
   public static int iv_dialog_translate = 2131232722;
   public static int iv_small_circle = 2131232723;
   public static int iv_translate_copy = 2131232724;
   public static int iv_translate_cut = 2131232725;
   public static int iv_translate_title = 2131232726;
   public static int knowledge_arrow_down = 2131232730;
   public static int knowledge_detail_empty_bg = 2131232731;
   /**
    * The five nc_ drawables sit together at 2131232767 to 2131232771.
    */
   public static int nc_bg_notice_boot_dialog = 2131232767;
   public static int nc_bg_scan = 2131232768;
   public static int nc_camera_toast_bg = 2131232769;
   public static int nc_close = 2131232770;
   public static int nc_goto_album = 2131232771;
   public static int reader_arrow_down = 2131232877;
   public static int scan_takephoto_selector_normal = 2131233196;
   /**
    * Every field here is non-final, so a reassignment is seen by all later readers, and none can
    * serve as a switch case label.
    */
   public static int selector_camera_light = 2131233224;
   public static int shape_circle_bg = 2131233278;
   public static int shape_scan_tool_selected = 2131233460;
   public static int shape_vip_free = 2131233490;
   public static int tool_scan_tip_bg = 2131233605;
   public static int translate_shutter_bg_1 = 2131233612;
   public static int translate_shutter_bg_2 = 2131233613;
   /**
    * Per-instance and transient; nothing in this class reads or writes it.
    */
   public transient FieldHolder $fh;

   /**
    * Private, so no other class can call it, and this class never does.
    */
   private R$drawable() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         // A fresh InitContext carries the flag that invokeUnInit leaves for the test below; 65536
         // is the same key passed to both hook calls.
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         // With the lowest flag bit set, thisArg is filled in before invokeInitBody so the hook
         // receives this instance, then the constructor returns; with the bit clear it finishes
         // with no further work.
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
