/*
 * Handles the reply to the base-file-info request that uploadFilePreviewFile sends once the PDF
 * has been downloaded. When the status code is 0, it decides whether the file bytes still have to
 * go to BOS. It then queues a LocalNeedUploadItem for the local PDF on WKBosUploadService's shared
 * upload list and starts that service with the tag PicScanPDFUpload. ExportEventHandler later
 * matches that tag on event 251 to store the document id. Failures and other status codes do
 * nothing beyond the base class.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.content.Intent;
import android.text.TextUtils;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.sso.service.LocalNeedUploadItem;
import com.baidu.chengpian.sso.service.WKBosUploadService;
import com.baidu.chengpian.uniformcomponent.action.UploadBaseFileInfoAction;

import java.util.Iterator;

import stats2.ProtocolManager;

/**
 * 上传文件信息回调处理
 */
public class PictureScanImageExportActivity$UploadCallback extends StatusCallback {

    public final PictureScanImageExportActivity activity;
    public final String fileSize;
    public final String fileExt;

    public PictureScanImageExportActivity$UploadCallback(PictureScanImageExportActivity activity, String fileSize, String fileExt) {
        this.activity = activity;
        this.fileSize = fileSize;
        this.fileExt = fileExt;
    }

    @Override
    public void onFailure(int code, String respString) {
        super.onFailure(code, respString);
    }

    @Override
    public void onSuccess(int code, String respString) {
        try {
            UploadBaseFileInfoAction.Response mResponseEntity = JSON.parseObject(respString,
                    UploadBaseFileInfoAction.Response.class);
            if (mResponseEntity.mStatus.mCode == 0) {
                boolean isNeedUploadToBos = true;
                // The BOS upload is skipped only when the reply carries repeat info whose status
                // is not 1: mRepeatStatus 1 keeps true, while 0 or 2 set false. With no data or no
                // repeat info, the file is uploaded.
                if (mResponseEntity.mData != null && mResponseEntity.mData.mRepeatInfo != null
                        && mResponseEntity.mData.mRepeatInfo.mRepeatStatus != 1) {
                    isNeedUploadToBos = false;
                }
                // The name here has no .pdf; the extension travels separately as fileExt.
                LocalNeedUploadItem uploadItem = new LocalNeedUploadItem(
                        PictureScanImageExportActivity.doBuildExportFileName(activity, false), fileSize, fileExt,
                        PictureScanImageExportActivity.getFilePath(activity), isNeedUploadToBos);

                boolean isNeedUploadToBosFlag = false;
                // Walks the whole list; any queued item whose temporary path equals this file's
                // path marks it as already queued, so it is not added twice.
                for (Iterator<LocalNeedUploadItem> itemIter = WKBosUploadService.mUploadPathList.iterator(); itemIter.hasNext(); ) {
                    LocalNeedUploadItem queuedItem = itemIter.next();
                    if (queuedItem != null
                            && !TextUtils.isEmpty(queuedItem.mFileTmpPath)
                            && !TextUtils.isEmpty(PictureScanImageExportActivity.getFilePath(activity))
                            && PictureScanImageExportActivity.getFilePath(activity).equals(queuedItem.mFileTmpPath)) {
                        isNeedUploadToBosFlag = true;
                    }
                }
                if (!isNeedUploadToBosFlag) {
                    // Index 0 places the new item before entries queued earlier.
                    WKBosUploadService.mUploadPathList.add(0, uploadItem);
                }

                // The service is started even when the item was already queued, with the path and
                // the upload decision passed as extras.
                Intent intent = new Intent(ProtocolManager.getInstance().getHostProvider().getAppContext(), WKBosUploadService.class);
                intent.setAction("INTENT_SERVICE_UPLOAD_MY_FILE");
                intent.putExtra("BOS_FILEPATH", PictureScanImageExportActivity.getFilePath(activity));
                intent.putExtra("BOS_ISNEEDUPLOADTOBOS", isNeedUploadToBos);
                intent.putExtra("BOS_FROM_RESOURCE", "PicScanPDFUpload");
                ProtocolManager.getInstance().getHostProvider().getAppContext().startService(intent);

            }
        } catch (Exception e) {
            // A parse error, such as a missing status, is only logged; the page keeps its success
            // view but no document id arrives.
            e.printStackTrace();
        }
    }
}
