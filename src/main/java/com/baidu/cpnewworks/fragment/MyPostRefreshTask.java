/*
 * Defers a footer update for a MyPostFragment: the task keeps the fragment and a refresh flag, and
 * when run it passes both to the fragment's static triggerFooterState helper.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MyPostRefreshTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyPostFragment fragment;
    public final boolean refresh;

    public MyPostRefreshTask(MyPostFragment myPostFragment, boolean isRefresh) {
        this.fragment = myPostFragment;
        this.refresh = isRefresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // The body is skipped only when the static interceptor $ic is set and returns a non-null
        // result for this call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            MyPostFragment.triggerFooterState(this.fragment, this.refresh);
        }
    }
}
