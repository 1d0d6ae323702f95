package upload2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.cpcommunity.publish.entity.PublishResultEntity;
import com.baidu.cpgc.bean.PublishImageBean;

import java.util.ArrayList;

import app.download.StatusCallback;
import app.forum.publish.PublishReqAction;
import app.httpclient.HttpClientManager2;
import stats2.ResultCallback;

/**
 * Posts a forum moment (text, uploaded images, type, doc id, skill id and material list) and
 * reports the new post's nid on success, or the server code and message on failure.
 */
public class DeleteModuleCallback {

    public void publish(String content, ArrayList<PublishImageBean> images, int type, String docId, int skId,
                        String materialList, final ResultCallback callback) {
        PublishReqAction action = new PublishReqAction(content, images, type, docId, skId, materialList);
        HttpClientManager2.getInstance().postJson("PublishModel", action.getUrl(), action.toJson(), new StatusCallback() {
            @Override
            public void onFailure(int code, String result) {
                super.onFailure(code, result);
                if (callback != null) {
                    callback.onError(code, result);
                }
            }

            @Override
            public void onSuccess(int code, String result) {
                if (callback == null) {
                    return;
                }
                try {
                    PublishResultEntity entity = JSON.parseObject(result, PublishResultEntity.class);
                    if (entity != null && entity.status != null && entity.status.code == 0 && entity.data != null) {
                        callback.onSuccess(code, entity.data.nid);
                    } else if (entity != null && entity.status != null) {
                        callback.onError(entity.status.code, TextUtils.isEmpty(entity.status.msg) ? "发布失败" : entity.status.msg);
                    } else {
                        callback.onError(-1, "发布失败");
                    }
                } catch (Exception e) {
                    callback.onError(-2, e.getMessage());
                }
            }
        }, true);
    }
}
