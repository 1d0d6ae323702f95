/*
 * Gives 15 string names fixed int ids, with values from 2131755248 to 2131757168. Unlike the other
 * grouped classes here, the declaration order does not follow the values. The private constructor
 * hands work to a Titan interceptor only when $ic is set.
 */
package com.baidu.cpworks;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$string {
    public static Interceptable $ic;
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

    /**
     * Order is not by value here: this field is 2131757164, the next is 2131757165, and the one
     * after is 2131757162, so look ids up by name, not by position.
     */
    public static int work_list_empty_tips = 2131757164;
    public static int work_list_empty_tips_sub = 2131757165;
    public static int work_list_empty_post_btn = 2131757162;
    public static int work_list_empty_role_btn = 2131757163;
    public static int work_list_empty_works_btn = 2131757166;
    public static int work_list_loading_text = 2131757167;
    /**
     * work_item_status_message (2131757160) and work_item_status_message_fail (2131757161) are
     * adjacent in value although they are declared apart.
     */
    public static int work_item_status_message = 2131757160;
    public static int vip_end_str = 2131756821;
    public static int dao_gu_vip = 2131755487;
    public static int app_name = 2131755248;
    public static int work_item_status_message_fail = 2131757161;
    public static int work_item_pc_compatible = 2131757159;
    public static int work_top_bar_user_text = 2131757168;
    public static int open_vip_btn_text = 2131756246;
    public static int renew_vip_text = 2131756364;
}
