/*
 * Hosts a web-based picture-book preview and editor, opened by start() with a URL built from the
 * document id. The page reports preview or edit mode through setStatus, which switches the title
 * bar between the share icon and the done text and toggles the bottom bar. Leaving runs a chain of
 * page queries: checkGenerateStatus first, then checkEditStatus. Each answer may raise a confirm
 * dialog handled by GenerateDialogListener or ExitDialogListener before the activity finishes.
 * Scrolling can start a pulsing animation on the share icon; while it runs,
 * ShareButtonAnimationListener sets shareEnabled so a tap shares directly instead of opening the
 * share panel. savingStatus records who started a save and is reset when the page reports the
 * result.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuAndScaleHadesWebView;
import com.baidu.chengpian.h5module.hades.view.widget.ScaleWebview;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareEntity;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareManager;
import com.baidu.chengpian.h5module.vedio.share.StoryMediaShareView;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.config3.ApiConfig;
import app.account.ServiceRegistry;
import app.h5.H5Prefetcher;
import app.share5.ShareContent;
import app.share5.ShareManager;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

import component.toolkit.utils.App;
import component.toolkit.utils.DateUtils;
import component.toolkit.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览和编辑
 */
public class PicBookPreviewActivity extends CommonHadesH5Activity implements ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Intent extra keys; DOC_ID also serves as the query parameter name in the page URL.
     */
    public static final String DOC_ID = "docId";
    public static final String DOC_TITLE = "docTitle";
    public static final String DOC_FROM = "docFrom";
    /**
     * Page URL without a query; start() appends docId and, optionally, extraJson.
     */
    public static final String BASE_URL = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/storymedia";

    /**
     * Inflated into mBottomRel by initBottomView and null before that, which
     * BottomBarVisibilityRunnable checks for.
     */
    public View bottomView;

    /**
     * Created lazily by onSaveClick and reused for later share-info requests.
     */
    public StoryMediaShareManager shareRequester;
    /**
     * Set by showShareView; isGuideShowingNow and handleBackPress check whether it is currently
     * showing.
     */
    public GuideWindow shareGuideWindow;

    /**
     * Same as the five-argument start with an empty extraJson, so no extraJson parameter is added
     * to the URL.
     */
    public static void start(@NonNull Context context, @NonNull String docId, @NonNull String docTitle, String docFrom) {
        start(context, docId, docTitle, docFrom, "");
    }

    public static void start(@NonNull Context context, @NonNull String docId, @NonNull String docTitle, String docFrom, String extraJson) {
        try {
            // Skips the launch when context is null or is an Activity that is finishing; a context
            // that is not an Activity is allowed.
            if (context != null && (!(context instanceof Activity) || !(((Activity) context).isFinishing()))) {
                Intent intent = new Intent(context, PicBookPreviewActivity.class);
                intent.putExtra(DOC_ID, docId);
                intent.putExtra(DOC_TITLE, docTitle);
                intent.putExtra(DOC_FROM, docFrom);
                // Example: docId abc with extraJson {"a":1} gives
                // BASE_URL?docId=abc&extraJson=%7B%22a%22%3A1%7D, since extraJson goes through
                // Uri.encode.
                String url = BASE_URL + "?" + DOC_ID + "=" + docId;
                if (!TextUtils.isEmpty(extraJson)) {
                    url += "&extraJson=" + Uri.encode(extraJson);
                }
                intent.putExtra("url", url);
                context.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Read from the launching intent in getExtraData; mDocId is used for prefetching, share info
     * and the share dialog.
     */
    public String mDocId;
    public String docTitle;
    public String docFrom;

    /**
     * Values for savingStatus: startSave sets INITIATIVE, ExitDialogListener sets PASSIVITY, and
     * notifySaveResult returns it to NONE.
     */
    public static final int SAVING_STATUS_NONE = 0;
    public static final int SAVING_STATUS_INITIATIVE = 1;
    public static final int SAVING_STATUS_PASSIVITY = 2;
    // 0：没有执行保存；1：主动点击完成触发的保存；2：返回时，用户选择的保存
    public int savingStatus = SAVING_STATUS_NONE;

    // 是否分享可用
    public boolean shareEnabled;
    /**
     * True while the share icon shows the animated image; stopBreatheAnimation uses it to decide
     * whether to restore the normal icon.
     */
    public boolean shareAnimating;

    // 是否正在编辑
    public boolean editing;

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        mDocId = intent.getStringExtra(DOC_ID);
        docTitle = intent.getStringExtra(DOC_TITLE);
        docFrom = intent.getStringExtra(DOC_FROM);
    }

    @Override
    public void initViews() {
        super.initViews();
        initTitleBar();
        initDefaults();
        initBottomView();
        // Clears cached share info so onSaveClick requests it again rather than using whatever an
        // earlier page stored under this key.
        PrefsStore.getInstance().commitString("key_story_media_share_info", "");
        BdStatisticsService.getInstance().sendEvent("8656", "act_id", "8656", "from", docFrom);

        // The prefetch runs only when a document id was supplied.
        if (!TextUtils.isEmpty(mDocId)) {
            H5Prefetcher.prefetch(mDocId);
        }
    }

    @Override
    public boolean isWebViewRebuildEnabled() {
        return false;
    }

    private void initDefaults() {

    }

    /**
     * Both detectors are fed from dispatchTouchEvent; gestureDetector reports to
     * ScrollGestureListener.
     */
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    /**
     * True between onScaleBegin and onScaleEnd; while set, scrolling does not start the share icon
     * animation.
     */
    public boolean scaling;

    @Override
    public void initWebView() {
        addActOfInitWebView();
        // The custom web view gets a text selection menu with four entries: copy, paste, cut and
        // select all.
        webView = new CustomMenuAndScaleHadesWebView(this);
        List<String> list = new ArrayList<>();
        list.add("复制");
        list.add("粘贴");
        list.add("剪切");
        list.add("全选");
        ((CustomMenuAndScaleHadesWebView) webView).initMenuList(list, null);

        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        // The web view fills activityOnlineH5Layout, whose bottom margin
        // BottomBarVisibilityRunnable adjusts.
        activityOnlineH5Layout.addView(webView);

        scaleDetector = new ScaleGestureDetector(getApplicationContext(), this);
        gestureDetector = new GestureDetector(getApplicationContext(), new ScrollGestureListener(this));

        // Scroll changes go to onWebViewScrolled, which may start the share icon animation.
        webView.setOnScrollChangedCallback(this::onWebViewScrolled);
    }

    private void initBottomView() {
        // Inflated into mBottomRel and kept hidden until setStatus reports preview mode.
        bottomView = LayoutInflater.from(this).inflate(R.layout.pic_book_preview_bottom_view, mBottomRel);
        bottomView.setVisibility(View.GONE);

        View edit = bottomView.findViewById(R.id.tv_edit);
        View play = bottomView.findViewById(R.id.tv_play);

        // The edit button asks the page to enter edit mode and resets zoom; the play button opens
        // the document share dialog.
        edit.setOnClickListener(this::onEditButtonClick);
        play.setOnClickListener(this::onShareClick);
    }

    public final void setBottomBarVisible(final boolean visible) {
        // The layout params are read now, but BottomBarVisibilityRunnable applies the change only
        // after 50 ms.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activityOnlineH5Layout.getLayoutParams();

        TaskExecutor2.runDelayed(new BottomBarVisibilityRunnable(this, visible, params), 50L);
    }

    /**
     * Tells the page to edit and drops any pinch zoom; editing is only set true when setStatus
     * later receives edit.
     */
    public final void onEditButtonClick(View view) {
        BdStatisticsService.getInstance().trackAction("8657");
        resetWebViewScale();
    }

    public final void showShareView() {
        // Builds the share panel for this document and shows it in a GuideWindow anchored at the
        // bottom centre of the decor view; ShareViewListener closes it after a share.
        final StoryMediaShareView shareView = new StoryMediaShareView(this, "previewShareButtonClicked");
        shareView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shareView.initShareInfo(mDocId);
        shareView.setStoryMediaShareViewListener(new ShareViewListener(this));
        shareGuideWindow = new GuideWindow.Builder(PicBookPreviewActivity.this)
                .setContentView(shareView)
                .setColorDrawable(new ColorDrawable())
                .setFocusable(false)
                .setTouchable(true)
                .setOutsideTouchable(true)
                .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0, true);

    }

    /**
     * Set when the animation starts, and nothing in this class clears it, so later scrolls do not
     * restart the animation.
     */
    public boolean breatheStarted;

    /**
     * Starts a pulsing animation on the title bar share icon at most once per activity. It runs
     * only when the icon is visible, orderIndex is positive, and any show count recorded for today
     * is below orderIndex.
     */
    public final void startBreatheAnimation() {
        if (breatheStarted) {
            return;
        }

        if (onlineH5TitleRoot == null) {
            return;
        }
        final ImageView iv = onlineH5TitleRoot.getRightBtn();
        if (iv == null || iv.getVisibility() != View.VISIBLE) {
            return;
        }
        // orderIndex also serves as the daily limit on how many times the animation may show.
        if (WKConfig.getInstance().orderIndex <= 0) {
            return;
        }

        // Putting the device id in the key keeps a separate count per device; if the lookup fails,
        // the key ends with an empty id.
        String  deviceId = "";
        try {
            deviceId = ProtocolManager.getInstance().getDeviceInfoProvider().getDeviceId(App.getInstance().app);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String key = "key_pic_book_wx_button_show_count_" + deviceId;

        // The record has the form date_count. Only a record dated today is checked and
        // incremented: with orderIndex 3, a count of 3 stops here, while a count of 2 is stored as
        // 3 and the animation runs. No record, another date or an unparsable count lets the
        // animation run without a check.
        String record = PrefsStore.getInstance().getString(key, "");
        if (!TextUtils.isEmpty(record)) {
            String[] arr = record.split("_");
            if (arr.length > 1) {
                String date1 = arr[0];
                String date2 = DateUtils.Date2String(System.currentTimeMillis(), DateUtils.DATE_PATTERN.pattern1);
                if (date2.equals(date1)) {
                    try {
                        int count = Integer.parseInt(arr[1]);
                        if (count >= WKConfig.getInstance().orderIndex) {//同一天达到次数上限后不再展示
                            return;
                        }
                        PrefsStore.getInstance().commitString(key, date2 + "_" + (count + 1));
                    } catch (Exception e) {
                        LogUtils2.d(PicBook_PREVIEW_TAG, "startBreatheAnim---" + e);
                    }
                }
            }
        }

        breatheStarted = true;
        // An animation already attached to the icon is reused and keeps its original listener.
        Animation breatheAnimation = iv.getAnimation();
        if (breatheAnimation == null) {
            // Scales from 1 to 1.2 around the centre over 650 ms, reversing on each repeat. Ten
            // repeats mean 11 runs, about 7.15 s, after which ShareButtonAnimationListener
            // restores the icon and clears shareEnabled.
            breatheAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            breatheAnimation.setDuration(650);
            breatheAnimation.setRepeatMode(Animation.REVERSE);
            breatheAnimation.setRepeatCount(10);
            breatheAnimation.setAnimationListener(new ShareButtonAnimationListener(this, iv));
        }
        iv.startAnimation(breatheAnimation);
    }

    /**
     * Called on pause and on entering edit mode; it restores the normal share icon only if the
     * animation had swapped it.
     */
    public final void stopBreatheAnimation() {
        if (onlineH5TitleRoot != null && onlineH5TitleRoot.getRightBtn() != null) {
            onlineH5TitleRoot.getRightBtn().clearAnimation();
            if (shareAnimating) {
                onlineH5TitleRoot.getRightBtn().setImageResource(com.baidu.chengpian.uniformcomponent.R.mipmap.ic_share_black);
                shareAnimating = false;
            }
        }
    }

    /**
     * A passive save is one chosen in the exit dialog, so notifySaveResult finishes the page when
     * it succeeds.
     */
    public final boolean isSavingPassive() {
        return savingStatus == SAVING_STATUS_PASSIVITY;
    }

    /**
     * While any save is in flight, handleBackPress ignores back presses.
     */
    public final boolean isSaving() {
        return savingStatus != SAVING_STATUS_NONE;
    }

    public final boolean isGuideShowingNow() {
        return shareGuideWindow != null && shareGuideWindow.isWindowShow();
    }

    /**
     * Clears the title and starts both right-side controls hidden; setStatus later shows the share
     * icon in preview or the done text in edit. The icon goes to onSaveClick and the done text to
     * onWechatShareClick.
     */
    public final void initTitleBar() {
        setTitle("");
        if (onlineH5TitleRoot != null) {
            onlineH5TitleRoot.setRightBtnRes(com.baidu.chengpian.uniformcomponent.R.mipmap.ic_share_black);
            onlineH5TitleRoot.setRightTitleText("完成", com.baidu.chengpian.uniformcomponent.R.color.color_238def);
            onlineH5TitleRoot.getRightTextView().setVisibility(View.GONE);
            onlineH5TitleRoot.getRightBtn().setVisibility(View.GONE);
            onlineH5TitleRoot.getRightTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            onlineH5TitleRoot.getCenterText().setTextColor(ContextCompat.getColor(this, com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f));

            onlineH5TitleRoot.getRightBtn().setOnClickListener(this::onSaveClick);
            onlineH5TitleRoot.getRightTextView().setOnClickListener(this::onWechatShareClick);
            onlineH5TitleRoot.getLeftBtn().setOnClickListener(this::onBackClick);
        }
    }

    /**
     * Attached to the done text. It clears cached share info and starts an initiative save;
     * repeated taps caught by ClickUtils3.isWithinIntervalA are ignored.
     */
    public final void onWechatShareClick(View view) {
        if (ClickUtils3.isWithinIntervalA(500L)) {
            return;
        }
        BdStatisticsService.getInstance().trackAction("8661");
        PrefsStore.getInstance().commitString("key_story_media_share_info", "");
        startSave();
    }

    /**
     * Attached to the share icon. A direct share runs only when the animation has enabled sharing,
     * the page is not editing, closing or already showing the panel, pageIndex is 1 and
     * ShareManager.tryShare allows it; if any check fails, the share panel opens instead.
     */
    public final void onSaveClick(View view) {
        if (ClickUtils3.isWithinIntervalA(500L)) {
            return;
        }
        // tryShare comes last, so it is only evaluated once every other check has passed.
        if (!shareEnabled || editing || isFinishing() || isDestroyed() || isGuideShowingNow() || WKConfig.getInstance().pageIndex != 1 || !ShareManager.getInstance().tryShare(this, 1)) {
            BdStatisticsService.getInstance().trackAction("8659");
            scheduleShareView();
            return;
        }
        // Cached share info is used directly; otherwise a loading view is shown and
        // ShareInfoRequestCallback resumes the share when the request returns.
        String shareInfo = PrefsStore.getInstance().getString("key_story_media_share_info", "");
        if (!TextUtils.isEmpty(shareInfo)) {
            handleShareInfo(shareInfo);
        } else {
            H5Tools.getInstance().showLoading(this, loadingLayout, emptyView, null);
            if (shareRequester == null) {
                shareRequester = new StoryMediaShareManager();
            }
            shareRequester.requestShareInfo(mDocId, false, new ShareInfoRequestCallback(this));
        }
    }

    public final void onShareClick(View view) {
        if (ClickUtils3.isWithinIntervalA(500L)) {
            return;
        }
        BdStatisticsService.getInstance().trackAction("8660");
        shareDocument();
    }

    public final void onBackClick(View view) {
        BdStatisticsService.getInstance().trackAction("8658");
        handleBackPress();
    }

    /**
     * The dialog receives the document id and title; the other arguments are fixed values.
     */
    public final void shareDocument() {
        ServiceRegistry.getInstance().getSettingsManager().openShareDialog(this, mDocId, null, docTitle, null, "false", false);
    }

    /**
     * Shared by the title back button, the system back key and sureExitBeforeTodo. The order
     * matters: a save in flight blocks the exit, an open share panel is closed first, and only
     * then does the page status chain start, ending in a dialog or in finishing.
     */
    private void handleBackPress() {
        if (isSaving()) {
            return;
        }
        if (shareGuideWindow != null && shareGuideWindow.isWindowShow()) {
            shareGuideWindow.dismiss();
            return;
        }
        requestGenerateStatus();
    }

    @Override
    public boolean sureExitBeforeTodo() {
        handleBackPress();
        return false;
    }

    //分享弹框可以展示的条件：非编辑状态，页面不是在finishing/destory的情况，分享弹框未在展示
    public final void scheduleShareView() {
        // Delayed 100 ms; ShareViewRunnable re-checks these conditions when it runs.
        TaskExecutor2.runDelayed(new ShareViewRunnable(this), 100);
    }

    /**
     * Guards against finishing twice, because the save result, the exit dialog and the edit status
     * check can all reach it.
     */
    void finishActivity() {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
    }

    private void clearPendingState() {
    }

    @Override
    public void finish() {
        super.finish();
        clearPendingState();
    }

    public final void clearWebViewFocus() {
        if (webView != null) {
            webView.clearFocus();
        }
    }

    /**
     * Puts the page into edit mode and restores the web view's default zoom.
     */
    public final void resetWebViewScale() {
        callJsEdit();
        ((ScaleWebview) webView).restoreDefault();
    }

    /**
     * Marking the save as initiative keeps a successful result from closing the page; focus and
     * the keyboard are dropped before the page is asked to save.
     */
    public final void startSave() {
        savingStatus = SAVING_STATUS_INITIATIVE;
        clearWebViewFocus();
        KeyBoardUtils.hide(this, webView);
        callJsSave();
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Scale events reach the web view only when it supports them, but the scaling flag is
        // tracked either way.
        if (webView instanceof ScaleWebview) {
            ((ScaleWebview) webView).listViewOnScaleBegin(detector);
        }
        scaling = true;
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (webView instanceof ScaleWebview) {
            ((ScaleWebview) webView).listViewOnScale(detector);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        if (webView instanceof ScaleWebview) {
            ((ScaleWebview) webView).listViewOnScaleEnd(detector);
        }
        scaling = false;
    }

    /**
     * Parses the JSON share info and shares through ShareManager with type 2 and source 0. Content
     * fields are filled only when the status code is 0 and data is present, and the first cover
     * image, if any, becomes the image URL. Parse errors are logged.
     */
    public final void handleShareInfo(String shareInfo) {
        try {
            ShareContent shareContent = new ShareContent();
            StoryMediaShareEntity entity = JSON.parseObject(shareInfo, StoryMediaShareEntity.class);
            if (entity != null && entity.status != null && entity.status.code == 0 && entity.data != null) {
                shareContent.title = entity.data.title;
                shareContent.content = entity.data.content;
                shareContent.linkUrl = entity.data.shareLink;
                shareContent.iconPath = entity.data.localIconPath;
                if (entity.data.cover != null && entity.data.cover.size() > 0) {
                    shareContent.imageUrl = entity.data.cover.get(0);
                }
            }
            shareContent.shareType = 2;
            shareContent.shareSource = 0;
            ShareManager.getInstance().shareWithSource(0, shareContent, this, "8691");
        } catch (Exception e) {
            LogUtils2.e(e.getMessage());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //将拦截到的事件转发给手势检测对象
        try {
            // Pinch zoom needs at least two pointers and is off while editing; the gesture
            // detector sees every event.
            if (ev.getPointerCount() >= 2 && scaleDetector != null && !editing) {
                scaleDetector.onTouchEvent(ev);
            }
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(ev);
            }
            // Exceptions during dispatch are swallowed, and the event is reported as handled.
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public boolean isExecuteDispatch() {
        return true;
    }

    public final void onWebViewScrolled(int l, int t) {
        // Any scroll offset below the top (t above 0) outside a pinch triggers the animation.
        if (!scaling && t > 0) {
            startBreatheAnimation();
        }
    }

    // region native call js
    public final void callJsSave() {
        // The result comes back through notifySaveResult.
        naCallJs(mAgentWeb, "save", null, null);
        LogUtils2.d(PicBook_PREVIEW_TAG, "save---");
    }

    @Override
    public void notifySaveResult(boolean success) {
        super.notifySaveResult(success);
        LogUtils2.d(PicBook_PREVIEW_TAG, "notifySaveResult---" + success);
        // Only a successful passive save closes the page; the status returns to none in every
        // case, so back presses work again.
        if (success) {
            if (isSavingPassive()) {
                finishActivity();
            }
        }
        savingStatus = SAVING_STATUS_NONE;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the system back key never finishes the activity directly;
        // handleBackPress decides.
        handleBackPress();
    }

    public final void callJsEdit() {
        naCallJs(mAgentWeb, "edit", null, null);
        LogUtils2.d(PicBook_PREVIEW_TAG, "invokeH5Edit---");
    }

    private static final String PicBook_PREVIEW_TAG = "---PicBookPreviewActivity---";

    public final void requestEditStatus() {
        // The page's answer arrives in handleEditStatus.
        naCallJs(mAgentWeb, "checkEditStatus", null, this::handleEditStatus);
    }

    public final void requestGenerateStatus() {
        // First step of the exit chain; the page's answer arrives in handleGenerateStatus.
        naCallJs(mAgentWeb, "checkGenerateStatus", null, this::handleGenerateStatus);
    }

    public final void callJsStopGenerate() {
        naCallJs(mAgentWeb, "stopGenerate", null, null);
        LogUtils2.d(PicBook_PREVIEW_TAG, "stopGenerate---");
    }

    /**
     * An empty, literal null or unparsable reply finishes the activity. A reply like
     * {"status":"true"} shows the unsaved-content dialog handled by ExitDialogListener; any other
     * status finishes.
     */
    public final void handleEditStatus(String data) {
        try {
            LogUtils2.d(PicBook_PREVIEW_TAG, "checkEditStatus---" + data);
            if (TextUtils.isEmpty(data) || TextUtils.equals("null", data)) {
                finishActivity();
                return;
            }
            boolean hasMaterials = "true".equals(JSON.parseObject(data).getString("status"));
            if (hasMaterials) {
                CommonMessageDialog dialog = new CommonMessageDialog(this);
                dialog.setMessageText("你有未保存的内容，是否保存？", "不保存", "保存");
                dialog.setListener(new ExitDialogListener(this, dialog));
                dialog.show();
            } else {
                finishActivity();
            }
        } catch (Exception e) {
            finishActivity();
        }
    }

    public final void handleGenerateStatus(String data) {
        try {
            LogUtils2.d(PicBook_PREVIEW_TAG, "checkGenerateStatus---" + data);
            // An empty, literal null or unparsable reply falls through to the edit check. A status
            // of true shows the abandon-generation dialog handled by GenerateDialogListener, and
            // no edit check follows from that path.
            if (TextUtils.isEmpty(data) || TextUtils.equals("null", data)) {
                requestEditStatus();
                return;
            }
            boolean hasMaterials = "true".equals(JSON.parseObject(data).getString("status"));
            if (hasMaterials) {
                CommonMessageDialog dialog = new CommonMessageDialog(this);
                dialog.setMessageText("内容生成中，是否放弃生成？", "放弃", "继续");
                dialog.setListener(new GenerateDialogListener(this, dialog));
                dialog.show();
            } else {
                requestEditStatus();
            }
        } catch (Exception e) {
            requestEditStatus();
        }
    }
    // endregion

    // region override
    @Override
    public void setLoadingCover(int loadingState, String loadingMsg) {
        // The full-screen loading view is shown only for state 1, with its close button hidden;
        // any other state hides it.
        super.setLoadingCover(loadingState, loadingMsg);
        LogUtils2.d(PicBook_PREVIEW_TAG, "setLoadingCover---show：" + loadingState + "---text：" + loadingMsg);
        if (mViewFullLoading != null) {
            mViewFullLoading.setCloseBtnVisibility(View.GONE);
            mViewFullLoading.setVisibility((loadingState == 1) ? View.VISIBLE : View.GONE);
            mViewFullLoading.setMessage(loadingMsg);
        }
    }

    @Override
    public void setSaveBtnDisableStatus(boolean isStop) {
        super.setSaveBtnDisableStatus(isStop);
        // While disabled, the done text is dimmed to 60% opacity.
        if (isStop) {
            onlineH5TitleRoot.getRightTextView().setEnabled(false);
            onlineH5TitleRoot.getRightTextView().setAlpha(0.6f);
        } else {
            onlineH5TitleRoot.getRightTextView().setEnabled(true);
            onlineH5TitleRoot.getRightTextView().setAlpha(1.0f);
        }
    }

    /**
     * 更新分享按钮的状态
     */
    @Override
    public void setStatus(String status) {
        super.setStatus(status);
        LogUtils2.d(PicBook_PREVIEW_TAG, "setStatus---" + status);
        // Preview shows the share icon and, because setBottomBarVisible(false) shows the bar, the
        // bottom bar. Edit shows the done text, hides the bar and stops the icon animation. Other
        // statuses change nothing here.
        if ("preview".equals(status)) {
            editing = false;
            onlineH5TitleRoot.getRightBtn().setVisibility(View.VISIBLE);
            onlineH5TitleRoot.getRightTextView().setVisibility(View.GONE);
            setBottomBarVisible(false);
        } else if ("edit".equals(status)) {
            editing = true;
            onlineH5TitleRoot.getRightBtn().setVisibility(View.GONE);
            stopBreatheAnimation();
            onlineH5TitleRoot.getRightTextView().setVisibility(View.VISIBLE);
            setBottomBarVisible(true);
        }
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }

        // Stopping the animation on pause puts the normal share icon back in place.
        stopBreatheAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAgentWeb is destroyed after the base teardown.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
    }
    // endregion

    public static void callCheckGenerateStatus(PicBookPreviewActivity activity, String data) { activity.handleGenerateStatus(data); }
    /**
     * Static forwards to the generate status, edit status and scroll handlers.
     */
    public static void callCheckEditStatus(PicBookPreviewActivity activity, String data) { activity.handleEditStatus(data); }
    public static void callWebViewScrolled(PicBookPreviewActivity activity, int x, int y) { activity.onWebViewScrolled(x, y); }
}
