/*
 * Maps color resource names to fixed integer identifiers, each a literal int assigned when the
 * class is initialized, plus a Titan interception hook shared with the other resource holders. The
 * values rise down the list in runs of consecutive numbers broken by gaps, and most names come in
 * _dark and _light pairs one apart. Since the fields are public, static and not final, any caller
 * may replace an identifier, and every reader after that sees the change. The private constructor
 * runs only the interceptor redirect and sets no color field.
 */
package com.sylara.dxmimageloader;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$color {
    /**
     * When left null, constructing this class is a no-op; installing an interceptor routes the
     * constructor through it.
     */
    public static Interceptable $ic;
    /**
     * Each value is a literal rather than a copy of another class's field, so editing one here
     * changes only what readers of R$color get.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    public static int abc_decor_view_status_guard_light = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    /**
     * The run breaks here: abc_tint_switch_track holds 2131099672 and accent_material_dark resumes
     * at 2131099682, a gap of 10, so adjacent fields cannot be assumed to differ by one.
     */
    public static int accent_material_dark = 2131099682;
    public static int accent_material_light = 2131099683;
    public static int androidx_core_ripple_material_light = 2131099691;
    public static int androidx_core_secondary_text_default_material_light = 2131099692;
    public static int background_floating_material_dark = 2131099694;
    public static int background_floating_material_light = 2131099695;
    public static int background_material_dark = 2131099696;
    public static int background_material_light = 2131099697;
    /**
     * Another jump: background_material_light ends at 2131099697 and this field resumes at
     * 2131099826, skipping 129 values.
     */
    public static int bright_foreground_disabled_material_dark = 2131099826;
    public static int bright_foreground_disabled_material_light = 2131099827;
    public static int bright_foreground_inverse_material_dark = 2131099828;
    public static int bright_foreground_inverse_material_light = 2131099829;
    public static int bright_foreground_material_dark = 2131099830;
    public static int bright_foreground_material_light = 2131099831;
    public static int button_material_dark = 2131099832;
    public static int button_material_light = 2131099833;
    public static int cardview_dark_background = 2131099840;
    public static int cardview_light_background = 2131099841;
    public static int cardview_shadow_end_color = 2131099842;
    public static int cardview_shadow_start_color = 2131099843;
    /**
     * The values jump from 2131099843 for cardview_shadow_start_color to 2131100082, a gap of 239.
     */
    public static int design_bottom_navigation_shadow_color = 2131100082;
    public static int design_default_color_primary = 2131100083;
    public static int design_default_color_primary_dark = 2131100084;
    public static int design_error = 2131100085;
    public static int design_fab_shadow_end_color = 2131100086;
    public static int design_fab_shadow_mid_color = 2131100087;
    public static int design_fab_shadow_start_color = 2131100088;
    public static int design_fab_stroke_end_inner_color = 2131100089;
    public static int design_fab_stroke_end_outer_color = 2131100090;
    public static int design_fab_stroke_top_inner_color = 2131100091;
    public static int design_fab_stroke_top_outer_color = 2131100092;
    public static int design_snackbar_background_color = 2131100093;
    public static int dim_foreground_disabled_material_dark = 2131100096;
    public static int dim_foreground_disabled_material_light = 2131100097;
    public static int dim_foreground_material_dark = 2131100098;
    public static int dim_foreground_material_light = 2131100099;
    /**
     * Here the values resume at 2131100275 after 2131100099; within the pair, the _dark entry sits
     * one below its _light partner at 2131100276, and the pairs that follow keep that order.
     */
    public static int error_color_material_dark = 2131100275;
    public static int error_color_material_light = 2131100276;
    public static int foreground_material_dark = 2131100279;
    public static int foreground_material_light = 2131100280;
    public static int highlighted_text_material_dark = 2131100284;
    public static int highlighted_text_material_light = 2131100285;
    /**
     * Identifiers follow the text order of the names, not their numeric suffix: material_grey_50
     * comes after material_grey_300 and holds 2131100335, one more than 2131100334.
     */
    public static int material_blue_grey_800 = 2131100328;
    public static int material_blue_grey_900 = 2131100329;
    public static int material_blue_grey_950 = 2131100330;
    public static int material_deep_teal_200 = 2131100331;
    public static int material_deep_teal_500 = 2131100332;
    public static int material_grey_100 = 2131100333;
    public static int material_grey_300 = 2131100334;
    public static int material_grey_50 = 2131100335;
    public static int material_grey_600 = 2131100336;
    public static int material_grey_800 = 2131100337;
    public static int material_grey_850 = 2131100338;
    public static int material_grey_900 = 2131100339;
    /**
     * The mtrl_ block starts at 2131100625, 286 above material_grey_900 at 2131100339.
     */
    public static int mtrl_btn_bg_color_selector = 2131100625;
    public static int mtrl_btn_ripple_color = 2131100626;
    public static int mtrl_btn_stroke_color_selector = 2131100627;
    public static int mtrl_btn_text_btn_ripple_color = 2131100628;
    public static int mtrl_btn_text_color_disabled = 2131100629;
    public static int mtrl_btn_text_color_selector = 2131100630;
    public static int mtrl_btn_transparent_bg_color = 2131100631;
    public static int mtrl_chip_background_color = 2131100632;
    public static int mtrl_chip_close_icon_tint = 2131100633;
    /**
     * mtrl_chip_text_color takes 2131100635, so 2131100634 is skipped and no field in this class
     * holds it.
     */
    public static int mtrl_chip_text_color = 2131100635;
    public static int mtrl_fab_ripple_color = 2131100636;
    public static int mtrl_scrim_color = 2131100637;
    public static int mtrl_tabs_colored_ripple_color = 2131100638;
    public static int mtrl_tabs_icon_color_selector = 2131100639;
    public static int mtrl_tabs_icon_color_selector_colored = 2131100640;
    public static int mtrl_tabs_legacy_text_color_selector = 2131100641;
    public static int mtrl_tabs_ripple_color = 2131100642;
    public static int mtrl_text_btn_text_color_selector = 2131100643;
    public static int mtrl_textinput_default_box_stroke_color = 2131100644;
    public static int mtrl_textinput_disabled_color = 2131100645;
    public static int mtrl_textinput_filled_box_default_background_color = 2131100646;
    public static int mtrl_textinput_hovered_box_stroke_color = 2131100647;
    public static int notification_action_color_filter = 2131100649;
    public static int notification_icon_bg_color = 2131100650;
    /**
     * The values jump from 2131100650 for notification_icon_bg_color to 2131100672.
     */
    public static int primary_dark_material_dark = 2131100672;
    public static int primary_dark_material_light = 2131100673;
    public static int primary_material_dark = 2131100674;
    public static int primary_material_light = 2131100675;
    public static int primary_text_default_material_dark = 2131100676;
    public static int primary_text_default_material_light = 2131100677;
    public static int primary_text_disabled_material_dark = 2131100678;
    public static int primary_text_disabled_material_light = 2131100679;
    public static int ripple_material_dark = 2131100691;
    public static int ripple_material_light = 2131100692;
    /**
     * A gap of 271 separates ripple_material_light at 2131100692 from this entry at 2131100963.
     */
    public static int secondary_text_default_material_dark = 2131100963;
    public static int secondary_text_default_material_light = 2131100964;
    public static int secondary_text_disabled_material_dark = 2131100965;
    public static int secondary_text_disabled_material_light = 2131100966;
    public static int switch_thumb_disabled_material_dark = 2131100978;
    public static int switch_thumb_disabled_material_light = 2131100979;
    public static int switch_thumb_material_dark = 2131100980;
    public static int switch_thumb_material_light = 2131100981;
    public static int switch_thumb_normal_material_dark = 2131100982;
    public static int switch_thumb_normal_material_light = 2131100983;
    /**
     * The last run ends with the tooltip pair at 2131101004 and 2131101005, the highest
     * identifiers in the class.
     */
    public static int tooltip_background_dark = 2131101004;
    public static int tooltip_background_light = 2131101005;
    /**
     * Per-instance holder, marked transient so Java serialization skips it; nothing in this class
     * assigns it.
     */
    public transient FieldHolder $fh;

    private R$color() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            // The call gets an id of 65536 and an empty context, and the interceptor reports
            // through the context's flag whether it takes over.
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // With bit 1 set, the new instance becomes thisArg and invokeInitBody runs in place of
            // the constructor; with it clear, the constructor simply returns with no state set.
            if ((flag & 1) != 0) {
                int secondBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
