/*
 * Relays play-queue events for AudioPlayPresenter.loadPlayList to the presenter's view. An empty
 * queue shows the loading dialog, and a result hides it and passes the data on. Both are skipped
 * once the view is detached.
 */
package audio.playpage;

import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.player.bean.PlayQueueListEntity;

import audio.player.PlayQueueCallback;

public class PlayListCallback implements PlayQueueCallback {

    public final AudioPlayPresenter presenter;

    public PlayListCallback(AudioPlayPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onEmpty() {
        if (AudioPlayPresenter.getView(presenter) != null) {
            AudioPlayPresenter.getView(presenter).showLoadingDialog();
        }
    }

    @Override
    public void getPlayListResultOk(PlayQueueListEntity playQueueListEntity, CatalogInfo audioDataBean) {
        // The view is looked up on each call because detach may clear it between events.
        if (AudioPlayPresenter.getView(presenter) != null) {
            AudioPlayPresenter.getView(presenter).hideLoadingDialog();
            AudioPlayPresenter.getView(presenter).getPlayListResultOk(playQueueListEntity, audioDataBean);
        }
    }
}
