package com.baidu.poly;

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

    // Constructors and the styleable class initializer may be replaced by a Titan hot patch.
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

    public static final class anim {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private anim() {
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

        public static int loading_rotate = 2130772054;
        public static int popupwindow_grow_fade_in = 2130772067;
        public static int popupwindow_grow_fade_in_from_bottom = 2130772068;
        public static int popupwindow_shrink_fade_out = 2130772069;
        public static int popupwindow_shrink_fade_out_from_bottom = 2130772070;
        public static int slide_in_bottom = 2130772098;
        public static int slide_out_bottom = 2130772103;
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

        public static int kswAnimationDuration = 2130969173;
        public static int kswBackColor = 2130969174;
        public static int kswBackDrawable = 2130969175;
        public static int kswBackRadius = 2130969176;
        public static int kswFadeBack = 2130969177;
        public static int kswTextAdjust = 2130969178;
        public static int kswTextExtra = 2130969179;
        public static int kswTextOff = 2130969180;
        public static int kswTextOn = 2130969181;
        public static int kswTextThumbInset = 2130969182;
        public static int kswThumbColor = 2130969183;
        public static int kswThumbDrawable = 2130969184;
        public static int kswThumbHeight = 2130969185;
        public static int kswThumbMargin = 2130969186;
        public static int kswThumbMarginBottom = 2130969187;
        public static int kswThumbMarginLeft = 2130969188;
        public static int kswThumbMarginRight = 2130969189;
        public static int kswThumbMarginTop = 2130969190;
        public static int kswThumbRadius = 2130969191;
        public static int kswThumbRangeRatio = 2130969192;
        public static int kswThumbWidth = 2130969193;
        public static int kswTintColor = 2130969194;
        public static int maxHeightRatio = 2130969353;
        public static int minHeightRatio = 2130969363;
        public static int popupAnimationStyle = 2130969437;
        public static int popupBackground = 2130969438;
        public static int textColor = 2130969881;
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

        public static int black = 2131099823;
        public static int channel_bg = 2131099844;
        public static int coupon_description = 2131100078;
        public static int divider_color = 2131100100;
        public static int duxiaomancolor = 2131100101;
        public static int ksw_md_back_color = 2131100302;
        public static int ksw_md_ripple_checked = 2131100303;
        public static int ksw_md_ripple_normal = 2131100304;
        public static int ksw_md_solid_checked = 2131100305;
        public static int ksw_md_solid_checked_disable = 2131100306;
        public static int ksw_md_solid_disable = 2131100307;
        public static int ksw_md_solid_normal = 2131100308;
        public static int ksw_md_solid_shadow = 2131100309;
        public static int money_color = 2131100621;
        public static int period_item_checked_color = 2131100669;
        public static int period_item_sub_title_color = 2131100670;
        public static int pop_tips_content_color = 2131100671;
        public static int subtitle_color = 2131100977;
        public static int title_color = 2131101003;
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

        public static int channel_list_icon_size = 2131165339;
        public static int channel_list_icon_title_margin = 2131165340;
        public static int channel_list_item_height = 2131165341;
        public static int channel_list_item_left_margin = 2131165342;
        public static int channel_list_item_right_margin = 2131165343;
        public static int channel_list_landscape_margin = 2131165344;
        public static int channel_list_subtitle_text_size = 2131165345;
        public static int channel_list_title_subtitle_margin = 2131165346;
        public static int channel_list_title_text_size = 2131165347;
        public static int channel_loading_icon_size = 2131165348;
        public static int confirm_pay_button_height = 2131165358;
        public static int confirm_pay_button_hor_margin = 2131165359;
        public static int confirm_pay_button_top_shadow_height = 2131165360;
        public static int confirm_pay_button_ver_margin = 2131165361;
        public static int ksw_md_thumb_ripple_size = 2131165636;
        public static int ksw_md_thumb_shadow_inset = 2131165637;
        public static int ksw_md_thumb_shadow_inset_bottom = 2131165638;
        public static int ksw_md_thumb_shadow_inset_top = 2131165639;
        public static int ksw_md_thumb_shadow_offset = 2131165640;
        public static int ksw_md_thumb_shadow_size = 2131165641;
        public static int ksw_md_thumb_solid_inset = 2131165642;
        public static int ksw_md_thumb_solid_size = 2131165643;
        public static int pay_loading_icon_size = 2131165731;
        public static int pay_money_layout_height = 2131165732;
        public static int real_pay_money_size = 2131165739;
        public static int title_height = 2131165853;
        public static int title_size = 2131165854;
        public static int title_top_margin = 2131165855;
        public static int total_pay_money_size = 2131165864;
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

        public static int channel_checked = 2131231243;
        public static int channel_closenew = 2131231244;
        public static int coupon_selector = 2131231268;
        public static int cut = 2131231282;
        public static int huabei_price_background_shape = 2131231761;
        public static int ic_pay_back = 2131232329;
        public static int icon_back = 2131232656;
        public static int installment_to_change = 2131232714;
        public static int ksw_md_thumb = 2131232732;
        public static int loading = 2131232747;
        public static int miui_back_drawable = 2131232753;
        public static int miui_thumb_drawable = 2131232754;
        public static int more = 2131232755;
        public static int oval_top_left_right = 2131232798;
        public static int pay_button_top_shape = 2131232812;
        public static int pay_success = 2131232816;
        public static int pay_view_bg = 2131232817;
        public static int period_background_shape = 2131232836;
        public static int period_item_checked_background_shape = 2131232837;
        public static int period_list_confirm_button_enable_background_shape = 2131232838;
        public static int period_list_confirm_button_pressed_background_shape = 2131232839;
        public static int period_list_confirm_button_selector = 2131232840;
        public static int period_list_confirm_button_unenable_background_shape = 2131232841;
        public static int pop_window_bg = 2131232849;
        public static int popup_view_bg = 2131232850;
        public static int success = 2131233558;
        public static int tip_view_bg = 2131233591;
        public static int tips_loading = 2131233592;
        public static int toast_loading_view_bg = 2131233597;
        public static int unchecked = 2131233616;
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

        public static int back = 2131362031;
        public static int bg_view = 2131362208;
        public static int bt_pay_already_finish = 2131362273;
        public static int bt_pay_meet_problems = 2131362274;
        public static int bt_radio = 2131362275;
        public static int channel_desc_view = 2131362400;
        public static int channel_icon_view = 2131362401;
        public static int channel_list_container = 2131362402;
        public static int channel_list_scroll_view = 2131362403;
        public static int channel_list_view = 2131362404;
        public static int channel_name_view = 2131362405;
        public static int channel_select_view = 2131362406;
        public static int chosePeriod = 2131362420;
        public static int close_button = 2131362545;
        public static int commission = 2131362559;
        public static int commissionText = 2131362560;
        public static int coupon = 2131362659;
        public static int coupon_description = 2131362660;
        public static int coupon_icon = 2131362674;
        public static int coupon_layout = 2131362677;
        public static int coupon_list_layout = 2131362678;
        public static int coupon_subtitle = 2131362682;
        public static int coupon_text = 2131362687;
        public static int coupon_title = 2131362688;
        public static int cut = 2131362738;
        public static int cut_text = 2131362739;
        public static int finish_payment = 2131363237;
        public static int hostmarket = 2131363527;
        public static int icon = 2131363562;
        public static int icon_more = 2131363568;
        public static int installmentLayout = 2131363658;
        public static int installmentTitle = 2131363659;
        public static int installmentTotal = 2131363660;
        public static int installmentTotalText = 2131363661;
        public static int iv_pay_back = 2131363942;
        public static int line = 2131364210;
        public static int money = 2131364408;
        public static int pay_button = 2131364588;
        public static int pay_money_layout = 2131364591;
        public static int pay_text = 2131364598;
        public static int period_item_view = 2131364669;
        public static int period_layout = 2131364670;
        public static int period_list = 2131364671;
        public static int period_sub_title = 2131364672;
        public static int period_title = 2131364673;
        public static int pop_button = 2131364702;
        public static int pop_tips = 2131364705;
        public static int pop_title = 2131364706;
        public static int popup_view = 2131364707;
        public static int progress_bar = 2131364760;
        public static int repayment = 2131364972;
        public static int root_layout = 2131365079;
        public static int select_icon = 2131365571;
        public static int sub_text = 2131365736;
        public static int subtitle = 2131365751;
        public static int switch_button = 2131365772;
        public static int text_view = 2131365849;
        public static int tip_loading_view = 2131365868;
        public static int tip_text_view = 2131365870;
        public static int tip_view = 2131365872;
        public static int title = 2131365873;
        public static int title_layout = 2131365895;
        public static int toast_loading_view = 2131365926;
        public static int toast_text_view = 2131365928;
        public static int webView = 2131367154;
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

        public static int animation_default_duration = 2131427330;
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

        public static int activity_pay_web = 2131558514;
        public static int activity_poly = 2131558528;
        public static int button_progress = 2131558601;
        public static int coupon_entrance = 2131558613;
        public static int coupon_list = 2131558614;
        public static int coupon_list_item = 2131558615;
        public static int default_pop_window = 2131558631;
        public static int hostmarket_item = 2131558906;
        public static int pay_confirm = 2131559387;
        public static int pay_success = 2131559389;
        public static int period_list = 2131559396;
        public static int period_list_item = 2131559397;
        public static int view_channel_list = 2131559479;
        public static int view_channel_list_item = 2131559480;
        public static int view_confirm_finish = 2131559505;
        public static int view_radio_window = 2131559620;
        public static int view_tip = 2131559636;
        public static int view_toast_loading = 2131559637;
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

        public static int app_name = 2131755248;
        public static int calculate_price_default_error = 2131755394;
        public static int commission = 2131755432;
        public static int common_error_tips = 2131755433;
        public static int coupon_calculate_error = 2131755456;
        public static int finish = 2131755950;
        public static int finish_already = 2131755951;
        public static int host_market_calculate_error = 2131756031;
        public static int installment_total = 2131756058;
        public static int order_tracking = 2131756247;
        public static int pay_confirm = 2131756256;
        public static int pay_confirm_sub_text = 2131756257;
        public static int pay_failed = 2131756264;
        public static int pay_failed_sub_text = 2131756265;
        public static int pay_meet_problems = 2131756266;
        public static int paying = 2131756270;
        public static int poly_fast_pay_loading = 2131756322;
        public static int repayment = 2131756371;
        public static int user_know = 2131756809;
        public static int wechat_not_available = 2131757112;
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

        public static int PolyTheme = 2131820834;
        public static int PolyTranslucentTheme = 2131820835;
        public static int PopupWindow_DropDownDown = 2131820838;
        public static int PopupWindow_DropDownUp = 2131820839;
    }

    public static final class styleable {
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

        public static int MaxHeightScrollView_maxHeight = 0;
        public static int MaxHeightScrollView_maxHeightRatio = 1;
        public static int MaxHeightScrollView_minHeightRatio = 2;
        public static int PopupWindow_android_popupAnimationStyle = 1;
        public static int PopupWindow_android_popupBackground = 0;
        public static int PopupWindow_overlapAnchor = 2;
        public static int PopupWindow_popupAnimationStyle = 3;
        public static int PopupWindow_popupBackground = 4;
        public static int ProgressButton_textColor = 0;
        public static int SwitchButton_kswAnimationDuration = 0;
        public static int SwitchButton_kswBackColor = 1;
        public static int SwitchButton_kswBackDrawable = 2;
        public static int SwitchButton_kswBackRadius = 3;
        public static int SwitchButton_kswFadeBack = 4;
        public static int SwitchButton_kswTextAdjust = 5;
        public static int SwitchButton_kswTextExtra = 6;
        public static int SwitchButton_kswTextOff = 7;
        public static int SwitchButton_kswTextOn = 8;
        public static int SwitchButton_kswTextThumbInset = 9;
        public static int SwitchButton_kswThumbColor = 10;
        public static int SwitchButton_kswThumbDrawable = 11;
        public static int SwitchButton_kswThumbHeight = 12;
        public static int SwitchButton_kswThumbMargin = 13;
        public static int SwitchButton_kswThumbMarginBottom = 14;
        public static int SwitchButton_kswThumbMarginLeft = 15;
        public static int SwitchButton_kswThumbMarginRight = 16;
        public static int SwitchButton_kswThumbMarginTop = 17;
        public static int SwitchButton_kswThumbRadius = 18;
        public static int SwitchButton_kswThumbRangeRatio = 19;
        public static int SwitchButton_kswThumbWidth = 20;
        public static int SwitchButton_kswTintColor = 21;
        public static int[] MaxHeightScrollView;
        public static int[] PopupWindow;
        public static int[] ProgressButton;
        public static int[] SwitchButton;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            clinit: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(440556215, "Lcom/baidu/poly/R$styleable;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(440556215, "Lcom/baidu/poly/R$styleable;");
                            break clinit;
                        }
                    }
                }
                MaxHeightScrollView = new int[]{2130969352, 2130969353, 2130969363};
                PopupWindow = new int[]{16843126, 16843465, 2130969401, 2130969437, 2130969438};
                ProgressButton = new int[]{2130969881};
                SwitchButton = new int[]{2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178,
                        2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186,
                        2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194};
            }
        }
    }
}
