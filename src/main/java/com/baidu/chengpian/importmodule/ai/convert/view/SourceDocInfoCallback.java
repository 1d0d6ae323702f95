/*
 * Parses the source-document info response and, unless the ConvertView has been stopped, passes it
 * with the file name to downloadSourceDoc; parse errors and request failures both go to
 * onConvertFailed.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.SourceDocInfoEntity;

public class SourceDocInfoCallback extends StatusCallback {
    private final ConvertView convertView;
    private final String fileName;

    public SourceDocInfoCallback(ConvertView _convertView, String _fileName) {
        convertView = _convertView;
        fileName = _fileName;
    }

    @Override
    public void onSuccess(int key, String result) {
        try {
            SourceDocInfoEntity data = JSON.parseObject(result, SourceDocInfoEntity.class);
            // A stopped view ends the chain here without any failure being reported.
            if (!convertView.stopped) {
                convertView.downloadSourceDoc(fileName, data);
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
