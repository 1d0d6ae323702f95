/*
 * Receives the share-info request made by onSaveClick, hides the loading view and hands the cached
 * share info to handleShareInfo.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.text.TextUtils;

import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;

import app.util5.PrefsStore;
import component.toolkit.utils.toast.WenkuToast;
import stats2.ResultCallback;

class ShareInfoRequestCallback extends ResultCallback {
    
    private final PicBookPreviewActivity activity;

    ShareInfoRequestCallback(PicBookPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, Object message) {
        super.onError(errorCode, message);
        H5Tools.getInstance().dismissLoading(activity.loadingLayout, activity.emptyView);

    }

    @Override
    public void onSuccess(int requestCode, Object arg) {
        // Skips all UI work once the activity is finishing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            H5Tools.getInstance().dismissLoading(activity.loadingLayout, activity.emptyView);
            // The response argument is not read; the info comes from the
            // key_story_media_share_info preference, and an empty value ends with a try-later
            // toast.
            String shareInfo = PrefsStore.getInstance().getString("key_story_media_share_info", "");
            if (TextUtils.isEmpty(shareInfo)) {
                WenkuToast.show("请稍后再试");
                return;
            }
            activity.handleShareInfo(shareInfo);
        }
    }
}
