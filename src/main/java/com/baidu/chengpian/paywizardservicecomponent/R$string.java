package com.baidu.chengpian.paywizardservicecomponent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {

    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public static int app_name = 2131755248;

    /**
     * The document and VIP messages follow the same fail, success, title order with consecutive
     * identifiers, such as 2131756261 to 2131756263 for the document set.
     */
    public static int pay_doc_fail = 2131756261;

    public static int pay_doc_success = 2131756262;

    public static int pay_doc_title = 2131756263;

    public static int pay_vip_fail = 2131756267;

    public static int pay_vip_success = 2131756268;

    public static int pay_vip_title = 2131756269;

    public static int reader_pay_down_text = 2131756350;

    public static int reader_pay_header_text = 2131756351;

    public static int reader_pay_pd_header_text = 2131756352;

    public static int reader_pay_pd_header_text_title = 2131756353;

    public static int vip_tip_doc_voucher = 2131756839;

    private R$string() {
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
