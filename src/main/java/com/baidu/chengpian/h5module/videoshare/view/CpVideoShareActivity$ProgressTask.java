/*
 * Animates the video progress shown by the activity. A java.util.Timer runs this task repeatedly
 * on its own thread, and each run hands off to the main thread, which raises the activity's
 * progressValue by 0.1 until it reaches progressTarget. startProgressTimer in the activity creates
 * the task with a target of 95 to 99 and a 20 ms period, and stopProgressTimer cancels it.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.util5.TaskExecutor2;

import java.util.TimerTask;

public class CpVideoShareActivity$ProgressTask extends TimerTask {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpVideoShareActivity this$0;
    /**
     * Ceiling for progressValue; since the activity picks it from 95 to 99, this task alone never
     * drives the bar to 100.
     */
    public int progressTarget;

    public CpVideoShareActivity$ProgressTask(CpVideoShareActivity cpVideoShareActivity, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{cpVideoShareActivity, i};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int newInitCallerHashCode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = cpVideoShareActivity;
        this.progressTarget = i;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            // Timer threads must not touch views, so the step is posted to the main thread with
            // the target captured as a plain int.
            int target = this.progressTarget;
            TaskExecutor2.runOnMain(() -> increaseProgress(target));
        }
    }

    // 每次推进0.1，直到目标进度
    public void increaseProgress(int i) {
        // Marks the activity as generating on every tick; only stopProgressTimer clears it.
        this.this$0.generating = true;
        float target = i;
        // Worked numbers: climbing from 0 to 95 takes about 950 ticks at 0.1 each, which is
        // roughly 19 seconds at a 20 ms period.
        if (this.this$0.progressValue < target) {
            CpVideoShareActivity cpVideoShareActivity = this.this$0;
            cpVideoShareActivity.progressValue = cpVideoShareActivity.progressValue + 0.1F;
            this.this$0.updateProgress(this.this$0.progressValue);
        } else if (this.this$0.progressValue == target) {
            this.this$0.updateProgress(this.this$0.progressValue);
        }
    }
}
