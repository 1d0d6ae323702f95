/*
 * Handles the server's answer to the file-info check. On a status code of 0 it works out whether
 * the file must go to BOS and queues the file at the front of the upload service's shared list,
 * unless the same path is already queued. It then schedules UploadStarter, opens the upload page
 * and finishes the activity. A non-zero status, or any exception while parsing or reading the
 * response, only shows a toast.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity;

import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.sso.service.LocalNeedUploadItem;
import com.baidu.chengpian.sso.service.WKBosUploadService;
import com.baidu.chengpian.uniformcomponent.action.UploadBaseFileInfoAction;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import stats2.ProtocolManager;

import app.util5.TaskExecutor2;

class UploadCallback extends StatusCallback {
    private final ImportBooksActivity activity;
    private final String fileName;
    private final String fileSize;
    private final String fileExt;
    /**
     * Left package-visible so that UploadStarter can read the path when it starts the service.
     */
    final String filePath;

    public UploadCallback(ImportBooksActivity activity, String fileName,String fileSize,String fileExt,String filePath) {
        this.activity = activity;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileExt = fileExt;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        super.onFailure(statusCode, responseString);
        // The toast shows the raw response string from the failed request.
        WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                responseString);
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            UploadBaseFileInfoAction.Response response = JSON.parseObject(responseString,
                    UploadBaseFileInfoAction.Response.class);
            if (response.mStatus.mCode == 0) {
                boolean needUploadToBos = false;
                // True when the data, the repeat info or a repeat status of 1 is found; for
                // example, a repeat status of 0 leaves the flag false.
                if (response.mData == null || response.mData.mRepeatInfo == null || response.mData.mRepeatInfo.mRepeatStatus == 1) {
                    needUploadToBos = true;
                }
                LocalNeedUploadItem localNeedUploadItem = new LocalNeedUploadItem(fileName, fileSize,
                        fileExt, filePath, needUploadToBos);
                boolean exist = false;
                // Matches by temp path only when both paths are non-empty, so an empty filePath
                // never matches and the item is always added.
                for (LocalNeedUploadItem res: WKBosUploadService.mUploadPathList) {
                    if (res != null && !TextUtils.isEmpty(res.mFileTmpPath) &&
                            !TextUtils.isEmpty(filePath) && filePath.equals(res.mFileTmpPath)) {
                        exist = true;
                    }
                }
                if (!exist) {
                    // Index 0 puts the newest file at the head of the list.
                    WKBosUploadService.mUploadPathList.add(0, localNeedUploadItem);
                }

                // The service starts 700 ms later, using this callback's path and the flag
                // computed above.
                TaskExecutor2.postDelayed(new UploadStarter(this, needUploadToBos), 700);
                String url = "bdchengpian://chengpian/operation?type=186&pageType=3&folderName=我的上传";
                // Opens the upload page with the activity as context before closing that activity.
                ServiceRegistry.getInstance().getRouter().openRouter(activity, url);
                activity.finish();
            } else{
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                        response.mStatus.mMsg);
            }

        } catch (Exception e) {
            // Covers parse failures and missing response fields alike, with one generic toast.
            e.printStackTrace();
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    "校验失败");
        }
    }
}
