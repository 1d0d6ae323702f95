/*
 * Lists the view IDs of the aicollectmodule package as static int fields.
 */
package com.baidu.chengpian.aicollectmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
    public static Interceptable $ic;
    /**
     * Not final, so each use reads the field at run time, and a new value here reaches callers
     * without recompiling them.
     */
    public static int ai_page_b_listview = 2131361926;
    public static int iv_ai_page_item = 2131363708;
    public static int iv_ai_page_item_red_point = 2131363709;
    public static int iv_close = 2131363772;
    public static int root_view = 2131365082;
    public static int title_bar = 2131365875;
    public static int tv_ai_page_item = 2131366034;
    public static int tv_broadcast_info = 2131366079;
    public transient FieldHolder $fh;

    /**
     * Follows the same interception steps as the other resource classes: invokeUnInit first, then
     * invokeInitBody with this only when flag bit 1 is set.
     */
    private R$id() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
