/*
 * Holds the drawable resource IDs of the aicollectmodule package as static int fields that other
 * code reads by name.
 */
package com.baidu.chengpian.aicollectmodule;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$drawable {
    public static Interceptable $ic;
    /**
     * The fields are static but not final, so they are not compile-time constants: callers read
     * the current value at run time instead of having it copied into their own code.
     */
    public static int ai_ic_broadcast_2 = 2131230809;
    public static int ai_ic_notice_close_2 = 2131230810;
    public static int ic_audio_to_doc = 2131231817;
    public static int ic_link_default = 2131232254;
    public static int ic_link_to_doc = 2131232256;
    public static int ic_listen_doc = 2131232257;
    public static int ic_local_to_doc = 2131232263;
    public static int ic_pc_to_doc = 2131232339;
    public static int ic_pic_to_doc = 2131232351;
    public static int ic_three_scan = 2131232523;
    public static int ic_translate_doc = 2131232549;
    public transient FieldHolder $fh;

    /**
     * Private, so only this class can create an instance. When an interceptor is installed, it may
     * run a replacement body after Object's constructor.
     */
    private R$drawable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
            }
        }
    }
}
