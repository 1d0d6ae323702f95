/*
 * Forwards each NestedScrollView scroll change to the onScrollChanged method of the fragment given
 * at construction. The scrolled view and its new and old x and y offsets are passed along
 * unchanged.
 */
package valdenor;

import androidx.core.widget.NestedScrollView;

import com.baidu.cp.tab.creative.fragment.ValdeNorFragment;

/**
 * 创意工坊滚动事件转发监听器
 * 
 * 职责：将 NestedScrollView.OnScrollChangeListener 接口方法
 * 转发到 ValdeNorFragment.onScrollChanged 方法
 */
public final class ValdeNorScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final ValdeNorFragment fragment;

    public ValdeNorScrollListener(ValdeNorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(
            NestedScrollView v, 
            int scrollX, 
            int scrollY, 
            int oldScrollX, 
            int oldScrollY
    ) {
        // Arguments keep the callback's order, so the fragment receives the new offsets before the
        // old ones. For example, scrolling from y 100 to 140 arrives as scrollY 140 and oldScrollY
        // 100.
        fragment.onScrollChanged(
                v, 
                scrollX, 
                scrollY, 
                oldScrollX, 
                oldScrollY
        );
    }
}
