/*
 * Relays play-queue events for AudioPlayPresenter.requestPlayList to the presenter's view. An
 * empty queue shows the loading dialog, and a result hides it and hands the entity and catalog
 * entry over. Nothing happens after the presenter has detached its view.
 */
package audio.playpage;

import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.player.bean.PlayQueueListEntity;

import audio.player.PlayQueueCallback;

public class PlayListLoadCallback implements PlayQueueCallback {
    public final AudioPlayPresenter presenter;

    public PlayListLoadCallback(AudioPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEmpty() {
        if (AudioPlayPresenter.getView(presenter) != null) {
            AudioPlayPresenter.getView(presenter).showLoadingDialog();
        }
    }

    @Override
    public void getPlayListResultOk(PlayQueueListEntity playQueueListEntity, CatalogInfo catalogInfo) {
        // The dialog is hidden before the result is delivered, so the view receives data with no
        // loading overlay.
        if (AudioPlayPresenter.getView(presenter) != null) {
            AudioPlayPresenter.getView(presenter).hideLoadingDialog();
            AudioPlayPresenter.getView(presenter).getPlayListResultOk(playQueueListEntity, catalogInfo);
        }
    }
}
