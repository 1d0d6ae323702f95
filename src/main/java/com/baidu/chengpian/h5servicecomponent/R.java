package com.baidu.chengpian.h5servicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   private R() {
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

   public static final class ViewIds {
      public static Interceptable $ic;
      public static int h5_loading_img = 2131363477;
      public static int h5_loading_img_text = 2131363478;
      public static int h5_loading_root = 2131363479;
      public static int img = 2131363622;
      public static int line1 = 2131364211;
      public static int line3 = 2131364212;
      public static int shimmer_recycle_view = 2131365618;
      public transient FieldHolder $fh;

      private ViewIds() {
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

   public static final class drawable {
      public static Interceptable $ic;
      public static int bg_f5f5f5_round_20 = 2131231037;
      public static int bg_f5f5f5_round_3 = 2131231038;
      public static int bg_f5f5f5_round_9 = 2131231039;
      public static int bg_f5f5f5_top_round_21 = 2131231040;
      public static int bg_white_round_12 = 2131231204;
      public static int vip_tab_loading_bg = 2131233640;
      public transient FieldHolder $fh;

      private drawable() {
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

   public static final class layout {
      public static Interceptable $ic;
      public static int h5_circle_index_shimmer_loading_item_1 = 2131558891;
      public static int h5_circle_index_shimmer_loading_item_2 = 2131558892;
      public static int h5_circle_index_shimmer_loading_item_3 = 2131558893;
      public static int h5_circle_tab_shimmer_loading_item_1 = 2131558894;
      public static int h5_circle_tab_shimmer_loading_item_2 = 2131558895;
      public static int h5_circle_tab_shimmer_loading_item_2_item = 2131558896;
      public static int h5_loading_img_view = 2131558897;
      public static int h5_loading_view = 2131558898;
      public static int h5_shimmer_loading_item_grid = 2131558901;
      public static int h5_shimmer_loading_item_linner = 2131558902;
      public static int h5_shimmer_loading_view = 2131558903;
      public transient FieldHolder $fh;

      private layout() {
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

   public static final class string {
      public static Interceptable $ic;
      public static int app_name = 2131755248;
      public static int h5_loading_string = 2131756015;
      public transient FieldHolder $fh;

      private string() {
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

   public static final class style {
      public static Interceptable $ic;
      public static int h5_shimmer_loading_img = 2131821258;
      public static int h5_shimmer_loading_line = 2131821259;
      public static int h5_shimmer_loading_line_bottom = 2131821260;
      public static int h5_shimmer_loading_line_center = 2131821261;
      public transient FieldHolder $fh;

      private style() {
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
}
