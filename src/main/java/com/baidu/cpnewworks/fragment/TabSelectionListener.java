/*
 * Links TabLayout events to MyRoleFragment. A selected tab marks its CpNewMyWorksChildTagItemView
 * as selected and forwards that view's tag through dispatchTagSelect. An unselected tab clears the
 * mark, and reselecting a tab does nothing. Tabs whose custom view is of another type are ignored.
 */
package com.baidu.cpnewworks.fragment;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.cpnewworks.view.CpNewMyWorksChildTagItemView;
import com.google.android.material.tabs.TabLayout;

public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    private final MyRoleFragment owner;
    public TabSelectionListener(MyRoleFragment MyRoleFragment) {
        super();
        owner = MyRoleFragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // 获取自定义View
        View customView = tab.getCustomView();
        // 检查是否是我们期望的类型
        if (customView instanceof CpNewMyWorksChildTagItemView) {
            CpNewMyWorksChildTagItemView itemView = (CpNewMyWorksChildTagItemView) customView;
            itemView.setSelected(true);
            NewMyWorksTagEntity.TagChildEntity tagInfo = itemView.getTagInfo();
            // selectTag ignores a null tag or the tag already current, so only a real change swaps
            // the visible list.
            MyRoleFragment.dispatchTagSelect(owner, tagInfo);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // 获取自定义View
        View customView = tab.getCustomView();
        // 检查是否是我们期望的类型
        if (customView instanceof CpNewMyWorksChildTagItemView) {
            CpNewMyWorksChildTagItemView itemView = (CpNewMyWorksChildTagItemView) customView;
            itemView.setSelected(false);
        }
    }
}
