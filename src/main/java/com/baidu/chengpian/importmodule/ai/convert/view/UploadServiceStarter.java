/*
 * Starts WKBosUploadService with the upload action, passing the local file path and whether the
 * file must be uploaded. UploadInfoCallback posts this task with a delay.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import android.content.Intent;

import com.baidu.chengpian.sso.service.WKBosUploadService;

import stats2.ProtocolManager;

/**
 * 启动上传服务的类
 */
public class UploadServiceStarter implements Runnable {
    public final UploadInfoCallback outer;
    public final boolean needUpload;

    public UploadServiceStarter(UploadInfoCallback o, boolean n) {
        super();

        outer = o;
        needUpload = n;

    }

    @Override
    public void run() {
        Intent intent = new Intent(ProtocolManager.getInstance().getHostProvider().getContext(), WKBosUploadService.class);
        intent.setAction("INTENT_SERVICE_UPLOAD_MY_FILE");
        // The path is read from convertView when the task runs, not when it is built, so it
        // reflects the value at that moment.
        intent.putExtra("BOS_FILEPATH", outer.convertView.localFilePath);
        intent.putExtra("BOS_ISNEEDUPLOADTOBOS", needUpload);
        ProtocolManager.getInstance().getHostProvider().getContext().startService(intent);
    }
}
