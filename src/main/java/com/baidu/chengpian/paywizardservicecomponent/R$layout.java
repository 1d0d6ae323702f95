package com.baidu.chengpian.paywizardservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$layout {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public static int activity_baidupay_demo = 2131558443;

    /**
     * activity_extra_buy and item_extra_buy each have a _type_four counterpart whose identifier is
     * one higher, as with 2131558490 and 2131558491.
     */
    public static int activity_extra_buy = 2131558490;

    public static int activity_extra_buy_type_four = 2131558491;

    public static int activity_pay_success = 2131558513;

    public static int item_extra_buy = 2131558991;

    public static int item_extra_buy_type_four = 2131558992;

    public static int layout_reader_pay = 2131559201;

    public static int vip_voucher_tip_content = 2131559651;

    private R$layout() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, initContext);
            int flags = initContext.flag;
            if ((flags & 1) != 0) {
                int initFlag = flags & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
    }
}
