package tabview;

import com.baidu.wkcircle.index.bean.IndexTabEntity;

/**
 * One document tab of the circle home page, as its presenter sees it.
 */
public interface IndexTabView {

    void onTabDataLoaded(IndexTabEntity.DataBean data, boolean isRefresh);

    void onHasMoreData(boolean hasMoreData);

    /**
     * @param isRefresh whether the failed load was a refresh (false: a further page)
     */
    void onLoadError(boolean isRefresh);

    void showLoading(boolean shown);

    int getDocCount();

    boolean isDataEmpty();
}
