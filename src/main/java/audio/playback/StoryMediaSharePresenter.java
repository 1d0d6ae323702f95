/*
 * Coordinates a media preview screen: loading preview and share data, showing the share board,
 * fetching and caching share info, saving cover images to the album, and pulsing a button with
 * scale animations. Callback classes in the same package read and write its public fields
 * directly. PreviewDataCallback sets docId and videoData, ShareBoardListener reads videoData and
 * guideWindow, and the zoom listeners restart each other's animators. Sharing and album saves
 * depend on uploadShareImage having cached share info under the preferences key first. Without it
 * they only show a retry toast.
 */
package audio.playback;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import app.jalvilix.callback.JalviLixView;
import app.httpclient.HttpClientManager2;
import app.imagevideo.GetShareInfoRequest;
import app.imagevideo.UpdateDocRequest;
import app.permission.PermissionRequest2;
import app.share5.ShareContent;
import app.share5.ShareManager;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareEntity;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareView;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.DateUtils;
import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import java.io.File;
import java.util.List;

import stats2.ProtocolManager;

import video.DataRequester;
import video.VideoData;

public class StoryMediaSharePresenter {
    /**
     * A single fixed file, so every icon saved by ShareIconCallback overwrites the previous one.
     */
    public static final String SHARE_IMAGE_PATH = ReaderSettings.appDir + File.separator + "image" + File.separator + "img_video_share_temp.png";
    public static final String TAG = StoryMediaSharePresenter.class.getSimpleName();
    /**
     * Target directory for the album-save downloads started by saveImagesToAlbum.
     */
    public static final String IMAGE_DIR = ReaderSettings.appDir + File.separator + "image";
    public DataRequester shareLoader;
    public VideoData mediaLoader;
    /**
     * Starts as the constructor argument and is replaced by the docId from each preview result.
     * showShareBoard reads the current value.
     */
    public String docId;
    /**
     * The two animators form a loop while both are non-null. resetAnimation nulls them, and
     * startWxButtonAnimation rebuilds them.
     */
    public AnimatorSet zoomInAnimator;
    public AnimatorSet zoomOutAnimator;
    /**
     * Null until a preview result arrives, and ShareBoardListener checks it before sharing.
     */
    public CpImgVideoBean.CpVideoData videoData;
    public JalviLixView previewView;
    /**
     * Holds the open share board, so that showShareBoard does not open a second one and the
     * listener can dismiss it.
     */
    public GuideWindow guideWindow;

    public StoryMediaSharePresenter(JalviLixView previewView, String docId) {
        this.previewView = previewView;
        mediaLoader = new VideoData();
        shareLoader = new DataRequester();
        this.docId = docId;
    }

    public static String getSharePath() {
        return SHARE_IMAGE_PATH;
    }

    /**
     * Each end listener restarts its partner only while the partner field is non-null, so
     * cancelling and nulling both fields stops the loop. The scale is then put back to 1 because a
     * cancel can stop the button mid-zoom.
     */
    public void resetAnimation(ImageView btn_weixin) {
        if (zoomInAnimator != null) {
            zoomInAnimator.cancel();
            zoomInAnimator = null;
        }
        if (zoomOutAnimator != null) {
            zoomOutAnimator.cancel();
            zoomOutAnimator = null;
        }
        if (btn_weixin != null) {
            btn_weixin.setScaleX(1);
            btn_weixin.setScaleY(1);
        }
    }

    /**
     * Limits the guide to maxCount showings per day per device, storing "day_count" in
     * preferences. For example, with maxCount 3 and a stored value of today_2, it writes today_3
     * and returns true. The next call sees today_3 and returns false. A value from an earlier day
     * is reset to today_1.
     */
    public boolean canShowWeixinGuide(int maxCount) {
        String sendKey = "";
        try {
            // If the device id lookup throws, sendKey stays empty and the key ends in a bare
            // underscore.
            sendKey = ProtocolManager.getInstance().getDeviceInfoProvider().getDeviceId(App.getInstance().app);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "key_play_page_wx_button_show_count_" + sendKey;
        String countStr = PrefsStore.getInstance().getString(key, "");
        String currentDay = DateUtils.Date2String(System.currentTimeMillis(), DateUtils.DATE_PATTERN.pattern1);
        if (!TextUtils.isEmpty(countStr)) {
            String[] parts = countStr.split("_");
            if (parts.length > 1) {
                String day = parts[0];
                int count = 0;
                // The stored count is only trusted when it is for the current day. A value that
                // does not parse returns false without rewriting the stored value.
                if (currentDay.equals(day)) {
                    try {
                        count = Integer.parseInt(parts[1]);
                        if (count < maxCount) {
                            PrefsStore.getInstance().commitString(key, currentDay + "_" + (count + 1));
                            return true;
                        }
                    } catch (Exception e) {
                        return false;
                    }
                    return false;
                }
                // A stale day restarts at 1, and a maxCount of 0 or less never allows a showing.
                if (maxCount > 0) {
                    PrefsStore.getInstance().commitString(key, currentDay + "_" + 1);
                    return true;
                }
            }
        } else {
            if (maxCount > 0) {
                PrefsStore.getInstance().commitString(key, currentDay + "_" + 1);
                return true;
            }
        }

        // A stored value without an underscore separator falls through to here and is left
        // unchanged.
        return false;
    }

    /**
     * Starts one asynchronous download per URL. Two shared atomic counters let the last callback
     * to finish report the whole batch once, whatever order the downloads finish in.
     */
    public final void saveImagesToAlbum(List<String> imgUrlList) {
        previewView.showLoadingView(true, "正在保存到本地");
        // 用计数器汇总多张图片的下载回调
        final java.util.concurrent.atomic.AtomicInteger pendingCount = new java.util.concurrent.atomic.AtomicInteger(imgUrlList.size());
        final java.util.concurrent.atomic.AtomicInteger successCount = new java.util.concurrent.atomic.AtomicInteger(0);

        int index = 0;
        for (String url : imgUrlList) {
            // The file name joins the current millis and the position in the list, for example
            // <millis>_0.jpg and <millis>_1.jpg, so files in the same batch never share a name.
            app.httpclient.HttpClientManager2.getInstance().getAsyncWithSign(TAG, url, IMAGE_DIR, System.currentTimeMillis() + "_" + (index++) + ".jpg", false, new SaveImageCallback(this, successCount, pendingCount, imgUrlList));
        }
    }

    /**
     * Hides the loading view first. A success count above zero shows how many images were saved
     * and logs the total and success counts; zero shows a failure toast.
     */
    public final void showSaveResult(int successNum, int totalNum) {
        previewView.showLoadingView(false, "");
        if (successNum > 0) {
            ToastUtils2.showCenterToast("保存" + successNum + "张到相册\n请到相册查看");
            // 保存结果埋点
            BdStatisticsService.getInstance().sendEvent("10158", "act_id", "10158", "totalNum", totalNum, "successNum", successNum);
        } else {
            ToastUtils2.showCenterToast("保存失败\n请检查网络后重试");
        }
    }

    /**
     * The animators are created once, bound to the first button passed in, and reused on later
     * calls until resetAnimation clears them. A 200 ms accelerating zoom to 1.5x hands off to a
     * 700 ms linear return to 1x through the end listeners, giving a repeating 900 ms pulse.
     */
    public void startWxButtonAnimation(final ImageView btn_weixin) {
        if (zoomInAnimator == null) {
            zoomInAnimator = new AnimatorSet();
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(btn_weixin, "scaleX", 1, 1.5f);
            scaleXAnimator.setDuration(200);
            scaleXAnimator.setInterpolator(new AccelerateInterpolator());

            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(btn_weixin, "scaleY", 1, 1.5f);
            scaleYAnimator.setDuration(200);
            scaleYAnimator.setInterpolator(new AccelerateInterpolator());

            zoomInAnimator.playTogether(scaleXAnimator, scaleYAnimator);
            zoomInAnimator.addListener(new ZoomInEndListener(this));
        }

        if (zoomOutAnimator == null) {
            zoomOutAnimator = new AnimatorSet();
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(btn_weixin, "scaleX", 1.5f, 1f);
            scaleXAnimator.setDuration(700);
            scaleXAnimator.setInterpolator(new LinearInterpolator());

            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(btn_weixin, "scaleY", 1.5f, 1f);
            scaleYAnimator.setDuration(700);
            scaleYAnimator.setInterpolator(new LinearInterpolator());

            zoomOutAnimator.playTogether(scaleXAnimator, scaleYAnimator);
            zoomOutAnimator.addListener(new ZoomOutEndListener(this));
        }

        // The icon is set again on every call, before the loop starts.
        btn_weixin.setImageResource(R.drawable.share_weixin);
        zoomInAnimator.start();
    }

    /**
     * Shows the loading view, and PreviewDataCallback later replaces it with a play, edit or error
     * state.
     */
    public void loadPreviewData(String docId, String streamDocXid) {
        previewView.showLoadingView();
        mediaLoader.requestPlayer(new PreviewDataCallback(this), docId, streamDocXid);
    }

    /**
     * The result goes to EmptyPreviewCallback, which ignores it.
     */
    public void loadShareData(String docId, String streamDocXid) {
        shareLoader.requestData(new EmptyPreviewCallback(this), docId, streamDocXid);
    }

    /**
     * Fetches share info. ShareDataCallback and ShareIconCallback then cache it under the
     * preferences key only once the first cover image has loaded.
     */
    public void uploadShareImage(String docId) {
        GetShareInfoRequest request = new GetShareInfoRequest(docId);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new ShareDataCallback(this));
    }

    /**
     * Storing an empty string makes shareStoryMedia and the permission callback show the retry
     * toast until share info is cached again.
     */
    public void clearShareInfo() {
        PrefsStore.getInstance().commitString("key_story_media_share_info", "");
    }

    /**
     * The request is only started when previewView is also an Activity. Otherwise the call does
     * nothing and no save follows.
     */
    public final void requestStoragePermission() {
        PermissionRequest2 request = PermissionRequest2.create().withRequestCode(10001).setRationaleEnabled(true).withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new SharePermissionCallback(this));
        if (previewView instanceof Activity) {
            request.startWithActivity((Activity) previewView, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Hands the result to TaskExecutor2.post, so showSaveResult runs in the posted Runnable and
     * not inside the download callback that finished the batch.
     */
    public final void dispatchSaveResult(final int totalNum, final int successNum) {
        TaskExecutor2.post(new Runnable() {
            @Override
            public void run() {
                showSaveResult(successNum, totalNum);
            }
        });
    }

    /**
     * Builds share content from the cached entity: the title, summary and link, the local icon
     * written by ShareIconCallback as the thumbnail, and the first cover as the image. If the
     * status code is not 0 or data is missing, nothing is shared and no message is shown.
     */
    public void shareStoryMedia(Activity activity) {
        String jsonStr = PrefsStore.getInstance().getString("key_story_media_share_info", "");
        if (TextUtils.isEmpty(jsonStr)) {
            WenkuToast.show("请稍后再试");
            return;
        }
        ShareContent content = new ShareContent();
        StoryMediaShareEntity shareEntity = JSON.parseObject(jsonStr, StoryMediaShareEntity.class);
        if (shareEntity != null && shareEntity.status != null && shareEntity.status.code == 0 && shareEntity.data != null) {
            content.title = shareEntity.data.title;
            content.summary = shareEntity.data.content;
            content.linkUrl = shareEntity.data.shareLink;
            content.thumbPath = shareEntity.data.localIconPath;
            if (shareEntity.data.cover != null && shareEntity.data.cover.size() > 0) {
                content.imageUrl = shareEntity.data.cover.get(0);
            }
            content.shareType = 0;
            ShareManager.getInstance().shareWithSource(0, content, activity, "8691");
        }
    }

    /**
     * A new board is built only when none exists or the previous one is no longer showing, so
     * repeated taps do not stack popups. The show event is logged only when a board is actually
     * opened.
     */
    public void showShareBoard(Activity activity, final String tplId, final String oriPageNum, final String bgmName) {
        if (guideWindow == null || !guideWindow.isWindowShow()) {
            StoryMediaShareView shareView = new StoryMediaShareView(activity, "", 23, tplId);
            shareView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            shareView.initShareInfo(docId);
            shareView.setStoryMediaShareViewListener(new ShareBoardListener(this, tplId, oriPageNum, bgmName));

            guideWindow = new GuideWindow.Builder(activity).setContentView(shareView).setColorDrawable(new ColorDrawable()).setFocusable(true).setTouchable(true)
                    .setOutsideTouchable(true).showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);
            // 弹窗展示埋点
            BdStatisticsService.getInstance().sendEvent("10039", "act_id", "10039", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
        }
    }

    /**
     * An empty docId skips the request, and UploadImageCallback ignores any response.
     */
    public void uploadPreviewImage(String docId) {
        if (TextUtils.isEmpty(docId)) return;
        UpdateDocRequest request = new UpdateDocRequest(docId);
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new UploadImageCallback(this));
    }

}
