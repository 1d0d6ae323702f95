/*
 * Connection listener that keeps only a PushAckManager reference. Each onConnectionChanged call
 * passes its boolean to the dispatch under key -16222 unless a Titan interceptor handles it.
 */
package com.baidu.android.pushservice.ack.state;

import com.baidu.android.pushservice.util.ConnectionUtil;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PushAckManager$4 implements ConnectionUtil.Listener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public PushAckManager manager;

    public PushAckManager$4(PushAckManager manager) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The single constructor argument goes into a one-element initArgs array so the
            // interceptor can see it before deciding whether to run the body.
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = manager;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.manager = manager;
    }

    @Override
    public void onConnectionChanged(boolean validConnection) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048576, this, validConnection) == null) {
            // Unlike the Map callback, the boolean is passed directly as the third dispatch
            // argument, autoboxed, rather than wrapped in an array.
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16222, this, validConnection);
            return;
        }
    }
}
