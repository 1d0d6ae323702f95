/*
 * Carries on the image save after storage permission is granted. It reads the share info cached by
 * ShareIconCallback and passes its cover URLs to saveImagesToAlbum only when the entity parses,
 * has status code 0, has data and has a non-empty cover list. An empty cache shows a retry toast,
 * and any other failed check shows a toast saying no image information was found. The rationale,
 * denial and finish overrides only call the superclass.
 */
package audio.playback;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareEntity;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;

import java.util.List;

import app.permission.PermissionCallback;

public class SharePermissionCallback extends PermissionCallback {
    private final StoryMediaSharePresenter presenter;

    public SharePermissionCallback(StoryMediaSharePresenter presenter){
        this.presenter= presenter;
    }

    @Override
    public boolean shouldShowRationale(int requestCode, @NonNull List<String> deniedPermissions) {
        return super.shouldShowRationale(requestCode, deniedPermissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        String jsonStr = PrefsStore.getInstance().getString("key_story_media_share_info", "");
        // An empty value means uploadShareImage has not finished caching yet, or clearShareInfo
        // has reset it.
        if (TextUtils.isEmpty(jsonStr)) {
            WenkuToast.show("请稍后再试");
            return;
        }
        StoryMediaShareEntity shareEntity = JSON.parseObject(jsonStr, StoryMediaShareEntity.class);
        if (shareEntity != null && shareEntity.status != null && shareEntity.status.code == 0 && shareEntity.data != null) {
            List<String> coverList = shareEntity.data.cover;
            // The non-empty check matters because saveImagesToAlbum only reports once a download
            // callback brings its pending count to zero, and an empty list starts no downloads.
            if (coverList != null && !coverList.isEmpty()) {
                presenter.saveImagesToAlbum(shareEntity.data.cover);
                return;
            }
        }
        WenkuToast.show("未获取到图片信息");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> deniedPermissions) {
        super.onPermissionsDenied(requestCode, deniedPermissions);
    }

    @Override
    public void onRequestFinish() {
        super.onRequestFinish();
    }
}
