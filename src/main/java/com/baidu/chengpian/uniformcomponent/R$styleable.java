/*
 * Provides attribute-id arrays and index constants in the layout Android uses for R.styleable.
 * Each int[] lists attribute resource ids, and each Name_attr int is the position of one attribute
 * within the array called Name, so code that reads a TypedArray built from that array passes the
 * matching index. The index fields are set by field initializers, which run in textual order
 * before the static block, so they hold their values whatever happens there. The static block
 * first offers class initialization to ClassClinitInterceptorStorage.$ic, may keep a returned
 * Interceptable in $ic, and then fills the arrays unless the result's flags tell it to stop. The
 * private constructor consults that same $ic.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Final with a private constructor, so the class serves only as a holder of static data. Its
 * fields are public, static and not final, so any code can reassign them, and an index is only
 * correct while its array keeps the same entry order.
 */
public final class R$styleable {
    /**
     * Banner indexes run from 0 to 21, one for each entry of the 22-entry Banner array.
     * Banner_banner_auto_loop is 0 and reads the first id, and Banner_banner_round_top_right is 21
     * and reads the last.
     */
    public static int Banner_banner_auto_loop = 0;
    public static int Banner_banner_indicator_gravity = 1;
    public static int Banner_banner_indicator_height = 2;
    public static int Banner_banner_indicator_margin = 3;
    public static int Banner_banner_indicator_marginBottom = 4;
    public static int Banner_banner_indicator_marginLeft = 5;
    public static int Banner_banner_indicator_marginRight = 6;
    public static int Banner_banner_indicator_marginTop = 7;
    public static int Banner_banner_indicator_normal_color = 8;
    public static int Banner_banner_indicator_normal_width = 9;
    public static int Banner_banner_indicator_radius = 10;
    public static int Banner_banner_indicator_selected_color = 11;
    public static int Banner_banner_indicator_selected_width = 12;
    public static int Banner_banner_indicator_space = 13;
    public static int Banner_banner_infinite_loop = 14;
    public static int Banner_banner_loop_time = 15;
    public static int Banner_banner_orientation = 16;
    public static int Banner_banner_radius = 17;
    public static int Banner_banner_round_bottom_left = 18;
    public static int Banner_banner_round_bottom_right = 19;
    public static int Banner_banner_round_top_left = 20;
    public static int Banner_banner_round_top_right = 21;
    /**
     * Indexes 0 to 6 pair in order with the seven entries of the CircularProgressView array:
     * CircularProgressView_backColor reads the first entry and CircularProgressView_progress reads
     * the seventh.
     */
    public static int CircularProgressView_backColor = 0;
    public static int CircularProgressView_backWidth = 1;
    public static int CircularProgressView_progColor = 2;
    public static int CircularProgressView_progFirstColor = 3;
    public static int CircularProgressView_progStartColor = 4;
    public static int CircularProgressView_progWidth = 5;
    public static int CircularProgressView_progress = 6;
    /**
     * ClassicsFooter and ClassicsHeader share most attribute ids, but an attribute's index depends
     * on the array. srlAccentColor is 0 in both. srlPrimaryColor is 9 here and 10 in
     * ClassicsHeader, because the header array has an extra entry at position 8 that pushes later
     * entries down by one. A footer index therefore cannot be reused with the header array.
     */
    public static int ClassicsFooter_srlAccentColor = 0;
    public static int ClassicsFooter_srlClassicsSpinnerStyle = 1;
    public static int ClassicsFooter_srlDrawableArrow = 2;
    public static int ClassicsFooter_srlDrawableArrowSize = 3;
    public static int ClassicsFooter_srlDrawableMarginRight = 4;
    public static int ClassicsFooter_srlDrawableProgress = 5;
    public static int ClassicsFooter_srlDrawableProgressSize = 6;
    public static int ClassicsFooter_srlDrawableSize = 7;
    public static int ClassicsFooter_srlFinishDuration = 8;
    public static int ClassicsFooter_srlPrimaryColor = 9;
    public static int ClassicsFooter_srlTextFailed = 10;
    public static int ClassicsFooter_srlTextFinish = 11;
    public static int ClassicsFooter_srlTextLoading = 12;
    /**
     * srlTextNothing exists only in ClassicsFooter, at position 13. That realigns the two groups:
     * srlTextPulling through srlTextRelease have the same indexes, 14 to 16, in footer and header.
     * srlTextSizeTitle is 17 here and 19 in ClassicsHeader.
     */
    public static int ClassicsFooter_srlTextNothing = 13;
    public static int ClassicsFooter_srlTextPulling = 14;
    public static int ClassicsFooter_srlTextRefreshing = 15;
    public static int ClassicsFooter_srlTextRelease = 16;
    public static int ClassicsFooter_srlTextSizeTitle = 17;
    /**
     * ClassicsHeader indexes 0 to 7 equal the ClassicsFooter indexes of the same names, and both
     * arrays hold the same ids at those positions.
     */
    public static int ClassicsHeader_srlAccentColor = 0;
    public static int ClassicsHeader_srlClassicsSpinnerStyle = 1;
    public static int ClassicsHeader_srlDrawableArrow = 2;
    public static int ClassicsHeader_srlDrawableArrowSize = 3;
    public static int ClassicsHeader_srlDrawableMarginRight = 4;
    public static int ClassicsHeader_srlDrawableProgress = 5;
    public static int ClassicsHeader_srlDrawableProgressSize = 6;
    public static int ClassicsHeader_srlDrawableSize = 7;
    /**
     * srlEnableLastTime has no footer counterpart. From here through srlTextLoading, each header
     * index is one above the footer index of the same name; for example, srlFinishDuration is 9
     * here and 8 in ClassicsFooter.
     */
    public static int ClassicsHeader_srlEnableLastTime = 8;
    public static int ClassicsHeader_srlFinishDuration = 9;
    public static int ClassicsHeader_srlPrimaryColor = 10;
    public static int ClassicsHeader_srlTextFailed = 11;
    public static int ClassicsHeader_srlTextFinish = 12;
    public static int ClassicsHeader_srlTextLoading = 13;
    public static int ClassicsHeader_srlTextPulling = 14;
    public static int ClassicsHeader_srlTextRefreshing = 15;
    public static int ClassicsHeader_srlTextRelease = 16;
    public static int ClassicsHeader_srlTextSecondary = 17;
    public static int ClassicsHeader_srlTextSizeTime = 18;
    public static int ClassicsHeader_srlTextSizeTitle = 19;
    public static int ClassicsHeader_srlTextTimeMarginTop = 20;
    public static int ClassicsHeader_srlTextUpdate = 21;
    /**
     * Each small group here has one index per entry of its array, starting at 0: CpEmptyDataView
     * has four (0 to 3) and DrawableIndicator has two (0 and 1).
     */
    public static int CpEmptyDataView_cedv_src = 0;
    public static int CpEmptyDataView_cedv_text = 1;
    public static int CpEmptyDataView_cedv_text_two = 2;
    public static int CpEmptyDataView_cedv_vertical_bias = 3;
    public static int DrawableIndicator_normal_drawable = 0;
    public static int DrawableIndicator_selected_drawable = 1;
    /**
     * Ten indexes, 0 to 9, for the ten-entry ExpandTextView array. Names such as
     * ExpandTextView_textColor and ExpandTextView_maxLines are only positions in this array, at 8
     * and 5.
     */
    public static int ExpandTextView_animDuration = 0;
    public static int ExpandTextView_drawableHeight = 1;
    public static int ExpandTextView_drawableWidth = 2;
    public static int ExpandTextView_expandDrawable = 3;
    public static int ExpandTextView_expandTextColor = 4;
    public static int ExpandTextView_maxLines = 5;
    public static int ExpandTextView_shrinkDrawable = 6;
    public static int ExpandTextView_spacingMult = 7;
    public static int ExpandTextView_textColor = 8;
    public static int ExpandTextView_textSize = 9;
    /**
     * Four indexes, 0 to 3, for the four-entry InfiniteCirclePageIndicator array.
     */
    public static int InfiniteCirclePageIndicator_ind_gap = 0;
    public static int InfiniteCirclePageIndicator_ind_radius = 1;
    public static int InfiniteCirclePageIndicator_ind_selected_color = 2;
    public static int InfiniteCirclePageIndicator_ind_unselected_color = 3;
    /**
     * LeanTextView has a one-element array, so its only index is 0.
     */
    public static int LeanTextView_degree = 0;
    /**
     * Three indexes, 0 to 2, for the three-entry MaxHeightScrollView array.
     */
    public static int MaxHeightScrollView_maxHeight = 0;
    public static int MaxHeightScrollView_maxHeightRatio = 1;
    public static int MaxHeightScrollView_minHeightRatio = 2;
    /**
     * Eight indexes, 0 to 7, for the OvalImageView array. OvalImageView_type is last at 7 because
     * position follows the array, and the array puts that entry at the end.
     */
    public static int OvalImageView_border_color = 0;
    public static int OvalImageView_border_width = 1;
    public static int OvalImageView_bottomLeft_radius = 2;
    public static int OvalImageView_bottomRight_radius = 3;
    public static int OvalImageView_corner_radius = 4;
    public static int OvalImageView_topLeft_radius = 5;
    public static int OvalImageView_topRight_radius = 6;
    public static int OvalImageView_type = 7;
    /**
     * PagerSlidingTabStrip has 28 entries, indexed 0 to 27. The four names without the psts prefix
     * take positions 0 to 3, so the psts indexes start at 4, with
     * PagerSlidingTabStrip_pstsDividerColor.
     */
    public static int PagerSlidingTabStrip_indicatorBg = 0;
    public static int PagerSlidingTabStrip_indicatorLinePadding = 1;
    public static int PagerSlidingTabStrip_indicatorMarginBottom = 2;
    public static int PagerSlidingTabStrip_indicatorTextSize = 3;
    public static int PagerSlidingTabStrip_pstsDividerColor = 4;
    public static int PagerSlidingTabStrip_pstsDividerPaddingTopBottom = 5;
    public static int PagerSlidingTabStrip_pstsHelpPadding = 6;
    public static int PagerSlidingTabStrip_pstsIgnoreFLeftPadding = 7;
    public static int PagerSlidingTabStrip_pstsIndicatorColor = 8;
    public static int PagerSlidingTabStrip_pstsIndicatorHeight = 9;
    public static int PagerSlidingTabStrip_pstsIndicatorWidth = 10;
    public static int PagerSlidingTabStrip_pstsIndicatorWrap = 11;
    public static int PagerSlidingTabStrip_pstsScaleZoomMax = 12;
    public static int PagerSlidingTabStrip_pstsScrollOffset = 13;
    public static int PagerSlidingTabStrip_pstsShouldExpand = 14;
    public static int PagerSlidingTabStrip_pstsSmoothScrollWhenClickTab = 15;
    public static int PagerSlidingTabStrip_pstsSuptSelecterFontBig = 16;
    public static int PagerSlidingTabStrip_pstsSuptSelecterFontBold = 17;
    public static int PagerSlidingTabStrip_pstsSuptUnSelecterFontBold = 18;
    public static int PagerSlidingTabStrip_pstsSuptUseSpecialTypeface = 19;
    public static int PagerSlidingTabStrip_pstsTabBackground = 20;
    public static int PagerSlidingTabStrip_pstsTabFLastPadding = 21;
    public static int PagerSlidingTabStrip_pstsTabMinimumWidth = 22;
    public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 23;
    public static int PagerSlidingTabStrip_pstsTextAllCaps = 24;
    public static int PagerSlidingTabStrip_pstsTextSelectedColor = 25;
    public static int PagerSlidingTabStrip_pstsUnderlineColor = 26;
    public static int PagerSlidingTabStrip_pstsUnderlineHeight = 27;
    /**
     * Twenty indexes, 0 to 19, for the twenty-entry PullToRefresh array.
     */
    public static int PullToRefresh_ptrAdapterViewBackground = 0;
    public static int PullToRefresh_ptrAnimationStyle = 1;
    public static int PullToRefresh_ptrDrawable = 2;
    public static int PullToRefresh_ptrDrawableBottom = 3;
    public static int PullToRefresh_ptrDrawableEnd = 4;
    public static int PullToRefresh_ptrDrawableStart = 5;
    public static int PullToRefresh_ptrDrawableTop = 6;
    public static int PullToRefresh_ptrHeaderBackground = 7;
    public static int PullToRefresh_ptrHeaderSubTextColor = 8;
    public static int PullToRefresh_ptrHeaderTextAppearance = 9;
    public static int PullToRefresh_ptrHeaderTextColor = 10;
    public static int PullToRefresh_ptrListViewExtrasEnabled = 11;
    public static int PullToRefresh_ptrLoadingDimension = 12;
    public static int PullToRefresh_ptrMode = 13;
    public static int PullToRefresh_ptrOverScroll = 14;
    public static int PullToRefresh_ptrRefreshableViewBackground = 15;
    public static int PullToRefresh_ptrRotateDrawableWhilePulling = 16;
    public static int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 17;
    public static int PullToRefresh_ptrShowIndicator = 18;
    public static int PullToRefresh_ptrSubHeaderTextAppearance = 19;
    /**
     * RoundImageView indexes are not in name order; they follow array order. The fifteen android_*
     * entries fill positions 0 to 14 and the rest fill 15 to 26. For example,
     * RoundImageView_android_textSize is 0 and RoundImageView_android_bottomLeftRadius is 12, so
     * reordering the array without updating these fields would pair names with the wrong ids.
     */
    public static int RoundImageView_android_bottomLeftRadius = 12;
    public static int RoundImageView_android_bottomRightRadius = 13;
    public static int RoundImageView_android_centerColor = 14;
    public static int RoundImageView_android_endColor = 7;
    public static int RoundImageView_android_orientation = 4;
    public static int RoundImageView_android_radius = 9;
    public static int RoundImageView_android_startColor = 6;
    public static int RoundImageView_android_text = 5;
    public static int RoundImageView_android_textColor = 3;
    public static int RoundImageView_android_textSize = 0;
    public static int RoundImageView_android_textStyle = 2;
    public static int RoundImageView_android_topLeftRadius = 10;
    public static int RoundImageView_android_topRightRadius = 11;
    public static int RoundImageView_android_type = 8;
    public static int RoundImageView_android_typeface = 1;
    /**
     * RoundImageView_borderColor, at 15, is the first entry after the android_* block.
     * RoundImageView_startMargin, at 26, is the last of the 27 entries.
     */
    public static int RoundImageView_borderColor = 15;
    public static int RoundImageView_borderWidth = 16;
    public static int RoundImageView_cornes = 17;
    public static int RoundImageView_displayBorder = 18;
    public static int RoundImageView_displayLabel = 19;
    public static int RoundImageView_displayType = 20;
    public static int RoundImageView_gradientContent = 21;
    public static int RoundImageView_labelBackground = 22;
    public static int RoundImageView_labelGravity = 23;
    public static int RoundImageView_labelWidth = 24;
    public static int RoundImageView_roundCircle = 25;
    public static int RoundImageView_startMargin = 26;
    /**
     * Thirteen indexes, 0 to 12, for the RoundProgressBar array.
     */
    public static int RoundProgressBar_rpb_autoStart = 0;
    public static int RoundProgressBar_rpb_centerBackgroundColor = 1;
    public static int RoundProgressBar_rpb_centerText = 2;
    public static int RoundProgressBar_rpb_centerTextColor = 3;
    public static int RoundProgressBar_rpb_centerTextSize = 4;
    public static int RoundProgressBar_rpb_countDownTimeInMillis = 5;
    public static int RoundProgressBar_rpb_drawOutsideWrapper = 6;
    public static int RoundProgressBar_rpb_outsideWrapperColor = 7;
    public static int RoundProgressBar_rpb_progressDirection = 8;
    public static int RoundProgressBar_rpb_supportEndToStart = 9;
    public static int RoundProgressBar_rpb_sweepStartAngle = 10;
    public static int RoundProgressBar_rpb_sweepStrokeColor = 11;
    public static int RoundProgressBar_rpb_sweepStrokeWidth = 12;
    /**
     * SelectPictureView has two entries, at 0 and 1.
     */
    public static int SelectPictureView_isCanScrollAppBarLayout = 0;
    public static int SelectPictureView_isExpandAppBarLayout = 1;
    /**
     * Seven indexes, 0 to 6, for ShadowContainer.
     */
    public static int ShadowContainer_containerCornerRadius = 0;
    public static int ShadowContainer_containerDeltaLength = 1;
    public static int ShadowContainer_containerShadowColor = 2;
    public static int ShadowContainer_containerShadowRadius = 3;
    public static int ShadowContainer_deltaX = 4;
    public static int ShadowContainer_deltaY = 5;
    public static int ShadowContainer_enable = 6;
    /**
     * Four indexes, 0 to 3, for ShapedImageView.
     */
    public static int ShapedImageView_round_radius = 0;
    public static int ShapedImageView_shape_mode = 1;
    public static int ShapedImageView_stroke_color = 2;
    public static int ShapedImageView_stroke_width = 3;
    /**
     * Twenty indexes, 0 to 19, for the twenty-entry ShimmerFrameLayout array.
     */
    public static int ShimmerFrameLayout_shimmer_auto_start = 0;
    public static int ShimmerFrameLayout_shimmer_base_alpha = 1;
    public static int ShimmerFrameLayout_shimmer_base_color = 2;
    public static int ShimmerFrameLayout_shimmer_clip_to_children = 3;
    public static int ShimmerFrameLayout_shimmer_colored = 4;
    public static int ShimmerFrameLayout_shimmer_direction = 5;
    public static int ShimmerFrameLayout_shimmer_dropoff = 6;
    public static int ShimmerFrameLayout_shimmer_duration = 7;
    public static int ShimmerFrameLayout_shimmer_fixed_height = 8;
    public static int ShimmerFrameLayout_shimmer_fixed_width = 9;
    public static int ShimmerFrameLayout_shimmer_height_ratio = 10;
    public static int ShimmerFrameLayout_shimmer_highlight_alpha = 11;
    public static int ShimmerFrameLayout_shimmer_highlight_color = 12;
    public static int ShimmerFrameLayout_shimmer_intensity = 13;
    public static int ShimmerFrameLayout_shimmer_repeat_count = 14;
    public static int ShimmerFrameLayout_shimmer_repeat_delay = 15;
    public static int ShimmerFrameLayout_shimmer_repeat_mode = 16;
    public static int ShimmerFrameLayout_shimmer_shape = 17;
    public static int ShimmerFrameLayout_shimmer_tilt = 18;
    public static int ShimmerFrameLayout_shimmer_width_ratio = 19;
    /**
     * SmartRefreshLayout_Layout is a separate two-entry array, so its indexes restart at 0 and
     * apply only to that array. Index 0 in SmartRefreshLayout means android_clipChildren instead.
     */
    public static int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 0;
    public static int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 1;
    /**
     * The two android_* entries occupy positions 0 and 1 of SmartRefreshLayout, so every srl index
     * in this group starts at 2.
     */
    public static int SmartRefreshLayout_android_clipChildren = 0;
    public static int SmartRefreshLayout_android_clipToPadding = 1;
    /**
     * srlAccentColor is 2 here but reads the same id that ClassicsFooter and ClassicsHeader hold
     * at index 0.
     */
    public static int SmartRefreshLayout_srlAccentColor = 2;
    public static int SmartRefreshLayout_srlDisableContentWhenLoading = 3;
    public static int SmartRefreshLayout_srlDisableContentWhenRefresh = 4;
    public static int SmartRefreshLayout_srlDragRate = 5;
    public static int SmartRefreshLayout_srlEnableAutoLoadMore = 6;
    public static int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 7;
    public static int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 8;
    public static int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 9;
    public static int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 10;
    public static int SmartRefreshLayout_srlEnableFooterTranslationContent = 11;
    public static int SmartRefreshLayout_srlEnableHeaderTranslationContent = 12;
    public static int SmartRefreshLayout_srlEnableLoadMore = 13;
    public static int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 14;
    public static int SmartRefreshLayout_srlEnableNestedScrolling = 15;
    public static int SmartRefreshLayout_srlEnableOverScrollBounce = 16;
    public static int SmartRefreshLayout_srlEnableOverScrollDrag = 17;
    public static int SmartRefreshLayout_srlEnablePreviewInEditMode = 18;
    public static int SmartRefreshLayout_srlEnablePureScrollMode = 19;
    public static int SmartRefreshLayout_srlEnableRefresh = 20;
    public static int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 21;
    public static int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 22;
    public static int SmartRefreshLayout_srlFixedFooterViewId = 23;
    public static int SmartRefreshLayout_srlFixedHeaderViewId = 24;
    public static int SmartRefreshLayout_srlFooterHeight = 25;
    public static int SmartRefreshLayout_srlFooterInsetStart = 26;
    public static int SmartRefreshLayout_srlFooterMaxDragRate = 27;
    public static int SmartRefreshLayout_srlFooterTranslationViewId = 28;
    public static int SmartRefreshLayout_srlFooterTriggerRate = 29;
    public static int SmartRefreshLayout_srlHeaderHeight = 30;
    public static int SmartRefreshLayout_srlHeaderInsetStart = 31;
    public static int SmartRefreshLayout_srlHeaderMaxDragRate = 32;
    public static int SmartRefreshLayout_srlHeaderTranslationViewId = 33;
    public static int SmartRefreshLayout_srlHeaderTriggerRate = 34;
    /**
     * srlPrimaryColor is 35 here and reads the same id found at index 9 of ClassicsFooter and
     * index 10 of ClassicsHeader.
     */
    public static int SmartRefreshLayout_srlPrimaryColor = 35;
    /**
     * srlReboundDuration, at 36, is the last of the 37 SmartRefreshLayout entries.
     */
    public static int SmartRefreshLayout_srlReboundDuration = 36;
    /**
     * Sixteen indexes, 0 to 15, for the WKLabelEdiText array.
     */
    public static int WKLabelEdiText_input_hint_text = 0;
    public static int WKLabelEdiText_input_hint_text_color = 1;
    public static int WKLabelEdiText_input_text = 2;
    public static int WKLabelEdiText_input_text_color = 3;
    public static int WKLabelEdiText_input_text_size = 4;
    public static int WKLabelEdiText_label_background = 5;
    public static int WKLabelEdiText_label_margin_left = 6;
    public static int WKLabelEdiText_label_margin_right = 7;
    public static int WKLabelEdiText_label_padding_bottom = 8;
    public static int WKLabelEdiText_label_padding_left = 9;
    public static int WKLabelEdiText_label_padding_right = 10;
    public static int WKLabelEdiText_label_padding_top = 11;
    public static int WKLabelEdiText_label_text = 12;
    public static int WKLabelEdiText_label_text_color = 13;
    public static int WKLabelEdiText_label_text_size = 14;
    public static int WKLabelEdiText_line_spacing = 15;
    /**
     * Seven indexes, 0 to 6, for the WKTipsEditText array.
     */
    public static int WKTipsEditText_tet_input_hint_text = 0;
    public static int WKTipsEditText_tet_input_hint_text_color = 1;
    public static int WKTipsEditText_tet_input_max_lines = 2;
    public static int WKTipsEditText_tet_input_text = 3;
    public static int WKTipsEditText_tet_input_text_color = 4;
    public static int WKTipsEditText_tet_input_text_size = 5;
    public static int WKTipsEditText_tet_tips_text = 6;
    public static int WenkuCommonLoadingView_scv_solid_color = 0;
    public static int WenkuCommonLoadingView_scv_stroke_color = 1;
    /**
     * Twenty-one indexes, 0 to 20, for the scv_CropImageView array, which the static block fills
     * with exactly 21 entries.
     */
    public static int scv_CropImageView_scv_animation_duration = 0;
    public static int scv_CropImageView_scv_animation_enabled = 1;
    public static int scv_CropImageView_scv_background_color = 2;
    public static int scv_CropImageView_scv_crop_enabled = 3;
    public static int scv_CropImageView_scv_crop_mode = 4;
    public static int scv_CropImageView_scv_frame_color = 5;
    public static int scv_CropImageView_scv_frame_stroke_weight = 6;
    public static int scv_CropImageView_scv_guide_color = 7;
    public static int scv_CropImageView_scv_guide_show_mode = 8;
    public static int scv_CropImageView_scv_guide_stroke_weight = 9;
    public static int scv_CropImageView_scv_handle_color = 10;
    public static int scv_CropImageView_scv_handle_long_width = 11;
    public static int scv_CropImageView_scv_handle_shadow_enabled = 12;
    public static int scv_CropImageView_scv_handle_short_width = 13;
    public static int scv_CropImageView_scv_handle_show_mode = 14;
    public static int scv_CropImageView_scv_handle_size = 15;
    public static int scv_CropImageView_scv_img_src = 16;
    public static int scv_CropImageView_scv_initial_frame_scale = 17;
    public static int scv_CropImageView_scv_min_frame_size = 18;
    public static int scv_CropImageView_scv_overlay_color = 19;
    public static int scv_CropImageView_scv_touch_padding = 20;
    /**
     * Two indexes, 0 and 1, for wk_circle_image_view.
     */
    public static int wk_circle_image_view_wk_border_color = 0;
    public static int wk_circle_image_view_wk_border_width = 1;
    /**
     * One array of attribute ids for each index group above. Unlike the indexes, these have no
     * initializer, and this class's code assigns them only inside the static block.
     */
    public static int[] Banner;
    public static int[] CircularProgressView;
    public static int[] ClassicsFooter;
    public static int[] ClassicsHeader;
    public static int[] CpEmptyDataView;
    public static int[] DrawableIndicator;
    public static int[] ExpandTextView;
    public static int[] InfiniteCirclePageIndicator;
    public static int[] LeanTextView;
    public static int[] MaxHeightScrollView;
    public static int[] OvalImageView;
    public static int[] PagerSlidingTabStrip;
    public static int[] PullToRefresh;
    public static int[] RoundImageView;
    public static int[] RoundProgressBar;
    public static int[] SelectPictureView;
    public static int[] ShadowContainer;
    public static int[] ShapedImageView;
    public static int[] ShimmerFrameLayout;
    public static int[] SmartRefreshLayout;
    public static int[] SmartRefreshLayout_Layout;
    public static int[] WKLabelEdiText;
    public static int[] WKTipsEditText;
    public static int[] WenkuCommonLoadingView;
    public static int[] scv_CropImageView;
    public static int[] wk_circle_image_view;
    /**
     * Set only when the static block receives a result with an interceptor. The constructor checks
     * it before doing anything else.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Titan hotfix hook: an installed interceptor may replace the class initializer.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        // The label lets the interceptor path skip every array assignment with a single break.
        l1: {
            // With no class-initializer interceptor stored, control falls straight through to the
            // array assignments.
            if (interceptable != null) {
                // The same number and class descriptor are passed to invokePostClinit below. A
                // null result also leads to normal initialization.
                InterceptResult result = interceptable.invokeClinit(1007038986,
                        "Lcom/baidu/chengpian/uniformcomponent/R$styleable;");
                if (result != null) {
                    // $ic is overwritten only when the result carries an interceptor, so a null
                    // interceptor leaves $ic at its default of null.
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    // When bit 1 of flags is set, invokePostClinit runs and the break skips all
                    // array assignments in this block. When the bit is clear, the arrays are
                    // filled even if $ic was just set.
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1007038986, "Lcom/baidu/chengpian/uniformcomponent/R$styleable;");
                        break l1;
                    }
                }
            }
            // The 22 ids pair in order with Banner indexes 0 to 21, so an entry's position must
            // not change unless its index field changes with it.
            Banner = new int[]{2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734};
            CircularProgressView = new int[]{2130968702, 2130968703, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450};
            // The footer and header arrays start with the same eight ids. Past that point they
            // differ as their index groups describe.
            ClassicsFooter = new int[]{2130969726, 2130969727, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969756, 2130969769, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969781};
            ClassicsHeader = new int[]{2130969726, 2130969727, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969745, 2130969756, 2130969769, 2130969772, 2130969773, 2130969774, 2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782, 2130969783};
            CpEmptyDataView = new int[]{2130968793, 2130968794, 2130968795, 2130968796};
            DrawableIndicator = new int[]{2130969391, 2130969661};
            ExpandTextView = new int[]{2130968681, 2130968952, 2130968960, 2130969020, 2130969022, 2130969356, 2130969698, 2130969708, 2130969881, 2130969887};
            InfiniteCirclePageIndicator = new int[]{2130969122, 2130969123, 2130969124, 2130969125};
            LeanTextView = new int[]{2130968918};
            MaxHeightScrollView = new int[]{2130969352, 2130969353, 2130969363};
            OvalImageView = new int[]{2130968749, 2130968750, 2130968753, 2130968755, 2130968888, 2130969920, 2130969921, 2130969939};
            PagerSlidingTabStrip = new int[]{2130969127, 2130969128, 2130969129, 2130969130, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484};
            PullToRefresh = new int[]{2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504};
            // Positions 0 to 14 here belong to the RoundImageView_android_* indexes, and positions
            // 15 to 26 belong to the rest.
            RoundImageView = new int[]{16842901, 16842902, 16842903, 16842904, 16842948, 16843087, 16843165, 16843166, 16843169, 16843176, 16843177, 16843178, 16843179, 16843180, 16843275, 2130968746, 2130968748, 2130968889, 2130968929, 2130968930, 2130968932, 2130969091, 2130969196, 2130969197, 2130969199, 2130969543, 2130969787};
            RoundProgressBar = new int[]{2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969573};
            SelectPictureView = new int[]{2130969142, 2130969145};
            ShadowContainer = new int[]{2130968865, 2130968866, 2130968867, 2130968868, 2130968921, 2130968922, 2130969012};
            ShapedImageView = new int[]{2130969553, 2130969664, 2130969799, 2130969800};
            ShimmerFrameLayout = new int[]{2130969665, 2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684};
            // Entries 0 and 1 pair with android_clipChildren and android_clipToPadding. Entry 2
            // repeats the first id of the ClassicsFooter and ClassicsHeader arrays.
            SmartRefreshLayout = new int[]{16842986, 16842987, 2130969726, 2130969728, 2130969729, 2130969730, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770};
            // Two entries, matching SmartRefreshLayout_Layout indexes 0 and 1.
            SmartRefreshLayout_Layout = new int[]{2130969293, 2130969294};
            WKLabelEdiText = new int[]{2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969303};
            WKTipsEditText = new int[]{2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858};
            WenkuCommonLoadingView = new int[]{2130969645, 2130969646};
            scv_CropImageView = new int[]{2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969647};
            // This is the last assignment in the block. Once it runs, every array declared above
            // refers to a new array.
            wk_circle_image_view = new int[]{2130969976, 2130969977};
        }
    }

    /**
     * Private, so no instance can be created from outside. When $ic is null, the body returns
     * without doing anything.
     */
    private R$styleable() {
        // Reads the static $ic set during class initialization.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh InitContext is created for each construction. invokeUnInit fills in its
            // flag.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            // When bit 1 is set, the interceptor runs the constructor body through invokeInitBody
            // and the method returns.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg must be assigned before invokeInitBody so that call receives the
                // instance being built.
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }
}
