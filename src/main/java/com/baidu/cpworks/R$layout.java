/*
 * Gives 24 layout names fixed int ids from 2131558826 to 2131559647, declared alphabetically with
 * rising values. The private constructor hands work to a Titan interceptor only when $ic is set.
 */
package com.baidu.cpworks;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * No instance is needed to read these ids: the static fields are set at class initialization
     * whether or not this constructor ever runs.
     */
    private R$layout() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // For example, a context.flag of 3 passes this test and hands the body to the
            // interceptor, while 2 fails it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static int fragment_cp_new_my_works_tab_layout = 2131558826;
    public static int fragment_cp_new_my_works_tab_layout_pull = 2131558827;
    public static int fragment_cp_new_my_works_tab_layout_stub = 2131558828;
    public static int fragment_cp_works_tab_layout_stub = 2131558830;
    /**
     * A _stub name sits next to its base name by value: fragment_my_post_layout is 2131558869 and
     * fragment_my_post_layout_stub is 2131558870, yet they remain separate ids.
     */
    public static int fragment_my_post_layout = 2131558869;
    public static int fragment_my_post_layout_stub = 2131558870;
    public static int fragment_my_role_layout = 2131558871;
    public static int fragment_my_role_stub = 2131558872;
    public static int fragment_new_my_role_list = 2131558877;
    public static int fragment_new_my_works_child_tab_layout = 2131558878;
    public static int fragment_new_my_works_child_tab_layout_stub = 2131558879;
    public static int fragment_new_my_works_tab_list_layout = 2131558880;
    public static int fragment_new_my_works_tab_list_layout_stub = 2131558881;
    /**
     * Names starting with item_ begin at 2131559013, after a gap from 2131558881.
     */
    public static int item_my_ar_goods_list = 2131559013;
    public static int item_my_document_list = 2131559014;
    public static int item_my_goods_list = 2131559015;
    public static int item_my_nie_tu_list = 2131559016;
    public static int item_my_video_list = 2131559018;
    public static int item_profile_tag = 2131559032;
    public static int layout_username_guide_overlay = 2131559331;
    public static int view_new_my_works_child_tag_item = 2131559595;
    public static int view_new_my_works_page_top_bar = 2131559597;
    public static int view_new_my_works_tag_item = 2131559598;
    public static int view_work_list_empty = 2131559647;
}
