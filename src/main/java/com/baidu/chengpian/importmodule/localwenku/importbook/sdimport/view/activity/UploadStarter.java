/*
 * Starts the upload service with the path from the given UploadCallback and the flag that callback
 * computed. It uses the application context, because the activity has already been finished by the
 * time this delayed task runs.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity;

import android.content.Intent;

import com.baidu.chengpian.sso.service.WKBosUploadService;

import stats2.ProtocolManager;

class UploadStarter implements Runnable {
    private final UploadCallback uploadCallback;
    private final boolean needUpload;

    public UploadStarter(UploadCallback uploadCallback, boolean needUpload) {
        this.uploadCallback = uploadCallback;
        this.needUpload = needUpload;
    }

    @Override
    public void run() {
        Intent bosIntent = new Intent(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                WKBosUploadService.class);
        bosIntent.setAction("INTENT_SERVICE_UPLOAD_MY_FILE");
        bosIntent.putExtra("BOS_FILEPATH", uploadCallback.filePath);
        bosIntent.putExtra("BOS_ISNEEDUPLOADTOBOS", needUpload);
        ProtocolManager.getInstance().getHostProvider().getAppContext().startService(bosIntent);
    }
}
