/*
 * Lists dimension resource ids, the dp_ sizes, focus_author_item_height and three sp_ sizes, each
 * in a non-final static int, with the same private constructor that $ic can intercept as in the
 * other holders.
 */
package com.baidu.chengpian.usercenter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$dimen {
    public static Interceptable $ic;
    /**
     * Values follow the names compared as text, not as numbers: dp_11 (2131165422) and dp_120
     * (2131165424) come before dp_15 (2131165427), and dp_2 (2131165432) comes after dp_18
     * (2131165430).
     */
    public static int dp_0 = 2131165419;
    public static int dp_1 = 2131165420;
    public static int dp_11 = 2131165422;
    public static int dp_12 = 2131165423;
    public static int dp_120 = 2131165424;
    public static int dp_140 = 2131165426;
    public static int dp_15 = 2131165427;
    public static int dp_16 = 2131165428;
    public static int dp_18 = 2131165430;
    public static int dp_2 = 2131165432;
    public static int dp_20 = 2131165433;
    public static int dp_23 = 2131165435;
    public static int dp_26 = 2131165437;
    public static int dp_3 = 2131165440;
    public static int dp_30 = 2131165441;
    public static int dp_32 = 2131165443;
    public static int dp_4 = 2131165444;
    public static int dp_44 = 2131165448;
    public static int dp_45 = 2131165449;
    public static int dp_48 = 2131165450;
    public static int dp_5 = 2131165451;
    public static int dp_52 = 2131165453;
    public static int dp_65 = 2131165454;
    public static int dp_7 = 2131165455;
    public static int dp_9 = 2131165456;
    public static int focus_author_item_height = 2131165612;
    /**
     * sp_13, sp_14 and sp_16 take the consecutive values 2131165837 to 2131165839 although no
     * sp_15 is listed, so the number in a name does not predict its id.
     */
    public static int sp_13 = 2131165837;
    public static int sp_14 = 2131165838;
    public static int sp_16 = 2131165839;
    public transient FieldHolder $fh;

    /**
     * Same interception as in the other holders: invokeUnInit and invokeInitBody both receive
     * 65536, and with $ic null the body is skipped.
     */
    private R$dimen() {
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
