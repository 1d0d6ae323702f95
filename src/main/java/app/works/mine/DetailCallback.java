/*
 * Parses a document-detail response: its "data" object is mapped to a WorksListEntity.ListEntity
 * and handed to the listener with code 0, while a missing "data" object or any parse exception is
 * routed to onFailure with -1.
 */
package app.works.mine;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.cpnewworks.OnFetchDataListener;
import com.baidu.cpnewworks.entity.WorksListEntity;

public class DetailCallback extends StatusCallback {
    public final TagWorksLoader owner;
    public final OnFetchDataListener listener;

    public DetailCallback(TagWorksLoader owner, OnFetchDataListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
    }

    @Override
    public void onSuccess(int statusCode, String result) {
        try {
            JSONObject ls = JSON.parseObject(result);
            JSONObject json = ls.getJSONObject("data");
            if (null != json) {
                // The "data" object is re-serialized so fastjson can bind it to the entity class,
                // and the listener is called only when both it and the resulting entity are
                // non-null.
                WorksListEntity.ListEntity entity = JSON.parseObject(json.toJSONString(), WorksListEntity.ListEntity.class);
                if (listener != null && entity != null) {
                    listener.onSuccess(0, entity);

                }
            } else {
                onFailure(-1, "");
            }
        } catch (Exception e) {
            onFailure(-1, "");
        }
    }
}
