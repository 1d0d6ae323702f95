/*
 * Parses the share-info response and, when it has at least one cover URL, preloads the first cover
 * so that ShareIconCallback can cache the share info together with a local icon. A parse failure,
 * a missing cover or any exception leaves the cached share info as it was.
 */
package audio.playback;

import app.download.StatusCallback;
import app.image.ImageLoader2;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareEntity;

public class ShareDataCallback extends StatusCallback {
    private final StoryMediaSharePresenter presenter;

    public ShareDataCallback(StoryMediaSharePresenter presenter){
        this.presenter= presenter;
    }

    @Override
    public void onSuccess(int code, String result) {
        try {
            StoryMediaShareEntity shareEntity = JSON.parseObject(result, StoryMediaShareEntity.class);
            if (shareEntity != null && shareEntity.data != null && shareEntity.data.cover != null && shareEntity.data.cover.size() > 0) {
                // Nothing is written here. Caching happens only in ShareIconCallback, after the
                // icon has loaded.
                ImageLoader2.getInstance().preloadFile(shareEntity.data.cover.get(0), new ShareIconCallback(this, shareEntity));
            }
        } catch (Exception e) {
        }
    }
}
