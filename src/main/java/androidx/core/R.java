package androidx.core;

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

    public static final class attr {
        public static Interceptable $ic;
        public static int alpha = 2130968677;
        public static int font = 2130969074;
        public static int fontProviderAuthority = 2130969076;
        public static int fontProviderCerts = 2130969077;
        public static int fontProviderFallbackQuery = 2130969078;
        public static int fontProviderFetchStrategy = 2130969079;
        public static int fontProviderFetchTimeout = 2130969080;
        public static int fontProviderPackage = 2130969081;
        public static int fontProviderQuery = 2130969082;
        public static int fontProviderSystemFontFamily = 2130969083;
        public static int fontStyle = 2130969084;
        public static int fontVariationSettings = 2130969085;
        public static int fontWeight = 2130969086;
        public static int lStar = 2130969195;
        public static int nestedScrollViewStyle = 2130969387;
        public static int queryPatterns = 2130969507;
        public static int shortcutMatchRequired = 2130969685;
        public static int ttcIndex = 2130969938;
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
        public static int androidx_core_ripple_material_light = 2131099691;
        public static int androidx_core_secondary_text_default_material_light = 2131099692;
        public static int call_notification_answer_color = 2131099834;
        public static int call_notification_decline_color = 2131099835;
        public static int notification_action_color_filter = 2131100649;
        public static int notification_icon_bg_color = 2131100650;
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
        public static int ic_call_answer = 2131231826;
        public static int ic_call_answer_low = 2131231827;
        public static int ic_call_answer_video = 2131231828;
        public static int ic_call_answer_video_low = 2131231829;
        public static int ic_call_decline = 2131231830;
        public static int ic_call_decline_low = 2131231831;
        public static int notification_action_background = 2131232779;
        public static int notification_bg = 2131232780;
        public static int notification_bg_low = 2131232781;
        public static int notification_bg_low_normal = 2131232782;
        public static int notification_bg_low_pressed = 2131232783;
        public static int notification_bg_normal = 2131232784;
        public static int notification_bg_normal_pressed = 2131232785;
        public static int notification_icon_background = 2131232786;
        public static int notification_oversize_large_icon_bg = 2131232787;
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
        public static int accessibility_action_clickable_span = 2131361825;
        public static int accessibility_custom_action_0 = 2131361826;
        public static int accessibility_custom_action_1 = 2131361827;
        public static int accessibility_custom_action_10 = 2131361828;
        public static int accessibility_custom_action_11 = 2131361829;
        public static int accessibility_custom_action_12 = 2131361830;
        public static int accessibility_custom_action_13 = 2131361831;
        public static int accessibility_custom_action_14 = 2131361832;
        public static int accessibility_custom_action_15 = 2131361833;
        public static int accessibility_custom_action_16 = 2131361834;
        public static int accessibility_custom_action_17 = 2131361835;
        public static int accessibility_custom_action_18 = 2131361836;
        public static int accessibility_custom_action_19 = 2131361837;
        public static int accessibility_custom_action_2 = 2131361838;
        public static int accessibility_custom_action_20 = 2131361839;
        public static int accessibility_custom_action_21 = 2131361840;
        public static int accessibility_custom_action_22 = 2131361841;
        public static int accessibility_custom_action_23 = 2131361842;
        public static int accessibility_custom_action_24 = 2131361843;
        public static int accessibility_custom_action_25 = 2131361844;
        public static int accessibility_custom_action_26 = 2131361845;
        public static int accessibility_custom_action_27 = 2131361846;
        public static int accessibility_custom_action_28 = 2131361847;
        public static int accessibility_custom_action_29 = 2131361848;
        public static int accessibility_custom_action_3 = 2131361849;
        public static int accessibility_custom_action_30 = 2131361850;
        public static int accessibility_custom_action_31 = 2131361851;
        public static int accessibility_custom_action_4 = 2131361852;
        public static int accessibility_custom_action_5 = 2131361853;
        public static int accessibility_custom_action_6 = 2131361854;
        public static int accessibility_custom_action_7 = 2131361855;
        public static int accessibility_custom_action_8 = 2131361856;
        public static int accessibility_custom_action_9 = 2131361857;
        public static int action_container = 2131361875;
        public static int action_divider = 2131361877;
        public static int action_image = 2131361878;
        public static int action_text = 2131361884;
        public static int actions = 2131361886;
        public static int async = 2131361976;
        public static int blocking = 2131362240;
        public static int chronometer = 2131362421;
        public static int dialog_button = 2131362866;
        public static int edit_text_id = 2131363081;
        public static int forever = 2131363311;
        public static int hide_ime_id = 2131363512;
        public static int icon = 2131363562;
        public static int icon_group = 2131363563;
        public static int info = 2131363649;
        public static int italic = 2131363675;
        public static int line1 = 2131364211;
        public static int line3 = 2131364212;
        public static int normal = 2131364494;
        public static int notification_background = 2131364499;
        public static int notification_main_column = 2131364500;
        public static int notification_main_column_container = 2131364501;
        public static int right_icon = 2131364988;
        public static int right_side = 2131364989;
        public static int tag_accessibility_actions = 2131365811;
        public static int tag_accessibility_clickable_spans = 2131365812;
        public static int tag_accessibility_heading = 2131365813;
        public static int tag_accessibility_pane_title = 2131365814;
        public static int tag_compat_insets_dispatch = 2131365815;
        public static int tag_on_apply_window_listener = 2131365821;
        public static int tag_on_receive_content_listener = 2131365822;
        public static int tag_on_receive_content_mime_types = 2131365823;
        public static int tag_screen_reader_focusable = 2131365825;
        public static int tag_state_description = 2131365826;
        public static int tag_system_bar_state_monitor = 2131365827;
        public static int tag_transition_group = 2131365828;
        public static int tag_unhandled_key_event_manager = 2131365829;
        public static int tag_unhandled_key_listeners = 2131365830;
        public static int tag_window_insets_animation_callback = 2131365831;
        public static int text = 2131365838;
        public static int text2 = 2131365840;
        public static int time = 2131365863;
        public static int title = 2131365873;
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
        public static int custom_dialog = 2131558630;
        public static int ime_base_split_test_activity = 2131558919;
        public static int ime_secondary_split_test_activity = 2131558920;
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
        public static int call_notification_answer_action = 2131755395;
        public static int call_notification_answer_video_action = 2131755396;
        public static int call_notification_decline_action = 2131755397;
        public static int call_notification_hang_up_action = 2131755398;
        public static int call_notification_incoming_text = 2131755399;
        public static int call_notification_ongoing_text = 2131755400;
        public static int call_notification_screening_text = 2131755401;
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
        public static Interceptable $ic;
        public static int[] Capability;
        public static int Capability_queryPatterns = 0;
        public static int Capability_shortcutMatchRequired = 1;
        public static int[] ColorStateListItem;
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] FontFamily;
        public static int[] FontFamilyFont;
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
        public static int[] GradientColor;
        public static int[] GradientColorItem;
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
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-786078792, "Landroidx/core/R$styleable;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        // The interceptor took over class initialization; skip the array setup.
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-786078792, "Landroidx/core/R$styleable;");
                            break init;
                        }
                    }
                }
                Capability = new int[]{2130969507, 2130969685};
                ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968677, 2130969195};
                FontFamily = new int[]{2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
                FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969074, 2130969084, 2130969085, 2130969086, 2130969938};
                GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
                GradientColorItem = new int[]{16843173, 16844052};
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
