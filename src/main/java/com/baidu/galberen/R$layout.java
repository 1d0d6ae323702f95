/*
 * Holds eight named static int values for layouts, three of which come in plain and _stub pairs.
 * The private constructor defers to the Titan Interceptable in $ic when one is present.
 */
package com.baidu.galberen;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {
    public static Interceptable $ic = null;
    public static int activity_skill = 2131558550;
    public static int fragment_cp_find_tab_layout = 2131558816;
    public static int fragment_cp_find_tab_layout_stub = 2131558817;
    public static int fragment_cp_na_find_tab_layout = 2131558824;
    public static int fragment_cp_na_find_tab_layout_stub = 2131558825;
    public static int fragment_item_cp_find_tab = 2131558862;
    public static int fragment_item_cp_find_tab_stub = 2131558863;
    public static int view_cp_find_tab_top_bar = 2131559507;
    public transient FieldHolder $fh;

    private R$layout() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // With bit 1 of the flag clear, or with $ic null, construction falls through and the
            // object is left as an empty constructor would leave it.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
