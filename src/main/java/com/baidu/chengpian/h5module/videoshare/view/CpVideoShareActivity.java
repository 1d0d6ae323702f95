/*
 * Hosts the screen that turns a document (docId) into a shareable video and, for sources other
 * than FROM_VIDEO, also fetches share text. initViews wires the views, adapts the layout to
 * fromSource, then starts the video work and the text request. Results arrive through presenter
 * callbacks or through EventDispatcher events 325 (generation status) and 326 (download status),
 * and every handler posts to the main thread before touching views. currentState, set by setState,
 * tracks the video; textState, set by setTextState, tracks the text; updateButtonBackground and
 * onClick both read them to decide whether sharing is allowed.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareEntity;
import com.baidu.chengpian.h5module.videoshare.bean.DownloadVideoStatus;
import com.baidu.chengpian.h5module.videoshare.bean.GetVideoEntity;
import com.baidu.chengpian.h5module.videoshare.bean.GetVideoStatus;
import com.baidu.chengpian.h5module.videoshare.bean.ShareTextEntity;
import com.baidu.chengpian.h5module.videoshare.presenter.GetVideoPresenter;
import com.baidu.chengpian.h5module.videoshare.presenter.VideoSharePresenter;
import com.baidu.chengpian.h5module.videoshare.view.widget.RecProgressLayout;
import com.baidu.chengpian.h5module.videoshare.view.widget.RoundCoverImageView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKEventResponsePriorityView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.searchbox.afx.AlphaVideo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;

import java.io.File;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import app.permission.PermissionChecker;
import app.permission.PermissionRequest2;

import app.account.ServiceRegistry;

import app.share5.ShareContent;
import app.share5.ShareManager;

import app.util4.IntentHelper2;
import app.util4.ShareStatistics;
import app.util4.VideoDownloader;
import app.util4.VideoPollManager;

public class CpVideoShareActivity extends BaseActivity
        implements View.OnClickListener, EventHandler {

    // 参数tag，来源于哪里
    public static final String TAG_FROM = "from";
    // 参数tag，MediaStroy数据
    public static final String TAG_SHARE_ENTITY = "shareEntity";
    // 来源：百度
    public static final String FROM_BAIDU = "baidu";
    // 参数tag，docID
    public static final String TAG_DOC_ID = "docId";
    // 参数tag，是否为案例
    public static final String TAG_IS_CASE = "isCase";
    // 案例的视频地址
    public static final String TAG_VIDEO_URL = "videoUrl";
    // 小红书来源
    public static final String FROM_XIAOHONGSHU = "xiaohongshu";
    // 抖音来源
    public static final String FROM_TIKTOK = "tiktok";
    // 视频来源
    public static final String FROM_VIDEO = "video";
    // 参数tag，分享视频封面
    public static final String TAG_SHARE_COVER = "shareCover";
    // 朋友圈来源
    public static final String FROM_TIMELINE = "timeline";
    // docId
    public String docId = "";
    // 视频Url
    public String videoUrl = "";
    // 本地视频路径
    public String localVideoPath = "";
    // 封面
    public String shareCover = "";
    /**
     * True only after a successful text response; the copy button checks this flag rather than
     * textState.
     */
    public boolean textReady = false;

    /**
     * Video states stored in currentState; setTextState reuses the values 1 to 5 for textState.
     */
    private static final int STATE_WAITING = 1;
    private static final int STATE_GENERATING = 2;
    private static final int STATE_GENERATE_ERROR = 3;
    private static final int STATE_GENERATED = 4;
    private static final int STATE_GENERATE_FAILED = 5;

    private static final int STATE_POLLING = 6;
    private static final int STATE_HAS_GENERATING_TASK = 7;
    private static final int STATE_CANCEL = 8;
    private static final int STATE_TIME_OUT = 9;

    /**
     * The save states cover downloading the finished video; only STATE_SAVE_SUCCESS allows
     * sharing.
     */
    private static final int STATE_SAVE_START = 10;
    private static final int STATE_SAVING = 11;
    private static final int STATE_SAVE_SUCCESS = 12;
    private static final int STATE_SAVE_FAILED = 13;

    //分享来源
    public String fromSource = "";

    /**
     * Remote address of the placeholder animation, also used as the key under which the history
     * store keeps its downloaded copy; see VideoLoadCallback.
     */
    public String loadingVideoUrl
            = "https://media.example/v1/na/android/loading%E5%B0%8F%E7%90%83afx-1711962949505.mp4";
    /**
     * Set by VideoLoadCallback once the placeholder plays; while false, setTextState requests it
     * again.
     */
    public boolean loadingVideoShown = false;
    //分享文案标题
    public String shareTitle = "";
    //分享文案内容
    public String shareContent = "";

    /**
     * 用来展示视频封面
     */
    public RoundCoverImageView coverView;

    /**
     * 用来控制生成中的遮罩
     */
    public RoundCoverImageView coverMask;

    /**
     * 用来控制案例入口，生成视频，保存相册流程中的状态
     */
    public int currentState;

    /**
     * 根布局
     */
    public ConstraintLayout rootLayout;

    /**
     * 返回按钮
     */
    public ImageView backButton;

    /**
     * 提示容器
     */
    public RelativeLayout tipsContainer;

    /**
     * 主标题
     */
    public TextView tipsTitle;

    /**
     * 副标题
     */
    public TextView tipsDesc;

    /***
     * 进度容器，视频封面
     */
    public ConstraintLayout infoContainer;
    public ViewGroup coverContainer;

    // 动态看帖的封面
    public StoryMediaShareEntity shareEntity;

    /**
     * 视频生成的进度展示
     */
    public RecProgressLayout progressLayout;
    public TextView progressText;
    // 当视频合成失败时，提供重试接口
    public LinearLayout genVideoErrorRetry;
    public TextView genVideoRetryText;
    // 横版封面时用于对齐视频封面底部
    public Space bottomSpace;

    /**
     * 文案分体容器，视频来源时无需展示
     */
    public ViewGroup textContainer;
    /**
     * 文案加载容器
     */
    public ViewGroup textLoadingContainer;
    public AlphaVideo textLoadingVideo;
    // 文案分享容器，当文案生成完毕时，这个容器才会被展示出来
    public ViewGroup textShowContainer;
    /**
     * 文案
     */
    public TextView shareTextView;
    /**
     * 复制按钮
     */
    public ViewGroup copyTextButton;
    // 当文案分析失败时，提供重试接口
    public ViewGroup genTextErrorRetry;

    /**
     * 底部容器，视频来源时无需展示
     */
    public ViewGroup bottomContainer;
    // 分享按钮
    public Button shareButton;

    // 流程1，2
    public TextView step1Text;
    public TextView step2Text;

    // 分享弹窗容器
    public WKEventResponsePriorityView shareViewContainer;

    /**
     * Created and attached to rootLayout in onCreate, then detached and set to null in onDestroy.
     */
    public KeyboardHeightWatcher orientationHelper;

    /**
     * 是否已按横版封面调整布局
     */
    public boolean layoutAdjusted = false;

    /**
     * Both presenters are created in initViews just before startVideoGeneration and
     * requestShareText, which skip their requests while the matching presenter is null.
     */
    public VideoSharePresenter videoSharePresenter;
    public GetVideoPresenter getVideoPresenter;

    // 是否为案例
    public boolean isCase;

    /**
     * Text state, one of STATE_WAITING to STATE_GENERATE_FAILED; STATE_GENERATED is required
     * before a FROM_XIAOHONGSHU share can go ahead.
     */
    public int textState;

    /**
     * Percentage shown by the progress ring, raised in 0.1 steps by ProgressTask and reset to 0 by
     * startProgressTimer(true).
     */
    public float progressValue = 0.0F;
    public boolean generating = false;
    public Timer progressTimer;
    public TimerTask progressTask;
    /**
     * Set once a download or generation has been attempted; the retry button uses it to choose
     * between restarting through startVideoGeneration and retrying the save or generation
     * directly.
     */
    public boolean videoRequested = false;

    /**
     * Launch path that passes a StoryMediaShareEntity instead of a cover URL; from is stored as
     * given, without the type check of the other overload.
     */
    public static void start(Activity activity, String docId, String from,
                             StoryMediaShareEntity shareEntity, String videoUrl, boolean isCase) {
        Intent intent = new Intent(activity, CpVideoShareActivity.class);
        intent.putExtra(TAG_DOC_ID, docId);
        intent.putExtra(TAG_FROM, from);
        intent.putExtra(TAG_SHARE_ENTITY, shareEntity);
        intent.putExtra(TAG_VIDEO_URL, videoUrl);
        intent.putExtra(TAG_IS_CASE, isCase);
        intent.putExtra("jumpToHomeWhenRecycled", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_bottom_in,
                R.anim.activity_bottom_silent);
    }

    /**
     * Maps type "0", "1" and "2" to FROM_XIAOHONGSHU, FROM_TIKTOK and FROM_VIDEO. A null activity,
     * an empty type or docId, or any other type value returns without launching. Example: type "1"
     * with docId "42" opens the screen with from set to FROM_TIKTOK.
     */
    public static void start(Activity activity, String type, String docId,
                             String shareCover,
                             String videoUrl, boolean isCase) {
        if (activity == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(docId)) {
            return;
        }
        String from;
        if ("0".equals(type)) {
            from = FROM_XIAOHONGSHU;
        } else if ("1".equals(type)) {
            from = FROM_TIKTOK;
        } else if ("2".equals(type)) {
            from = FROM_VIDEO;
        } else {
            return;
        }
        Intent intent = new Intent(activity, CpVideoShareActivity.class);
        intent.putExtra(TAG_DOC_ID, docId);
        intent.putExtra(TAG_FROM, from);
        intent.putExtra(TAG_SHARE_COVER, shareCover);
        intent.putExtra(TAG_VIDEO_URL, videoUrl);
        intent.putExtra(TAG_IS_CASE, isCase);
        intent.putExtra("jumpToHomeWhenRecycled", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_bottom_in,
                R.anim.activity_bottom_silent);
    }

    /**
     * Subscribes to event 325, which carries GetVideoStatus, and event 326, which carries
     * DownloadVideoStatus; onDestroy removes both.
     */
    private void registerEventHandlers() {
        EventDispatcher.getInstance().addEventHandler(325, this);
        EventDispatcher.getInstance().addEventHandler(326, this);
    }

    private void unregisterEventHandlers() {
        EventDispatcher.getInstance().removeEventHandler(325, this);
        EventDispatcher.getInstance().removeEventHandler(326, this);
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        docId = intent.getStringExtra(TAG_DOC_ID);
        fromSource = intent.getStringExtra(TAG_FROM);

        // 案例参数
        isCase = intent.getBooleanExtra(TAG_IS_CASE, false);
        if (isCase) {
            videoUrl = intent.getStringExtra(TAG_VIDEO_URL);
        }

        shareEntity = (StoryMediaShareEntity)
                intent.getSerializableExtra(TAG_SHARE_ENTITY);
        shareCover = intent.getStringExtra(TAG_SHARE_COVER);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_cp_video_share;
    }

    /**
     * Picks the cover URL. The first entry of shareEntity's cover list wins and also overwrites
     * shareCover; otherwise the shareCover extra is used; with neither, Glide is given an empty
     * string. The bitmap lands in CoverImageTarget, which may switch to the landscape layout.
     */
    public final void loadShareCover() {
        // 加载封面
        String url = "";
        if (shareEntity != null && shareEntity.data != null
                && shareEntity.data.cover != null && shareEntity.data.cover.size() > 0) {
            url = shareEntity.data.cover.get(0);
            // Overwriting shareCover matters later, because loadSavedVideoPath looks up the cached
            // image file by this URL.
            shareCover = shareEntity.data.cover.get(0);
        } else if (!TextUtils.isEmpty(shareCover)) {
            url = shareCover;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .into(new CpVideoShareActivity$CoverImageTarget(this));
    }

    @Override
    public void initViews() {
        rootLayout = findViewById(R.id.video_share_root_outline);

        backButton = findViewById(R.id.video_share_iv_back);
        backButton.setOnClickListener(this);

        tipsContainer = findViewById(R.id.video_share_tips_container);
        tipsTitle = findViewById(R.id.video_share_tips_title);
        tipsDesc = findViewById(R.id.video_share_tips_desc);

        infoContainer = findViewById(R.id.video_share_info_container);
        coverContainer = findViewById(R.id.video_share_cover_container);
        coverView = findViewById(R.id.video_share_cover);
        progressLayout = findViewById(R.id.video_share_progress_rec_layout);

        coverMask = findViewById(R.id.video_share_cover_mask);

        progressText = findViewById(R.id.video_share_progress_text);
        genVideoErrorRetry = findViewById(R.id.video_share_gen_video_error_retry);
        genVideoErrorRetry.setOnClickListener(this);
        genVideoRetryText = findViewById(R.id.video_share_gen_video_retry_text);
        bottomSpace = findViewById(R.id.space);

        // 文案分体
        textContainer = findViewById(R.id.video_share_text_container);
        textLoadingContainer = findViewById(R.id.video_share_text_loading);
        textLoadingVideo = findViewById(R.id.video_share_text_loading_afx);
        textShowContainer = findViewById(R.id.video_share_text_show_container);
        shareTextView = findViewById(R.id.video_share_text);
        copyTextButton = findViewById(R.id.video_share_text_copy);
        genTextErrorRetry = findViewById(R.id.video_share_gen_text_error_retry);
        copyTextButton.setOnClickListener(this);
        genTextErrorRetry.setOnClickListener(this);

        // Requests the placeholder animation before any text state is set; setTextState asks again
        // only if it has not been shown.
        loadLoadingVideo();

        bottomContainer = findViewById(R.id.video_share_bottom_container);
        shareButton = findViewById(R.id.video_share_button);
        shareButton.setOnClickListener(this);
        step1Text = findViewById(R.id.video_share_bottom_step_1_text);
        step2Text = findViewById(R.id.video_share_bottom_step_2_text);

        shareViewContainer = findViewById(R.id.share_view_container);
        // For FROM_VIDEO the card gets fixed top and bottom margins and a 9:16 ratio, the progress
        // text is pinned to the card bottom, and the text and share sections are hidden, because
        // this source has no share text.
        if (FROM_VIDEO.equals(fromSource)) {
            // 视频分享，重新调整布局
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(rootLayout);
            constraintSet.connect(infoContainer.getId(), ConstraintSet.TOP,
                    rootLayout.getId(), ConstraintSet.TOP,
                    DeviceUtils2.dpToPxGlobal(183.0F));
            constraintSet.connect(infoContainer.getId(), ConstraintSet.BOTTOM,
                    rootLayout.getId(), ConstraintSet.BOTTOM,
                    DeviceUtils2.dpToPxGlobal(197.0F));
            constraintSet.connect(tipsTitle.getId(), ConstraintSet.TOP,
                    rootLayout.getId(), ConstraintSet.TOP,
                    DeviceUtils2.dpToPxGlobal(102.0F));
            constraintSet.setDimensionRatio(infoContainer.getId(), "9:16");
            constraintSet.applyTo(rootLayout);

            // A separate ConstraintSet is cloned from infoContainer because progressText is
            // constrained inside that layout, not inside rootLayout.
            ConstraintSet constraintSet1 = new ConstraintSet();
            constraintSet1.clone(infoContainer);
            constraintSet1.connect(progressText.getId(), ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet1.applyTo(infoContainer);
            coverMask.setVisibility(View.VISIBLE);
            coverMask.setBackgroundResource(R.drawable.bg_video_share_cover_mask);
            infoContainer.setBackground(null);

            // 不需要文案、分享文字给好友
            textContainer.setVisibility(ViewGroup.GONE);
            bottomContainer.setVisibility(ViewGroup.GONE);
            shareButton.setVisibility(ViewGroup.GONE);
        } else {
            textContainer.setVisibility(ViewGroup.VISIBLE);
            bottomContainer.setVisibility(ViewGroup.VISIBLE);

            // Only FROM_XIAOHONGSHU and FROM_TIKTOK put a platform name into the button and step
            // texts; other non-video sources keep whatever text the layout defines.
            if (FROM_XIAOHONGSHU.equals(fromSource)) {
                String platform = "小红书";
                shareButton.setText("分享到" + platform);
                step1Text.setText("XX文案已复制到剪切板".replace(
                        "XX", platform));
                step2Text.setText("打开XX发布文案和视频".replace(
                        "XX", platform));
            } else if (FROM_TIKTOK.equals(fromSource)) {
                String platform = "抖音";
                shareButton.setText("分享到" + platform);
                step1Text.setText("XX文案已复制到剪切板".replace(
                        "XX", platform));
                step2Text.setText("打开XX发布文案和视频".replace(
                        "XX", platform));
            }
        }

        // At this point currentState and textState are still 0, so the button starts with the
        // disabled background.
        updateButtonBackground();
        // Handlers are registered before the video request starts, so its status events can reach
        // onEvent.
        registerEventHandlers();

        loadShareCover();
        // STATE_WAITING resets the ring to 0% before startVideoGeneration moves on to the
        // generating or save-start state.
        setState(STATE_WAITING);
        getVideoPresenter = new GetVideoPresenter();
        videoSharePresenter = new VideoSharePresenter();
        // Runs only after both presenters exist; with a null presenter the generation fetch and
        // the text request would both be skipped.
        startVideoGeneration();
        requestShareText();
        ShareStatistics.reportDocType(docId, fromSource);
    }

    /**
     * Switches to the landscape cover layout; CoverImageTarget calls it when the bitmap is wider
     * than tall. For FROM_VIDEO the card is centred vertically with 18 dp side margins and a 16:9
     * ratio, replacing the 9:16 set in initViews. For other sources the cover's bottom is tied to
     * bottomSpace and the mask drawable is set. layoutAdjusted is set either way, and setState
     * later uses it to hide the mask on save success.
     */
    public final void applyVideoCoverLayout() {
        layoutAdjusted = true;
        ConstraintSet constraintSet = new ConstraintSet();
        if (FROM_VIDEO.equals(fromSource)) {
            constraintSet.clone(rootLayout);
            // 设置垂直居中
            constraintSet.connect(infoContainer.getId(), ConstraintSet.TOP,
                    rootLayout.getId(), ConstraintSet.TOP, 0);
            constraintSet.connect(infoContainer.getId(), ConstraintSet.BOTTOM,
                    rootLayout.getId(), ConstraintSet.BOTTOM, 0);
            // 设置左右边距
            constraintSet.connect(infoContainer.getId(), ConstraintSet.LEFT,
                    rootLayout.getId(), ConstraintSet.LEFT, DeviceUtils2.dpToPxGlobal(18.0F));
            constraintSet.connect(infoContainer.getId(), ConstraintSet.RIGHT,
                    rootLayout.getId(), ConstraintSet.RIGHT, DeviceUtils2.dpToPxGlobal(18.0F));
            // 设置宽高比
            constraintSet.setDimensionRatio(infoContainer.getId(), "16:9");
            constraintSet.applyTo(rootLayout);
            return;
        } else {
            // 设置视频封面位置
            constraintSet.clone(infoContainer);
            constraintSet.connect(coverView.getId(), ConstraintSet.BOTTOM,
                    bottomSpace.getId(), ConstraintSet.BOTTOM);
            constraintSet.applyTo(infoContainer);
            // 设置遮罩样式
            int targetDrawableId = R.drawable.bg_video_share_cover_mask;
            coverMask.setBackgroundResource(targetDrawableId);
        }
    }

    public final boolean checkWritePermissionForSave() {
        // Returns true when WRITE_EXTERNAL_STORAGE is already held, so the caller proceeds at
        // once. Otherwise it starts an asynchronous request (code 35) and returns false, and
        // XiaohongshuPermissionCallback continues or fails the flow when the user answers, so
        // false is not a final refusal.
        if (PermissionChecker.getInstance()
                .hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 已获取权限
            return true;
        } else {
            // 没有权限，请求权限
            PermissionRequest2.create()
                    .withRequestCode(35).setRationaleEnabled(true)
                    .withPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new CpVideoShareActivity$XiaohongshuPermissionCallback(this))
                    .startWithActivity(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        }
    }

    /**
     * Same pattern with request code 36 and StoragePermissionCallback, whose grant path calls
     * saveVideoToAlbum; onClick calls saveVideoToAlbum itself only when this returns true.
     */
    public final boolean checkWritePermissionForShare() {
        if (PermissionChecker.getInstance()
                .hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 已获取权限
            return true;
        } else {
            // 没有权限，请求权限
            PermissionRequest2.create()
                    .withRequestCode(36).setRationaleEnabled(true)
                    .withPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new CpVideoShareActivity$StoragePermissionCallback(this))
                    .startWithActivity(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return false;
        }
    }

    /**
     * The result is handled by VideoLoadCallback, which plays the stored file and sets
     * loadingVideoShown.
     */
    public final void loadLoadingVideo() {
        ServiceRegistry.getInstance().getHistoryStore().requestData(this, loadingVideoUrl,
                new CpVideoShareActivity$VideoLoadCallback(this));
    }

    /**
     * textState is recorded even for FROM_VIDEO, where the section is only kept hidden. Waiting,
     * generating and error all show the loading animation and fetch it again if it never played;
     * generated shows the text; generate-failed shows the retry control; any other value only
     * makes the container visible.
     */
    public final void setTextState(int state) {
        this.textState = state;
        // 视频来源时无需展示文案等非必要信息
        if (FROM_VIDEO.equals(fromSource)) {
            textContainer.setVisibility(ViewGroup.GONE);
            return;
        }
        textContainer.setVisibility(ViewGroup.VISIBLE);
        if (state == STATE_WAITING || state == STATE_GENERATING ||
                state == STATE_GENERATE_ERROR) {
            textLoadingContainer.setVisibility(ViewGroup.VISIBLE);
            textShowContainer.setVisibility(ViewGroup.GONE);
            genTextErrorRetry.setVisibility(View.GONE);

            if (!loadingVideoShown) {
                loadLoadingVideo();
            }
        } else if (state == STATE_GENERATED) {
            textLoadingContainer.setVisibility(ViewGroup.GONE);
            textShowContainer.setVisibility(ViewGroup.VISIBLE);
            genTextErrorRetry.setVisibility(View.GONE);
        } else if (state == STATE_GENERATE_FAILED) {
            textLoadingContainer.setVisibility(ViewGroup.GONE);
            textShowContainer.setVisibility(ViewGroup.GONE);
            genTextErrorRetry.setVisibility(ViewGroup.VISIBLE);
        }
    }

    /**
     * Both finish helpers close the screen after a toast, and finish() also cancels any download
     * for docId and videoUrl.
     */
    public final void finishWithTooFrequent() {
        WenkuToast.show("生成过于频繁，请稍后再试");
        finish();
    }

    public final void finishWithGenerating() {
        WenkuToast.show("当前有视频正在生成，请稍后再试");
        finish();
    }

    /**
     * Skipped for FROM_VIDEO. The platform type is "redbook" or "douyin" for the two known sources
     * and empty for any other, such as FROM_BAIDU. The presenter result goes through
     * postShareTextResult, which posts it to the main thread before any view changes.
     */
    public final void requestShareText() {
        if (FROM_VIDEO.equals(fromSource)) {
            return;
        }
        if (videoSharePresenter != null) {
            String platformType = "";

            if (FROM_XIAOHONGSHU.equals(fromSource)) {
                platformType = "redbook";
            } else if (FROM_TIKTOK.equals(fromSource)) {
                platformType = "douyin";
            }

            setTextState(STATE_GENERATING);
            videoSharePresenter.fetchShareText(docId, platformType, isCase,
                    (success, data) -> postShareTextResult(success, data));
        }
    }

    /**
     * Case entries that came with a videoUrl skip generation and download directly once storage
     * permission is held. All other entries ask getVideoPresenter for the document's video status,
     * which onVideoStatusResult handles. If permission is missing, the permission callback resumes
     * the flow when it is granted.
     */
    public final void startVideoGeneration() {
        if (isCase && !TextUtils.isEmpty(videoUrl)) {
            // Set before the permission check, so a later retry goes straight to the download even
            // if permission was refused.
            videoRequested = true;
            if (checkWritePermissionForSave()) {
                startProgressTimer(true);
                setState(STATE_SAVE_START);
                VideoDownloader.startDownloadService(docId, videoUrl);
            }
        } else if (getVideoPresenter != null) {
            setState(STATE_GENERATING);
            getVideoPresenter.fetchVideo(docId,
                    (success, data, code) -> onVideoStatusResult(success, data, code), 0);
        }
    }


    /**
     * Dropped once the activity is finishing. Success needs a non-null entity and data. The text
     * is then shown and copied to the clipboard at once, and title and content are kept for
     * shareToPlatform, with null or empty values stored as empty strings.
     */
    private void onShareTextResult(boolean success, ShareTextEntity data) {
        if (isFinishing()) {
            return;
        }
        if (success && data != null && data.data != null) {
            String text = "" + data.data.text;
            textReady = true;
            setTextState(STATE_GENERATED);
            // textState is part of the FROM_XIAOHONGSHU button rule, so the background is
            // refreshed here.
            updateButtonBackground();
            shareTextView.setText("" + data.data.text);
            IntentHelper2.copyText(this, text);
            shareTitle = TextUtils.isEmpty(data.data.title) ? "" : data.data.title;
            shareContent = TextUtils.isEmpty(data.data.content) ? "" : data.data.content;

            ShareStatistics.reportDocStatus(true, docId, fromSource, text);
        } else {
            textReady = false;
            setTextState(STATE_GENERATE_FAILED);
            ShareStatistics.reportDocStatus(false, docId, fromSource, "");
        }
    }

    /**
     * 文案返回结果，成功失败都有可能
     *
     * @param success 是否成功
     * @param data    文案类
     */
    public void postShareTextResult(boolean success, ShareTextEntity data) {
        // 在主线程中执行
        TaskExecutor2.runOnMain(() -> onShareTextResult(success, data));
    }


    /**
     * Status 5 path: takes the URL with background music from the response when present, otherwise
     * keeps the current videoUrl, then downloads it once permission is held.
     */
    public void onVideoGenerated(GetVideoEntity.DataBean data) {
        videoRequested = true;
        if (data != null && data.videoData != null) {
            videoUrl = data.videoData.videoWithBgmUrl;
        }
        if (checkWritePermissionForSave()) {
            startProgressTimer(true);
            setState(STATE_SAVE_START);
            VideoDownloader.startDownloadService(docId, videoUrl);
        }
    }

    /**
     * Status 1, 3 or 4 path: asks VideoPollManager to generate the video, with the progress ring
     * restarted from 0.
     */
    private void generateVideoFromDoc() {
        videoRequested = true;
        if (checkWritePermissionForSave()) {
            startProgressTimer(true);
            setState(STATE_HAS_GENERATING_TASK);
            VideoPollManager.generateVideo(docId);
        }
    }

    /**
     * Status 2 or 6 path: only reports code 3; the state and the progress timer are left as they
     * are.
     */
    private void reportVideoError() {
        // 上报错误日志
        ShareStatistics.reportStatusDes(false, docId, fromSource, 3);
    }

    /**
     * A failed call or missing data shows the regenerate control and stops the timer.
     */
    private void onVideoGenerateFailed() {
        // 合成失败
        setState(STATE_GENERATE_FAILED);
        stopProgressTimer(true);

        // 上报错误日志
        ShareStatistics.reportStatusDes(false, docId, fromSource, 1);
    }

    /**
     * Dispatches on data.status and posts each branch to the main thread because setState touches
     * views. Example: status 5 downloads, 1, 3 and 4 start generation, 2 and 6 only report, and
     * any other value is ignored. A finishing activity drops the result on both the success and
     * failure paths.
     */
    public void onVideoStatusResult(boolean success, GetVideoEntity.DataBean data, int retryCount) {
        if (success && data != null) {
            if (isFinishing()) {
                return;
            }
            switch (data.status) {
                case 5:
                    TaskExecutor2.runOnMain(() -> onVideoGenerated(data));
                    break;

                case 1:
                case 3:
                case 4:
                    TaskExecutor2.runOnMain(() -> generateVideoFromDoc());
                    break;

                case 2:
                case 6:
                    TaskExecutor2.runOnMain(() -> reportVideoError());
                    break;

                default:
                    break;
            }
        } else {
            // 接口调用失败
            if (isFinishing()) {
                return;
            }

            TaskExecutor2.runOnMain(() -> onVideoGenerateFailed());
        }
    }

    /**
     * Event status 2: shows the timeout state with the regenerate control and reports code 6.
     */
    private void onVideoGenerateError() {
        setState(STATE_TIME_OUT);
        stopProgressTimer(false);

        // 上报错误日志
        ShareStatistics.reportStatusDes(false, docId, fromSource, 6);
    }

    /**
     * Event status 4: the same timeout display as status 2, reported with code 4.
     */
    private void onVideoGenerateCancel() {
        setState(STATE_TIME_OUT);
        stopProgressTimer(false);

        // 上报错误日志
        ShareStatistics.reportStatusDes(false, docId, fromSource, 4);

    }

    /**
     * Event status 1: closes the screen, reported with code 3.
     */
    private void onGenerateBusy() {
        // 当前有视频正在生成
        finishWithGenerating();

        // 上报错误日志
        ShareStatistics.reportStatusDes(false, docId, fromSource, 3);
    }

    /**
     * Event status 3: closes the screen, reported with code 2.
     */
    private void onGenerateTimeout() {
        // 生成过于频繁
        finishWithTooFrequent();

        // 上报错误日志
        ShareStatistics.reportStatusDes(false, docId, fromSource, 2);
    }


    /**
     * STATE_SAVE_SUCCESS hides the progress views and is the only state that allows sharing;
     * localVideoPath is kept for shareToPlatform.
     */
    public void onDownloadStatus(DownloadVideoStatus downloadVideoStatus) {
        LogUtils2.debug("下载任务线程-------1000" + Thread.currentThread());
        setState(STATE_SAVE_SUCCESS);
        // 视频保存成功要更新分享按钮的状态
        updateButtonBackground();
        // 保存视频地址
        localVideoPath = downloadVideoStatus.uriPath;

        // 上报状态
        ShareStatistics.reportStatusDes(true, docId, fromSource, 0);
    }

    /**
     * Both save-failure handlers show the re-save control and stop the timer; only onSaveError
     * reports.
     */
    private void onSaveFailedState() {
        // 视频保存失败
        setState(STATE_SAVE_FAILED);
        stopProgressTimer(false);
    }

    private void onSaveError() {
        // 视频保存失败
        setState(STATE_SAVE_FAILED);
        stopProgressTimer(false);

        ShareStatistics.reportStatusDes(false, docId, fromSource, 7);
    }

    /**
     * Event 325 with status 0: the generated URL replaces videoUrl, and the download starts
     * directly without a new permission check.
     */
    public void onVideoStatusUpdate(GetVideoStatus videoStatus) {
        videoUrl = videoStatus.videoUrl;
        // 下载视频转码后的文件
        setState(STATE_SAVE_START);
        VideoDownloader.startDownloadService(docId, videoStatus.videoUrl);
    }

    private void loadSavedVideoPath() {
        File targetFile = IntentHelper2.getCachedImageFile(App.getInstance().app, shareCover);
        String path = "";
        if (targetFile != null && targetFile.exists()) {
            path = targetFile.getAbsolutePath();
            if (!TextUtils.isEmpty(path) && !path.startsWith("file://")) {
                path = "file://" + path;
            }
        }
        onVideoPathReady(path);
    }

    /**
     * Every way of closing the screen, including the busy and too-frequent paths, also cancels the
     * download for docId and videoUrl.
     */
    @Override
    public void finish() {
        super.finish();
        VideoDownloader.cancelDownload(docId, videoUrl);
        overridePendingTransition(R.anim.activity_bottom_silent,
                R.anim.activity_bottom_out);
    }


    /**
     * Builds the share from the text fetched earlier, the downloaded video in localVideoPath and
     * the cover image path; the channel 7 and the "8691" tag are fixed.
     */
    public void shareToPlatform(String path) {
        ShareContent content = new ShareContent();
        content.title = shareTitle;
        content.content = shareContent;
        content.videoPath = localVideoPath;
        content.imagePath = path;
        ShareManager.getInstance().shareWithSource(7, content, this, "8691");
    }

    @Override
    public void onClick(View v) {
        int targetId = v.getId();
        if (targetId == R.id.video_share_iv_back) {
            finish();
        } else if (targetId == R.id.video_share_button) {
            // 分享按钮
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }

            // FROM_XIAOHONGSHU needs both the saved video and the text, then storage permission
            // before saving to the album. Other sources need only the saved video and then open
            // the matching app; the outcome is reported either way.
            if (FROM_XIAOHONGSHU.equals(fromSource)) {
                // 小红书，先排除视频没生成、文案没生成的状态
                if (currentState != STATE_SAVE_SUCCESS) {
                    WenkuToast.show("视频正在生成中，请稍等");
                    ShareStatistics.reportTypeStatus(false, fromSource);
                    return;
                }
                if (textState != STATE_GENERATED) {
                    WenkuToast.show("文案正在生成中，请稍等");
                    ShareStatistics.reportTypeStatus(false, fromSource);
                    return;
                }
                // 获取存储权限，保存视频
                if (checkWritePermissionForShare()) {
                    saveVideoToAlbum();
                    ShareStatistics.reportTypeStatus(true, fromSource);
                } else {
                    ShareStatistics.reportTypeStatus(false, fromSource);
                }
            } else {
                if (currentState != STATE_SAVE_SUCCESS) {
                    WenkuToast.show("视频正在生成中，请稍等");
                    ShareStatistics.reportTypeStatus(false, fromSource);
                    return;
                }
                if (FROM_TIKTOK.equals(fromSource)) {
                    // 需要唤起抖音
                    if (!IntentHelper2.launchDouyin(this)) {
                        WenkuToast.show("您没有安装抖音");
                        ShareStatistics.reportTypeStatus(false, fromSource);
                        return;
                    }
                } else if (FROM_BAIDU.equals(fromSource)) {
                    if (!IntentHelper2.launchWeChat(this)) {
                        WenkuToast.show("您没有安装百度");
                        ShareStatistics.reportTypeStatus(false, fromSource);
                        return;
                    }
                } else if (FROM_TIMELINE.equals(fromSource)) {
                    if (!IntentHelper2.launchDouyinApp(this)) {
                        WenkuToast.show("您没有安装微信");
                        ShareStatistics.reportTypeStatus(false, fromSource);
                        return;
                    }
                } else if (FROM_VIDEO.equals(fromSource)) {
                    // 打开系统相册
                    if (!IntentHelper2.openGallery(this)) {
                        WenkuToast.show("打开相册失败");
                        ShareStatistics.reportTypeStatus(false, fromSource);
                        return;
                    }
                }
                ShareStatistics.reportTypeStatus(true, fromSource);
            }
        } else if (targetId == R.id.video_share_text_copy) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            String text = "";
            // 拷贝到剪切板
            if (!textReady) {
                WenkuToast.show("分享文案获取中");
            } else {
                if (shareTextView != null && !TextUtils.isEmpty(shareTextView.getText())) {
                    text = shareTextView.getText().toString();
                }
                boolean isSuccess = IntentHelper2.copyText(this, text);
                if (isSuccess) {
                    WenkuToast.show("复制成功");
                } else {
                    WenkuToast.show("复制失败");
                }
            }
            ShareStatistics.reportContent(fromSource, text);
        } else if (targetId == R.id.video_share_gen_text_error_retry) {
            // 文案重新生成
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            // Shows the loading view at once; requestShareText then moves the text state to
            // STATE_GENERATING.
            setTextState(STATE_GENERATE_ERROR);
            requestShareText();
            ShareStatistics.reportTypeOnly(fromSource);
        } else if (targetId == R.id.video_share_gen_video_error_retry) {
            // 重试，重新请求视频合成或保存视频
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            // Before any request has been made, the whole flow restarts. After one, a known
            // videoUrl is downloaded again and an empty one triggers generation, both behind the
            // permission check.
            if (!videoRequested) {
                // 视频开始生成
                startVideoGeneration();
            } else {
                // 直接下载
                if (checkWritePermissionForSave()) {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        startProgressTimer(true);
                        setState(STATE_SAVE_START);
                        VideoDownloader.startDownloadService(docId, videoUrl);
                    } else {
                        startProgressTimer(true);
                        setState(STATE_HAS_GENERATING_TASK);
                        VideoPollManager.generateVideo(docId);
                    }
                }
            }
            ShareStatistics.reportTypeOther(fromSource);
        }
    }

    /**
     * Moves back to the main thread because loadSavedVideoPath runs in the background.
     */
    public final void onVideoPathReady(String path) {
        TaskExecutor2.runOnMain(() -> shareToPlatform(path));
    }

    /**
     * Cancels any running timer and task before starting a new pair, so only one ProgressTask
     * advances progressValue. The target is 95 to 99 because nextInt(5) returns 0 to 4, and the
     * task runs at once and then every 20 ms. With updateProgress false the bar continues from its
     * current value.
     */
    public final void startProgressTimer(boolean updateProgress) {
        if (updateProgress) {
            progressValue = 0.0F;
        }

        // 取消上一次的
        if (progressTimer != null) {
            progressTimer.cancel();
        }

        if (progressTask != null) {
            progressTask.cancel();
        }

        // 再启动新的
        int progressTarget = new Random().nextInt(5) + 95;
        progressTimer = new Timer();
        progressTask = new CpVideoShareActivity$ProgressTask(this, progressTarget);
        progressTimer.schedule(progressTask, 0L, 20L);
    }

    /**
     * Clears generating and cancels both; the displayed progress keeps its last value.
     */
    public final void stopProgressTimer(boolean updateProgress) {
        generating = false;
        // 取消上一次的
        if (progressTimer != null) {
            progressTimer.cancel();
        }

        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    /**
     * The label truncates, so 57.9 shows as 57%.
     */
    public final void updateProgress(float progress) {
        if (progressLayout != null) {
            progressLayout.setProgress(progress);
        }
        if (progressText != null) {
            progressText.setText((int) progress + "%");
        }
    }

    /**
     * The enabled look needs STATE_SAVE_SUCCESS, plus STATE_GENERATED text for FROM_XIAOHONGSHU;
     * this mirrors the checks in onClick, so the two must change together.
     */
    public final void updateButtonBackground() {
        if (FROM_XIAOHONGSHU.equals(fromSource)) {
            // 小红书需要视频与文案都已就绪
            if (currentState == STATE_SAVE_SUCCESS && textState == STATE_GENERATED) {
                shareButton.setBackground(getResources().getDrawable(R.drawable.bg_video_share_button_enable));
            } else {
                shareButton.setBackground(getResources().getDrawable(R.drawable.bg_video_share_button_disable));
            }
        } else if (currentState == STATE_SAVE_SUCCESS) {
            shareButton.setBackground(getResources().getDrawable(R.drawable.bg_video_share_button_enable));
        } else {
            shareButton.setBackground(getResources().getDrawable(R.drawable.bg_video_share_button_disable));
        }
    }


    /**
     * Stores currentState and updates the tips, cover mask, progress ring and retry control. The
     * first group resets the ring to 0%, while the in-progress group keeps the current progress;
     * any value not listed changes only currentState.
     */
    public final void setState(int loading) {
        currentState = loading;
        // 展示新的状态
        if (loading == STATE_WAITING || loading == STATE_GENERATING
                || loading == STATE_GENERATE_ERROR || loading == STATE_GENERATED) {
            tipsTitle.setText("视频生成中…");
            tipsDesc.setText("生成完成后可以分享给好友");

            // 合成中
            // 展示进度环
            coverView.setVisibility(ViewGroup.VISIBLE);

            progressLayout.setVisibility(View.VISIBLE);
            progressLayout.setProgress(0.0F);
            coverMask.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);
            progressText.setText("0%");
            genVideoErrorRetry.setVisibility(View.GONE);
        } else if (loading == STATE_GENERATE_FAILED) {
            // 视频生成失败，提供重试
            tipsTitle.setText("生成失败");
            tipsDesc.setText("生成完成后可以分享给好友");

            progressLayout.setVisibility(View.VISIBLE);
            coverMask.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.GONE);

            genVideoErrorRetry.setVisibility(View.VISIBLE);
            genVideoRetryText.setText("重新生成");

        } else if (loading == STATE_POLLING || loading == STATE_HAS_GENERATING_TASK
                || loading == STATE_CANCEL || loading == STATE_SAVE_START
                || loading == STATE_SAVING) {
            tipsTitle.setText("视频生成中…");
            tipsDesc.setText("生成完成后可以分享给好友");
            // 合成中
            // 展示进度环
            coverView.setVisibility(ViewGroup.VISIBLE);

            progressLayout.setVisibility(View.VISIBLE);
            coverMask.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.VISIBLE);

            genVideoErrorRetry.setVisibility(View.GONE);

        } else if (loading == STATE_TIME_OUT) {
            tipsTitle.setText("生成失败");
            tipsDesc.setText("生成完成后可以分享给好友");

            progressLayout.setVisibility(View.VISIBLE);
            coverMask.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.GONE);

            genVideoErrorRetry.setVisibility(View.VISIBLE);
            genVideoRetryText.setText("重新生成");

        } else if (loading == STATE_SAVE_SUCCESS) {
            tipsTitle.setText("快去分享吧！");
            tipsDesc.setText("视频已保存至相册");


            progressLayout.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            genVideoErrorRetry.setVisibility(View.GONE);
            // On success the mask is hidden for FROM_VIDEO, which also shows the share panel;
            // portrait covers of the other two sources get a gradient overlay instead.
            if (FROM_VIDEO.equals(fromSource)) {
                shareViewContainer.setVisibility(View.VISIBLE);
                coverMask.setVisibility(View.GONE);
            } else if (FROM_XIAOHONGSHU.equals(fromSource) || FROM_TIKTOK.equals(fromSource)) {
                if (layoutAdjusted) {
                    coverMask.setVisibility(View.GONE);
                } else {
                    coverMask.setVisibility(View.VISIBLE);
                    coverMask.setImageResource(R.drawable.bg_cp_video_share_success_vertical_gradual);
                }
            }
        } else if (loading == STATE_SAVE_FAILED) {
            tipsTitle.setText("保存失败");
            tipsDesc.setText("点击重新保存，再试试吧~");

            progressLayout.setVisibility(View.VISIBLE);
            coverMask.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.GONE);

            genVideoErrorRetry.setVisibility(View.VISIBLE);
            genVideoRetryText.setText("重新保存");
        }
    }

    /**
     * The cached-file lookup runs off the main thread, and its result comes back through
     * onVideoPathReady.
     */
    public final void saveVideoToAlbum() {
        TaskExecutor2.runInBackground(() -> loadSavedVideoPath());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait orientation is requested before super.onCreate when IntentUtils2.isNotAndroid8
        // returns true.
        if (IntentUtils2.isNotAndroid8()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);
        orientationHelper = new KeyboardHeightWatcher();
        orientationHelper.attach(rootLayout);
    }

    @Override
    public void onDestroy() {
        // Removes the event handlers so events stop reaching this screen, and cancels the timer
        // whose task would otherwise keep posting progress updates to it.
        super.onDestroy();

        unregisterEventHandlers();
        if (orientationHelper != null) {
            orientationHelper.detach(rootLayout);
        }
        orientationHelper = null;

        if (progressTimer != null) {
            progressTimer.cancel();
        }

        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    /**
     * Ignores events with a null, empty or different docId, and all events once the activity is
     * finishing; each handled status is posted to the main thread.
     */
    @Override
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }

        if (event.getType() == 325) {
            if (event.getData() != null && event.getData() instanceof GetVideoStatus) {
                GetVideoStatus data = (GetVideoStatus) event.getData();
                if (TextUtils.isEmpty(data.docId) || !data.docId.equals(docId)) {
                    // 不属于当前界面
                    return;
                }
                // Status 0 carries the generated video URL to download, 2 and 4 end in the timeout
                // state, and 1 and 3 close the screen.
                if (data.status == 0) {
                    TaskExecutor2.runOnMain(() -> onVideoStatusUpdate(data));
                } else if (data.status == 2) {
                    TaskExecutor2.runOnMain(() -> onVideoGenerateError());
                } else if (data.status == 4) {
                    TaskExecutor2.runOnMain(() -> onVideoGenerateCancel());
                } else if (data.status == 1) {
                    TaskExecutor2.runOnMain(() -> onGenerateBusy());
                } else if (data.status == 3) {
                    TaskExecutor2.runOnMain(() -> onGenerateTimeout());
                }
            }
        } else if (event.getType() == 326) {
            if (event.getData() != null && event.getData() instanceof DownloadVideoStatus) {
                DownloadVideoStatus data = (DownloadVideoStatus) event.getData();
                // Uses the same docId filter as event 325.
                if (TextUtils.isEmpty(data.docId) || !data.docId.equals(docId)) {
                    return;
                }
                // Status 0 means the file was saved; 1 and 2 both show the save-failed state, but
                // only 2 is reported.
                if (data.status == 0) {
                    LogUtils2.debug("下载任务线程-------999" + Thread.currentThread());
                    TaskExecutor2.runOnMain(() -> onDownloadStatus(data));
                } else if (data.status == 1) {
                    TaskExecutor2.runOnMain(() -> onSaveFailedState());
                } else if (data.status == 2) {
                    TaskExecutor2.runOnMain(() -> onSaveError());
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
