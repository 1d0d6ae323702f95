/*
 * Shared state checker obtained through getInstance, with a volatile static instance field and a
 * private constructor. checkState takes a Context, an int and a String and returns an int. The
 * private checkFlag takes a Context and a String and also returns an int. Each method tries the
 * Titan interceptor first and falls back to the protection runtime when there is no interceptor or
 * it returns null.
 */
package com.baidu.android.pushservice.achievement.state;

import android.content.Context;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AchStateManager {
    public static Interceptable $ic;
    public static volatile AchStateManager instance;
    public transient FieldHolder $fh;

    /**
     * There are no fields to set, so the default path of the constructor does nothing. Only an
     * interceptor that sets flag bit 1 runs code here.
     */
    private AchStateManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    private int checkFlag(Context context, String str) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // invokeLL matches the two-object argument shape, and a non-null answer is taken from
        // intValue.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(65537, this, context, str)) != null) {
            return invokeLL.intValue;
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16008, this, context, str);
    }

    public static AchStateManager getInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return (AchStateManager) invokeV.objValue;
        }
        return (AchStateManager) A15740ea32593d70ade99228e59f86e4ae6014993.l(-16007, null, null);
    }

    public int checkState(Context context, int i, String str) {
        InterceptResult invokeLIL;
        Interceptable interceptable = $ic;
        // invokeLIL matches the object, int, object argument shape, so the int is passed without
        // boxing and the answer is read from intValue.
        if (interceptable != null && (invokeLIL = interceptable.invokeLIL(1048576, this, context, i, str)) != null) {
            return invokeLIL.intValue;
        }
        return A15740ea32593d70ade99228e59f86e4ae6014993.i(-16002, this, context, i, str);
    }
}
