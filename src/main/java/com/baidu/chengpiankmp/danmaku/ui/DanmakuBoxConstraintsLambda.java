/*
 * Captures the text, density, API, a callback and four mutable states needed to draw content
 * inside a BoxWithConstraints, and exposes them as a three-argument function. On invoke it casts
 * the scope, Composer and Integer arguments and passes everything to
 * DanmakuViewKt.boxWithConstraintsContent. The interceptor in $ic can supply the result first.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import com.baidu.chengpiankmp.danmaku.network.DanmakuApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

public final class DanmakuBoxConstraintsLambda implements TernaryFunction {
    public static Interceptable $ic;
    public final DanmakuApi api;
    public final Density density;
    public final UnaryFunction onChange;
    /**
     * The four states are held by reference, so changes made to them through the content function
     * are visible to their creator.
     */
    public final MutableState offsetState;
    public final MutableState heightState;
    public final MutableState widthState;
    public final MutableState textState;
    public final String text;

    public transient FieldHolder $fh;

    /**
     * Parameter order differs from field order: the first MutableState is textState, and the
     * width, height and offset states come after the callback.
     */
    public DanmakuBoxConstraintsLambda(String str, Density density, DanmakuApi danmakuApi, MutableState mutableState, UnaryFunction unaryFunction, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.text = str;
        this.density = density;
        this.api = danmakuApi;
        this.textState = mutableState;
        this.onChange = unaryFunction;
        this.widthState = mutableState2;
        this.heightState = mutableState3;
        this.offsetState = mutableState4;
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, obj, obj2, obj3);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        // The call site must pass the scope first, then the Composer, then the Integer; any other
        // order fails the casts.
        return DanmakuViewKt.boxWithConstraintsContent(this.text, this.density, this.api, this.textState, this.onChange, this.widthState, this.heightState, this.offsetState, (BoxWithConstraintsScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
