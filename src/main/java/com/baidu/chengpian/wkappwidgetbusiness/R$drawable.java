/*
 * Collects integer drawable ids as public static fields that other code reads by name. Nothing is
 * computed: each value is fixed at class initialization, and the fields are not final, so readers
 * see the current value at run time. The private constructor holds only the Titan interception
 * check and no instance state.
 */
package com.baidu.chengpian.wkappwidgetbusiness;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * R drawable
 */
public final class R$drawable {
    /**
     * Read once into a local by the constructor, so a null field means no interception happens at
     * all.
     */
    public static Interceptable $ic;
    /**
     * Names run alphabetically and values rise with them, but with gaps, so no id can be derived
     * from a neighbour by adding an offset.
     */
    public static int bg_image_carousel_widget = 2131231051;
    public static int bg_main_app_widget = 2131231071;
    public static int bg_main_search_box = 2131231072;
    public static int bg_widget_data_white = 2131231205;
    public static int ic_add_guide_close = 2131231763;
    public static int ic_add_guide_img_common = 2131231764;
    public static int ic_app_icon = 2131231811;
    public static int ic_bean = 2131231823;
    public static int ic_browse_history = 2131231825;
    public static int ic_dialog_widget_size_close = 2131232068;
    public static int ic_featured_delete = 2131232161;
    public static int ic_featured_goods_model_add_empty = 2131232162;
    public static int ic_featured_widget_empty = 2131232163;
    public static int ic_go_select_right = 2131232225;
    public static int ic_guide_arrow_left = 2131232228;
    public static int ic_guide_arrow_right = 2131232229;
    public static int ic_guide_close = 2131232230;
    public static int ic_guide_main_app_widget_preview = 2131232231;
    public static int ic_my_data_lib = 2131232300;
    public static int ic_radio_selected = 2131232427;
    public static int ic_radio_unselected = 2131232428;
    public static int ic_random_goods_model = 2131232429;
    public static int ic_random_widget_empty = 2131232430;
    public static int ic_sign_gifts = 2131232489;
    public static int ic_widget_setting_back_icon = 2131232649;
    public static int ic_widget_size_large = 2131232650;
    public static int ic_widget_size_small = 2131232651;
    public static int main_app_widget_preview = 2131232749;
    public static int rect_shape_ffffff_stroke_cccccc_24 = 2131232933;
    public static int selector_widget_card_bg = 2131233250;
    public static int selector_widget_radio = 2131233251;
    public static int shape_btn_orange_round = 2131233275;
    public static int shape_dot_normal = 2131233293;
    public static int shape_dot_selected = 2131233294;
    /**
     * Example of a gap: shape_rect_03b668_16 is 2131233356 while the next field,
     * shape_rect_03b668_24, is 2131233358.
     */
    public static int shape_rect_03b668_16 = 2131233356;
    public static int shape_rect_03b668_24 = 2131233358;
    public static int shape_rect_fbefe2_10 = 2131233417;
    public static int shape_rect_top_corner_ff_12 = 2131233444;
    public static int shape_rect_top_corner_ff_18 = 2131233445;
    public static int shape_widget_card_bg = 2131233498;
    public static int shape_widget_card_selected_bg = 2131233499;
    public static int shape_widget_empty_bg = 2131233500;
    public static int shape_widget_size_selected_bg = 2131233501;
    /**
     * Per-instance holder that this class never reads.
     */
    public transient FieldHolder $fh;

    /**
     * Copies $ic to a local so the null check and both calls use one object. invokeUnInit fills a
     * fresh InitContext, and only when bit 1 of its flag is set does the constructor register this
     * and call invokeInitBody. Other flag bits are ignored.
     */
    private R$drawable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
