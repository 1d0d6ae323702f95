/*
 * Handles the actions on the share board that showShareBoard opens, using template, page and music
 * values captured when the board was built. The share-click and close actions dismiss the
 * presenter's guide window. A share click also logs an event tagged with those values and the VIP
 * flag. The Sq share needs presenter.videoData, which is only set once PreviewDataCallback has
 * run. Saving images starts the storage-permission flow, and SharePermissionCallback carries on
 * from there.
 */
package audio.playback;

import android.text.TextUtils;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareView;

import component.toolkit.utils.toast.WenkuToast;

public class ShareBoardListener implements StoryMediaShareView.IStoryMediaShareViewListener {
    private final StoryMediaSharePresenter presenter;
    private final String tplId;
    private final String oriPageNum;
    private final String bgmName;

    public ShareBoardListener(StoryMediaSharePresenter presenter, final String tplId, final String oriPageNum, final String bgmName){
        this.presenter= presenter;
        this.tplId= tplId;
        this.oriPageNum= oriPageNum;
        this.bgmName= bgmName;

    }

    /**
     * Until a preview result has filled videoData there is nothing to share, so the user gets a
     * toast instead.
     */
    public void onShareToSq(String mFirstImgUrl, String followLink) {
        if (presenter.videoData == null) {
            WenkuToast.show("请稍后再试");
            return;
        }
        // The cover URL from the board only fills a blank field and never replaces one the video
        // data already has.
        if (TextUtils.isEmpty(presenter.videoData.mFirstImgUrl) && mFirstImgUrl != null) {
            presenter.videoData.mFirstImgUrl = mFirstImgUrl;
        }
        presenter.previewView.shareToSq(presenter.videoData, followLink);
    }

    public void onShareClick(String title) {
        if (presenter.guideWindow != null) {
            presenter.guideWindow.dismiss();
        }
        // 点击埋点
        BdStatisticsService.getInstance().sendEvent("10040", "act_id", "10040", "title", title, "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "tplId", tplId, "oriPageNum", oriPageNum, "bgmName", bgmName, "from", "shareBoard");
    }

    public void onClose() {
        if (presenter.guideWindow != null) {
            presenter.guideWindow.dismiss();
        }
    }

    /**
     * Permission is requested first. The save itself runs in SharePermissionCallback once
     * permission is granted, and the returned null carries no message back to the board.
     */
    public String onSaveImage(boolean isSuccess, int tabCode, String errMsg) {
        presenter.requestStoragePermission();
        return null;
    }
}
