/*
 * Save callback for cropAndSave, built after the user confirms a document name in the rename menu.
 * On success it posts a CropSaveTask through postToWorkThread; on failure it only logs, so no
 * export screen opens.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.net.Uri;

import app.thread.ThreadHelper;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import image.callback.UriLoadCallback;

public class CropSaveListener implements UriLoadCallback {

    public final PictureScanImageEditActivity activity;
    /**
     * Name typed in the rename menu; the export tasks pass it on as the pafName extra.
     */
    public final String                       newName;

    public CropSaveListener(PictureScanImageEditActivity activity, String newName) {
        this.activity = activity;
        this.newName = newName;
    }

    @Override
    public void onUriLoaded(Uri uri) {
        LogUtils2.log("裁剪图片保存成功:" + uri.getPath());
        ThreadHelper.postToWorkThread(new CropSaveTask(this));
    }

    @Override
    public void onError() {
        LogUtils2.log("裁剪图片保存失败");
    }
}
