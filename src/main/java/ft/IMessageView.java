package ft;

import com.baidu.wkcircle.message.bean.MessageListBean;

import java.util.List;

/**
 * A circle message list page: receives the first page (with its server time), further pages,
 * whether more pages exist, and failures of the first page or of a further page.
 */
public interface IMessageView {

    void onDataLoaded(List<MessageListBean.DataBean.ListBean> items, long time);

    void showMessages(List<MessageListBean.DataBean.ListBean> items);

    void setHasMore(boolean hasMore);

    void onLoadFailed(String message);

    void onLoadFinished(String message);
}
