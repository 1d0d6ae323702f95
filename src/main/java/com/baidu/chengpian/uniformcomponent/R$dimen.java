/*
 * Holds this module's dimension resource identifiers as public static int fields for Android
 * resource lookups. The fields are not final, so callers read them at run time rather than having
 * the numbers compiled into their own code. The Titan hook fields and private constructor work the
 * same way as in the sibling color class: with $ic null, constructing does nothing.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$dimen {
    /**
     * Starts as null by default, which keeps the constructor's Titan branch from running.
     */
    public static Interceptable $ic;
    /**
     * Names follow ASCII order and the numbers rise with them, from 2131165330 here to 2131165959
     * at the end.
     */
    public static int bdreader_header_view_height = 2131165330;
    public static int book_icon_size_height_small = 2131165333;
    public static int book_icon_size_width_small = 2131165334;
    public static int common_title_height = 2131165350;
    public static int dialog_max_width = 2131165412;
    public static int dialog_min_width = 2131165413;
    public static int dislike_dialog_arrow_height = 2131165416;
    public static int dislike_dialog_arrow_width = 2131165417;
    public static int dislike_dialog_layout_height = 2131165418;
    public static int dp_0 = 2131165419;
    public static int dp_1 = 2131165420;
    /**
     * dp_10 is 2131165421 and dp_12 is 2131165423, so the numbers skip values and cannot be
     * predicted from neighbouring entries.
     */
    public static int dp_10 = 2131165421;
    public static int dp_12 = 2131165423;
    public static int dp_14 = 2131165425;
    public static int dp_16 = 2131165428;
    public static int dp_17 = 2131165429;
    public static int dp_18 = 2131165430;
    public static int dp_19 = 2131165431;
    /**
     * dp_2 comes after dp_19 because ordering is character by character ('2' follows '1'), not by
     * the numeric value in the name.
     */
    public static int dp_2 = 2131165432;
    public static int dp_20 = 2131165433;
    public static int dp_210 = 2131165434;
    public static int dp_23 = 2131165435;
    public static int dp_24 = 2131165436;
    public static int dp_26 = 2131165437;
    public static int dp_27 = 2131165438;
    public static int dp_288 = 2131165439;
    public static int dp_3 = 2131165440;
    public static int dp_31 = 2131165442;
    public static int dp_32 = 2131165443;
    public static int dp_4 = 2131165444;
    public static int dp_40 = 2131165445;
    public static int dp_41 = 2131165446;
    public static int dp_42 = 2131165447;
    public static int dp_45 = 2131165449;
    public static int dp_48 = 2131165450;
    public static int dp_50 = 2131165452;
    public static int dp_52 = 2131165453;
    public static int dp_7 = 2131165455;
    public static int dp_96 = 2131165457;
    public static int find_answer_margin_top = 2131165610;
    public static int image_dialog_height = 2131165628;
    public static int image_dialog_width = 2131165629;
    public static int px_1 = 2131165738;
    public static int search_edit_bg_height = 2131165832;
    public static int sp_14 = 2131165838;
    public static int sp_16 = 2131165839;
    public static int thumb_size = 2131165851;
    public static int thumb_text_size = 2131165852;
    public static int verification_dialog_btn_width = 2131165866;
    public static int wk_font_12sp = 2131165948;
    public static int wk_font_16sp = 2131165952;
    public static int xreader_img_size_gradient1 = 2131165956;
    public static int xreader_img_size_gradient2 = 2131165957;
    public static int xreader_img_size_gradient3 = 2131165958;
    public static int xreader_img_size_gradient4 = 2131165959;
    /**
     * Is transient and per instance, so serialization leaves it out.
     */
    public transient FieldHolder $fh;

    private R$dimen() {
        // Lets the Titan runtime intercept construction when a patch is installed.
        Interceptable interceptable = $ic;
        // Only a non-null $ic leads to Titan calls. A flag with bit 1 set, such as 1, hands the
        // constructor body to invokeInitBody and returns; 0 or 2 does not.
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
