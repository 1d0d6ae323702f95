package app.util4;

import com.baidu.chengpian.h5module.videoshare.bean.GetVideoEntity;
import com.baidu.chengpian.h5module.videoshare.presenter.GetVideoPresenter;

/**
 * Carries the doc id so each fetch result is routed back to the status handling for that document.
 */
public final class VideoResultListener implements GetVideoPresenter.GetVideoListener {
    public final String docId;

    public VideoResultListener(String docId) {
        this.docId = docId;
    }

    /**
     * Result returned after video fetch.
     *
     * @param success result
     * @param data    data
     * @param count   check count
     */
    @Override
    public final void onResult(boolean success, GetVideoEntity.DataBean data, int count) {
        // Whether polling stops or continues is decided in dispatchStatus.
        PollTask.notifyStatus(docId, success, data, count);
    }
}
