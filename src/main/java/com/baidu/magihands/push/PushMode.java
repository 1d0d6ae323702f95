/*
 * Fluent configuration contract for a push backend: each enable and set method returns T so calls
 * can chain, and startWork and stopWork apply or tear down the configuration. BdMode implements it
 * with T bound to itself.
 */
package com.baidu.magihands.push;

import android.content.Context;

/**
 * Push proxy mode
 */

public interface PushMode<T> {
    //开启华为系统proxy
    T enableHWProxy(boolean isEnable);

    //开启荣耀系统proxy
    T enableHonorProxy(boolean isEnable);
    //传递华为系统推送参数
    T setHWParam(String key, String value);

    //开启小米系统proxy
    T enableXMProxy(boolean isEnable);
    //传递小米系统推送参数
    T setXMParam(String key, String value);

    //开启魅族系统proxy
    T enableMZProxy(boolean isEnable);
    //传递魅族系统推送参数
    T setMZParam(String key, String value);

    //开启OPSS系统proxy
    T enableOPProxy(boolean isEnable);
    //传递OPSS系统推送参数
    T setOPParam(String key, String value);

    //开启VI系统proxy
    T enableViProxy(boolean isEnable);
    //传递VI系统推送参数
    T setViParam(String key, String value);

    T setApiKey(String apiKey);

    /**
     * Should be called after the enable and set calls, because BdMode reads their stored flags and
     * credentials only here.
     */
    void startWork(Context context);

    /**
     * BdMode stops the service and sets the launch task level to 1.
     */
    void stopWork(Context context);
}
