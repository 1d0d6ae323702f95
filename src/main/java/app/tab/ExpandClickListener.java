/*
 * Adapts the expand view's click callback to NewTabPageFragment.onTopBigConfigClick. It holds a
 * strong reference to the fragment for as long as the listener lives.
 */
package app.tab;

import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.widget.ValdeNorTopExpandView;
import com.baidu.cp.tab.redesigned.NewTabPageFragment;

/**
 * Forwards clicked config items of the expand view to the fragment.
 */
public final class ExpandClickListener implements ValdeNorTopExpandView.OnClickListener {

    private final NewTabPageFragment fragment;

    public ExpandClickListener(NewTabPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(ValdeNorConfigEntity.ConfigItem item) {
        fragment.onTopBigConfigClick(item);
    }
}
