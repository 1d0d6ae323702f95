package h5;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.ReaderDataLibCardEntity;

import java.util.Map;

import app.config3.ApiConfig;
import callback.JsonCallback;
import network.NetworkClient;
import stats2.ProtocolManager;

/**
 * Loads the data of the reader's data-library card (recent reading and the user's folders). The
 * request starts when a callback is set; the callback hears only a successful answer.
 */
public class DataLoader {

    public interface LoadCallback {
        void onSuccess(ReaderDataLibCardEntity.DataBean data);
    }

    private LoadCallback callback;

    public void setCallback(LoadCallback callback) {
        this.callback = callback;
        if (callback != null) {
            load();
        }
    }

    private void load() {
        Map<String, String> params = ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
        NetworkClient.getInstance().request(ApiConfig.ApiEndpoints.appcpHost + "naapi/user/datalibcard?", params,
                new JsonCallback() {
                    @Override
                    public void onSuccess(int statusCode, String content) {
                        LoadCallback current = callback;
                        if (current == null) {
                            return;
                        }
                        try {
                            ReaderDataLibCardEntity entity = JSON.parseObject(content, ReaderDataLibCardEntity.class);
                            if (entity != null && entity.data != null) {
                                current.onSuccess(entity.data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
