/*
 * Lists five attribute resource ids as static ints, with the same interceptable private
 * constructor as the other resource holders in this package.
 */
package com.baidu.chengpian.usercenter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$attr {
    public static Interceptable $ic;
    /**
     * R$styleable reuses these values in its arrays: shadowRound and shadowSrc make up
     * ShadowImageView, while ios, leftSwipe and swipeEnable make up SwipeMenuLayout, so changing
     * one here without the matching array entry breaks the pairing.
     */
    public static int ios = 2130969141;
    public static int leftSwipe = 2130969296;
    public static int shadowRound = 2130969662;
    public static int shadowSrc = 2130969663;
    public static int swipeEnable = 2130969810;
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
