/*
 * Result callback holding a PushAckManager and a Context. It forwards each onResult call, a
 * success flag plus a map from string keys to integer values, to the protection runtime dispatch.
 * A Titan interceptor is asked first and can handle the call instead.
 */
package com.baidu.android.pushservice.ack.state;

import android.content.Context;

import com.baidu.android.pushservice.ach.task.BaseTask2;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;

public class PushAckManager$2 implements BaseTask2.Callback2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PushAckManager manager;

    public Context context;

    /**
     * The parameter named networkStateManager is what ends up in the manager field. If the
     * interceptor runs the init body (flag bit 1), neither field is assigned.
     */
    public PushAckManager$2(PushAckManager networkStateManager, Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            initContext.initArgs = args;
            args[0] = networkStateManager;
            args[1] = context;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.manager = networkStateManager;
        this.context = context;
    }

    @Override
    public void onResult(boolean success, Map<String, Integer> queue) {
        Interceptable interceptable = $ic;
        // invokeZL is the interceptor variant for a boolean followed by an object; a non-null
        // result skips the dispatch entirely.
        if (interceptable == null || interceptable.invokeZL(1048576, this, success, queue) == null) {
            // success is autoboxed into the argument array and the map is passed as the same
            // reference, so a null map reaches the dispatch unchanged.
            Object[] args = {success, queue};
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16196, this, args);
            return;
        }
    }
}
