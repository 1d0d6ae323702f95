/*
 * Defines twenty-eight named integer constants in non-final public static fields, so each read
 * fetches the value stored here rather than one compiled into the caller. Values rise in the same
 * order as the field names sort, for example action_container 2131361875 comes before title
 * 2131365873. The private constructor routes through the Titan interceptor in $ic when one is
 * present and is otherwise empty.
 */
package com.alipay.sdk;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$id {
    /**
     * Null until assigned elsewhere; the constructor checks it on every call, so installing an
     * Interceptable later affects only objects built afterwards.
     */
    public static Interceptable $ic = null;
    public static int action_container = 2131361875;
    public static int action_divider = 2131361877;
    public static int action_image = 2131361878;
    public static int action_text = 2131361884;
    public static int actions = 2131361886;
    public static int async = 2131361976;
    public static int blocking = 2131362240;
    public static int chronometer = 2131362421;
    public static int forever = 2131363311;
    public static int icon = 2131363562;
    public static int icon_group = 2131363563;
    public static int info = 2131363649;
    public static int italic = 2131363675;
    public static int line1 = 2131364211;
    public static int line3 = 2131364212;
    public static int normal = 2131364494;
    public static int notification_background = 2131364499;
    public static int notification_main_column = 2131364500;
    public static int notification_main_column_container = 2131364501;
    public static int right_icon = 2131364988;
    public static int right_side = 2131364989;
    public static int tag_transition_group = 2131365828;
    public static int tag_unhandled_key_event_manager = 2131365829;
    public static int tag_unhandled_key_listeners = 2131365830;
    public static int text = 2131365838;
    public static int text2 = 2131365840;
    public static int time = 2131365863;
    public static int title = 2131365873;
    public transient FieldHolder $fh;

    private R$id() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg must be set before invokeInitBody so that the interceptor receives the
                // object under construction.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }
}
