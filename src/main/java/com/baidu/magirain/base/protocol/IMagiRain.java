/*
 * Callback for reporting a method's measured duration along with a string value.
 */
package com.baidu.magirain.base.protocol;

public interface IMagiRain {
    void methodExecuteTime(long duration, String value);
}
