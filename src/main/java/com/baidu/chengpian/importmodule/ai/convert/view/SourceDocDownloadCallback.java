/*
 * Handles the source-document download response. A good response hands the share URL to the
 * ConvertView for feedback and adds the copied document to the shelf under the original file name.
 * Listed error codes, bad JSON and any exception all end in the view's onConvertFailed.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.SourceDocDownloadEntity;

import app.account.ServiceRegistry;

public class SourceDocDownloadCallback extends StatusCallback {
    private final ConvertView convertView;
    private final String fileName;

    public SourceDocDownloadCallback(ConvertView _convertView, String _fileName) {
        convertView = _convertView;
        fileName = _fileName;
    }

    @Override
    public void onSuccess(int key, String result) {
        try {
            JSONObject statusData = JSON.parseObject(result).getJSONObject("status");
            int statusCode = statusData.getIntValue("code");
            // These three status codes are handled exactly like a parse error, so the view sees a
            // single failure path.
            if(statusCode == -43 || statusCode == -44 || statusCode == 212361){
                onFailure(key, "");
            }else{
                SourceDocDownloadEntity data = JSON.parseObject(result, SourceDocDownloadEntity.class);
                // Feedback is skipped once the view is stopped, but the shelf entry below is still
                // added.
                if (!convertView.stopped) {
                    convertView.submitConvertFeedback(data.data.shareUrl);
                }
                ServiceRegistry.getInstance().getShelfManager().addImportedDoc(data.data.copyDocId, fileName);
            }

        } catch (Exception e) {
            onFailure(key, "");
        }
    }

    @Override
    public void onFailure(int key, String reason) {
        convertView.onConvertFailed();
    }
}
