/*
 * Captures a title, a subtitle, two floats and an int so a danmaku item call can be repeated as a
 * function of a Composer and an Integer. invoke forwards all of them to
 * DanmakuItemKt.recomposeDanmakuItem.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class DanmakuItemComposable implements BinaryFunction {
    public static Interceptable $ic;
    public final int count;
    public final float speed;
    public final float startX;
    public final String subtitle;
    public final String title;

    public transient FieldHolder $fh;

    /**
     * The order is title, subtitle, startX, speed, count. The two floats share a type, so swapping
     * startX and speed still compiles.
     */
    public DanmakuItemComposable(String str, String str2, float f2, float f3, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.startX = f2;
        this.speed = f3;
        this.count = i2;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, obj, obj2);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        return DanmakuItemKt.recomposeDanmakuItem(this.title, this.subtitle, this.startX, this.speed, this.count, (Composer) obj, (Integer) obj2);
    }
}
