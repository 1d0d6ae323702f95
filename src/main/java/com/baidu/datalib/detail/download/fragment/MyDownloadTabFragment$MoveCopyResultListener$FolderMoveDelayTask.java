/*
 * Delayed task posted by the move/copy result listener after a successful move. When it runs, it
 * asks the fragment to refresh after the move, reaching the fragment through the listener's field.
 */
package com.baidu.datalib.detail.download.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MyDownloadTabFragment$MoveCopyResultListener$FolderMoveDelayTask implements Runnable {
    public static Interceptable $ic;
    public MyDownloadTabFragment$MoveCopyResultListener listener;
    public transient FieldHolder $fh;
    public MyDownloadTabFragment$MoveCopyResultListener$FolderMoveDelayTask(MyDownloadTabFragment$MoveCopyResultListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[] {listener};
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
        // The listener, not the fragment, is kept, so the fragment is looked up only when the task
        // runs.
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The fragment is read from the listener when the task runs, after the 500 ms delay,
            // not when the task is built.
            MyDownloadTabFragment.invokeRefreshAfterMove(this.listener.fragment);
        }
    }
}
