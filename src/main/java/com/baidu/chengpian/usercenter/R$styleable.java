/*
 * Builds two int arrays of attribute ids, ShadowImageView and SwipeMenuLayout, plus index
 * constants that name each slot. The static block first asks a Titan class-init interceptor
 * whether to take over, and fills the arrays only when it does not. The index ints get their
 * values from field initializers that run before that block, so they are set on both paths.
 */
package com.baidu.chengpian.usercenter;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$styleable {
    /**
     * ShadowImageView[ShadowImageView_shadowRound] is ShadowImageView[0], 2130969662, equal to
     * R$attr.shadowRound, and SwipeMenuLayout[SwipeMenuLayout_swipeEnable] is SwipeMenuLayout[2],
     * 2130969810, equal to R$attr.swipeEnable.
     */
    public static int ShadowImageView_shadowRound = 0;
    public static int ShadowImageView_shadowSrc = 1;
    public static int SwipeMenuLayout_ios = 0;
    public static int SwipeMenuLayout_leftSwipe = 1;
    public static int SwipeMenuLayout_swipeEnable = 2;
    public static int[] ShadowImageView;
    public static int[] SwipeMenuLayout;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        InterceptResult invokeClinit;
        clinit: {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (!(interceptable == null || (invokeClinit = interceptable.invokeClinit(-1794811181, "Lcom/baidu/chengpian/usercenter/R$styleable;")) == null)) {
            Interceptable interceptable2 = invokeClinit.interceptor;
            if (interceptable2 != null) {
                $ic = interceptable2;
            }
            // If bit 1 of the returned flags is set, invokePostClinit is called and the block
            // exits, leaving both arrays unassigned by this class.
            if ((invokeClinit.flags & 1) != 0) {
                interceptable.invokePostClinit(-1794811181, "Lcom/baidu/chengpian/usercenter/R$styleable;");
                break clinit;
            }
        }
        ShadowImageView = new int[]{2130969662, 2130969663};
        SwipeMenuLayout = new int[]{2130969141, 2130969296, 2130969810};
        }
    }

    /**
     * Follows the pattern of the other holders' constructors, but passes 65537 as the id.
     */
    private R$styleable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }
}
