/*
 * Wraps a listener so the loader's page number moves to the requested page only when data arrives;
 * a failure leaves it unchanged, so a later loadMore asks for the same page again.
 */
package app.community2;

import com.baidu.cpcommunity.tab.community.protocol.OnFetchDataListener;

/**
 * 收到数据时记录当前页码的监听
 */
public class PageFetchListener implements OnFetchDataListener {

    public final int pageNo;

    public final OnFetchDataListener listener;

    public final CommunityListLoader loader;

    public PageFetchListener(CommunityListLoader loader, int pageNo, OnFetchDataListener listener) {

        this.loader = loader;
        this.pageNo = pageNo;
        this.listener = listener;
    }

    @Override
    public void onDataReceived(int errCode, Object data) {
        // Set before forwarding, so the listener already sees the new page.
        this.loader.page = pageNo;
        listener.onDataReceived(errCode, data);
    }

    @Override
    public void onLoadStateChanged(boolean state) {
        listener.onLoadStateChanged(state);
    }

    @Override
    public void onFailure(int errCode, String message) {
        listener.onFailure(errCode, message);
    }
}
