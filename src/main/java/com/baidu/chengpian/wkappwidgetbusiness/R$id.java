/*
 * Holds integer view ids as public static fields that callers read by name. Values rise in the
 * same order as the names sort as text, which matters for the numbered grid fields. The private
 * constructor does nothing beyond the Titan interception check. The fields are not final, so a
 * read returns whatever value the field holds at that moment.
 */
package com.baidu.chengpian.wkappwidgetbusiness;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * R id
 */
public final class R$id {
    /**
     * Consulted only by the private constructor; while it is null the constructor has no effect.
     */
    public static Interceptable $ic;
    /**
     * Ids across this class ascend with the alphabetical order of their names, with gaps between
     * groups.
     */
    public static int background_image = 2131362038;
    public static int browse_history = 2131362270;
    public static int btn_add_to_home = 2131362295;
    public static int btn_size_confirm = 2131362339;
    public static int container = 2131362628;
    public static int fl_featured_card = 2131363267;
    public static int fl_featured_pager_container = 2131363268;
    public static int fl_random_card = 2131363273;
    public static int fl_size_large_selected = 2131363276;
    public static int fl_size_small_selected = 2131363277;
    /**
     * The grid fields are numbered in string order, not numeric order: grid_1 is 2131363360 and
     * grid_10 is 2131363361, while grid_2 is 2131363371. So grid_1 + 1 gives grid_10's id, and
     * grid_1 + 11 gives grid_2's id. Code that walks the grid by index must look each field up by
     * name or through a table, not by adding to grid_1.
     */
    public static int grid_1 = 2131363360;
    public static int grid_10 = 2131363361;
    public static int grid_11 = 2131363362;
    public static int grid_12 = 2131363363;
    public static int grid_13 = 2131363364;
    public static int grid_14 = 2131363365;
    public static int grid_15 = 2131363366;
    public static int grid_16 = 2131363367;
    public static int grid_17 = 2131363368;
    public static int grid_18 = 2131363369;
    public static int grid_19 = 2131363370;
    public static int grid_2 = 2131363371;
    public static int grid_20 = 2131363372;
    public static int grid_21 = 2131363373;
    public static int grid_22 = 2131363374;
    public static int grid_23 = 2131363375;
    public static int grid_24 = 2131363376;
    public static int grid_25 = 2131363377;
    public static int grid_26 = 2131363378;
    public static int grid_27 = 2131363379;
    public static int grid_28 = 2131363380;
    public static int grid_29 = 2131363381;
    public static int grid_3 = 2131363382;
    public static int grid_30 = 2131363383;
    public static int grid_31 = 2131363384;
    public static int grid_32 = 2131363385;
    public static int grid_33 = 2131363386;
    public static int grid_34 = 2131363387;
    public static int grid_35 = 2131363388;
    public static int grid_36 = 2131363389;
    public static int grid_37 = 2131363390;
    public static int grid_38 = 2131363391;
    public static int grid_39 = 2131363392;
    public static int grid_4 = 2131363393;
    public static int grid_40 = 2131363394;
    public static int grid_41 = 2131363395;
    public static int grid_42 = 2131363396;
    public static int grid_43 = 2131363397;
    public static int grid_44 = 2131363398;
    public static int grid_45 = 2131363399;
    public static int grid_46 = 2131363400;
    public static int grid_47 = 2131363401;
    public static int grid_48 = 2131363402;
    public static int grid_49 = 2131363403;
    public static int grid_5 = 2131363404;
    public static int grid_50 = 2131363405;
    public static int grid_51 = 2131363406;
    public static int grid_52 = 2131363407;
    public static int grid_53 = 2131363408;
    public static int grid_54 = 2131363409;
    public static int grid_55 = 2131363410;
    public static int grid_56 = 2131363411;
    public static int grid_57 = 2131363412;
    public static int grid_58 = 2131363413;
    public static int grid_59 = 2131363414;
    public static int grid_6 = 2131363415;
    public static int grid_60 = 2131363416;
    public static int grid_61 = 2131363417;
    public static int grid_62 = 2131363418;
    public static int grid_63 = 2131363419;
    public static int grid_64 = 2131363420;
    public static int grid_65 = 2131363421;
    public static int grid_66 = 2131363422;
    public static int grid_67 = 2131363423;
    public static int grid_68 = 2131363424;
    public static int grid_69 = 2131363425;
    public static int grid_7 = 2131363426;
    public static int grid_70 = 2131363427;
    public static int grid_71 = 2131363428;
    public static int grid_72 = 2131363429;
    public static int grid_8 = 2131363430;
    /**
     * The 72 grid ids fill the unbroken range 2131363360 through 2131363431, ending with grid_9 as
     * the last name in text order.
     */
    public static int grid_9 = 2131363431;
    public static int iv_add_guide = 2131363704;
    public static int iv_back_btn = 2131363739;
    public static int iv_featured_add = 2131363837;
    public static int iv_featured_cover = 2131363838;
    public static int iv_featured_delete = 2131363839;
    public static int iv_image_carousel = 2131363873;
    public static int iv_random_preview = 2131363979;
    public static int iv_size_close = 2131364021;
    public static int iv_size_large = 2131364022;
    public static int iv_size_small = 2131364023;
    public static int iv_widget_bg = 2131364087;
    public static int iv_widget_empty = 2131364088;
    public static int iv_widget_image = 2131364089;
    public static int ll_featured_empty = 2131364263;
    public static int ll_indicator = 2131364279;
    public static int ll_size_large = 2131364328;
    public static int ll_size_small = 2131364329;
    public static int loading_text = 2131364352;
    /**
     * my_data_lib, browse_history and sign_gift also name fields in the string class with
     * different values, so the class used to read them decides which id is meant.
     */
    public static int my_data_lib = 2131364427;
    public static int rb_featured = 2131364867;
    public static int rb_random = 2131364869;
    public static int rl_title_bar = 2131365056;
    public static int rv_recycler_view = 2131365117;
    public static int search = 2131365513;
    public static int search_btn = 2131365517;
    public static int search_hint = 2131365547;
    public static int search_icon = 2131365551;
    public static int sign_gift = 2131365627;
    public static int tv_go_select = 2131366232;
    public static int tv_title = 2131366533;
    public static int v_status_bar = 2131366761;
    public static int video = 2131366818;
    public static int vp_featured = 2131367064;
    public static int wiv_arrow_left = 2131367175;
    public static int wiv_arrow_right = 2131367176;
    public static int wiv_close = 2131367179;
    public static int wiv_preview = 2131367194;
    public static int wtv_add = 2131367252;
    public static int wtv_bean = 2131367253;
    public static int wtv_cancel = 2131367254;
    public static int wtv_complete = 2131367257;
    public static int wtv_confirm = 2131367258;
    public static int wtv_step = 2131367302;
    public static int wtv_step_des = 2131367303;
    public static int wtv_subtitle = 2131367304;
    public static int wtv_title = 2131367309;
    /**
     * Transient per-instance holder, left out of serialization and never set here.
     */
    public transient FieldHolder $fh;

    /**
     * The private constructor never runs from outside, so this check is the only code an instance
     * would execute.
     */
    private R$id() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Only the lowest flag bit is tested; when it is clear, construction ends without
            // calling invokeInitBody.
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
