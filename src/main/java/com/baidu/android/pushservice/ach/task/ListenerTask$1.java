/*
 * A HandlerTask built with a delay that carries a set of ids, a BaseTask2.Callback2 and its owning
 * ListenerTask, so that runTask can act on them later. As in the other tasks, a Titan interceptor
 * may claim construction and runTask, and A15740ea32593d70ade99228e59f86e4ae6014993.v is the
 * default.
 */
package com.baidu.android.pushservice.ach.task;

import com.baidu.android.pushservice.executor.HandlerTask;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Set;

public class ListenerTask$1 extends HandlerTask {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final Set val$ids;
    public final BaseTask2.Callback2 val$callback;
    public final ListenerTask this$0;

    public ListenerTask$1(ListenerTask outer, long delay, Set ids, BaseTask2.Callback2 callback) {
        // super(delay) must come first, so HandlerTask has its delay before the captured values
        // are stored.
        super(delay);
        this$0 = outer;
        val$ids = ids;
        val$callback = callback;
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] initArgs = new Object[4];
            context.initArgs = initArgs;
            initArgs[0] = outer;
            // The long delay is boxed to Long when stored in the Object[] init arguments.
            initArgs[1] = delay;
            initArgs[2] = ids;
            initArgs[3] = callback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void runTask() {
        Interceptable interceptable = $ic;
        // runTask falls back to the default call whenever no interceptor is installed or it
        // returns null.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16205, this, null);
        }
    }
}
