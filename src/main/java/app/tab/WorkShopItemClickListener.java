/*
 * Passes taps on a top item of the expanding creative-config view to the fragment given at
 * construction; it keeps no other state.
 */
package app.tab;

import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.widget.ValdeNorTopExpandView3120;
import com.baidu.cp.tab.redesigned.NewTabPageFragment;

/**
 * 创作工坊顶部条目点击，交给 NewTabPageFragment 处理
 */
public final class WorkShopItemClickListener implements ValdeNorTopExpandView3120.OnClickListener {
    public final NewTabPageFragment fragment;

    public WorkShopItemClickListener(NewTabPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(ValdeNorConfigEntity.ConfigItem item) {
        // The item is handed on as received, with no null check made here.
        this.fragment.onTopSmallConfigClick(item);
    }
}
