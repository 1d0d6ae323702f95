/*
 * Receives the preloaded first cover, writes a copy of it as a PNG to the presenter's fixed share
 * path, and records that file's path in the entity. It then stores the whole entity as JSON under
 * the share-info key, where shareStoryMedia and SharePermissionCallback read it back. Any
 * exception skips the store, so the earlier cached value stays.
 */
package audio.playback;

import android.graphics.Bitmap;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareEntity;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;

import stats2.ResultCallback;

import app.util5.PrefsStore;

public class ShareIconCallback extends ResultCallback {
    private final ShareDataCallback owner;
    private final StoryMediaShareEntity shareEntity;

    public ShareIconCallback(final ShareDataCallback owner, final StoryMediaShareEntity shareEntity) {
        this.owner= owner;
        this.shareEntity = shareEntity;
    }

    @Override
    public void onSuccess(int code, Object icon) {
        try {
            Bitmap bitmap = Bitmap.createBitmap((Bitmap) icon);
            shareEntity.data.localIconPath = BitmapUtil.saveBitmapAsPng(StoryMediaSharePresenter.getSharePath(), bitmap);
            String jsonStr = JSON.toJSONString(shareEntity);
            // This key is read by shareStoryMedia and SharePermissionCallback and cleared by
            // clearShareInfo.
            PrefsStore.getInstance().commitString("key_story_media_share_info", jsonStr);
        } catch (Exception e) {
        }
    }
}
