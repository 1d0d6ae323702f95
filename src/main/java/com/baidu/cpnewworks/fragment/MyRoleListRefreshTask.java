/*
 * Defers a footer update for a MyRoleListFragment: the task keeps the fragment and a refresh flag,
 * and when run it passes both to the fragment's static updateFooterBridge helper.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MyRoleListRefreshTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyRoleListFragment fragment;
    public final boolean refresh;

    public MyRoleListRefreshTask(MyRoleListFragment myRoleListFragment, boolean isRefresh) {
        this.fragment = myRoleListFragment;
        this.refresh = isRefresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // The body is skipped only when the static interceptor $ic is set and returns a non-null
        // result for this call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            MyRoleListFragment.updateFooterBridge(this.fragment, this.refresh);
        }
    }
}
