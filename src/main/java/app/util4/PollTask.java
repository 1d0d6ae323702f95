/*
 * Run repeatedly by a Timer for one doc id, each run checks login and an attempt cap, then asks
 * GetVideoPresenter to fetch the video with a VideoResultListener whose callback reaches
 * notifyStatus. dispatchStatus maps a fetched status to event 325 and calls
 * VideoPollManager.stopPolling, which cancels this timer and drops the PollState whose pollCount
 * the runs share.
 */
package app.util4;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.videoshare.bean.GetVideoEntity;
import com.baidu.chengpian.h5module.videoshare.bean.GetVideoStatus;
import com.baidu.chengpian.h5module.videoshare.presenter.GetVideoPresenter;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.TimerTask;

import stats2.ProtocolManager;

/**
 * Single polling task that awaits video readiness.
 */
public class PollTask extends TimerTask {
    public final VideoPollManager.PollState state;
    public final String docId;

    public PollTask(VideoPollManager.PollState state, String docId) {
        this.state = state;
        this.docId = docId;
    }

    public static void notifyStatus(String docId, boolean success, GetVideoEntity.DataBean data, int
            count) {
        dispatchStatus(docId, success, data, count);
    }

    public static void dispatchStatus(String docId, boolean success, GetVideoEntity.DataBean
            data, int count) {
        LogUtils2.log("获取视频循环--" + success + "  ----" + data);
        // Failed or null results, and statuses other than 5, 2 and 6, send nothing and leave the
        // timer running for the next poll.
        if (success && data != null) {
            int status = data.status;
            if (status == 5) {
                VideoPollManager.stopPolling(docId);
                // With status 5 but null videoData, polling still stops yet no event is sent.
                if (data.videoData != null) {
                    EventDispatcher.getInstance().sendEvent(new Event(325,
                            new GetVideoStatus(docId, 0, data.videoData.videoWithBgmUrl, count)));
                }
            } else if (status == 2 || status == 6) {
                VideoPollManager.stopPolling(docId);
                EventDispatcher.getInstance().sendEvent(new Event(325,
                        new GetVideoStatus(docId, 1)));
            }
        }
    }

    @Override
    public void run() {
        LogUtils2.log("获取视频循环--" + state.pollCount);
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            VideoPollManager.stopPolling(docId);
            EventDispatcher.getInstance().sendEvent(new Event(325, new GetVideoStatus
                    (docId, 4)));
            return;
        }
        // Counts 0 through 100 each start a fetch, so at most 101 fetches run before the next run
        // gives up with code 2.
        if (state.pollCount > 100) {
            VideoPollManager.stopPolling(docId);
            EventDispatcher.getInstance().sendEvent(new Event(325, new
                    GetVideoStatus(docId, 2)));
            return;
        }
        GetVideoPresenter presenter = new GetVideoPresenter();
        presenter.fetchVideo(docId, new VideoResultListener(docId), state.pollCount);
        // Incremented after the call, so the first fetch is passed 0.
        state.pollCount++;
    }
}
