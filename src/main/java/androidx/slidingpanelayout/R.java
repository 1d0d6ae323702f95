package androidx.slidingpanelayout;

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

    // Titan hotfix hook: an installed patch may take over the constructor body.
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

    public static final class attr {
        public static Interceptable $ic;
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
    }

    public static final class color {
        public static Interceptable $ic;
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

        public static int notification_action_color_filter = 0x7f0603e9;
        public static int notification_icon_bg_color = 0x7f0603ea;
        public static int ripple_material_light = 0x7f060414;
        public static int secondary_text_default_material_light = 0x7f060524;
    }

    public static final class dimen {
        public static Interceptable $ic;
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
    }

    public static final class drawable {
        public static Interceptable $ic;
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
    }

    public static final class id {
        public static Interceptable $ic;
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
    }

    public static final class integer {
        public static Interceptable $ic;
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

        public static int status_bar_notification_info_maxnum = 0x7f0b0017;
    }

    public static final class layout {
        public static Interceptable $ic;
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

        public static int notification_action = 0x7f0d03c3;
        public static int notification_action_tombstone = 0x7f0d03c4;
        public static int notification_template_custom_big = 0x7f0d03cc;
        public static int notification_template_icon_group = 0x7f0d03cd;
        public static int notification_template_part_chronometer = 0x7f0d03d1;
        public static int notification_template_part_time = 0x7f0d03d2;
    }

    public static final class string {
        public static Interceptable $ic;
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

        public static int status_bar_notification_info_overflow = 0x7f10069c;
    }

    public static final class style {
        public static Interceptable $ic;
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

        public static int TextAppearance_Compat_Notification = 0x7f11017d;
        public static int TextAppearance_Compat_Notification_Info = 0x7f11017e;
        public static int TextAppearance_Compat_Notification_Line2 = 0x7f110180;
        public static int TextAppearance_Compat_Notification_Time = 0x7f110183;
        public static int TextAppearance_Compat_Notification_Title = 0x7f110185;
        public static int Widget_Compat_NotificationActionContainer = 0x7f110251;
        public static int Widget_Compat_NotificationActionText = 0x7f110252;
    }

    public static final class styleable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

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

        public static int[] ColorStateListItem;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_lStar = 4;

        public static int[] FontFamily;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;

        public static int[] FontFamilyFont;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;

        public static int[] GradientColor;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_type = 2;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;

        public static int[] GradientColorItem;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;

        // Titan hotfix hook: a patch may install an interceptor and skip the array setup.
        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1388338133,
                            "Landroidx/slidingpanelayout/R$styleable;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1388338133, "Landroidx/slidingpanelayout/R$styleable;");
                            break init;
                        }
                    }
                }
                ColorStateListItem = new int[]{ 0x010101a5, 0x0101031f, 0x01010647, 0x7f040065, 0x7f04026b };
                FontFamily = new int[]{ 0x7f0401f4, 0x7f0401f5, 0x7f0401f6, 0x7f0401f7, 0x7f0401f8, 0x7f0401f9, 0x7f0401fa, 0x7f0401fb };
                FontFamilyFont = new int[]{ 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401f2, 0x7f0401fc, 0x7f0401fd, 0x7f0401fe, 0x7f040552 };
                GradientColor = new int[]{ 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };
                GradientColorItem = new int[]{ 0x010101a5, 0x01010514 };
            }
        }
    }
}
