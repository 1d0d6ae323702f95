/*
 * Holds string resource IDs as public static ints, read without creating an instance; the private
 * constructor does work only when $ic is set.
 */
package com.baidu.chengpian.audio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic = null;
    public static int app_name = 2131755248;
    public static int appbar_my_behavior = 2131755249;
    /**
     * The values identify strings rather than containing text, so the displayed wording comes from
     * the resources these IDs name, and changing an ID here points callers at a different string.
     */
    public static int media_play_pay_tip = 2131756191;
    public static int str_play_index_vip = 2131756727;
    public static int str_play_need_pay = 2131756728;
    public static int str_play_network_unavailable = 2131756729;
    public static int str_vip_free_audio = 2131756730;
    public transient FieldHolder $fh;

    private R$string() {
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
