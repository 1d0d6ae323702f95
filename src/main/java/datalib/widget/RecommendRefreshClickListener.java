/*
 * Click listener that forwards each click to DataLibRecommendView.notifyRefreshClick. It passes
 * along the OnRefreshClickListener supplied at construction and the clicked view.
 */
package datalib.widget;

import com.baidu.datalib.list.view.DataLibRecommendView;

/**
 * 推荐视图刷新点击监听器。
 */
public final class RecommendRefreshClickListener implements android.view.View.OnClickListener {
    public final DataLibRecommendView recommendView;
    public final DataLibRecommendView.OnRefreshClickListener refreshListener;

    public RecommendRefreshClickListener(DataLibRecommendView view,
                                  DataLibRecommendView.OnRefreshClickListener listener) {
        this.recommendView = view;
        this.refreshListener = listener;
    }

    @Override
    public final void onClick(android.view.View v) {
        // The refresh listener is fixed when this object is built, so replacing it means creating
        // a new click listener.
        recommendView.notifyRefreshClick(refreshListener, v);
    }
}
