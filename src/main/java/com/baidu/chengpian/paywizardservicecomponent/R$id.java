package com.baidu.chengpian.paywizardservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Values increase in declaration order, with gaps between many neighbours; sylara_pay breaks
     * the alphabetical order of the names but keeps the numeric order, falling between 2131362959
     * and 2131363091.
     */
    public static int ali_huabei_pay = 2131361948;

    public static int ali_pay = 2131361949;

    public static int arguments = 2131361973;

    public static int bar_view_help = 2131362050;

    public static int doc_voucer_desc_tv = 2131362941;

    public static int doc_voucher_agree = 2131362942;

    public static int doc_voucher_desc_layout = 2131362944;

    public static int doc_voucher_dese_tv = 2131362945;

    public static int doc_voucher_layout = 2131362947;

    public static int doc_voucher_more = 2131362948;

    public static int doc_voucher_price = 2131362951;

    public static int doc_voucher_price_type = 2131362952;

    public static int doc_voucher_tv_disagree = 2131362959;

    public static int sylara_pay = 2131362992;

    public static int empty_view = 2131363091;

    public static int generate_order = 2131363327;

    public static int get_voucher_btn = 2131363335;

    public static int is_fast_pay = 2131363673;

    public static int iv_close = 2131363772;

    public static int iv_extra_url = 2131363832;

    public static int ll_no_vip = 2131364287;

    public static int ll_root = 2131364318;

    public static int ll_vip_price = 2131364342;

    public static int ll_vip_view = 2131364343;

    public static int mdProgress = 2131364385;

    public static int my_h5_title = 2131364430;

    public static int pay_status = 2131364596;

    public static int pay_vip_desc_tv = 2131364600;

    public static int pay_vip_discount_price = 2131364601;

    public static int pay_vip_doc_rel = 2131364602;

    public static int pay_vip_org_price = 2131364603;

    public static int pd_rll_title = 2131364667;

    public static int reader_pay_confirm_btn = 2131364893;

    /**
     * R$string also has a field named reader_pay_header_text, but it holds 2131756351 rather than
     * 2131364894, so each field must be used with its own resource type.
     */
    public static int reader_pay_header_text = 2131364894;

    public static int reader_pay_header_text_title = 2131364895;

    public static int reader_pay_price_current = 2131364896;

    public static int reader_pay_price_info_layout = 2131364897;

    public static int reader_pay_price_original = 2131364898;

    public static int rv_container = 2131365097;

    public static int tv_buy_txt = 2131366082;

    public static int tv_confirm = 2131366123;

    public static int tv_extra_origin_price = 2131366200;

    public static int tv_extra_price = 2131366201;

    public static int tv_extra_state = 2131366202;

    public static int tv_extra_title = 2131366203;

    public static int tv_item_desc = 2131366259;

    public static int tv_item_title = 2131366261;

    public static int tv_old_price_btn = 2131366354;

    public static int tv_title = 2131366533;

    public static int tv_top_desc = 2131366554;

    public static int tv_top_title = 2131366556;

    public static int tv_vip_price = 2131366602;

    public static int tv_vip_price_old = 2131366603;

    public static int tv_yh_price_btn = 2131366617;

    public static int vip_doc_flag_view = 2131366983;

    public static int vip_yh_pay_btn = 2131367014;

    public static int wx_pay = 2131367320;

    /**
     * Construction is forwarded to $ic only when invokeUnInit sets bit 1 of the context flag;
     * otherwise the body is empty and the object carries no state besides the transient $fh.
     */
    private R$id() {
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
