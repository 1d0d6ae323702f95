/*
 * Finishes a video share once the download step reports back. On success the returned object
 * becomes the bean's local video path. In both outcomes the same helper, bean and activity go to
 * XhsShareHelper.doShareVideoNote.
 */
package app.share3;

import android.app.Activity;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;

import stats2.ResultCallback;

// 视频结果回调，拿到本地路径后分享视频笔记
public class LocalPathCallback extends ResultCallback {
    public final XhsShareHelper helper;
    public final H5ShareBean val$bean;
    public final Activity val$activity;

    public LocalPathCallback(XhsShareHelper helper, H5ShareBean val$bean, Activity val$activity) {
        this.helper = helper;
        this.val$bean = val$bean;
        this.val$activity = val$activity;
    }

    @Override
    public void onSuccess(int statusCode, Object path) {
        // 本地视频路径
        String localPath = (String) path;
        // A non-String result throws ClassCastException here; once set, this path takes priority
        // over videoUrl in shareVideoNote.
        val$bean.shareVideoDownloadLocalPath = localPath;
        XhsShareHelper.doShareVideoNote(helper, val$bean, val$activity);
    }

    // 失败回调，暂不处理，仍按原数据分享
    @Override
    public void onError(int statusCode, Object object) {
        XhsShareHelper.doShareVideoNote(helper, val$bean, val$activity);
    }

}
