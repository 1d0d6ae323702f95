package com.baidu.chengpian.paywizardservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public static int doc_voucher_vip_bg = 2131231329;

    public static int doc_voucher_vip_l_bg = 2131231330;

    public static int doc_voucher_vip_r_bg = 2131231331;

    public static int extra_buy_success = 2131231710;

    public static int ic_extra_buy_close = 2131232159;

    public static int pay_red_btn_bg = 2131232814;

    public static int pay_red_btn_bg_night = 2131232815;

    public static int pay_yh_btn_bg = 2131232819;

    public static int pay_yh_btn_bg_night = 2131232820;

    public static int read_pay_btn_no_vip_bg = 2131232876;

    public static int shape_extra_buy_bg = 2131233299;

    public static int shape_extra_state = 2131233302;

    public static int vip_draw_voucher_tag = 2131233635;

    public static int vip_draw_voucher_tip_bg = 2131233636;

    public static int vip_draw_voucher_tip_center_bg = 2131233637;

    public static int vip_price_bg = 2131233639;

    public static int voucher_gold_arrow = 2131233656;

    public static int voucher_shape_agree_bg = 2131233660;

    public static int voucher_shape_disagree_bg = 2131233661;

    public static int wk_empty_content = 2131234069;

    /**
     * When $ic is set, a new InitContext is passed to invokeUnInit. Only if the returned flag has
     * bit 1 set does the interceptor get this instance through thisArg and run invokeInitBody,
     * after which the constructor returns without doing anything more.
     */
    private R$drawable() {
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
