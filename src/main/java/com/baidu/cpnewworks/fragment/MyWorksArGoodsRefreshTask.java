/*
 * Defers a footer update for a MyWorksArGoodsFragment: the task keeps the fragment and the refresh
 * flag given to its constructor, and when run it passes both to the fragment's static
 * updateFooterState helper.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MyWorksArGoodsRefreshTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyWorksArGoodsFragment fragment;
    public final boolean refresh;

    public MyWorksArGoodsRefreshTask(MyWorksArGoodsFragment myWorksArGoodsFragment, boolean isRefresh) {
        this.fragment = myWorksArGoodsFragment;
        this.refresh = isRefresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // The body is skipped only when the static interceptor $ic is set and returns a non-null
        // result for this call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            MyWorksArGoodsFragment.updateFooterState(this.fragment, this.refresh);
        }
    }
}
