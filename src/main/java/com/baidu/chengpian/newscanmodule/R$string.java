/*
 * Gives string resource identifiers as non-final static ints, ascending by name from app_name at
 * 2131755248 to vip_free at 2131756835. A private constructor hands control to the static $ic
 * interceptor through TitanRuntime only when that interceptor is set.
 */
package com.baidu.chengpian.newscanmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
   public static Interceptable $ic;
   public static int app_name = 2131755248;
   public static int knowledge_loading_string = 2131756064;
   public static int knowledge_pic_title = 2131756065;
   public static int new_pic_detail_scan_tag = 2131756229;
   public static int no_knowledge_detail = 2131756234;
   /**
    * photo_translate_privacy_dialog_content through pic_gallery_request_permission form 23
    * consecutive values, 2131756285 to 2131756307, covering the photo_translate, pic_atlas,
    * pic_crop and pic_gallery entries.
    */
   public static int photo_translate_privacy_dialog_content = 2131756285;
   public static int photo_translate_privacy_dialog_title = 2131756286;
   public static int photo_translate_privacy_link_text = 2131756287;
   public static int pic_atlas_design_guzi_entry_title = 2131756288;
   public static int pic_atlas_empty_btn_text_for_goods_release = 2131756289;
   public static int pic_atlas_empty_error_tips = 2131756290;
   public static int pic_atlas_empty_example_tips = 2131756291;
   public static int pic_atlas_empty_example_tips_for_goods_release = 2131756292;
   public static int pic_atlas_empty_tips = 2131756293;
   public static int pic_crop_tip_default = 2131756294;
   public static int pic_gallery_allow_images_reach_max = 2131756295;
   public static int pic_gallery_allow_max_selected_videos = 2131756296;
   public static int pic_gallery_allow_videos_reach_max = 2131756297;
   public static int pic_gallery_bottom_bar_confirm_text = 2131756298;
   public static int pic_gallery_bottom_bar_confirm_text_style1 = 2131756299;
   public static int pic_gallery_bottom_bar_confirm_text_style2 = 2131756300;
   public static int pic_gallery_bottom_bar_preview = 2131756301;
   public static int pic_gallery_empty_retry = 2131756302;
   public static int pic_gallery_empty_tips = 2131756303;
   public static int pic_gallery_nav_bar_atlas = 2131756304;
   public static int pic_gallery_nav_bar_title = 2131756305;
   public static int pic_gallery_no_permission_tips = 2131756306;
   public static int pic_gallery_request_permission = 2131756307;
   public static int similar_word = 2131756572;
   /**
    * tips_dialog_btn_str and tips_look_at_code are adjacent at 2131756773 and 2131756774;
    * translate_operaion_crop follows at 2131756779.
    */
   public static int tips_dialog_btn_str = 2131756773;
   public static int tips_look_at_code = 2131756774;
   public static int translate_operaion_crop = 2131756779;
   public static int vip_free = 2131756835;
   /**
    * Transient instance field; nothing in this class sets it.
    */
   public transient FieldHolder $fh;

   private R$string() {
      // When $ic is null the whole body is skipped. Otherwise invokeUnInit fills a fresh
      // InitContext, and its lowest flag bit decides whether invokeInitBody is called, with this
      // as thisArg, before returning.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
