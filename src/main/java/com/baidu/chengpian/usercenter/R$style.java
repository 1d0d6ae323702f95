/*
 * Lists style resource ids as public, non-final static ints, with a private constructor that can
 * hand instance setup to a Titan Interceptable in $ic.
 */
package com.baidu.chengpian.usercenter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$style {
    public static Interceptable $ic;
    /**
     * AlertToggleButton (2131820546) and SignInDialog (2131820875) come before every lower-case
     * name, and md_TransparentDialog is last at 2131821274, because names sort by character code
     * with capitals first.
     */
    public static int AlertToggleButton = 2131820546;
    public static int SignInDialog = 2131820875;
    /**
     * The five administrate_ styles are 2131821192, 2131821194, 2131821195, 2131821196 and
     * 2131821198, in name order.
     */
    public static int administrate_function_style_2 = 2131821192;
    public static int administrate_half_separate_line_style_2 = 2131821194;
    public static int administrate_info_style = 2131821195;
    public static int administrate_layout_function_style = 2131821196;
    public static int administrate_separate_line_style_2 = 2131821198;
    public static int dialog_data_lib_guide_animation = 2131821230;
    public static int md_TransparentDialog = 2131821274;
    public transient FieldHolder $fh;

    private R$style() {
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
