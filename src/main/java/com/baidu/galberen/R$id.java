/*
 * Groups sixteen named static int values under one class, each a plain mutable field read by name.
 * The private constructor blocks outside instantiation. When a Titan Interceptable sits in $ic,
 * the constructor asks it first through invokeUnInit and lets it run the init body if the context
 * flag requests that.
 */
package com.baidu.galberen;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
    public static Interceptable $ic = null;
    /**
     * The fields are listed in name order, and their values rise in the same order, from
     * 2131362705 up to 2131366950, with no two equal.
     */
    public static int cp_find_tab_layout_stub = 2131362705;
    public static int cp_na_find_tab_item_layout_stub = 2131362715;
    public static int cp_na_find_tab_layout_stub = 2131362716;
    public static int empty_view = 2131363091;
    public static int error_view = 2131363106;
    public static int fl_container = 2131363260;
    public static int iv_back = 2131363738;
    public static int iv_search = 2131364000;
    public static int loadingLayout = 2131364345;
    public static int main = 2131364372;
    public static int pagerStrip_find_tab = 2131364564;
    public static int recycler_view = 2131364933;
    public static int tv_title = 2131366533;
    public static int v_status_bar = 2131366761;
    public static int v_top_bar = 2131366768;
    public static int viewpager_find_tab = 2131366950;
    public transient FieldHolder $fh;

    private R$id() {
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
