/*
 * Abstract base for scheduled tasks that carry a timeout, a delay and running and repeating flags.
 * Subclasses must supply execute and check(int), and may override computeDelay, cancel and
 * dispatch. dispatch takes a set of integer ids and a Callback2 that receives a boolean and a map
 * of string keys to integer counts. Each subclass declares its own static $ic, which hides this
 * one, so BaseTask2's constructor and methods consult only BaseTask2.$ic.
 */
package com.baidu.android.pushservice.ach.task;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Map;
import java.util.Set;

// Method bodies live in the protection SDK; a Titan interceptor, when installed, may take over each call.
public abstract class BaseTask2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public int timeout;
    public int delay;
    public boolean running;
    public boolean repeating;

    public BaseTask2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                // Returning here skips the defaults below. The fields then keep Java's zero values
                // (running false, repeating false, delay 0, timeout 0) unless the interceptor's
                // init body sets them.
                return;
            }
        }
        running = false;
        repeating = true;
        // computeDelay is virtual and is called while the object is still being built. A subclass
        // override runs before that subclass's constructor body, so any fields it declares are
        // still null at that point.
        delay = computeDelay();
        timeout = 1000;
    }

    public abstract void execute() throws Exception;

    public abstract boolean check(int type) throws Exception;

    /**
     * An interceptor result supplies the delay through its intValue; otherwise the default int
     * call does.
     */
    public int computeDelay() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16248, this, null);
    }

    public void cancel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16247, this, null);
        }
    }

    public void dispatch(Set<Integer> ids, final Callback2 callback) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048577, this, ids, callback) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16245, this, ids, callback);
        }
    }

    public interface Callback2 {
        void onResult(boolean hasDead, Map<String, Integer> counterMap);
    }

}
