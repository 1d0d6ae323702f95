/*
 * Saves a downloaded share cover image and completes the share-info request begun by
 * ShareInfoCallback. After a successful download, the bitmap is written as a PNG to the fixed
 * share path, the entity is cached as JSON, and that JSON goes to the outer callback; any
 * exception goes to the outer callback's onError instead.
 */
package com.baidu.chengpian.h5module.vedio.share;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;

import stats2.ResultCallback;
import app.util5.PrefsStore;

public class ShareCoverCallback extends ResultCallback {
    public final ShareInfoCallback shareInfoCallback;
    public final StoryMediaShareEntity entity;

    public ShareCoverCallback(ShareInfoCallback shareInfoCallback, StoryMediaShareEntity entity) {
        this.shareInfoCallback = shareInfoCallback;
        this.entity = entity;
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        try {
            // If the response is not a Bitmap, this line throws and the catch below runs, so the
            // caller gets onError rather than success.
            Bitmap bitmap = Bitmap.createBitmap((Bitmap) response);
            //保存本地路径，同 StoryMediaShareEntity#localIconPath
            entity.data.localIconPath =
                    BitmapUtil.saveBitmapAsPng(StoryMediaShareManager.getFilePath(), bitmap);
            // The entity is serialized after localIconPath is set, so both the cached JSON and the
            // string passed to the caller include the saved file path.
            String content = JSON.toJSONString(entity);
            PrefsStore.getInstance().commitString("key_story_media_share_info", content);
            if (shareInfoCallback.callback != null) {
                shareInfoCallback.callback.onSuccess(statusCode, content);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (shareInfoCallback.callback != null) {
                shareInfoCallback.callback.onError(statusCode, e.getMessage());
            }
        }
    }

    @Override
    public void onError(int statusCode, Object response) {
        // ShareInfoCallback answers nothing when it starts the download, so a failed download
        // reaches the caller here.
        if (shareInfoCallback.callback != null) {
            shareInfoCallback.callback.onError(statusCode, response);
        }
    }

}
