/*
 * Adapts the top expand view's click callback to the fragment. Each clicked config item is passed,
 * together with the fragment given at construction, to the static
 * ValdeNorFragment.forwardConfigItemClick.
 */
package valdenor;

import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.fragment.ValdeNorFragment;
import com.baidu.cp.tab.creative.widget.ValdeNorTopExpandView;

/**
 * 创意工坊配置项点击监听器
 * 
 * 职责：将 OnClickListener.onItemClick 接口方法
 * 转发到 ValdeNorFragment.forwardConfigItemClick 方法
 */
public final class ValdeNorItemClickListener implements ValdeNorTopExpandView.OnClickListener {
    /**
     * Held strongly, so the fragment stays reachable for as long as this listener is reachable.
     */
    public final ValdeNorFragment fragment;

    public ValdeNorItemClickListener(ValdeNorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ValdeNorConfigEntity.ConfigItem configItem) {
        ValdeNorFragment.forwardConfigItemClick(fragment, configItem);
    }
}
