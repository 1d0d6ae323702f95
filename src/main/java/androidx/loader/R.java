package androidx.loader;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private R() {
        // A Titan patch may take over the constructor body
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

    public static final class attr {
        public static Interceptable $ic;
        public static int alpha = 0x7f040065;
        public static int font = 0x7f0401f2;
        public static int fontProviderAuthority = 0x7f0401f4;
        public static int fontProviderCerts = 0x7f0401f5;
        public static int fontProviderFetchStrategy = 0x7f0401f7;
        public static int fontProviderFetchTimeout = 0x7f0401f8;
        public static int fontProviderPackage = 0x7f0401f9;
        public static int fontProviderQuery = 0x7f0401fa;
        public static int fontStyle = 0x7f0401fc;
        public static int fontVariationSettings = 0x7f0401fd;
        public static int fontWeight = 0x7f0401fe;
        public static int ttcIndex = 0x7f040552;
        public transient FieldHolder $fh;

        private attr() {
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

    public static final class color {
        public static Interceptable $ic;
        public static int notification_action_color_filter = 0x7f0603e9;
        public static int notification_icon_bg_color = 0x7f0603ea;
        public static int ripple_material_light = 0x7f060414;
        public static int secondary_text_default_material_light = 0x7f060524;
        public transient FieldHolder $fh;

        private color() {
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

    public static final class dimen {
        public static Interceptable $ic;
        public static int compat_button_inset_horizontal_material = 0x7f0700a7;
        public static int compat_button_inset_vertical_material = 0x7f0700a8;
        public static int compat_button_padding_horizontal_material = 0x7f0700a9;
        public static int compat_button_padding_vertical_material = 0x7f0700aa;
        public static int compat_control_corner_material = 0x7f0700ab;
        public static int compat_notification_large_icon_max_height = 0x7f0700ac;
        public static int compat_notification_large_icon_max_width = 0x7f0700ad;
        public static int notification_action_icon_size = 0x7f070210;
        public static int notification_action_text_size = 0x7f070211;
        public static int notification_big_circle_margin = 0x7f070213;
        public static int notification_content_margin_start = 0x7f070214;
        public static int notification_large_icon_height = 0x7f070215;
        public static int notification_large_icon_width = 0x7f070216;
        public static int notification_main_column_padding_top = 0x7f070217;
        public static int notification_media_narrow_margin = 0x7f070218;
        public static int notification_right_icon_size = 0x7f070219;
        public static int notification_right_side_padding_top = 0x7f07021a;
        public static int notification_small_icon_background_padding = 0x7f07021b;
        public static int notification_small_icon_size_as_large = 0x7f07021c;
        public static int notification_subtext_size = 0x7f07021d;
        public static int notification_top_pad = 0x7f07021e;
        public static int notification_top_pad_large_text = 0x7f07021f;
        public transient FieldHolder $fh;

        private dimen() {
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
        public static int notification_action_background = 0x7f08080b;
        public static int notification_bg = 0x7f08080c;
        public static int notification_bg_low = 0x7f08080d;
        public static int notification_bg_low_normal = 0x7f08080e;
        public static int notification_bg_low_pressed = 0x7f08080f;
        public static int notification_bg_normal = 0x7f080810;
        public static int notification_bg_normal_pressed = 0x7f080811;
        public static int notification_icon_background = 0x7f080812;
        public static int notification_template_icon_bg = 0x7f080815;
        public static int notification_template_icon_low_bg = 0x7f080816;
        public static int notification_tile_bg = 0x7f080817;
        public static int notify_panel_notification_icon_bg = 0x7f080818;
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

    public static final class id {
        public static Interceptable $ic;
        public static int action_container = 0x7f0a0053;
        public static int action_divider = 0x7f0a0055;
        public static int action_image = 0x7f0a0056;
        public static int action_text = 0x7f0a005c;
        public static int actions = 0x7f0a005e;
        public static int async = 0x7f0a00b8;
        public static int blocking = 0x7f0a01c0;
        public static int chronometer = 0x7f0a0275;
        public static int forever = 0x7f0a05ef;
        public static int icon = 0x7f0a06ea;
        public static int icon_group = 0x7f0a06eb;
        public static int info = 0x7f0a0741;
        public static int italic = 0x7f0a075b;
        public static int line1 = 0x7f0a0973;
        public static int line3 = 0x7f0a0974;
        public static int normal = 0x7f0a0a8e;
        public static int notification_background = 0x7f0a0a93;
        public static int notification_main_column = 0x7f0a0a94;
        public static int notification_main_column_container = 0x7f0a0a95;
        public static int right_icon = 0x7f0a0c7c;
        public static int right_side = 0x7f0a0c7d;
        public static int tag_transition_group = 0x7f0a0fc4;
        public static int tag_unhandled_key_event_manager = 0x7f0a0fc5;
        public static int tag_unhandled_key_listeners = 0x7f0a0fc6;
        public static int text = 0x7f0a0fce;
        public static int text2 = 0x7f0a0fd0;
        public static int time = 0x7f0a0fe7;
        public static int title = 0x7f0a0ff1;
        public transient FieldHolder $fh;

        private id() {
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

    public static final class integer {
        public static Interceptable $ic;
        public static int status_bar_notification_info_maxnum = 0x7f0b0017;
        public transient FieldHolder $fh;

        private integer() {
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
        public static int notification_action = 0x7f0d03c3;
        public static int notification_action_tombstone = 0x7f0d03c4;
        public static int notification_template_custom_big = 0x7f0d03cc;
        public static int notification_template_icon_group = 0x7f0d03cd;
        public static int notification_template_part_chronometer = 0x7f0d03d1;
        public static int notification_template_part_time = 0x7f0d03d2;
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
        public static int status_bar_notification_info_overflow = 0x7f10069c;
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
        public static int TextAppearance_Compat_Notification = 0x7f11017d;
        public static int TextAppearance_Compat_Notification_Info = 0x7f11017e;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f110180;
        public static int TextAppearance_Compat_Notification_Time = 0x7f110183;
        public static int TextAppearance_Compat_Notification_Title = 0x7f110185;
        public static int Widget_Compat_NotificationActionContainer = 0x7f110251;
        public static int Widget_Compat_NotificationActionText = 0x7f110252;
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

    public static final class styleable {
        public static int[] ColorStateListItem;
        public static int ColorStateListItem_alpha = 0x00000003;
        public static int ColorStateListItem_android_alpha = 0x00000001;
        public static int ColorStateListItem_android_color = 0x00000000;
        public static int ColorStateListItem_android_lStar = 0x00000002;
        public static int ColorStateListItem_lStar = 0x00000004;
        public static int[] FontFamily;
        public static int FontFamilyFont_android_font = 0x00000000;
        public static int FontFamilyFont_android_fontStyle = 0x00000002;
        public static int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static int FontFamilyFont_android_fontWeight = 0x00000001;
        public static int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static int FontFamilyFont_font = 0x00000005;
        public static int FontFamilyFont_fontStyle = 0x00000006;
        public static int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static int FontFamilyFont_fontWeight = 0x00000008;
        public static int FontFamilyFont_ttcIndex = 0x00000009;
        public static int[] FontFamilyFont;
        public static int FontFamily_fontProviderAuthority = 0x00000000;
        public static int FontFamily_fontProviderCerts = 0x00000001;
        public static int FontFamily_fontProviderFallbackQuery = 0x00000002;
        public static int FontFamily_fontProviderFetchStrategy = 0x00000003;
        public static int FontFamily_fontProviderFetchTimeout = 0x00000004;
        public static int FontFamily_fontProviderPackage = 0x00000005;
        public static int FontFamily_fontProviderQuery = 0x00000006;
        public static int FontFamily_fontProviderSystemFontFamily = 0x00000007;
        public static int[] GradientColor;
        public static int GradientColorItem_android_color = 0x00000000;
        public static int GradientColorItem_android_offset = 0x00000001;
        public static int[] GradientColorItem;
        public static int GradientColor_android_centerColor = 0x00000007;
        public static int GradientColor_android_centerX = 0x00000003;
        public static int GradientColor_android_centerY = 0x00000004;
        public static int GradientColor_android_endColor = 0x00000001;
        public static int GradientColor_android_endX = 0x0000000a;
        public static int GradientColor_android_endY = 0x0000000b;
        public static int GradientColor_android_gradientRadius = 0x00000005;
        public static int GradientColor_android_startColor = 0x00000000;
        public static int GradientColor_android_startX = 0x00000008;
        public static int GradientColor_android_startY = 0x00000009;
        public static int GradientColor_android_tileMode = 0x00000006;
        public static int GradientColor_android_type = 0x00000002;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // A Titan patch may take over class initialization and skip the array setup
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            clinit: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(1445834308, "Landroidx/loader/R$styleable;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(1445834308, "Landroidx/loader/R$styleable;");
                            break clinit;
                        }
                    }
                }
                ColorStateListItem = new int[] {16843173, 16843551, 16844359, 2130968677, 2130969195};
                FontFamily = new int[] {2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
                FontFamilyFont = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969084, 2130969085, 2130969086, 2130969938};
                GradientColor = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
                GradientColorItem = new int[] {16843173, 16844052};
            }
        }

        private styleable() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }
        }
    }

}
