/*
 * Closes an activity after five idle minutes unless the device is on external power. A background
 * AsyncTask sleeps and then calls finish() on the activity. Cancelling that task with interruption
 * ends the sleep early, so the activity is not finished. A battery-change receiver restarts the
 * countdown on each unplugged broadcast and cancels it on each plugged one, so the five minutes
 * run from the last such broadcast. Timer and registration changes run under this instance's lock,
 * and when $ic is set most methods first offer the call to it and skip their own body if it
 * answers.
 */
package com.baidu.chengpian.qrcodeservicecomponent.zxing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.RejectedExecutionException;

public final class AutoFinishMonitor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BroadcastReceiver batteryReceiver;
    public Activity activity;
    public AsyncTask<Object, Object, Object> finishTimer;
    /**
     * Records whether batteryReceiver is registered, so register and unregister each act only
     * once; unregistering a receiver that is not registered makes the platform throw.
     */
    public boolean receiverRegistered;

    public AutoFinishMonitor(Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{activity};
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.batteryReceiver = new BatteryReceiver();
        this.activity = activity;
        this.receiverRegistered = false;
        // The countdown starts as soon as the monitor is built, before any receiver exists, so the
        // activity can close even if registerBatteryReceiver is never called.
        startTimer();
    }

    /**
     * Static helpers used by the inner FinishTimerTask and BatteryReceiver to reach this
     * instance's timer and activity.
     */
    public static void accessCancelTimer(AutoFinishMonitor autoFinishMonitor) {
        autoFinishMonitor.cancelTimer();
    }

    public static Activity accessActivity(AutoFinishMonitor autoFinishMonitor) {
        return autoFinishMonitor.activity;
    }

    public final void cancelTimer() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // cancel(true) interrupts the sleeping task, which then returns without finishing the
            // activity; clearing the field makes a second call do nothing.
            synchronized (this) {
                if (this.finishTimer != null) {
                    this.finishTimer.cancel(true);
                    this.finishTimer = null;
                }
            }
        }
    }

    public void unregisterBatteryReceiver() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            synchronized (this) {
                // The timer is stopped even when no receiver is registered, so this call also
                // halts any pending finish.
                cancelTimer();
                if (this.receiverRegistered) {
                    this.activity.unregisterReceiver(this.batteryReceiver);
                    this.receiverRegistered = false;
                }
            }
        }
    }

    public void registerBatteryReceiver() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048579, this) == null) {
            synchronized (this) {
                if (!this.receiverRegistered) {
                    // The flags overload exists from API 33.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        this.activity.registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"), Context.RECEIVER_EXPORTED);
                    } else {
                        this.activity.registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    }
                    this.receiverRegistered = true;
                }
                // The timer restarts even when the receiver was already registered. Because the
                // battery broadcast is sticky, Android also delivers the last one right after
                // registration, and that restarts or cancels the timer according to the current
                // plug state.
                startTimer();
            }
        }
    }

    public void pause() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // Only the timer stops; the receiver stays registered, so a later unplugged broadcast
            // can start a new countdown.
            cancelTimer();
        }
    }

    public void startTimer() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            synchronized (this) {
                // Any running countdown is cancelled before a new task replaces it, so the field
                // holds at most one task; the nested cancelTimer re-enters the same lock.
                cancelTimer();
                this.finishTimer = new FinishTimerTask();
                try {
                    // The thread-pool executor runs the five-minute sleep beside other tasks
                    // instead of queuing it on AsyncTask's serial default executor.
                    this.finishTimer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (RejectedExecutionException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A one-shot countdown: each startTimer builds a new instance because an AsyncTask can be
     * executed only once.
     */
    public final class FinishTimerTask extends AsyncTask<Object, Object, Object> {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public FinishTimerTask() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{AutoFinishMonitor.this};
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        @Override
        public Object doInBackground(Object... params) {
            InterceptResult invokeL;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, params)) != null) {
                return invokeL.objValue;
            }
            // Finish the activity after five minutes
            try {
                // 300000 ms is 5 × 60 × 1000. An interruption from cancel(true) lands in the catch
                // below and skips finish().
                Thread.sleep(300000L);
                AutoFinishMonitor.accessActivity(AutoFinishMonitor.this).finish();
                return null;
            } catch (InterruptedException ignored) {
                return null;
            }
        }
    }

    public final class BatteryReceiver extends BroadcastReceiver {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public BatteryReceiver() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{AutoFinishMonitor.this};
                interceptable.invokeUnInit(65536, newInitContext);
                if ((newInitContext.flag & 1) != 0) {
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeLL(1048576, this, context, intent) == null) {
                String action = intent.getAction();
                if ("android.intent.action.BATTERY_CHANGED".equals(action)) {
                    // Run the finish timer only while not plugged in
                    if (intent.getIntExtra("plugged", -1) <= 0) {
                        AutoFinishMonitor.this.startTimer();
                    } else {
                        AutoFinishMonitor.accessCancelTimer(AutoFinishMonitor.this);
                    }
                }
            }
        }
    }
}
