package audio.player;

import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.player.bean.PlayQueueListEntity;

/**
 * 播放队列更新获取回调事件
 */
public interface PlayQueueCallback {
    /**
     * 播放队列更新成功
     */
    void getPlayListResultOk(PlayQueueListEntity entity, CatalogInfo catalogInfo);

    /**
     * 播放队列为空
     */
    void onEmpty();
}
