package contract;

import com.baidu.wkcircle.detail.model.bean.WkCircleSecondaryCommentBean;

/**
 * Receives a page of a comment's reply thread: page 0 is the first page.
 */
public interface BookSessionManager {

    void onDataLoaded(WkCircleSecondaryCommentBean.DataBean bean, int page);

    void onFailure(int errorType, String msg);
}
