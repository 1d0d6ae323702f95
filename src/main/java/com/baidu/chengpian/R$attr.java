/*
 * Holds attribute resource IDs as mutable static ints, with the same optional interceptor check in
 * the private constructor as the sibling R classes. Several values reappear as literals inside the
 * R$styleable arrays: borderColor's 2130968746 sits at index 15 of RoundImageView, matching
 * RoundImageView_borderColor = 15, and ptrMode's 2130969498 sits at index 13 of PullToRefresh,
 * matching PullToRefresh_ptrMode = 13. The arrays repeat the numbers rather than reading these
 * fields, so changing a field here leaves the array unchanged.
 */
package com.baidu.chengpian;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
    public static Interceptable $ic;
    public static int borderColor = 2130968746;
    public static int borderWidth = 2130968748;
    public static int displayBorder = 2130968929;
    public static int displayLabel = 2130968930;
    public static int displayType = 2130968932;
    public static int dividerWidth = 2130968940;
    public static int gradientContent = 2130969091;
    public static int labelBackground = 2130969196;
    public static int labelGravity = 2130969197;
    public static int labelWidth = 2130969199;
    public static int ptrMode = 2130969498;
    public static int startMargin = 2130969787;
    public static int wallet_pay_wkp_position = 2130969959;
    public transient FieldHolder $fh;

    private R$attr() {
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
