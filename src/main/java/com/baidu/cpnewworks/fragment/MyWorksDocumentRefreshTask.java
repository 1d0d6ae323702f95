/*
 * Defers a footer update for a MyWorksDocumentFragment: the task keeps the fragment and the
 * refresh flag given to its constructor, and when run it passes both to the fragment's static
 * callFooterState helper.
 */
package com.baidu.cpnewworks.fragment;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class MyWorksDocumentRefreshTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MyWorksDocumentFragment fragment;
    public final boolean refresh;

    public MyWorksDocumentRefreshTask(MyWorksDocumentFragment myWorksDocumentFragment, boolean isRefresh) {
        this.fragment = myWorksDocumentFragment;
        this.refresh = isRefresh;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Interceptable interceptable = $ic;
        // The body is skipped only when the static interceptor $ic is set and returns a non-null
        // result for this call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            MyWorksDocumentFragment.callFooterState(this.fragment, this.refresh);
        }
    }
}
