/*
 * Connects TabLayout selection events to NewMyWorksTabWorksFragment. Each event reads the tab's
 * custom CpNewMyWorksChildTagItemView: a selection marks that view selected, switches the fragment
 * to the view's sub-tab entry and then asks the current child to refresh, while an unselection
 * clears the view's selected state. Tabs without that custom view are ignored, and reselection
 * does nothing.
 */
package com.baidu.cpnewworks.fragment;

import android.view.View;

import com.baidu.cpnewworks.view.CpNewMyWorksChildTagItemView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.android.material.tabs.TabLayout;

public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Owning fragment whose sub-tab is switched; set in the constructor unless an interceptor
     * takes over construction.
     */
    public NewMyWorksTabWorksFragment fragment;

    public TabSelectedListener(NewMyWorksTabWorksFragment newMyWorksTabWorksFragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{newMyWorksTabWorksFragment};
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.fragment = newMyWorksTabWorksFragment;
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
        Interceptable interceptable = $ic;
        // Reselecting the current tab has no effect, so the child is neither reloaded nor
        // scrolled.
        if (interceptable == null || interceptable.invokeL(1048576, this, tab) == null) {
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, tab) == null) {
            View customView = tab.getCustomView();
            if (customView instanceof CpNewMyWorksChildTagItemView) {
                CpNewMyWorksChildTagItemView cpNewMyWorksChildTagItemView = (CpNewMyWorksChildTagItemView) customView;
                cpNewMyWorksChildTagItemView.setSelected(true);
                // The sub-tab switch runs first so the refresh call below reaches the child just
                // made current; if the entry is already current, selectSubTab ignores it and only
                // the refresh runs.
                NewMyWorksTabWorksFragment.triggerSelectSubTab(this.fragment, cpNewMyWorksChildTagItemView.getTagInfo());
                this.fragment.checkAndRefreshDataOnTabChange();
            }
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, tab) == null) {
            View customView = tab.getCustomView();
            // Clears the highlight set in onTabSelected, so the tab being left no longer shows as
            // selected.
            if (customView instanceof CpNewMyWorksChildTagItemView) {
                ((CpNewMyWorksChildTagItemView) customView).setSelected(false);
            }
        }
    }
}
