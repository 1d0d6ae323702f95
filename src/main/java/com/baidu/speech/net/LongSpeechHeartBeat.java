/*
 * Sends a periodic ping through a PingControl on a single-thread scheduler. Callers set the ping
 * bytes, the PingControl and optionally the period, then call init, which schedules this object's
 * run at a fixed rate; destroyHeartBeat stops the scheduler. init and destroyHeartBeat synchronize
 * on this instance, so they never race on heartThreadService. As elsewhere, a non-null result from
 * the static $ic hook replaces any method's body.
 */
package com.baidu.speech.net;

import com.baidu.speech.utils.LogUtil;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LongSpeechHeartBeat extends Thread {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Non-null only between init and destroyHeartBeat; its presence is what makes a repeated init
     * do nothing.
     */
    public ScheduledExecutorService heartThreadService;
    public PingControl nativePingControl;
    public byte[] pingData;
    public String TAG = "LongSpeechHeartBeat";
    /**
     * Period in milliseconds, read only when init schedules the task. A change made after init has
     * no effect until destroyHeartBeat and init are called again.
     */
    public int connectTimeout = 1000;

    public LongSpeechHeartBeat() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * shutdownNow interrupts a ping in progress and cancels later ones. Nulling the field lets a
     * later init build a new scheduler. Calling this method without a prior init does nothing, and
     * it always returns 0.
     */
    public int destroyHeartBeat() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        synchronized (this) {
            if (this.heartThreadService != null) {
                if (!this.heartThreadService.isShutdown()) {
                    LogUtil.i(this.TAG, new String[]{"shutdownlongSpeech"});
                    this.heartThreadService.shutdownNow();
                    this.heartThreadService = null;
                }
            }
        }
        return 0;
    }

    public int init() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        // Only the first call after construction or after destroyHeartBeat schedules the task;
        // later calls return 0 without creating a second scheduler.
        synchronized (this) {
            if (this.heartThreadService == null) {
                LogUtil.i(this.TAG, new String[]{"longSpeech init"});
                this.heartThreadService = Executors.newSingleThreadScheduledExecutor();
                LogUtil.i(this.TAG, new String[]{"longSpeech start"});
                // Sends a ping every connectTimeout milliseconds after an initial 2 second delay.
                this.heartThreadService.scheduleAtFixedRate(this, 2000L, this.connectTimeout, TimeUnit.MILLISECONDS);
            }
        }
        return 0;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        Thread.currentThread().setName("sdk_long_heart");
        LogUtil.i(this.TAG, new String[]{"longSpeechrun"});
        // nativePingControl must be set before the first tick. Any exception thrown here, such as
        // a NullPointerException, suppresses every later run of the fixed-rate task.
        this.nativePingControl.ping(this.pingData);
    }

    /**
     * A value of zero or below makes the next init throw IllegalArgumentException from
     * scheduleAtFixedRate.
     */
    public void setConnectTimeout(int connectTimeout) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048579, this, connectTimeout) == null) {
            this.connectTimeout = connectTimeout;
        }
    }

    public void setNativePingControl(PingControl nativePingControl) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, nativePingControl) == null) {
            this.nativePingControl = nativePingControl;
        }
    }

    /**
     * The array reference is stored as given, so the same bytes are passed to ping on every tick.
     */
    public void setPing(byte[] ping) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048581, this, ping) == null) {
            this.pingData = ping;
        }
    }

    /**
     * Receives the heartbeat: ping is called with pingData on each scheduled run.
     */
    public interface PingControl {
        void ping(byte[] data);

        void pong();
    }
}
