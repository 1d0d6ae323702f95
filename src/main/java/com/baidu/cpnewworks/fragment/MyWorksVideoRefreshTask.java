/*
 * Defers work for a MyWorksVideoFragment: the task keeps the fragment and the refresh flag given
 * to its constructor, and when run it passes both to the fragment's static dispatchLoadFinished
 * helper.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MyWorksVideoRefreshTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyWorksVideoFragment fragment;
    public final boolean refresh;

    public MyWorksVideoRefreshTask(MyWorksVideoFragment myWorksVideoFragment, boolean isRefresh) {
        this.fragment = myWorksVideoFragment;
        this.refresh = isRefresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // The body is skipped only when the static interceptor $ic is set and returns a non-null
        // result for this call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            MyWorksVideoFragment.dispatchLoadFinished(this.fragment, this.refresh);
        }
    }
}
