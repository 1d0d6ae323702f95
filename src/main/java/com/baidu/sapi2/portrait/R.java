package com.baidu.sapi2.portrait;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;

    public final static class color {
        public static Interceptable $ic;
        public transient /* synthetic */ FieldHolder $fh;
        public static int pass_base_ui_dialog_bg_color = 2131100655;
        public static int pass_base_ui_dialog_bg_dark_color = 2131100656;
        public static int pass_base_ui_dialog_content_text_color = 2131100657;
        public static int pass_base_ui_dialog_content_text_dark_color = 2131100658;
        public static int pass_base_ui_dialog_negative_btn_text_color = 2131100659;
        public static int pass_base_ui_dialog_negative_btn_text_dark_color = 2131100660;
        public static int pass_base_ui_dialog_positive_btn_text_color = 2131100661;
        public static int pass_base_ui_dialog_positive_btn_text_dark_color = 2131100662;
        public static int pass_base_ui_dialog_split_line_color = 2131100663;
        public static int pass_base_ui_dialog_split_line_dark_color = 2131100664;
        public static int pass_base_ui_dialog_title_dark_text_color = 2131100665;
        public static int pass_base_ui_dialog_title_text_color = 2131100666;

        private color() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public final static class drawable {
        public static Interceptable $ic;
        public transient /* synthetic */ FieldHolder $fh;
        public static int pass_base_ui_common_dialog_bg = 2131232799;
        public static int pass_base_ui_common_dialog_dark_bg = 2131232800;

        private drawable() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public final static class id {
        public static Interceptable $ic;
        public transient /* synthetic */ FieldHolder $fh;
        public static int negative_btn = 2131364455;
        public static int pass_base_ui_dialog_content = 2131364574;
        public static int pass_base_ui_dialog_horizontal_split_line = 2131364575;
        public static int pass_base_ui_dialog_root_view = 2131364576;
        public static int pass_base_ui_dialog_title = 2131364577;
        public static int pass_base_ui_dialog_vertical_split_line = 2131364578;
        public static int pass_base_ui_first_btn_layout = 2131364579;
        public static int positive_btn = 2131364709;

        private id() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public final static class layout {
        public static Interceptable $ic;
        public transient /* synthetic */ FieldHolder $fh;
        public static int pass_sdk_base_ui_common_dialog = 2131559386;

        private layout() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public final static class string {
        public static Interceptable $ic;
        public transient /* synthetic */ FieldHolder $fh;
        public static int app_name = 2131755248;

        private string() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public final static class style {
        public static Interceptable $ic;
        public transient /* synthetic */ FieldHolder $fh;
        public static int pass_base_ui_common_dialog_style = 2131821277;

        private style() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    private R() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
