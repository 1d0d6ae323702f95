/*
 * Times H5 page loads. startLoadPage queues a delayed message keyed by page id. If that message is
 * delivered, LoadTimeoutHandler reports the page as type 2 through sendLoadStatistics, which logs
 * to two statistics services.
 */
package app.h5;

import android.os.Handler;
import android.os.Message;

import app.stat2.StatisticsApi;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.ArrayList;

public class HtmlLoadManager {
    public Handler timeoutHandler;
    public ArrayList<Integer> pageIds;

    public HtmlLoadManager() {
        timeoutHandler = new LoadTimeoutHandler(this);
        pageIds = new ArrayList<>();
    }

    public static HtmlLoadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 发送页面加载统计
     */
    public final void sendLoadStatistics(int pageId, int type) {
        StatisticsApi.logEventRaw("h5_load_statis", "H5页面加载成功或失败的回调_" + type + "_" + pageId);
        // Sends the same event name as above, but as structured fields: act_id 5165, type, and the
        // page id as type1.
        BdStatisticsService.getInstance().sendEvent("h5_load_statis", "act_id", 5165, "type", type, "type1", pageId);
    }

    public void startLoadPage(final int pageId) {
        LogUtils2.d("HtmlRequestStateManager", "startLoadpage:pageId:" + pageId);
        // Removing any pending message for this id restarts the 10-second window. For example, two
        // calls for page 7 leave one timeout, due 10 s after the second call.
        timeoutHandler.removeMessages(pageId);
        Message m = Message.obtain();
        m.what = pageId;
        timeoutHandler.sendMessageDelayed(m, 10000);
    }

    public static class InstanceHolder {
        public static final HtmlLoadManager INSTANCE = new HtmlLoadManager();

        public static HtmlLoadManager getInstance() {
            return INSTANCE;
        }
    }

}
