/*
 * Gives 33 drawable names fixed int ids, declared alphabetically, with values rising from
 * 2131230910 to 2131232653. That block lies apart from the literal ranges used by the color, id,
 * layout, string and style groups. The private constructor hands work to a Titan interceptor only
 * when one is installed.
 */
package com.baidu.cpworks;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
    /**
     * Starts null, since nothing here assigns it; the constructor checks it on every construction.
     */
    public static Interceptable $ic;
    /**
     * Marked transient, so default Java serialization skips it.
     */
    public transient FieldHolder $fh;

    private R$drawable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // invokeUnInit has already filled context.flag; a flag of 1 or 3 enters this branch,
            // while 0 or 2 falls through to the empty end of the constructor.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Not final, so callers read the current value at run time rather than a folded constant, and
     * any reassignment is seen by every later reader.
     */
    public static int bg_ar_goods_bottom = 2131230910;
    public static int bg_ar_goods_cover_icon = 2131230911;
    public static int bg_document_bottom = 2131231034;
    public static int bg_document_item = 2131231035;
    public static int bg_goods_item = 2131231047;
    public static int bg_item_goods_grey = 2131231067;
    public static int bg_my_work_top = 2131231087;
    public static int bg_my_work_vip_background = 2131231088;
    public static int bg_my_work_vip_btn_background = 2131231089;
    public static int bg_my_works_child_tag = 2131231090;
    public static int bg_my_works_child_tag_selected = 2131231091;
    public static int bg_my_works_item_new = 2131231093;
    public static int bg_my_works_item_status = 2131231094;
    public static int bg_my_works_tab_layout_viewpager = 2131231097;
    public static int bg_my_works_tag_item_selected = 2131231098;
    public static int bg_my_works_vip_background = 2131231099;
    public static int bg_my_works_vip_btn_background = 2131231100;
    public static int bg_profile_tag = 2131231116;
    public static int bg_profile_tags_right_fade = 2131231117;
    /**
     * Values jump here from 2131231117 to 2131232246; ids are distinct but not contiguous, so one
     * cannot be derived from another by offset.
     */
    public static int ic_item_nie_tu_image_icon = 2131232246;
    public static int ic_item_status_fail_icon = 2131232247;
    public static int ic_item_status_loading_icon = 2131232248;
    public static int ic_item_video_icon = 2131232250;
    public static int ic_my_work_goods = 2131232302;
    public static int ic_my_work_more = 2131232303;
    public static int ic_my_work_setting = 2131232305;
    public static int ic_pain_wall_arrow = 2131232323;
    public static int ic_pain_wall_guide = 2131232326;
    public static int ic_setting_white = 2131232481;
    public static int ic_user_name_guide = 2131232615;
    public static int ic_user_profile_tag_edit = 2131232616;
    public static int ic_vip_diamond_pattern = 2131232634;
    public static int ic_work_list_empty_icon = 2131232653;
}
