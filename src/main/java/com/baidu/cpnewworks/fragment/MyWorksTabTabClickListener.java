/*
 * Click handler for a tab view that selects its TabLayout tab when tapped. It holds the fragment
 * and the tab given at construction, but only the tab is used. Selection happens only for a
 * non-null tab that is not already selected, so tapping the current tab changes nothing.
 */
package com.baidu.cpnewworks.fragment;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.android.material.tabs.TabLayout;

public class MyWorksTabTabClickListener implements View.OnClickListener {
    // Hotfix interceptor installed by the Titan runtime
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpNewMyWorksTabFragment fragment;
    public TabLayout.Tab tab;

    public MyWorksTabTabClickListener(CpNewMyWorksTabFragment cpNewMyWorksTabFragment, TabLayout.Tab tab) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {cpNewMyWorksTabFragment, tab};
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
        this.tab = tab;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            TabLayout.Tab tab = this.tab;
            // A null tab or one that is already selected ends the click without any call on the
            // tab.
            if (tab != null && !tab.isSelected()) {
                this.tab.getCustomView();
                this.tab.select();
            }
        }
    }
}
