/*
 * Describes a paged tab list: it reports its tab key, accepts empty, loading and more-data states,
 * and takes fetched fastjson rows.
 */
package galberen;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public interface TabListView {

    /**
     * 返回当前列表对应的tab key
     */
    String getTabKey();

    /**
     * 显示无数据状态
     */
    void showEmptyView(boolean show);

    /**
     * 显示loading状态
     */
    void showLoadingView(boolean show);

    /**
     * 是否还有更多数据
     */
    void hasMoreData(boolean hasMore);

    /**
     * 设置数据
     */
    void fetchedData(boolean isRefresh, List<JSONObject> list);

}
