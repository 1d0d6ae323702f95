/*
 * Turns the raw HTTP export response into a call on the caller's StatusCallback. The body is
 * parsed with fastjson into an export entity. A non-empty download link is passed on as success,
 * while parse errors, a missing status and non-zero codes become failures.
 */
package export;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.datalib.mindmap.entity.MindMapExportEntity;

public class ExportCallback extends StatusCallback {
    public final DocumentHelper helper;
    public final StatusCallback callback;

    public ExportCallback(DocumentHelper helper, StatusCallback statusCallback) {
        this.helper = helper;
        this.callback = statusCallback;
    }

    @Override
    public void onFailure(int statusCode, String msg) {
        super.onFailure(statusCode, msg);
        // Every failure path in onSuccess comes through here with an empty message, after the base
        // class has handled it.
        callback.onFailure(statusCode, msg);
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            MindMapExportEntity exportEntity = JSON.parseObject(response, MindMapExportEntity.class);
            if (exportEntity != null && exportEntity.status != null) {
                // For example, a body with status code 0 and data.downloadLink "x" calls the
                // caller's onSuccess(0, "x").
                if (exportEntity.status.code == 0 && exportEntity.data != null) {
                    if (!TextUtils.isEmpty(exportEntity.data.downloadLink)) {
                        callback.onSuccess(exportEntity.status.code, exportEntity.data.downloadLink);
                    }
                } else {
                    onFailure(statusCode, "");
                }
            } else {
                onFailure(statusCode, "");
            }
        } catch (Exception e) {
            // Any exception, including one thrown by the caller's own onSuccess, is reported as a
            // failure.
            onFailure(statusCode, "");
        }
    }

}
