/*
 * Collects the download results of one batch of album saves. Every download in the batch gets its
 * own instance, but all of them share the same two counters and the same URL list created in
 * saveImagesToAlbum. Each success or failure decrements the pending counter, and whichever
 * callback brings it to zero reports the batch total and the success count once through
 * dispatchSaveResult.
 */
package audio.playback;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stats2.ProtocolManager;

import audio.select.MediaSaver;

import app.download.BaseCallback2;

public class SaveImageCallback extends BaseCallback2 {
    private final StoryMediaSharePresenter presenter;
    private final AtomicInteger successCount;
    private final AtomicInteger pendingCount;
    private final List list;

    public SaveImageCallback(StoryMediaSharePresenter presenter, final AtomicInteger successCount, final AtomicInteger pendingCount, final List list){
        this.presenter= presenter;
        this.successCount= successCount;
        this.pendingCount= pendingCount;
        this.list= list;
    }

    @Override
    public void onFailure(int statusCode, String responseError) {
        // A failed download still decrements the pending count, so one failure does not hold back
        // the final report. For example, three URLs with one failure give dispatchSaveResult(3,
        // 2).
        super.onFailure(statusCode, responseError);
        if (pendingCount.decrementAndGet() == 0) {
            presenter.dispatchSaveResult(list.size(), successCount.get());
        }
        // 保存失败埋点
        BdStatisticsService.getInstance().sendEvent("10159", "act_id", "10159", "reason", responseError);
    }

    @Override
    public void onSuccess(String filePath) {
        // A download only counts as a success if MediaSaver also reports that the file was saved
        // to the album.
        boolean isSave = MediaSaver.saveImage(ProtocolManager.getInstance().getHostProvider().getContext(), filePath);
        if (isSave) {
            successCount.addAndGet(1);
        }
        if (pendingCount.decrementAndGet() == 0) {
            presenter.dispatchSaveResult(list.size(), successCount.get());
        }
    }
}
