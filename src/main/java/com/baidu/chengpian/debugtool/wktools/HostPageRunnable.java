package com.baidu.chengpian.debugtool.wktools;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * This is a stats2.Task2, not a Runnable. call() starts the host config init for the captured
 * page.
 */
public final class HostPageRunnable implements stats2.Task2 {
    // Titan hotfix hook; a non-null result replaces the method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DebugHostPage hostPage;

    public HostPageRunnable(DebugHostPage hostPage) {
        this.hostPage = hostPage;
    }

    @Override
    public final void call() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            this.hostPage.initHostViews();
        }
    }
}
