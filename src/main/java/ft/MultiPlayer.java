package ft;

import com.baidu.wkcircle.message.bean.MessageListBean;
import com.baidu.wkcircle.message.bean.MessageTabBean;

/**
 * The circle message tab: receives the counts of its rows and the recommended messages.
 */
public interface MultiPlayer {

    void onTabDataLoaded(MessageTabBean.DataBean dataBean);

    void onMessageListLoaded(MessageListBean.DataBean dataBean);
}
