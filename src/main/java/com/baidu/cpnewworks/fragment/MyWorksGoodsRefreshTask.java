/*
 * Defers a footer update for a MyWorksGoodsFragment: the task keeps the fragment and the refresh
 * flag given to its constructor, and when run it passes both to the static syncFooterState helper.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MyWorksGoodsRefreshTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyWorksGoodsFragment fragment;
    public final boolean refresh;

    public MyWorksGoodsRefreshTask(MyWorksGoodsFragment myWorksGoodsFragment, boolean isRefresh) {
        this.fragment = myWorksGoodsFragment;
        this.refresh = isRefresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // The body is skipped only when the static interceptor $ic is set and returns a non-null
        // result for this call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            MyWorksGoodsFragment.syncFooterState(this.fragment, this.refresh);
        }
    }
}
