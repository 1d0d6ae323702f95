/*
 * Runnable that sets the fragment's hide view to GONE, meant to be posted so the change happens
 * later on whichever thread runs it. It holds only the fragment given to the constructor and
 * fetches the view through the fragment's static accessor at run time, so a view that is null by
 * then is simply skipped.
 */
package com.baidu.cpnewworks.fragment;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MyWorksTabHideViewTask implements Runnable {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpNewMyWorksTabFragment fragment;

    public MyWorksTabHideViewTask(CpNewMyWorksTabFragment cpNewMyWorksTabFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {cpNewMyWorksTabFragment};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fragment = cpNewMyWorksTabFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The view is looked up when the task runs rather than captured when it is built, so
            // the task acts on the fragment's current view.
            if (CpNewMyWorksTabFragment.getHideView(this.fragment) != null) {
                CpNewMyWorksTabFragment.getHideView(this.fragment).setVisibility(View.GONE);
            }
        }
    }
}
