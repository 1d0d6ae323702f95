/*
 * UI-thread half of the refresh timer. The timer task posts this runnable, which shows a prompt
 * toast telling the user to pull down to refresh to see the completion progress.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import component.toolkit.utils.toast.WenkuToast;

public class MyDownloadTabFragment$RefreshTimerTask$RefreshToastTask implements Runnable {
    public static Interceptable $ic;
    public MyDownloadTabFragment$RefreshTimerTask timerTask;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$RefreshTimerTask$RefreshToastTask(MyDownloadTabFragment$RefreshTimerTask timerTask) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[] {timerTask};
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
        // The posting timer task is kept on the instance.
        this.timerTask = timerTask;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The timer task posts this through runOnUiThread, so the toast is shown from the UI
            // thread rather than from the timer's thread.
            WenkuToast.showPromptToast("可下拉刷新看完成进度");
        }
    }
}
