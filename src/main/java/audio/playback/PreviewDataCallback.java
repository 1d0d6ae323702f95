/*
 * Turns the player response for a document into presenter state and a view action. A missing view
 * drops the response, and anything that is not a JalviLixData shows the error view. Otherwise the
 * data's docId is copied onto the presenter and onto the nested video or edit data. The ownership
 * flag and status then pick one of three paths: preview play for someone else's document, owner
 * play when status is 5, or audoEdit otherwise.
 */
package audio.playback;

import android.text.TextUtils;

import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import video.ResultCallback;

public class PreviewDataCallback implements ResultCallback<Object> {
    private final StoryMediaSharePresenter presenter;

    public PreviewDataCallback(StoryMediaSharePresenter presenter){
        this.presenter= presenter;
    }

    @Override
    public void onResult(Object object, boolean paging) {
        // The view can be gone by the time the request returns, so the result is dropped without
        // showing an error.
        if (presenter.previewView == null) return;

        if (object instanceof CpImgVideoBean.JalviLixData) {
            CpImgVideoBean.JalviLixData data = (CpImgVideoBean.JalviLixData) object;
            presenter.previewView.setJalviLixData(data);
            presenter.docId = data.docId;
            // An isOwner of 0 picks the non-owner preview branch, and any other value is treated
            // as the owner.
            if (data.isOwner == 0) {
                LogUtils2.log("别人的预览模式1----图文成片");
                if (data.videoData != null) {
                    data.videoData.docId = data.docId;
                    // Setting defaultBgm to null stops a separate background track from being
                    // layered on a video that already carries its music.
                    if (!TextUtils.isEmpty(data.videoData.videoWithBgmUrl)) {
                        // 有带背景音乐的视频地址时优先播放它
                        data.videoData.videoUrl = data.videoData.videoWithBgmUrl;
                        data.videoData.defaultBgm=null;
                    }
                    presenter.videoData = data.videoData;
                    presenter.previewView.onlyPreviewPlay(data.videoData);
                } else {
                    // With no video data there is nothing to play, so the error view is shown.
                    onError("");
                }
            } else {
                if (data.status == 5) {
                    LogUtils2.log("自己的-编辑模式1--图文成片");
                    if (data.videoData != null) {
                        data.videoData.docId = data.docId;
                        presenter.videoData = data.videoData;
                        presenter.previewView.ownerPlay(data.videoData);
                    } else {
                        onError("");
                    }
                } else {
                    // On the edit path videoData is stored when present, but the view action
                    // depends only on editData.
                    if (data.videoData != null) {
                        data.videoData.docId = data.docId;
                        presenter.videoData = data.videoData;
                    }
                    if (data.editData != null) {
                        data.editData.docId = data.docId;
                        presenter.previewView.audoEdit(data.editData);
                    } else {
                        onError("");
                    }
                }
            }
        } else {
            onError("");
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (presenter.previewView != null) {
            presenter.previewView.showErrorView();
        }
    }
}
