package view;

import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;

import java.util.List;

/**
 * The list of collected circle posts: receives the pages the presenter loads.
 */
public interface CircleDynamicCollectView {

    void showDynamicList(List<CircleDynamicCollectResponse.CircleDynamicCollect> data, boolean hasMore);

    void appendDynamicList(List<CircleDynamicCollectResponse.CircleDynamicCollect> data, boolean hasMore);

    void showLoadError(String msg);

    void showLoadMoreError(String msg);
}
