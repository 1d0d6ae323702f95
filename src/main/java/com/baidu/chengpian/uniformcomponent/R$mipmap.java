/*
 * Publishes a set of int fields whose values are copied from the matching fields of R.mipmap when
 * this class is initialized, so code reading them through this class gets the same numbers. The
 * private constructor only offers an optional hand-off to the Interceptable held in $ic.
 */
package com.baidu.chengpian.uniformcomponent;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$mipmap {
    public static Interceptable $ic;
    /**
     * Each initializer reads R.mipmap when Java initializes this class, on its first active use.
     * The fields are not final, so a later change to an R.mipmap field is not seen here, and a
     * write here does not reach R.mipmap.
     */
    public static int bg_operation_banner_btn = R.mipmap.bg_operation_banner_btn;
    public static int bg_operation_banner_btn_big = R.mipmap.bg_operation_banner_btn_big;
    public static int bg_operation_banner_view = R.mipmap.bg_operation_banner_view;
    public static int ic_arrow_down = R.mipmap.ic_arrow_down;
    public static int ic_arrow_down_catalog = R.mipmap.ic_arrow_down_catalog;
    public static int ic_arrow_up_catalog = R.mipmap.ic_arrow_up_catalog;
    public static int ic_launcher = R.mipmap.ic_launcher;
    public static int ic_launcher_foreground = R.mipmap.ic_launcher_foreground;
    public static int ic_launcher_round = R.mipmap.ic_launcher_round;
    public static int ic_operation_banner_aigc = R.mipmap.ic_operation_banner_aigc;
    public static int ic_operation_banner_close = R.mipmap.ic_operation_banner_close;
    public static int ic_operation_banner_close_bg = R.mipmap.ic_operation_banner_close_bg;
    public static int ic_operation_banner_close_bg_src = R.mipmap.ic_operation_banner_close_bg_src;
    public static int ic_operation_banner_download = R.mipmap.ic_operation_banner_download;
    public static int ic_operation_banner_login = R.mipmap.ic_operation_banner_login;
    public static int ic_operation_banner_search = R.mipmap.ic_operation_banner_search;
    public static int ic_operation_banner_vip = R.mipmap.ic_operation_banner_vip;
    public static int ic_share_black = R.mipmap.ic_share_black;
    public static int ic_top_bar_back_white = R.mipmap.ic_top_bar_back_white;
    public static int icon_triangle_white = R.mipmap.icon_triangle_white;
    public transient FieldHolder $fh;

    private R$mipmap() {
        // Read into a local once, so the check and the calls below all act on the same object.
        Interceptable interceptable = $ic;
        // Lets an installed hotfix patch take over construction.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Construction is handed over only when bit 0 of the flag is set, as with a flag of 1
            // or 3. Otherwise the body ends with nothing done.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
