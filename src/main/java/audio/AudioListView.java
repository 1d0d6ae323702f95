package audio;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.wkcircle.index.bean.IndexTabEntity;

import java.util.Map;

import app.config3.ApiConfig;
import callback.JsonCallback;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Fetches a new batch of "guess you like" documents for the circle home page and hands it to the
 * page's views with event 320.
 */
public class AudioListView {

    public String getUrl() {
        return ApiConfig.ApiEndpoints.appcpHost + "appcp/circle/guessyoulike";
    }

    public void refresh() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        NetworkClient.getInstance().sendRequest(getUrl(), params, new JsonCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                try {
                    IndexTabEntity entity = JSON.parseObject(body, IndexTabEntity.class);
                    if (entity != null && entity.data != null) {
                        EventDispatcher.getInstance().sendEvent(new Event(320,
                                entity.data.elasticDocList != null ? entity.data.elasticDocList : entity.data.docList));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
