/*
 * TimerTask for the fragment. When it fires on a java.util.Timer thread, it hands the prompt toast
 * over to the UI thread through TaskExecutor2.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.TimerTask;

import app.util5.TaskExecutor2;

public class MyDownloadTabFragment$RefreshTimerTask extends TimerTask {
    public static Interceptable $ic;
    public MyDownloadTabFragment fragment;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$RefreshTimerTask(MyDownloadTabFragment fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[] {fragment};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // a patched constructor body replaces the original one
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // The fragment is stored here so the task can be built with it.
        this.fragment = fragment;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // TimerTask.run executes on the Timer's background thread, and a toast belongs on the
            // UI thread, so the work is posted rather than done here. Each run posts a new
            // runnable.
            TaskExecutor2.runOnUiThread(new MyDownloadTabFragment$RefreshTimerTask$RefreshToastTask(this));
        }
    }
}
