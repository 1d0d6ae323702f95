/*
 * Holds the same kind of table of static int ids, from 2131820809 to 2131821283, above those in
 * R$layout and R$string, with the same interceptor-guarded private constructor.
 */
package com.baidu.chengpian.h5module;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style {
    public static Interceptable $ic;
    /**
     * Capitalised names come first, because uppercase letters sort before lowercase ones, and the
     * ids follow that order: MyTabLayout is 2131820811, then WkVideoShareActivityTranslucentStyle
     * is 2131821188, then access_dialog is 2131821189.
     */
    public static int MoreDialog = 2131820809;
    public static int MoreDialog_In = 2131820810;
    public static int MyTabLayout = 2131820811;
    public static int WkVideoShareActivityTranslucentStyle = 2131821188;
    public static int access_dialog = 2131821189;
    public static int access_dialog_anim = 2131821190;
    public static int aigc_chat_tool_item = 2131821201;
    public static int aigc_chat_tool_item_tv = 2131821202;
    public static int dialog_center = 2131821229;
    public static int filter_body_txt = 2131821255;
    public static int na_select_dialog = 2131821276;
    public static int progressbar_ad_download = 2131821283;
    public transient FieldHolder $fh;

    // Titan hotfix hook: a patch may take over construction
    private R$style() {
        Interceptable interceptor = $ic;
        if (interceptor != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptor.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int unused = flag & 2;
                initContext.thisArg = this;
                interceptor.invokeInitBody(65536, initContext);
                return;
            }
        }
    }
}
