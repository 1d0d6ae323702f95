/*
 * Mutable pair of a retry count and a last time, read and changed through getters, setters and
 * reset; PushAckManager keeps these in its states map by string key. Each accessor lets a Titan
 * interceptor answer first and otherwise calls the protection runtime dispatch, so the fields are
 * not read or written directly in this class.
 */
package com.baidu.android.pushservice.ack.state;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * Method bodies run inside the protection runtime; a Titan interceptor may replace any of them.
 */
public class RetryState {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Starts at 0 because the constructor assigns nothing.
     */
    public int retryCount;

    /**
     * Long field that also starts at 0 after construction.
     */
    public long lastTime;

    public int getRetryCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor's intValue is returned when it gives a result; otherwise the int
            // dispatch supplies the count.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16198, this, null);
    }

    public void setRetryCount(int retryCount) {
        Interceptable interceptable = $ic;
        // invokeI carries the int; a null result lets the dispatch receive the autoboxed value.
        if (interceptable == null || interceptable.invokeI(1048577, this, retryCount) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16197, this, retryCount);
            return;
        }
    }

    public void setLastTime(long lastTime) {
        Interceptable interceptable = $ic;
        // invokeJ is the long variant, so lastTime reaches the interceptor without boxing, then
        // boxed for the dispatch.
        if (interceptable == null || interceptable.invokeJ(1048578, this, lastTime) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16200, this, lastTime);
            return;
        }
    }

    /**
     * Beyond the interceptor hook the body is empty, so both fields keep their Java defaults.
     */
    public RetryState() {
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

    public long getLastTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor's longValue takes precedence; otherwise the long dispatch supplies
            // the time.
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.j(-16199, this, null);
    }

    public void reset() {
        Interceptable interceptable = $ic;
        // No arguments, so null is passed to the dispatch as the argument value.
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            A15740ea32593d70ade99228e59f86e4ae6014993.v(-16194, this, null);
            return;
        }
    }
}
