/*
 * Runs a page that turns a document into a shareable video and, for most sources, a share caption.
 * initViews starts two flows side by side. startVideoFlow either downloads a case video directly
 * or asks GetVideoPresenter for a URL or a new generation, with later progress arriving through
 * dispatcher events 325 and 326. loadShareText fetches the caption through VideoSharePresenter.
 * Results are posted through TaskExecutor2 and kept in the shared stage and textState fields,
 * which updateStageView and updateContainers render and which onClick and updateButtonBackground
 * read to gate sharing. Storage permission is checked before any download or generation starts.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.baidu.chengpian.uniformcomponent.service.PermissionsChecker;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.KeyboardHeightWatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtil;
import com.baidu.searchbox.afx.AlphaVideo;

import component.toolkit.utils.App;
import component.toolkit.utils.DensityUtils;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.TaskExecutor2;
import app.util2.DeviceScreenUtil;
import app.image.ImageLoader2;
import stats2.ProtocolManager;
import app.account.ServiceRegistry;
import app.share5.ShareContent;
import app.share5.ShareManager;
import app.util4.IntentHelper2;
import app.util4.ShareStatistics;
import app.util4.VideoDownloader;
import app.util4.VideoPollManager;

import java.io.File;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 视频分享页面
 */
public class VideoShareActivity extends BaseActivity implements View.OnClickListener, EventHandler {
    // tag：docId
    public static final String TAG_DOC_ID = "docId";
    // tag：分享来源
    public static final String TAG_FROM = "from";
    // tag：视频链接
    public static final String TAG_VIDEO_URL = "videoUrl";
    // tag：页面来源 小红书
    public static final String FROM_XIAOHONGSHU = "xiaohongshu";
    // tag：页面来源 抖音
    public static final String FROM_TIKTOK = "tiktok";
    // tag：页面来源 baidu
    public static final String FROM_BAIDU = "baidu";
    // tag：页面来源 TIMELINE
    public static final String FROM_TIMELINE = "timeline";
    // tag：页面来源 视频
    public static final String FROM_VIDEO = "video";
    // tag：分享数据
    public static final String TAG_SHARE_ENTITY = "shareEntity";
    // tag：分享视频封面
    public static final String TAG_SHARE_COVER = "shareCover";
    // tag: 是否案例
    public static final String TAG_IS_CASE = "isCase";
    public RelativeLayout rootLayout;
    public ImageView backButton; // 返回按钮
    public RelativeLayout tipsContainer; // 提示文案容器
    public TextView tipsTitle; // 提示文案标题
    public TextView tipsDesc; // 提示文案描述
    public ViewGroup infoContainer; // 信息容器
    public ViewGroup coverContainer; // 封面容器
    public RoundCoverImageView coverImage; // 封面
    public RecProgressLayout progressLayout; // 进度
    public View coverMask; // 封面遮罩
    public TextView progressText; // 进度文字
    public LinearLayout retryErrorLayout; // 错误提示
    public TextView retryText; // 重试按钮文字
    public ImageView playIcon;
    public ViewGroup textContainer; // 文案容器
    public ViewGroup textLoadingContainer; // 文案输出中容器
    public AlphaVideo loadingVideo; // 文案输出中视频
    public ViewGroup textResultContainer; // 结果输出容器
    public TextView shareTextView; // 文案
    public ViewGroup copyTextContainer; // 一键复制文案
    public ViewGroup textErrorRetry; // 文案异常、错误重新生成按钮父布局
    public ViewGroup bottomContainer; // 底部按钮
    public Button shareButton; // 分享按钮
    public TextView stepOneText; // 步骤一文案
    public TextView stepTwoText; // 步骤二文案
    public VideoSharePresenter sharePresenter;// 分享文案presenter
    public GetVideoPresenter getVideoPresenter; // 案例视频获取presenter
    public KeyboardHeightWatcher viewHelper;
    public String docId = "";
    public String videoUrl = "";
    /**
     * Set from the download event's uriPath when the download finishes; shareToPlatform sends it
     * as altText.
     */
    public String videoPath = "";
    /**
     * Replaced by the first cover in shareEntity when that list is non-empty; resolveVideoFileUri
     * uses it to find the cached cover file.
     */
    public String shareCover = "";
    /**
     * Last value passed to updateStageView; 12 is the only value that enables sharing in onClick
     * and updateButtonBackground.
     */
    public int stage; // 当前页面生成视频阶段
    /**
     * Last value passed to updateContainers: 1 to 3 show the loading animation, 4 the caption, 5
     * the retry button; the FROM_XIAOHONGSHU share also requires 4.
     */
    public int textState; // 当前文案生成状态
    /**
     * Gates the copy button in onClick; only a successful caption result sets it true.
     */
    public boolean shareTextReady = false; // 是否获取到分享的文案
    public String shareFrom = "";
    /**
     * Used both as the request key in loadLoadingVideo and as the lookup key in
     * LoadingVideoCallback, so the two lookups always refer to the same entry.
     */
    public String loadingVideoUrl = "https://cdn.example/v1/na/android/loading%E5%B0%8F%E7%90%83afx-1711962949505.mp4";
    public boolean loadingVideoShown = false; // loading视频是否渲染出来

    public StoryMediaShareEntity shareEntity;
    public String shareTitle = "";
    public String shareContent = "";

    public boolean pendingFlag = false;
    // 进度定时器
    public Timer progressTimer;
    /**
     * Both the timer and the task are cancelled and replaced on every start, so at most one
     * ticking task exists at a time.
     */
    public TimerTask progressTask;
    // 当前进度
    public float progress = 0;
    // 进度定时器是否正在运行
    public boolean progressRunning = false;
    /**
     * When true, getExtraData also reads videoUrl, and startVideoFlow downloads that URL directly
     * instead of asking GetVideoPresenter.
     */
    public boolean isCase;
    /**
     * Set once a download or generation has been attempted. The video retry button then repeats
     * that attempt after a permission check, instead of restarting startVideoFlow.
     */
    public boolean pendingGenerate = false;

    /**
     * Passes the share entity whose first cover initViews prefers; no cover string is sent, so
     * shareCover is null unless the entity supplies one.
     */
    public static void start(Activity activity, String docId, String from, StoryMediaShareEntity entity, String videoUrl, boolean isCase) {
        Intent intent = new Intent(activity, VideoShareActivity.class);
        intent.putExtra(TAG_DOC_ID, docId);
        intent.putExtra(TAG_FROM, from);
        intent.putExtra(TAG_SHARE_ENTITY, entity);
        intent.putExtra(TAG_VIDEO_URL, videoUrl);
        intent.putExtra(TAG_IS_CASE, isCase);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    /**
     * 打开视频分享页
     *
     * @param activity 上下文
     * @param from     分享来源："0" 小红书，"1" 抖音，"2" 视频
     * @param docId    文档id
     */
    public static void start(Activity activity, String from, String docId, String shareCover, String videoUrl, boolean isCase) {
        // A null activity, an empty from or docId, or any from other than "0", "1" or "2" returns
        // without opening the page.
        if (activity == null || TextUtils.isEmpty(from) || TextUtils.isEmpty(docId)) {
            return;
        }
        String fromDes = "";
        if ("0".equals(from)) {
            fromDes = FROM_XIAOHONGSHU;
        } else if ("1".equals(from)) {
            fromDes = FROM_TIKTOK;
        } else if ("2".equals(from)) {
            fromDes = FROM_VIDEO;
        } else {
            return;
        }
        Intent intent = new Intent(activity, VideoShareActivity.class);
        intent.putExtra(TAG_DOC_ID, docId);
        intent.putExtra(TAG_FROM, fromDes);
        intent.putExtra(TAG_SHARE_COVER, shareCover);
        intent.putExtra(TAG_VIDEO_URL, videoUrl);
        intent.putExtra(TAG_IS_CASE, isCase);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_silent);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.video_share_layout;
    }

    @Override
    public void initViews() {
        rootLayout = findViewById(R.id.video_share_root_outline);
        backButton = findViewById(R.id.video_share_iv_back);
        backButton.setOnClickListener(this); // 返回按钮
        // 封面视频相关
        tipsContainer = findViewById(R.id.video_share_tips_container);
        tipsTitle = findViewById(R.id.video_share_tips_title);
        tipsDesc = findViewById(R.id.video_share_tips_desc);
        infoContainer = findViewById(R.id.video_share_info_container);
        coverContainer = findViewById(R.id.video_share_cover_container);
        coverImage = findViewById(R.id.video_share_cover);
        progressLayout = findViewById(R.id.video_share_progress_rec_layout);
        coverMask = findViewById(R.id.video_share_cover_mask);
        progressText = findViewById(R.id.video_share_progress_text);
        retryErrorLayout = findViewById(R.id.video_share_gen_video_error_retry);
        retryErrorLayout.setOnClickListener(this);
        retryText = findViewById(R.id.video_share_gen_video_retry_text);
        playIcon = findViewById(R.id.video_share_cover_play_icon);
        // 设置封面宽高
        ViewGroup.LayoutParams coverLayoutParams = coverContainer.getLayoutParams();
        // Keeps the cover at a 323:176 ratio of the width left after 19 dp side margins, plus 4 dp
        // above and below. For a 1080 px screen where dp2px(19) is 57 and dp2px(4) is 12: (1080 -
        // 114) * 176 / 323 = 526 in integer division, plus 24 gives 550 px. Multiplying before
        // dividing keeps the integer result close.
        coverLayoutParams.height = (DeviceScreenUtil.getScreenWidth(this)
                - DensityUtils.dp2px(19) * 2) * 176 / 323 + DensityUtils.dp2px(4) * 2;
        coverContainer.setLayoutParams(coverLayoutParams);
        // 文案相关
        textContainer = findViewById(R.id.video_share_text_container);
        textLoadingContainer = findViewById(R.id.video_share_text_loading);
        loadingVideo = findViewById(R.id.video_share_text_loading_afx);
        textResultContainer = findViewById(R.id.video_share_text_show_container);
        shareTextView = findViewById(R.id.video_share_text);
        copyTextContainer = findViewById(R.id.video_share_text_copy);
        textErrorRetry = findViewById(R.id.video_share_gen_text_error_retry);
        copyTextContainer.setOnClickListener(this); // 文字复制
        textErrorRetry.setOnClickListener(this);
        // Requests the loading animation early, so the file can be ready before updateContainers
        // first shows the loading area.
        loadLoadingVideo(); // 加载loading视频
        // 底部按钮相关
        bottomContainer = findViewById(R.id.video_share_bottom_container);
        shareButton = findViewById(R.id.video_share_button);
        shareButton.setOnClickListener(this);
        stepOneText = findViewById(R.id.video_share_bottom_step_1_text);
        stepTwoText = findViewById(R.id.video_share_bottom_step_2_text);
        // Reads shareFrom, so getExtraData must already have filled it. The video-only source
        // hides the caption and bottom areas; a source matching none of the branches keeps the
        // layout's button and step texts.
        if (FROM_VIDEO.equals(shareFrom)) {
            infoContainer.setBackgroundColor(Color.parseColor("#00000000"));
            textContainer.setVisibility(View.GONE);
            bottomContainer.setVisibility(View.GONE);
            shareButton.setText("去相册查看");
        } else {
            textContainer.setVisibility(View.VISIBLE);
            bottomContainer.setVisibility(View.VISIBLE);
            if (FROM_XIAOHONGSHU.equals(shareFrom)) {
                shareButton.setText("分享到小红书");
                stepOneText.setText("XX文案已复制到剪切板".replace("XX", "小红书"));
                stepTwoText.setText("打开XX发布文案和视频".replace("XX", "小红书"));
            } else if (FROM_TIKTOK.equals(shareFrom)) {
                shareButton.setText("分享到抖音");
                stepOneText.setText("XX文案已复制到剪切板".replace("XX", "抖音"));
                stepTwoText.setText("打开XX发布文案和视频".replace("XX", "抖音"));
            } else if (FROM_BAIDU.equals(shareFrom)) {
                shareButton.setText("分享到百度");
                stepOneText.setText("XX文案已复制到剪切板".replace("XX", "百度"));
                stepTwoText.setText("打开XX发布文案和视频".replace("XX", "百度"));
            } else if (FROM_TIMELINE.equals(shareFrom)) {
                shareButton.setText("分享到朋友圈");
                stepOneText.setText("XX文案已复制到剪切板".replace("XX", "朋友圈"));
                stepTwoText.setText("打开XX发布文案和视频".replace("XX", "朋友圈"));
            }
        }

        // Runs before any result arrives, while stage and textState are still 0, so the button
        // starts with the disabled background.
        updateButtonBackground();
        // Registered before the flows start, so that status and download events for this document
        // are not missed.
        registerEventHandlers();
        // 优先使用分享数据中的封面，否则使用传入的封面
        if (shareEntity != null && shareEntity.data != null && shareEntity.data.cover != null && shareEntity.data.cover.size() > 0) {
            ImageLoader2.getInstance().loadImage(ProtocolManager.getInstance().getHostProvider().getContext(), shareEntity.data.cover.get(0),
                    1, coverImage);
            // Overwrites shareCover so that resolveVideoFileUri later looks up the same image that
            // was loaded here.
            shareCover = shareEntity.data.cover.get(0);
        } else if (!TextUtils.isEmpty(shareCover)) {
            ImageLoader2.getInstance().loadImage(ProtocolManager.getInstance().getHostProvider().getContext(), shareCover,
                    1, coverImage);
        }
        // 视频生成、文案生成请求
        updateStageView(1);
        // The presenters must exist before startVideoFlow and loadShareText run, because both skip
        // their requests while these are null.
        getVideoPresenter = new GetVideoPresenter();
        sharePresenter = new VideoSharePresenter();
        startVideoFlow();
        loadShareText();
        ShareStatistics.reportDocType(docId, shareFrom);
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        docId = intent.getStringExtra(TAG_DOC_ID);
        shareFrom = intent.getStringExtra(TAG_FROM);
        isCase = intent.getBooleanExtra(TAG_IS_CASE, false);
        // videoUrl is read only for case pages; otherwise it stays empty until the presenter or a
        // status event supplies one.
        if (isCase)
            videoUrl = intent.getStringExtra(TAG_VIDEO_URL);
        // Null when the page was opened by the overload without an entity; initViews then falls
        // back to shareCover.
        shareEntity = (StoryMediaShareEntity) intent.getSerializableExtra(TAG_SHARE_ENTITY);
        shareCover = intent.getStringExtra(TAG_SHARE_COVER);
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.video_share_iv_back) {
            finish();
        } else if (id == R.id.video_share_button) {
            // ClickUtils3.isQuickDoubleTap drops rapid repeat taps; each clickable view below
            // checks it the same way.
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            // The FROM_XIAOHONGSHU path needs the saved video (stage 12), the caption (textState
            // 4) and storage permission. Without permission, the share resumes in
            // onRequestPermissionsResult under request code 300.
            if (FROM_XIAOHONGSHU.equals(shareFrom)) {
                if (stage != 12) {
                    WenkuToast.show("视频正在生成中，请稍等");
                    ShareStatistics.reportTypeStatus(false, shareFrom);
                } else if (textState != 4) {
                    WenkuToast.show("文案正在生成中，请稍等");
                    ShareStatistics.reportTypeStatus(false, shareFrom);
                } else {
                    if (ensureSaveStoragePermission()) {
                        startShareFlow();
                    } else {
                        ShareStatistics.reportTypeStatus(false, shareFrom);
                    }
                }
            } else {
                // Other sources need only stage 12. Each then launches its target app or the
                // gallery; a failed launch reports failure and returns before the success report.
                // A shareFrom matching none of the branches goes straight to the success report.
                if (stage != 12) {
                    WenkuToast.show("视频正在生成中，请稍等");
                    ShareStatistics.reportTypeStatus(false, shareFrom);
                } else {
                    if (FROM_TIKTOK.equals(shareFrom)) {
                        if (!IntentHelper2.launchDouyin(this)) {
                            WenkuToast.show("您没有安装抖音");
                            ShareStatistics.reportTypeStatus(false, shareFrom);
                            return;
                        }
                    } else if (FROM_BAIDU.equals(shareFrom)) {
                        if (!IntentHelper2.launchBaiduApp(this)) {
                            WenkuToast.show("您没有安装百度");
                            ShareStatistics.reportTypeStatus(false, shareFrom);
                            return;
                        }
                    } else if (FROM_TIMELINE.equals(shareFrom)) {
                        if (!IntentHelper2.launchWeChat(this)) {
                            WenkuToast.show("您没有安装微信");
                            ShareStatistics.reportTypeStatus(false, shareFrom);
                            return;
                        }
                    } else if (FROM_VIDEO.equals(shareFrom)) {
                        if (!IntentHelper2.openGallery(this)) {
                            WenkuToast.show("打开相册失败");
                            ShareStatistics.reportTypeStatus(false, shareFrom);
                            return;
                        }
                    }
                    ShareStatistics.reportTypeStatus(true, shareFrom);
                }
            }
        } else if (id == R.id.video_share_text_copy) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            String findText = "";
            // Before the caption arrives, findText stays empty, and that empty text is still
            // reported below.
            if (!shareTextReady) {
                WenkuToast.show("分享文案获取中");
            } else {
                if (shareTextView != null && !TextUtils.isEmpty(shareTextView.getText())) {
                    findText = shareTextView.getText().toString();
                }
                if (IntentHelper2.copyText(this, findText)) {
                    WenkuToast.show("复制成功");
                } else {
                    WenkuToast.show("复制失败");
                }
            }
            ShareStatistics.reportContent(shareFrom, findText);
        } else if (id == R.id.video_share_gen_text_error_retry) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            // Shows the loading state at once; loadShareText then sets state 2 and issues a new
            // request.
            updateContainers(3);
            loadShareText();
            ShareStatistics.reportTypeOnly(shareFrom);
        } else if (id == R.id.video_share_gen_video_error_retry) {
            if (ClickUtils3.isQuickDoubleTap()) {
                return;
            }
            // Before any attempt, the whole flow restarts. After one, the last attempt repeats: a
            // download when a videoUrl is known, otherwise a new generation, each with progress
            // reset to 0.
            if (!pendingGenerate) {
                startVideoFlow();
            } else {
                if (ensureStoragePermission()) {
                    if (!TextUtils.isEmpty(videoUrl)) {
                        startProgressTimer(true);
                        updateStageView(10);
                        VideoDownloader.startDownloadService(VideoShareActivity.this.docId, videoUrl);
                    } else {
                        startProgressTimer(true);
                        updateStageView(7);
                        VideoPollManager.generateVideo(docId);
                    }
                }
            }
            ShareStatistics.reportTypeOther(shareFrom);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewHelper = new KeyboardHeightWatcher();
        // rootLayout is assigned in initViews, so this attaches to a real view only if
        // super.onCreate has already run initViews.
        viewHelper.attach(rootLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventHandlers();
        if (viewHelper != null) {
            viewHelper.detach(rootLayout);
        }
        viewHelper = null;
        // Cancelling both stops ticks that would otherwise keep posting progress updates after the
        // page is destroyed.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the busy and too-frequent paths, so any download of this
        // document's video is cancelled when the page closes.
        VideoDownloader.cancelDownload(docId, videoUrl);
        overridePendingTransition(R.anim.activity_bottom_silent, R.anim.activity_bottom_out);
    }

    @Override
    public void onEvent(Event event) {
        if (event == null) {
            return;
        }
        // Events can still arrive between finish and onDestroy, which is where the handler is
        // unregistered; they are dropped here.
        if (isFinishing()) {
            return;
        }
        if (event.getType() == 325) {
            // 视频生成状态
            if (event.getData() != null && event.getData() instanceof GetVideoStatus) {
                GetVideoStatus data = (GetVideoStatus) event.getData();
                // The dispatcher is shared by all pages, so only events for this docId are
                // handled. Each handler is posted through TaskExecutor2 because it touches views.
                if (!TextUtils.isEmpty(data.docId) && data.docId.equals(docId)) {
                    // Status 0 downloads the produced video; 2 and 4 show the generation failure
                    // with report codes 6 and 4; 1 and 3 show a toast and close the page; other
                    // values are ignored.
                    int status = data.status;
                    if (status == 0) {
                        TaskExecutor2.post(() -> onVideoStatusReady(data));
                    } else if (status == 2) {
                        TaskExecutor2.post(() -> showGenerateError());
                    } else if (status == 4) {
                        TaskExecutor2.post(() -> onGenerateFailed());
                    } else if (status == 1) {
                        TaskExecutor2.post(() -> onBusyRetry());
                    } else if (status == 3) {
                        TaskExecutor2.post(() -> onTooFrequentRetry());
                    }
                }
            }
        } else if (event.getType() == 326 && event.getData() != null
                && event.getData() instanceof DownloadVideoStatus) {
            // 视频下载状态
            DownloadVideoStatus data = (DownloadVideoStatus) event.getData();
            if (!TextUtils.isEmpty(data.docId) && data.docId.equals(docId)) {
                int status = data.status;
                // Status 0 shows the saved state; 1 and 2 both show the save failure, but only 2
                // reports it; other values are ignored.
                if (status == 0) {
                    LogUtil.log("下载任务线程-------999" + Thread.currentThread());
                    TaskExecutor2.post(() -> onVideoDownloaded(data));
                } else if (status == 1) {
                    TaskExecutor2.post(() -> showSaveError());
                } else if (status == 2) {
                    TaskExecutor2.post(() -> onSaveFailedReport());
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 111) {
            // Any refused permission offers the settings page and shows the stage 5 retry view.
            // Otherwise this branch resumes the same download-or-generate choice that
            // startVideoFlow, onVideoUrlReceived and startLocalGenerate make after a passing
            // check.
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                PermissionsChecker.getInstance().showPermissionDialogWithCallback(this, "请前往设置页面开启存储权限",
                        new VideoPermissionSettingsCallback(this));
                updateStageView(5);
                ShareStatistics.reportStatusDes(false, docId, shareFrom, 5);
            } else if (!TextUtils.isEmpty(videoUrl)) {
                startProgressTimer(true);
                updateStageView(10);
                VideoDownloader.startDownloadService(docId, videoUrl);
            } else {
                startProgressTimer(true);
                updateStageView(7);
                VideoPollManager.generateVideo(docId);
            }
        } else if (requestCode == 300) {
            // Code 300 is the one passed by ensureSaveStoragePermission; once granted, the share
            // continues through startShareFlow.
            if (grantResults.length > 0 && !PermissionsChecker.getInstance().allGranted(grantResults)) {
                PermissionsChecker.getInstance().showPermissionDialogWithCallback(this, "请前往设置页面开启存储权限",
                        new SharePermissionSettingsCallback(this));
            } else {
                startShareFlow();
            }
        }
    }

    /**
     * 检查权限
     */
    private boolean ensureStoragePermission() {
        // 读写权限
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.WRITE_EXTERNAL_STORAGE",
                "android:write_external_storage")) {
            String[] tips = {"捣谷APP将使用存储权限", "为了正常使用分享连环画视频功能，请允许捣谷APP使用存储权限，您可以通过系统“设置”进行权限管理"};
            // Returns false after asking, so the caller skips its download or generation.
            // Dismissing the rationale tip runs StoragePermissionRetryListener, which shows the
            // retry view.
            PermissionsChecker.getInstance().requestPermissionsWithListener(this, tips, new StoragePermissionRetryListener(this), "android.permission.WRITE_EXTERNAL_STORAGE");
            return false;
        }
        return true;
    }

    /**
     * 保存检查权限
     */
    private boolean ensureSaveStoragePermission() {
        // 读写权限
        if (PermissionsChecker.getInstance().lacksPermissionOrAppOp("android.permission.WRITE_EXTERNAL_STORAGE",
                "android:write_external_storage")) {
            String[] tips = {"捣谷APP将使用存储权限", "为了正常使用分享连环画视频功能，请允许捣谷APP使用存储权限，您可以通过系统“设置”进行权限管理"};
            // Unlike ensureStoragePermission, this request passes code 300, so
            // onRequestPermissionsResult can continue the share once permission is granted.
            // Dismissing the tip runs StoragePermissionDeniedListener.
            PermissionsChecker.getInstance().requestPermissionsWithRationale(this, tips, 300,
                    new StoragePermissionDeniedListener(this), "android.permission.WRITE_EXTERNAL_STORAGE");
            return false;
        }
        return true;
    }

    /**
     * 加载本地视频loading数据
     */
    private void loadLoadingVideo() {
        // LoadingVideoCallback plays the file once the store reports success. updateContainers
        // calls this again only while loadingVideoShown is false.
        ServiceRegistry.getInstance().getHistoryStore().requestData(this, loadingVideoUrl, new LoadingVideoCallback(this));
    }

    // 生成过于频繁
    private void showTooFrequentAndFinish() {
        WenkuToast.show("生成过于频繁，请稍后再试");
        finish();
    }

    // 生成忙碌
    private void showBusyAndFinish() {
        WenkuToast.show("当前有视频正在生成，请稍后再试");
        finish();
    }

    /**
     * 开始分享文案流程
     */
    private void loadShareText() {
        // The video-only source has no caption, so no request is made and textState is left
        // unchanged.
        if (FROM_VIDEO.equals(shareFrom)) {
            return;
        }
        if (sharePresenter != null) {
            // Only two sources map to a platform name; FROM_BAIDU and FROM_TIMELINE send an empty
            // platform.
            String platform = "";
            if (FROM_XIAOHONGSHU.equals(shareFrom)) {
                platform = "redbook";
            } else if (FROM_TIKTOK.equals(shareFrom)) {
                platform = "douyin";
            }
            updateContainers(2);
            // The callback goes through postShareTextResult, so the result is handled in a
            // TaskExecutor2-posted task rather than inside the presenter callback.
            sharePresenter.fetchShareText(docId, platform, isCase,
                    (success, textEntity) -> postShareTextResult(success, textEntity));
        }
    }

    private void startVideoFlow() {
        // A case page with a known videoUrl skips the presenter. pendingGenerate is set before the
        // permission check so that the retry button can repeat the download after a refusal.
        if (isCase && !TextUtils.isEmpty(videoUrl)) {
            // 案例视频直接下载
            pendingGenerate = true;
            if (ensureStoragePermission()) {
                startProgressTimer(true);
                updateStageView(10);
                VideoDownloader.startDownloadService(VideoShareActivity.this.docId, videoUrl);
            }
        } else {
            // Stage 2 keeps the generating view while GetVideoPresenter answers with a ready URL,
            // a new generation or a refusal, which onGetVideoResult sorts out.
            if (getVideoPresenter != null) {
                updateStageView(2);
                getVideoPresenter.fetchVideo(docId,
                        (success, bean, code) -> onGetVideoResult(success, bean, code), 0);
            }
        }
    }

    private void onShareTextResult(boolean doneResult, ShareTextEntity textEntity) {
        // The result can arrive after the user has left; nothing is updated then.
        if (isFinishing()) {
            return;
        }
        String findText = "";
        // Success needs a true flag, an entity and its data. The caption is then shown, copied to
        // the clipboard at once, and its title and content are kept for shareToPlatform, with
        // empty or null values stored as empty strings.
        if (doneResult && textEntity != null && textEntity.data != null) {
            findText = findText + textEntity.data.text;
            shareTextReady = true;
            updateContainers(4);
            // textState has just become 4, so the FROM_XIAOHONGSHU button turns enabled here if
            // the video is already saved.
            updateButtonBackground();
            shareTextView.setText(findText);
            IntentHelper2.copyText(this, findText);
            shareTitle = TextUtils.isEmpty(textEntity.data.title) ? "" : textEntity.data.title;
            shareContent = !TextUtils.isEmpty(textEntity.data.content) ? textEntity.data.content : "";
            ShareStatistics.reportDocStatus(true, docId, shareFrom, findText);
        } else {
            shareTextReady = false;
            updateContainers(5);
            ShareStatistics.reportDocStatus(false, docId, shareFrom, findText);
        }
    }

    /**
     * 分享文案结果切回主线程处理
     */
    public final void postShareTextResult(boolean doneResult, ShareTextEntity textEntity) {
        TaskExecutor2.post(() -> onShareTextResult(doneResult, textEntity));
    }

    /**
     * 获取到视频链接后下载
     */
    public void onVideoUrlReceived(GetVideoEntity.DataBean videoUrlInfo) {
        pendingGenerate = true;
        // videoUrl is stored so the retry button and the code 111 permission result can download
        // the same file again.
        videoUrl = videoUrlInfo.videoUrl;
        if (ensureStoragePermission()) {
            startProgressTimer(true);
            updateStageView(10);
            VideoDownloader.startDownloadService(VideoShareActivity.this.docId, videoUrl);
        }
    }

    /**
     * 发起视频生成
     */
    private void startLocalGenerate() {
        pendingGenerate = true;
        if (ensureStoragePermission()) {
            startProgressTimer(true);
            // Generation progress is reported later through event 325, which onEvent handles.
            updateStageView(7);
            VideoPollManager.generateVideo(docId);
        }
    }

    /**
     * 当前忙碌上报
     */
    private void onBusyReport() {
        showBusyAndFinish();
        ShareStatistics.reportStatusDes(false, docId, shareFrom, 3);
    }

    /**
     * 生成过于频繁上报
     */
    private void onTooFrequentReport() {
        showTooFrequentAndFinish();
        ShareStatistics.reportStatusDes(false, docId, shareFrom, 2);
    }

    /**
     * 获取视频请求失败
     */
    public final void onGetVideoRequestFailed() {
        updateStageView(5);
        stopProgressTimer(true);
        ShareStatistics.reportStatusDes(false, docId, shareFrom, 1);
    }

    /**
     * 获取视频结果，按状态分发到主线程
     */
    public final void onGetVideoResult(boolean success, GetVideoEntity.DataBean bean, int code) {
        // The result comes from the presenter callback. It is dropped once the page is finishing;
        // otherwise each handler is posted through TaskExecutor2. Status 1 downloads the returned
        // URL, 2 starts a generation, and 3 and 4 show a toast and close the page. Other success
        // statuses leave the view at stage 2.
        if (success && bean != null) {
            if (isFinishing()) {
                return;
            }
            int status = bean.status;
            if (status == 1) {
                TaskExecutor2.post(() -> onVideoUrlReceived(bean));
            } else if (status == 2) {
                TaskExecutor2.post(() -> startLocalGenerate());
            } else if (status == 3) {
                TaskExecutor2.post(() -> onBusyReport());
            } else if (status == 4) {
                TaskExecutor2.post(() -> onTooFrequentReport());
            }
        } else {
            if (isFinishing()) {
                return;
            }
            // A failed or empty response shows the stage 5 retry view and stops the progress
            // timer.
            TaskExecutor2.post(() -> onGetVideoRequestFailed());
        }
    }

    /**
     * 视频生成完成，开始下载
     */
    public final void onVideoStatusReady(GetVideoStatus status) {
        // No new timer is started here, so the timer started for the generation keeps counting
        // through the download.
        videoUrl = status.videoUrl;
        updateStageView(10);
        VideoDownloader.startDownloadService(docId, status.videoUrl);
    }

    /**
     * 视频生成失败
     */
    private void showGenerateError() {
        updateStageView(9);
        stopProgressTimer(false);
        ShareStatistics.reportStatusDes(false, docId, shareFrom, 6);
    }

    /**
     * 视频生成失败上报
     */
    private void onGenerateFailed() {
        updateStageView(9);
        stopProgressTimer(false);
        ShareStatistics.reportStatusDes(false, docId, shareFrom, 4);
    }

    /**
     * 当前忙碌上报
     */
    private void onBusyRetry() {
        showBusyAndFinish();
        ShareStatistics.reportStatusDes(false, docId, shareFrom, 3);
    }

    /**
     * 生成过于频繁上报
     */
    public final void onTooFrequentRetry() {
        showTooFrequentAndFinish();
        ShareStatistics.reportStatusDes(false, docId, shareFrom, 2);
    }

    /**
     * 视频下载完成
     */
    public final void onVideoDownloaded(DownloadVideoStatus status) {
        LogUtil.log("下载任务线程-------1000" + Thread.currentThread());
        // Stage 12 is the only value that enables sharing; updateButtonBackground follows because
        // the stage has changed.
        updateStageView(12);
        updateButtonBackground();
        videoPath = status.uriPath;
        ShareStatistics.reportStatusDes(true, docId, shareFrom, 0);
    }

    /**
     * 保存失败
     */
    private void showSaveError() {
        updateStageView(13);
        stopProgressTimer(false);
    }

    /**
     * 保存失败上报
     */
    public final void onSaveFailedReport() {
        updateStageView(13);
        stopProgressTimer(false);
        ShareStatistics.reportStatusDes(false, docId, shareFrom, 7);
    }

    /**
     * 获取封面图片本地文件路径
     */
    private void resolveVideoFileUri() {
        String uriPath = "";
        File file = IntentHelper2.getCachedImageFile(App.getInstance().app, shareCover);
        if (file != null && file.exists()) {
            String path = file.getAbsolutePath();
            if (!TextUtils.isEmpty(path)) {
                uriPath = path.startsWith("file://") ? path : "file://" + path;
            }
        }
        notifyFileReady(uriPath);
    }

    /**
     * 分享到各个平台
     */
    public void shareToPlatform(String uriPath) {
        // Sends the caption title and content, the saved video path as altText, and the cover file
        // URI as altUrl.
        ShareContent shareContent = new ShareContent();
        shareContent.title = shareTitle;
        shareContent.summary = VideoShareActivity.this.shareContent;
        shareContent.altText = videoPath;
        shareContent.altUrl = uriPath;
        ShareManager.getInstance().shareWithSource(7, shareContent, this, "8691");
    }

    /**
     * Each event id registered here is removed again by unregisterEventHandlers, called from
     * onDestroy.
     */
    private void registerEventHandlers() {
        EventDispatcher.getInstance().addEventHandler(325, this);
        EventDispatcher.getInstance().addEventHandler(326, this);
    }

    private void startShareFlow() {
        // The file lookup runs through TaskExecutor2.submit; the share itself is posted back
        // through notifyFileReady.
        TaskExecutor2.submit(() -> resolveVideoFileUri());
    }

    private void notifyFileReady(String uriPath) {
        TaskExecutor2.post(() -> shareToPlatform(uriPath));
    }

    /**
     * 开始进度条定时器
     */
    private void startProgressTimer(boolean isReset) {
        // When isReset is true the shown progress restarts at 0; every caller here passes true.
        if (isReset) {
            progress = 0;
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
        // nextInt(5) gives 0 to 4, so the target is 95 to 99. The ticker stops there and never
        // shows 100%, leaving the final jump to the real result changing the stage.
        int target = new Random().nextInt(5) + 95;
        progressTimer = new Timer();
        progressTask = new ProgressTimerTask(this, target);
        // The first tick runs at once, then every 20 ms on the Timer's own thread;
        // ProgressTimerTask posts each tick through TaskExecutor2.
        progressTimer.schedule(progressTask, 0L, 20L);
    }

    /**
     * 关闭进度条定时器
     */
    private void stopProgressTimer(boolean showProgress) {
        // Cancelling leaves progress at its current value, so the progress layout, still visible
        // in the failure stages, keeps its last fill.
        progressRunning = false;
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    private void unregisterEventHandlers() {
        EventDispatcher.getInstance().removeEventHandler(325, this);
        EventDispatcher.getInstance().removeEventHandler(326, this);
    }

    void updateStageView(int stage) {
        // The stage is stored before the switch so that onClick and updateButtonBackground see it;
        // values outside 1 to 13 change only the stored stage.
        this.stage = stage;
        switch (stage) {
            // Stages 1 to 4 also reset the bar and text to 0%; the later in-progress stages leave
            // that to the timer.
            case 1:
            case 2:
            case 3:
            case 4:
                tipsTitle.setText("视频生成中…");
                tipsDesc.setText("生成完成后可以分享给好友");
                coverImage.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                progressLayout.setProgress(0);
                coverMask.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                progressText.setText("0%");
                retryErrorLayout.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
                break;
            // Stages 5 and 9 render the same failure view and differ only in which callers set
            // them.
            case 5:
                tipsTitle.setText("生成失败");
                tipsDesc.setText("生成完成后可以分享给好友");
                progressLayout.setVisibility(View.VISIBLE);
                coverMask.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.GONE);
                retryErrorLayout.setVisibility(View.VISIBLE);
                retryText.setText("重新生成");
                playIcon.setVisibility(View.GONE);
                break;
            case 6:
            case 7:
            case 8:
            // These in-progress stages do not reset progress, so a running timer continues from
            // its current value.
            case 10:
            case 11:
                tipsTitle.setText("视频生成中…");
                tipsDesc.setText("生成完成后可以分享给好友");
                coverImage.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                coverMask.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                retryErrorLayout.setVisibility(View.GONE);
                playIcon.setVisibility(View.GONE);
                break;
            case 9:
                tipsTitle.setText("生成失败");
                tipsDesc.setText("生成完成后可以分享给好友");
                progressLayout.setVisibility(View.VISIBLE);
                coverMask.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.GONE);
                retryErrorLayout.setVisibility(View.VISIBLE);
                retryText.setText("重新生成");
                playIcon.setVisibility(View.GONE);
                break;
            // The only stage that shows the play icon and hides the progress and retry views.
            case 12:
                tipsTitle.setText("快去分享吧！");
                tipsDesc.setText("视频已保存至相册");
                progressLayout.setVisibility(View.GONE);
                coverMask.setVisibility(View.GONE);
                progressText.setVisibility(View.GONE);
                retryErrorLayout.setVisibility(View.GONE);
                playIcon.setVisibility(View.VISIBLE);
                break;
            // Save failure reuses the retry layout with a re-save label; a click on it takes the
            // same retry path as a generation failure.
            case 13:
                tipsTitle.setText("保存失败");
                tipsDesc.setText("点击重新保存，再试试吧~");
                progressLayout.setVisibility(View.VISIBLE);
                coverMask.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.GONE);
                retryErrorLayout.setVisibility(View.VISIBLE);
                retryText.setText("重新保存");
                playIcon.setVisibility(View.GONE);
                break;
        }
    }

    void updateProgressView(float progress) {
        if (progressLayout != null) {
            progressLayout.setProgress(progress);
        }
        if (progressText != null) {
            // The int cast truncates, so 47.9 shows as 47%.
            progressText.setText((int) progress + "%");
        }
    }

    private void updateButtonBackground() {
        // The FROM_XIAOHONGSHU button needs both the saved video and the caption, matching the
        // checks in onClick; other sources need only stage 12. The background is refreshed only at
        // init, after the caption result and after the download, not on every stage change.
        if (FROM_XIAOHONGSHU.equals(shareFrom)) {
            if (stage != 12 || textState != 4) {
                shareButton.setBackground(getResources().getDrawable(R.drawable.bg_video_share_button_disable));
            } else {
                shareButton.setBackground(getResources().getDrawable(R.drawable.bg_video_share_button_enable));
            }
        } else {
            if (stage != 12) {
                shareButton.setBackground(getResources().getDrawable(R.drawable.bg_video_share_button_disable));
            } else {
                shareButton.setBackground(getResources().getDrawable(R.drawable.bg_video_share_button_enable));
            }
        }
    }

    private void updateContainers(int state) {
        textState = state;
        // textState is stored even for the video-only source, whose caption area always stays
        // hidden.
        if (FROM_VIDEO.equals(shareFrom)) {
            textContainer.setVisibility(View.GONE);
            return;
        }
        textContainer.setVisibility(View.VISIBLE);
        if (state == 1 || state == 2 || state == 3) {
            textLoadingContainer.setVisibility(View.VISIBLE);
            textResultContainer.setVisibility(View.GONE);
            textErrorRetry.setVisibility(View.GONE);
            // Asks for the loading animation again if the earlier request has not produced a file
            // yet.
            if (!loadingVideoShown) {
                loadLoadingVideo();
            }
        } else if (state == 4) {
            textLoadingContainer.setVisibility(View.GONE);
            textResultContainer.setVisibility(View.VISIBLE);
            textErrorRetry.setVisibility(View.GONE);
        } else if (state == 5) {
            textLoadingContainer.setVisibility(View.GONE);
            textResultContainer.setVisibility(View.GONE);
            textErrorRetry.setVisibility(View.VISIBLE);
        }
    }
}
