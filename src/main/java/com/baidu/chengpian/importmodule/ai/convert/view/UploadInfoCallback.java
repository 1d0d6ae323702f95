/*
 * Handles the reply to the upload-file-info request for convertView.localFilePath. When the status
 * code is 0, it builds a queue item and puts it at the head of WKBosUploadService.mUploadPathList,
 * unless an entry with the same temp path is already there. It then schedules UploadServiceStarter
 * 500 ms later, cancels the panel and opens the upload list page. Every other outcome only shows a
 * toast: the raw body on HTTP failure, the server message on a non-zero code, or a fixed text on a
 * parse error.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import android.app.Activity;
import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.sso.service.LocalNeedUploadItem;
import com.baidu.chengpian.sso.service.WKBosUploadService;
import com.baidu.chengpian.uniformcomponent.action.UploadBaseFileInfoAction;

import app.util5.TaskExecutor2;

import app.account.ServiceRegistry;

import component.toolkit.utils.toast.WenkuToast;

import java.util.Iterator;

import stats2.ProtocolManager;

/**
 * 上传文件信息接口回调
 */
public class UploadInfoCallback extends StatusCallback {

    public final ConvertView convertView;
    /**
     * The name and extension are copied into the queue item, while convertView.docItem.title
     * supplies the item's title.
     */
    public final String fileName;
    public final String fileExt;

    public UploadInfoCallback(ConvertView c, String fName, String fExt) {
        super();

        convertView = c;
        fileName = fName;
        fileExt = fExt;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        super.onFailure(statusCode, responseString);
        WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), responseString);
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        try {
            // A reply without a status object leaves mStatus null, so the check throws and the
            // fixed failure toast is shown.
            UploadBaseFileInfoAction.Response response = JSON.parseObject(responseString, UploadBaseFileInfoAction.Response.class);
            if (response.mStatus.mCode == 0) {
                // 缓存当前的上传任务
                boolean needUpload = true;
                // needUpload becomes false only when repeat info is present with a status other
                // than 1. For example, status 2 gives false, while status 1 or no repeat info
                // gives true.
                if (response.mData != null && response.mData.mRepeatInfo != null && response.mData.mRepeatInfo.mRepeatStatus != 1) {
                    needUpload = false;
                }
                LocalNeedUploadItem item = new LocalNeedUploadItem(convertView.docItem.title, fileName,
                        fileExt, convertView.localFilePath, needUpload);
                boolean isExits = false;
                // Duplicates are found by equal temp path only, and the scan does not stop at the
                // first match. An empty localFilePath never matches, so such an item is always
                // added.
                Iterator<LocalNeedUploadItem> iterator = WKBosUploadService.mUploadPathList.iterator();
                while (iterator.hasNext()) {
                    LocalNeedUploadItem itemcopy = iterator.next();
                    if (itemcopy != null) {
                        if (itemcopy != null && !TextUtils.isEmpty(itemcopy.mFileTmpPath)) {
                            if (!TextUtils.isEmpty(convertView.localFilePath) && convertView.localFilePath.equals(itemcopy.mFileTmpPath)) {
                                isExits = true;
                            }
                        }
                    }
                }

                if (!isExits) {
                    // Index 0 puts the newest item at the head of the shared static list that the
                    // upload service reads.
                    WKBosUploadService.mUploadPathList.add(0, item);
                }

                // 延时开启上传任务
                TaskExecutor2.postDelayed(new UploadServiceStarter(this, needUpload), 500L);

                convertView.cancelClick();
                // The cast needs convertView.context to be an Activity. The page opens after
                // cancelClick has closed the panel.
                ServiceRegistry.getInstance().getShelfManager().openUrl((Activity) convertView.context, "bdchengpian://chengpian/operation?type=186&pageType=3&folderName=我的上传");
            } else {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), response.mStatus.mMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getContext(), "校验失败");
        }
    }

}
