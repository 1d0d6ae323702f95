package presenter;

import com.baidu.wkcircle.detail.model.bean.WkCircleDetailCommentBean;
import com.baidu.wkcircle.detail.model.bean.WkCircleDetailUserInfoBean;

/**
 * The circle post detail page: receives the post with its first comment page, further comment
 * pages, and failures (-2 offline, -1 server message, other codes network errors).
 */
public interface MediaBinder {

    void onDetailLoaded(WkCircleDetailUserInfoBean.DataBean data, WkCircleDetailCommentBean.DataBean commentData);

    void onCommentsLoaded(WkCircleDetailCommentBean.DataBean data);

    void onFailure(int errorType, String errorMsg);
}
