package androidx.gridlayout;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R {
    public transient FieldHolder $fh;
    public static Interceptable $ic;

    public static final class attr {
        public static Interceptable $ic;
        public static int alignmentMode = 2130968675;
        public static int alpha = 2130968677;
        public static int columnCount = 2130968855;
        public static int columnOrderPreserved = 2130968856;
        public static int coordinatorLayoutStyle = 2130968886;
        public static int font = 2130969074;
        public static int fontProviderAuthority = 2130969076;
        public static int fontProviderCerts = 2130969077;
        public static int fontProviderFetchStrategy = 2130969079;
        public static int fontProviderFetchTimeout = 2130969080;
        public static int fontProviderPackage = 2130969081;
        public static int fontProviderQuery = 2130969082;
        public static int fontStyle = 2130969084;
        public static int fontVariationSettings = 2130969085;
        public static int fontWeight = 2130969086;
        public static int keylines = 2130969172;
        public static int layout_anchor = 2130969217;
        public static int layout_anchorGravity = 2130969218;
        public static int layout_behavior = 2130969219;
        public static int layout_column = 2130969222;
        public static int layout_columnSpan = 2130969223;
        public static int layout_columnWeight = 2130969224;
        public static int layout_dodgeInsetEdges = 2130969267;
        public static int layout_gravity = 2130969279;
        public static int layout_insetEdge = 2130969280;
        public static int layout_keyline = 2130969281;
        public static int layout_row = 2130969288;
        public static int layout_rowSpan = 2130969289;
        public static int layout_rowWeight = 2130969290;
        public static int orientation = 2130969400;
        public static int rowCount = 2130969559;
        public static int rowOrderPreserved = 2130969560;
        public static int statusBarBackground = 2130969794;
        public static int ttcIndex = 2130969938;
        public static int useDefaultMargins = 2130969945;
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
        public static int notification_action_color_filter = 2131100649;
        public static int notification_icon_bg_color = 2131100650;
        public static int ripple_material_light = 2131100692;
        public static int secondary_text_default_material_light = 2131100964;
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
        public static int compat_button_inset_horizontal_material = 2131165351;
        public static int compat_button_inset_vertical_material = 2131165352;
        public static int compat_button_padding_horizontal_material = 2131165353;
        public static int compat_button_padding_vertical_material = 2131165354;
        public static int compat_control_corner_material = 2131165355;
        public static int compat_notification_large_icon_max_height = 2131165356;
        public static int compat_notification_large_icon_max_width = 2131165357;
        public static int default_gap = 2131165366;
        public static int notification_action_icon_size = 2131165712;
        public static int notification_action_text_size = 2131165713;
        public static int notification_big_circle_margin = 2131165715;
        public static int notification_content_margin_start = 2131165716;
        public static int notification_large_icon_height = 2131165717;
        public static int notification_large_icon_width = 2131165718;
        public static int notification_main_column_padding_top = 2131165719;
        public static int notification_media_narrow_margin = 2131165720;
        public static int notification_right_icon_size = 2131165721;
        public static int notification_right_side_padding_top = 2131165722;
        public static int notification_small_icon_background_padding = 2131165723;
        public static int notification_small_icon_size_as_large = 2131165724;
        public static int notification_subtext_size = 2131165725;
        public static int notification_top_pad = 2131165726;
        public static int notification_top_pad_large_text = 2131165727;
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
        public static int notification_action_background = 2131232779;
        public static int notification_bg = 2131232780;
        public static int notification_bg_low = 2131232781;
        public static int notification_bg_low_normal = 2131232782;
        public static int notification_bg_low_pressed = 2131232783;
        public static int notification_bg_normal = 2131232784;
        public static int notification_bg_normal_pressed = 2131232785;
        public static int notification_icon_background = 2131232786;
        public static int notification_template_icon_bg = 2131232789;
        public static int notification_template_icon_low_bg = 2131232790;
        public static int notification_tile_bg = 2131232791;
        public static int notify_panel_notification_icon_bg = 2131232792;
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
        public static int action_container = 2131361875;
        public static int action_divider = 2131361877;
        public static int action_image = 2131361878;
        public static int action_text = 2131361884;
        public static int actions = 2131361886;
        public static int alignBounds = 2131361950;
        public static int alignMargins = 2131361951;
        public static int async = 2131361976;
        public static int blocking = 2131362240;
        public static int bottom = 2131362252;
        public static int chronometer = 2131362421;
        public static int end = 2131363096;
        public static int forever = 2131363311;
        public static int horizontal = 2131363522;
        public static int icon = 2131363562;
        public static int icon_group = 2131363563;
        public static int info = 2131363649;
        public static int italic = 2131363675;
        public static int left = 2131364166;
        public static int line1 = 2131364211;
        public static int line3 = 2131364212;
        public static int none = 2131364492;
        public static int normal = 2131364494;
        public static int notification_background = 2131364499;
        public static int notification_main_column = 2131364500;
        public static int notification_main_column_container = 2131364501;
        public static int right = 2131364982;
        public static int right_icon = 2131364988;
        public static int right_side = 2131364989;
        public static int start = 2131365721;
        public static int tag_transition_group = 2131365828;
        public static int tag_unhandled_key_event_manager = 2131365829;
        public static int tag_unhandled_key_listeners = 2131365830;
        public static int text = 2131365838;
        public static int text2 = 2131365840;
        public static int time = 2131365863;
        public static int title = 2131365873;
        public static int top = 2131365955;
        public static int vertical = 2131366815;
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
        public static int status_bar_notification_info_maxnum = 2131427351;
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
        public static int notification_action = 2131559363;
        public static int notification_action_tombstone = 2131559364;
        public static int notification_template_custom_big = 2131559372;
        public static int notification_template_icon_group = 2131559373;
        public static int notification_template_part_chronometer = 2131559377;
        public static int notification_template_part_time = 2131559378;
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
        public static int status_bar_notification_info_overflow = 2131756700;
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
        public static int TextAppearance_Compat_Notification = 2131820925;
        public static int TextAppearance_Compat_Notification_Info = 2131820926;
        public static int TextAppearance_Compat_Notification_Line2 = 2131820928;
        public static int TextAppearance_Compat_Notification_Time = 2131820931;
        public static int TextAppearance_Compat_Notification_Title = 2131820933;
        public static int Widget_Compat_NotificationActionContainer = 2131821137;
        public static int Widget_Compat_NotificationActionText = 2131821138;
        public static int Widget_Support_CoordinatorLayout = 2131821185;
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
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static int CoordinatorLayout_Layout_layout_anchor = 1;
        public static int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static int CoordinatorLayout_Layout_layout_behavior = 3;
        public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static int CoordinatorLayout_Layout_layout_keyline = 6;
        public static int CoordinatorLayout_keylines = 0;
        public static int CoordinatorLayout_statusBarBackground = 1;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int GridLayout_Layout_android_layout_height = 1;
        public static int GridLayout_Layout_android_layout_margin = 2;
        public static int GridLayout_Layout_android_layout_marginBottom = 6;
        public static int GridLayout_Layout_android_layout_marginLeft = 3;
        public static int GridLayout_Layout_android_layout_marginRight = 5;
        public static int GridLayout_Layout_android_layout_marginTop = 4;
        public static int GridLayout_Layout_android_layout_width = 0;
        public static int GridLayout_Layout_layout_column = 7;
        public static int GridLayout_Layout_layout_columnSpan = 8;
        public static int GridLayout_Layout_layout_columnWeight = 9;
        public static int GridLayout_Layout_layout_gravity = 10;
        public static int GridLayout_Layout_layout_row = 11;
        public static int GridLayout_Layout_layout_rowSpan = 12;
        public static int GridLayout_Layout_layout_rowWeight = 13;
        public static int GridLayout_alignmentMode = 0;
        public static int GridLayout_columnCount = 1;
        public static int GridLayout_columnOrderPreserved = 2;
        public static int GridLayout_column_count = 3;
        public static int GridLayout_horizontal_spacing = 4;
        public static int GridLayout_orientation = 5;
        public static int GridLayout_rowCount = 6;
        public static int GridLayout_rowOrderPreserved = 7;
        public static int GridLayout_useDefaultMargins = 8;
        public static int GridLayout_vertical_spacing = 9;
        public static int[] ColorStateListItem;
        public static int[] CoordinatorLayout;
        public static int[] CoordinatorLayout_Layout;
        public static int[] FontFamily;
        public static int[] FontFamilyFont;
        public static int[] GradientColor;
        public static int[] GradientColorItem;
        public static int[] GridLayout;
        public static int[] GridLayout_Layout;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // The Titan runtime may take over class initialization and skip the array setup.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            initArrays: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1265692537,
                            "Landroidx/gridlayout/R$styleable;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1265692537, "Landroidx/gridlayout/R$styleable;");
                            break initArrays;
                        }
                    }
                }
                ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968677, 2130969195};
                CoordinatorLayout = new int[]{2130969172, 2130969794};
                CoordinatorLayout_Layout = new int[]{16842931, 2130969217, 2130969218, 2130969219, 2130969267,
                        2130969280, 2130969281};
                FontFamily = new int[]{2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081,
                        2130969082, 2130969083};
                FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969084,
                        2130969085, 2130969086, 2130969938};
                GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                        16843275, 16844048, 16844049, 16844050, 16844051};
                GradientColorItem = new int[]{16843173, 16844052};
                GridLayout = new int[]{2130968675, 2130968855, 2130968856, 2130968857, 2130969109, 2130969400,
                        2130969559, 2130969560, 2130969945, 2130969948};
                GridLayout_Layout = new int[]{16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002,
                        2130969222, 2130969223, 2130969224, 2130969279, 2130969288, 2130969289, 2130969290};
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
}
