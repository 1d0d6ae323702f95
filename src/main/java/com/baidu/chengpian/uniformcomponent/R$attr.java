/*
 * Holds a table of int values under fixed names, in public static fields assigned literals at
 * class initialization and grouped by shared name prefixes such as banner_, psts, ptr, rpb_, scv_,
 * shimmer_ and srl. Read from top to bottom the values rise strictly, with contiguous runs inside
 * most prefix groups and gaps between them. Because no field is final, none is a constant
 * expression: a field cannot serve as a switch case label, and a reassignment anywhere is seen by
 * every later reader. The private constructor only performs the Titan interception check, and no
 * instance is needed to read the fields.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr
{
    /**
     * Copied into a local at the start of each construction, so the null check and both invoke
     * calls use the one value even if this field is reassigned meanwhile; while it is null the
     * constructor does no work.
     */
    public static Interceptable $ic;
    /**
     * At 2130968681 this is the smallest value in the table; every field below holds a larger one.
     */
    public static int animDuration = 2130968681;
    public static int backColor = 2130968702;
    public static int backWidth = 2130968703;
    /**
     * The banner_ fields form an unbroken run from 2130968713 to 2130968734, one value per field
     * in declaration order; banner_indicator_radius (2130968723) and banner_radius (2130968730)
     * are separate entries despite the shared ending.
     */
    public static int banner_auto_loop = 2130968713;
    public static int banner_indicator_gravity = 2130968714;
    public static int banner_indicator_height = 2130968715;
    public static int banner_indicator_margin = 2130968716;
    public static int banner_indicator_marginBottom = 2130968717;
    public static int banner_indicator_marginLeft = 2130968718;
    public static int banner_indicator_marginRight = 2130968719;
    public static int banner_indicator_marginTop = 2130968720;
    public static int banner_indicator_normal_color = 2130968721;
    public static int banner_indicator_normal_width = 2130968722;
    public static int banner_indicator_radius = 2130968723;
    public static int banner_indicator_selected_color = 2130968724;
    public static int banner_indicator_selected_width = 2130968725;
    public static int banner_indicator_space = 2130968726;
    public static int banner_infinite_loop = 2130968727;
    public static int banner_loop_time = 2130968728;
    public static int banner_orientation = 2130968729;
    public static int banner_radius = 2130968730;
    public static int banner_round_bottom_left = 2130968731;
    public static int banner_round_bottom_right = 2130968732;
    public static int banner_round_top_left = 2130968733;
    public static int banner_round_top_right = 2130968734;
    /**
     * After the banner_ run ends at 2130968734 the next value is 2130968749, so a field's value
     * cannot be found by counting its position from an earlier field.
     */
    public static int border_color = 2130968749;
    public static int border_width = 2130968750;
    /**
     * bottomLeft_radius is 2130968753 and bottomRight_radius 2130968755; 2130968754 belongs to no
     * field in this table.
     */
    public static int bottomLeft_radius = 2130968753;
    public static int bottomRight_radius = 2130968755;
    /**
     * The cedv_ fields take 2130968793 through 2130968796, one apiece.
     */
    public static int cedv_src = 2130968793;
    public static int cedv_text = 2130968794;
    public static int cedv_text_two = 2130968795;
    public static int cedv_vertical_bias = 2130968796;
    /**
     * The container fields likewise take the four consecutive values 2130968865 through
     * 2130968868.
     */
    public static int containerCornerRadius = 2130968865;
    public static int containerDeltaLength = 2130968866;
    public static int containerShadowColor = 2130968867;
    public static int containerShadowRadius = 2130968868;
    /**
     * corner_radius (2130968888) and cornes (2130968889) are two distinct fields with adjacent
     * values; using one name for the other reads a different number.
     */
    public static int corner_radius = 2130968888;
    public static int cornes = 2130968889;
    public static int degree = 2130968918;
    public static int deltaX = 2130968921;
    public static int deltaY = 2130968922;
    public static int drawableHeight = 2130968952;
    public static int drawableWidth = 2130968960;
    public static int enable = 2130969012;
    public static int expandDrawable = 2130969020;
    public static int expandTextColor = 2130969022;
    /**
     * The ind_ run ends at 2130969125 and indicatorBg starts at 2130969127, skipping 2130969126
     * even though the names stand next to each other.
     */
    public static int ind_gap = 2130969122;
    public static int ind_radius = 2130969123;
    public static int ind_selected_color = 2130969124;
    public static int ind_unselected_color = 2130969125;
    public static int indicatorBg = 2130969127;
    public static int indicatorLinePadding = 2130969128;
    public static int indicatorMarginBottom = 2130969129;
    public static int indicatorTextSize = 2130969130;
    /**
     * The input_ fields hold 2130969135 through 2130969139; the tet_input_ fields further down are
     * separate entries with their own values.
     */
    public static int input_hint_text = 2130969135;
    public static int input_hint_text_color = 2130969136;
    public static int input_text = 2130969137;
    public static int input_text_color = 2130969138;
    public static int input_text_size = 2130969139;
    public static int isCanScrollAppBarLayout = 2130969142;
    public static int isExpandAppBarLayout = 2130969145;
    /**
     * Ten label_ fields share the contiguous range 2130969200 to 2130969209.
     */
    public static int label_background = 2130969200;
    public static int label_margin_left = 2130969201;
    public static int label_margin_right = 2130969202;
    public static int label_padding_bottom = 2130969203;
    public static int label_padding_left = 2130969204;
    public static int label_padding_right = 2130969205;
    public static int label_padding_top = 2130969206;
    public static int label_text = 2130969207;
    public static int label_text_color = 2130969208;
    public static int label_text_size = 2130969209;
    /**
     * These two names begin with layout_srl and sit at 2130969293 and 2130969294, far from the srl
     * run near the end, so a search by the srl prefix alone misses them.
     */
    public static int layout_srlBackgroundColor = 2130969293;
    public static int layout_srlSpinnerStyle = 2130969294;
    public static int line_spacing = 2130969303;
    public static int maxHeight = 2130969352;
    public static int maxLines = 2130969356;
    public static int normal_drawable = 2130969391;
    /**
     * The prog fields run 2130969446 to 2130969449 and progress follows directly at 2130969450.
     */
    public static int progColor = 2130969446;
    public static int progFirstColor = 2130969447;
    public static int progStartColor = 2130969448;
    public static int progWidth = 2130969449;
    public static int progress = 2130969450;
    /**
     * The 24 psts fields hold the unbroken run 2130969461 to 2130969484, and the ptr fields
     * continue straight on from 2130969485.
     */
    public static int pstsDividerColor = 2130969461;
    public static int pstsDividerPaddingTopBottom = 2130969462;
    public static int pstsHelpPadding = 2130969463;
    public static int pstsIgnoreFLeftPadding = 2130969464;
    public static int pstsIndicatorColor = 2130969465;
    public static int pstsIndicatorHeight = 2130969466;
    public static int pstsIndicatorWidth = 2130969467;
    public static int pstsIndicatorWrap = 2130969468;
    public static int pstsScaleZoomMax = 2130969469;
    public static int pstsScrollOffset = 2130969470;
    public static int pstsShouldExpand = 2130969471;
    public static int pstsSmoothScrollWhenClickTab = 2130969472;
    public static int pstsSuptSelecterFontBig = 2130969473;
    public static int pstsSuptSelecterFontBold = 2130969474;
    public static int pstsSuptUnSelecterFontBold = 2130969475;
    public static int pstsSuptUseSpecialTypeface = 2130969476;
    public static int pstsTabBackground = 2130969477;
    public static int pstsTabFLastPadding = 2130969478;
    public static int pstsTabMinimumWidth = 2130969479;
    public static int pstsTabPaddingLeftRight = 2130969480;
    public static int pstsTextAllCaps = 2130969481;
    public static int pstsTextSelectedColor = 2130969482;
    public static int pstsUnderlineColor = 2130969483;
    public static int pstsUnderlineHeight = 2130969484;
    /**
     * The ptr run breaks once: ptrListViewExtrasEnabled is 2130969496 and ptrMode 2130969498, so
     * 2130969497 is held by no field here.
     */
    public static int ptrAdapterViewBackground = 2130969485;
    public static int ptrAnimationStyle = 2130969486;
    public static int ptrDrawable = 2130969487;
    public static int ptrDrawableBottom = 2130969488;
    public static int ptrDrawableEnd = 2130969489;
    public static int ptrDrawableStart = 2130969490;
    public static int ptrDrawableTop = 2130969491;
    public static int ptrHeaderBackground = 2130969492;
    public static int ptrHeaderSubTextColor = 2130969493;
    public static int ptrHeaderTextAppearance = 2130969494;
    public static int ptrHeaderTextColor = 2130969495;
    public static int ptrListViewExtrasEnabled = 2130969496;
    public static int ptrMode = 2130969498;
    public static int ptrOverScroll = 2130969499;
    public static int ptrRefreshableViewBackground = 2130969500;
    public static int ptrRotateDrawableWhilePulling = 2130969501;
    public static int ptrScrollingWhileRefreshingEnabled = 2130969502;
    public static int ptrShowIndicator = 2130969503;
    public static int ptrSubHeaderTextAppearance = 2130969504;
    /**
     * roundCircle is 2130969543 and round_radius 2130969553; despite the shared round prefix they
     * are not adjacent.
     */
    public static int roundCircle = 2130969543;
    public static int round_radius = 2130969553;
    /**
     * The 13 rpb_ fields fill 2130969561 through 2130969573 without a gap.
     */
    public static int rpb_autoStart = 2130969561;
    public static int rpb_centerBackgroundColor = 2130969562;
    public static int rpb_centerText = 2130969563;
    public static int rpb_centerTextColor = 2130969564;
    public static int rpb_centerTextSize = 2130969565;
    public static int rpb_countDownTimeInMillis = 2130969566;
    public static int rpb_drawOutsideWrapper = 2130969567;
    public static int rpb_outsideWrapperColor = 2130969568;
    public static int rpb_progressDirection = 2130969569;
    public static int rpb_supportEndToStart = 2130969570;
    public static int rpb_sweepStartAngle = 2130969571;
    public static int rpb_sweepStrokeColor = 2130969572;
    public static int rpb_sweepStrokeWidth = 2130969573;
    /**
     * The 23 scv_ fields fill 2130969625 through 2130969647; scv_stroke_color (2130969646) is a
     * different entry from the plain stroke_color below.
     */
    public static int scv_animation_duration = 2130969625;
    public static int scv_animation_enabled = 2130969626;
    public static int scv_background_color = 2130969627;
    public static int scv_crop_enabled = 2130969628;
    public static int scv_crop_mode = 2130969629;
    public static int scv_frame_color = 2130969630;
    public static int scv_frame_stroke_weight = 2130969631;
    public static int scv_guide_color = 2130969632;
    public static int scv_guide_show_mode = 2130969633;
    public static int scv_guide_stroke_weight = 2130969634;
    public static int scv_handle_color = 2130969635;
    public static int scv_handle_long_width = 2130969636;
    public static int scv_handle_shadow_enabled = 2130969637;
    public static int scv_handle_short_width = 2130969638;
    public static int scv_handle_show_mode = 2130969639;
    public static int scv_handle_size = 2130969640;
    public static int scv_img_src = 2130969641;
    public static int scv_initial_frame_scale = 2130969642;
    public static int scv_min_frame_size = 2130969643;
    public static int scv_overlay_color = 2130969644;
    public static int scv_solid_color = 2130969645;
    public static int scv_stroke_color = 2130969646;
    public static int scv_touch_padding = 2130969647;
    /**
     * selected_drawable is 2130969661 and shape_mode 2130969664, leaving 2130969662 and 2130969663
     * unused by this table.
     */
    public static int selected_drawable = 2130969661;
    public static int shape_mode = 2130969664;
    /**
     * The 20 shimmer_ fields run on from shape_mode, holding 2130969665 through 2130969684.
     */
    public static int shimmer_auto_start = 2130969665;
    public static int shimmer_base_alpha = 2130969666;
    public static int shimmer_base_color = 2130969667;
    public static int shimmer_clip_to_children = 2130969668;
    public static int shimmer_colored = 2130969669;
    public static int shimmer_direction = 2130969670;
    public static int shimmer_dropoff = 2130969671;
    public static int shimmer_duration = 2130969672;
    public static int shimmer_fixed_height = 2130969673;
    public static int shimmer_fixed_width = 2130969674;
    public static int shimmer_height_ratio = 2130969675;
    public static int shimmer_highlight_alpha = 2130969676;
    public static int shimmer_highlight_color = 2130969677;
    public static int shimmer_intensity = 2130969678;
    public static int shimmer_repeat_count = 2130969679;
    public static int shimmer_repeat_delay = 2130969680;
    public static int shimmer_repeat_mode = 2130969681;
    public static int shimmer_shape = 2130969682;
    public static int shimmer_tilt = 2130969683;
    public static int shimmer_width_ratio = 2130969684;
    public static int shrinkDrawable = 2130969698;
    public static int spacingMult = 2130969708;
    /**
     * The 58 srl fields form the longest unbroken run, 2130969726 through 2130969783, so within it
     * each field holds the previous field's value plus one.
     */
    public static int srlAccentColor = 2130969726;
    public static int srlClassicsSpinnerStyle = 2130969727;
    public static int srlDisableContentWhenLoading = 2130969728;
    public static int srlDisableContentWhenRefresh = 2130969729;
    public static int srlDragRate = 2130969730;
    public static int srlDrawableArrow = 2130969731;
    public static int srlDrawableArrowSize = 2130969732;
    public static int srlDrawableMarginRight = 2130969733;
    public static int srlDrawableProgress = 2130969734;
    public static int srlDrawableProgressSize = 2130969735;
    public static int srlDrawableSize = 2130969736;
    public static int srlEnableAutoLoadMore = 2130969737;
    public static int srlEnableClipFooterWhenFixedBehind = 2130969738;
    public static int srlEnableClipHeaderWhenFixedBehind = 2130969739;
    public static int srlEnableFooterFollowWhenLoadFinished = 2130969740;
    public static int srlEnableFooterFollowWhenNoMoreData = 2130969741;
    public static int srlEnableFooterTranslationContent = 2130969742;
    public static int srlEnableHeaderTranslationContent = 2130969743;
    public static int srlEnableHorizontalDrag = 2130969744;
    public static int srlEnableLastTime = 2130969745;
    public static int srlEnableLoadMore = 2130969746;
    public static int srlEnableLoadMoreWhenContentNotFull = 2130969747;
    public static int srlEnableNestedScrolling = 2130969748;
    public static int srlEnableOverScrollBounce = 2130969749;
    public static int srlEnableOverScrollDrag = 2130969750;
    public static int srlEnablePreviewInEditMode = 2130969751;
    public static int srlEnablePureScrollMode = 2130969752;
    public static int srlEnableRefresh = 2130969753;
    public static int srlEnableScrollContentWhenLoaded = 2130969754;
    public static int srlEnableScrollContentWhenRefreshed = 2130969755;
    public static int srlFinishDuration = 2130969756;
    public static int srlFixedFooterViewId = 2130969757;
    public static int srlFixedHeaderViewId = 2130969758;
    public static int srlFooterHeight = 2130969759;
    public static int srlFooterInsetStart = 2130969760;
    public static int srlFooterMaxDragRate = 2130969761;
    public static int srlFooterTranslationViewId = 2130969762;
    public static int srlFooterTriggerRate = 2130969763;
    public static int srlHeaderHeight = 2130969764;
    public static int srlHeaderInsetStart = 2130969765;
    public static int srlHeaderMaxDragRate = 2130969766;
    public static int srlHeaderTranslationViewId = 2130969767;
    public static int srlHeaderTriggerRate = 2130969768;
    public static int srlPrimaryColor = 2130969769;
    public static int srlReboundDuration = 2130969770;
    public static int srlStyle = 2130969771;
    public static int srlTextFailed = 2130969772;
    public static int srlTextFinish = 2130969773;
    public static int srlTextLoading = 2130969774;
    public static int srlTextNothing = 2130969775;
    public static int srlTextPulling = 2130969776;
    public static int srlTextRefreshing = 2130969777;
    public static int srlTextRelease = 2130969778;
    public static int srlTextSecondary = 2130969779;
    public static int srlTextSizeTime = 2130969780;
    public static int srlTextSizeTitle = 2130969781;
    public static int srlTextTimeMarginTop = 2130969782;
    public static int srlTextUpdate = 2130969783;
    /**
     * stroke_color (2130969799) and stroke_width (2130969800) stand apart from scv_stroke_color
     * and from border_color and border_width; each name reads its own value.
     */
    public static int stroke_color = 2130969799;
    public static int stroke_width = 2130969800;
    /**
     * The seven tet_ fields hold 2130969852 through 2130969858.
     */
    public static int tet_input_hint_text = 2130969852;
    public static int tet_input_hint_text_color = 2130969853;
    public static int tet_input_max_lines = 2130969854;
    public static int tet_input_text = 2130969855;
    public static int tet_input_text_color = 2130969856;
    public static int tet_input_text_size = 2130969857;
    public static int tet_tips_text = 2130969858;
    /**
     * textColor is 2130969881 and textSize 2130969887; the values between them belong to no field
     * here.
     */
    public static int textColor = 2130969881;
    public static int textSize = 2130969887;
    public static int topLeft_radius = 2130969920;
    public static int topRight_radius = 2130969921;
    public static int type = 2130969939;
    /**
     * wk_border_color and wk_border_width, at 2130969976 and 2130969977, are the two largest
     * values and are distinct from border_color and border_width near the top.
     */
    public static int wk_border_color = 2130969976;
    public static int wk_border_width = 2130969977;
    /**
     * The only instance field, marked transient so default Java serialization skips it; none of
     * the static values depend on it.
     */
    public transient FieldHolder $fh;

    /**
     * Private, so only code inside this class can create an instance; nothing in the table
     * requires one.
     */
    private R$attr()
    {
        // Titan hotfix hook: an installed patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The context returned here is passed to invokeUnInit and then read for its flag, so
            // whatever that call stores in flag decides whether the intercepted body runs.
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Only bit 0x1 is tested: a flag of 1 or 3 hands construction to invokeInitBody, while
            // 0 or 2 falls through and the constructor ends with no further work.
            if ((flag & 0x1) != 0) {
                int extraFlag = flag & 0x2;
                // thisArg is set before invokeInitBody because that call gets the new instance
                // only through the same context object.
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
