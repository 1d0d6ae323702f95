/*
 * Handles the reply to the pre-upload file check sent by the holder. A reply parsed with status
 * code 0 starts the upload service with the local path and an upload flag. Any other code toasts
 * the server message, and a parse error or request failure also ends in a toast.
 */
package com.baidu.datalib.detail.holder;

import android.content.Intent;

import app.download.StatusCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.sso.service.WKBosUploadService;
import com.baidu.chengpian.uniformcomponent.action.UploadBaseFileInfoAction;

import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

public class FileUploadViewHolder$FileUploadRequestCallback extends StatusCallback {

        public final FileUploadViewHolder viewHolder;
        public final String filePath;

        public FileUploadViewHolder$FileUploadRequestCallback(FileUploadViewHolder viewHolder, String filePath) {
            this.viewHolder = viewHolder;
            this.filePath = filePath;
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                UploadBaseFileInfoAction.Response response = JSON.parseObject(content, UploadBaseFileInfoAction.Response.class);
                if (response.mStatus.mCode == 0) {
                    // needUpload stays true when there is no data or no repeat info, and turns
                    // false only when repeat info has a repeat status other than 1; for example
                    // status 0 gives false.
                    boolean needUpload = true;
                    if (response.mData != null) {
                        if (response.mData.mRepeatInfo != null &&
                                response.mData.mRepeatInfo.mRepeatStatus != 1) {
                            needUpload = false;
                        }
                    }
                    // The upload itself runs in the upload service; this intent carries only the
                    // local path and the flag computed above.
                    Intent intent = new Intent(ProtocolManager.getInstance().getHostProvider().getAppContext(), WKBosUploadService.class);
                    intent.setAction("INTENT_SERVICE_UPLOAD_MY_FILE");
                    intent.putExtra("BOS_FILEPATH", filePath);
                    intent.putExtra("BOS_ISNEEDUPLOADTOBOS", needUpload);
                    ProtocolManager.getInstance().getHostProvider().getAppContext().startService(intent);
                } else {
                    WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), response.mStatus.mMsg);
                }
            } catch (Exception e) {
                // Any exception, such as a reply whose status cannot be read, ends in the generic
                // check-failed toast.
                e.printStackTrace();
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "校验失败");
            }
        }

        @Override
        public void onFailure(int statusCode, String content) {
            super.onFailure(statusCode, content);
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), content);
        }
}
