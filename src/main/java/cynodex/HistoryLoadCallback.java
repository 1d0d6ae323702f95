/*
 * Turns a paged history response into the JSON array text the paint SDK takes. A status code of 0
 * with a "list" array sends that array's text. A non-zero code, missing data or list, a parse
 * exception or a request failure sends "[]" instead.
 */
package cynodex;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.datalib.paint.entity.GetDataEntity;
import com.ixvivik.flashpaintkit.api.YXAPI;

import app.download.StatusCallback;

/**
 * Paging response callback for history list.
 * On success passes the returned list to the paint SDK.
 * Otherwise passes an empty list.
 */
public class HistoryLoadCallback extends StatusCallback {

    private final CynoDexEventHandler handler;

    public HistoryLoadCallback(CynoDexEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(int statusCode, String responseBody) {
        try {
            GetDataEntity entity = JSON.parseObject(responseBody, GetDataEntity.class);
            if (entity.status.code == 0 && entity.data != null) {
                JSONArray images = entity.data.getJSONArray("list");
                if (images != null) {
                    YXAPI.syncHistoryRecords(images.toString());
                    // Returning skips the empty-list sync below; a thrown exception is logged and
                    // falls through to it.
                    return;
                }
            }
        } catch (Exception e) {
            LogUtils2.d("CynoDexHelper", "onReLoadImages--e:" + e);
        }
        YXAPI.syncHistoryRecords("[]");
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        YXAPI.syncHistoryRecords("[]");
    }
}
