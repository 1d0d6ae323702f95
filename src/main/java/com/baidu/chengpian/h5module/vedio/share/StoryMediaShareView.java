/*
 * Shows a share panel of two horizontal lists of share targets and runs the chosen share action.
 * initView picks a layout from screen orientation and the style field, then fills the top list
 * with channels that ShareManager reports as available and the bottom list with video, picture and
 * copy-link actions. Item clicks reach onShareItemClick, which debounces and reads the cached
 * share JSON from PrefsStore; it and event type 328 both hand an action id plus JSON to
 * handleClickAction. handleClickAction builds a ShareContent, then either starts an activity,
 * calls the listener, copies a link or shares through ShareManager. For ids 2 and 3 it first
 * downloads the cover, and ShareImageCallback finishes that share.
 */
package com.baidu.chengpian.h5module.vedio.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.videoshare.view.CpVideoShareActivity;
import com.baidu.chengpian.h5module.videoshare.view.CpVideoSharePicActivity;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;

import app.util5.PrefsStore;
import stats2.ProtocolManager;
import stats2.ResultCallback;
import app.share5.ShareContent;
import app.share5.ShareManager;
import app.config3.StoragePaths;

public class StoryMediaShareView extends FrameLayout implements EventHandler, View.OnClickListener {

    /**
     * 点击分享按钮，默认样式
     */
    public static final int SMS_STYLE_HORIZONTAL = 0;
    /**
     * 在视频播放完成后用到
     */
    public static final int SMS_STYLE_PLAY_END = 1;
    /**
     * 点击分享按钮，竖屏下用
     */
    public static final int SMS_STYLE_VERTICAL = 2;
    /**
     * Used for the generated-picture page: initView forces from to
     * FROM_GENERATE_PIC_SHARE_BUTTON_CLICKED, and handleClickAction asks the listener for the file
     * to share, changes displayMode or shareType, and skips the cover download.
     */
    public static final int SMS_STYLE_GENE_PIC = 3;
    /**
     * 视频播放页点击分享icon
     */
    public static final int SMS_STYLE_PLAY_PAGE = 20;
    /**
     * 视频保存页点击保存按钮
     */
    public static final int SMS_STYLE_VIDEO_SAVE_PAGE = 21;
    /**
     * cp 生成分享图片页
     */
    public static final int SMS_STYLE_CP_GENE_PIC = 22;

    /**
     * Only this style adds the id 12 save-more-pictures item to the bottom list.
     */
    public static final int SMS_STYLE_CP_PLAY_PAGE = 23;

    public static final String FROM_GENERATE_PIC_SHARE_BUTTON_CLICKED = "generatePicShareButtonClicked";
    /**
     * cp播放页 点击分享按钮
     */
    public static final String FROM_CP_PLAY_PAGE = "cpPlayActivityShareClicked";
    public static final String FROM_VIDEO_PLAYER_SHARE_BUTTON_CLICKED = "videoPlayerShareButtonClicked";
    public static final String FROM_PREVIEW_SHARE_BUTTON_CLICKED = "previewShareButtonClicked";
    public static final String FROM_PICTURE_PLAYER_SHARE_BUTTON_CLICKED = "picturePlayerShareButtonClicked";

    /**
     * Cast to Activity in initTopRv and handleClickAction, so the view must be built with an
     * Activity context; in initTopRv the cast runs during construction, outside any catch.
     */
    public Context mContext;
    public StoryMediaShareManager mPresenter;

    public ImageView closeButton;
    public TextView cancelButton;
    public RecyclerView mRvTop;
    public RecyclerView mRvBottom;
    public StoryMediaShareListAdapter topAdapter;
    public StoryMediaShareListAdapter bottomAdapter;
    /**
     * May be null; every call through it is guarded, so cases 12 and 13 do nothing and
     * generated-picture shares get no file path until it is set.
     */
    public IStoryMediaShareViewListener listener;

    /**
     * Set by initShareInfo(String) and passed with mVideoUrl and mIsCase to CpVideoShareActivity
     * for ids 7, 8 and 9.
     */
    public String mDocId;
    /**
     * Constructors taking a style set this before initView; the XML constructors leave it at
     * horizontal so initView can read the smsStyle attribute.
     */
    public int style = SMS_STYLE_HORIZONTAL;
    public boolean mIsCase;
    public String mVideoUrl;
    /**
     * Reported in statistics events from initView and onShareItemClick.
     */
    public String from;

    /**
     * Time of the last accepted item click, used by the 500 ms debounce in onShareItemClick.
     */
    public long lastClickTime;
    /**
     * One listener shared by both adapters; field initializers run before the constructor body, so
     * it exists when initView attaches it.
     */
    public StoryMediaShareListAdapter.IStoryMediaShareItemClickListener itemClickListener
            = new StoryMediaShareItemForwarder(this);

    /**
     * Set only by the four-argument constructor and null otherwise; passed along to every
     * handleClickAction call.
     */
    public String shareSource;

    /**
     * Registration lasts from onAttachedToWindow to onDetachedFromWindow, so the global dispatcher
     * only reaches this view while it is attached.
     */
    private void registerEventHandler() {
        EventDispatcher.getInstance().addEventHandler(328, this);
    }

    private void unregisterEventHandler() {
        EventDispatcher.getInstance().removeEventHandler(328, this);
    }

    @Override
    public void onEvent(Event event) {
        // The data must be a Pair whose first value is the action id and whose second is the share
        // JSON. This path skips the debounce and the cached-JSON check, and it passes an empty
        // eventParam.
        if (328 == event.getType()) {
            Pair<Integer, String> data = (Pair<Integer, String>) event.getData();
            if (data != null) {
                handleClickAction(data.first, "", data.second, shareSource);
            }
        }
    }

    /**
     * Static entry that only delegates to onShareItemClick on the given view.
     */
    public static void handleEntryClick(StoryMediaShareView view, ShareItemEntity entity) {
        view.onShareItemClick(entity);
    }

    /**
     * Clicks less than 500 ms after the last accepted one are dropped; for example, with an
     * accepted click at 1000 ms, a click at 1300 is ignored and one at 1600 runs. The timestamp is
     * updated before the JSON check, so a click that ends in the toast still starts a new 500 ms
     * window.
     */
    public final void onShareItemClick(ShareItemEntity entity) {
        // 做一个防重处理
        if (System.currentTimeMillis() - lastClickTime < 500)
            return;
        lastClickTime = System.currentTimeMillis();
        // The share info JSON must already be cached under this key; if it is empty, nothing is
        // shared and only a toast is shown.
        String json = PrefsStore.getInstance().getString("key_story_media_share_info", "");
        if (TextUtils.isEmpty(json)) {
            WenkuToast.show("请稍后再试");
            return;
        }
        BdStatisticsService.getInstance().sendEvent("8646",
                "act_id", "8646",
                "title", entity.title,
                "from", from,
                "isVip", WKConfig.getInstance().isVip() ?  1 : 0);
        // The item title becomes eventParam and is what listener.onShareResult later receives.
        handleClickAction(entity.id, entity.title, json, shareSource);
    }

    /**
     * Layout used for the play-end, generated-picture and video-save styles; subclasses can
     * override it to supply another layout.
     */
    public int getLayoutResource() {
        return R.layout.layout_story_media_share;
    }

    /**
     * Runs three independent try blocks: dispatch, copy link for id 11, then the result callback.
     * An exception in the first block returns early, so neither the copy nor onShareResult runs.
     */
    public void handleClickAction(final int actionId, String eventParam, String sourceJson, String shareSource) {
        StoryMediaShareEntity shareEntity = null;

        try {
            ShareContent shareContent = new ShareContent();
            // Malformed JSON throws here and ends the method through the first catch. If status is
            // missing, status.code is not 0 or data is null, shareContent stays empty but the
            // switch still runs.
            shareEntity = JSON.parseObject(sourceJson, StoryMediaShareEntity.class);
            if (null != shareEntity) {
                if (null != shareEntity.status && shareEntity.status.code == 0 && null != shareEntity.data) {
                    shareContent.title = shareEntity.data.title;
                    shareContent.summary = shareEntity.data.content;
                    shareContent.linkUrl = shareEntity.data.shareLink;
                    shareContent.thumbPath = shareEntity.data.localIconPath;
                    // Only the first cover URL is used; it later feeds the QQ-style cover download
                    // and onCommunityShare.
                    if (null != shareEntity.data.cover && shareEntity.data.cover.size() > 0) {
                        shareContent.imageUrl = shareEntity.data.cover.get(0);
                    }
                }
            }

            switch (actionId) {
                // Opens the picture-share screen only when the parsed data exists; otherwise only
                // the statistics event is sent.
                case 10:  // 分享图片
                    BdStatisticsService.getInstance().sendEvent("8648",
                            "act_id", "8648",
                            "isVip", WKConfig.getInstance().isVip() ?  1 : 0);
                    if (shareEntity != null && shareEntity.data != null) {
                        CpVideoSharePicActivity.start((Activity) mContext, shareEntity.data);
                    }
                    break;
                // Starts the video share screen even if shareEntity is null; ids 7 and 8 below use
                // the same screen with a different type string.
                case 9:
                    BdStatisticsService.getInstance().sendEvent("8647",
                            "act_id", "8647",
                            "isVip", WKConfig.getInstance().isVip() ?  1 : 0);
                    CpVideoShareActivity.start((Activity) mContext, mDocId, "video",
                            shareEntity, mVideoUrl, mIsCase);
                    break;
                case 7: // 小红书专用分享
                    CpVideoShareActivity.start((Activity) mContext, mDocId, "xiaohongshu",
                            shareEntity, mVideoUrl, mIsCase);
                    break;
                case 8: // 抖音专用分享
                    CpVideoShareActivity.start((Activity) mContext, mDocId, "tiktok",
                            shareEntity, mVideoUrl, mIsCase);
                    break;
                // Asks the listener with saveMorePre true; the returned string is ignored here.
                case 12:
                    if (listener != null) {
                        listener.provideShareData(true, actionId, sourceJson);
                    }
                    break;
                // The statistics action is sent only when a listener is present to receive the
                // cover URL and title.
                case 13:
                    if (listener != null) {
                        listener.onCommunityShare(shareContent.imageUrl, shareContent.title);
                        BdStatisticsService.getInstance().trackAction("10168");
                    }
                    break;
                // Copy link is handled after the switch, in the second try block.
                case 11:
                    break;
                // Channel shares; the ids come from initTopRv: 0, 1, 2, 3, 4 and 5.
                default:
                    // For generated pictures the shared file comes from the listener. Ids 0 and 1
                    // get displayMode 2, and ids 2 and 3 get shareType 5.
                    if (style == SMS_STYLE_GENE_PIC) {

                        if (listener != null) {
                            shareContent.filePath = listener.provideShareData(false, actionId, sourceJson);
                        }

                        if(actionId == 0){
                            shareContent.displayMode = 2;
                        }else if(actionId == 1){
                            shareContent.displayMode = 2;
                        }else if (actionId == 3) {
                            shareContent.shareType = 5;
                        }else if (actionId == 2) {
                            shareContent.shareType = 5;
                        }
                    }

                    // Overrides shareType per id. In the generated-picture style, id 0 ends with
                    // displayMode 2 and shareType 0, and id 3 keeps shareType 5 because the id 3
                    // branch here excludes that style. Id 2 is never changed here.
                    if(actionId == 0){
                        shareContent.shareType = 0;
                    }else if(actionId == 1){
                        shareContent.shareType = 1;
                    }else if (actionId == 3 && style != SMS_STYLE_GENE_PIC) {
                        shareContent.shareType = 1;
                    }else if (actionId == 4) {
                        shareContent.title = shareContent.title + "\n"
                                + shareContent.summary + " " + shareContent.linkUrl;
                        shareContent.filePath = shareContent.thumbPath;
                    }

                    // 分享到QQ/QQ空间时先下载封面图，再进行分享
                    if (style != SMS_STYLE_GENE_PIC && !TextUtils.isEmpty(shareContent.imageUrl)
                            && (actionId == 3
                            || actionId == 2)) {
                        // The timestamp makes each download's file name unique, for example
                        // share_<millis>.jpg under the download root.
                        String fileName = "share_" + System.currentTimeMillis() + ".jpg";
                        String filePath = StoragePaths.downloadRoot;
                        ProtocolManager.getInstance().getHostProvider().downloadImage(shareContent.imageUrl, filePath,
                                fileName, 150, 150, new ShareImageCallback(this, shareContent, actionId));
                        // The share is deferred to ShareImageCallback, so it happens after the
                        // download, not here.
                        break;
                    }
                    ShareManager.getInstance().shareWithSource(actionId, shareContent, (Activity) mContext, "8691");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            // Builds the clipboard text from a string resource with the user name, title and link.
            // If the title is empty, it uses the variant without a title. Nothing is copied when
            // the parsed data is missing.
            if (actionId == 11) {
                if (shareEntity != null && shareEntity.data != null) {
                    String content;
                    if (!TextUtils.isEmpty(shareEntity.data.title)) {
                        content = getResources().getString(R.string.story_media_share_copy_link_text_with_title, ProtocolManager.getInstance().getLoginProvider().getUserName(), shareEntity.data.title, shareEntity.data.shareLink);
                    } else {
                        content = getResources().getString(R.string.story_media_share_copy_link_text, ProtocolManager.getInstance().getLoginProvider().getUserName(), shareEntity.data.shareLink);
                    }
                    ClipboardManager cmbCopy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmbCopy.setPrimaryClip(ClipData.newPlainText("text", content));
                    WenkuToast.show("复制成功");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Runs for every action that passed the first block, including ids whose branch did
            // nothing.
            if (listener != null) {
                listener.onShareResult(eventParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Stores the document id that the video share screen receives for ids 7, 8 and 9.
     */
    public void initShareInfo(String docId) {
        mDocId = docId;
    }

    public void initShareInfo(String docId, String videoUrl, boolean isCase) {

    }

    /**
     * Programmatic constructors set from, and optionally style and shareSource, before initView,
     * because initView reads them to choose the layout and statistics.
     */
    public StoryMediaShareView(@NonNull Context context, String from) {
        super(context);
        this.from = from;
        initView(context, null, 0);
    }

    public StoryMediaShareView(@NonNull Context context, String from, int style, String shareSource) {
        super(context);
        this.from = from;
        this.style = style;
        this.shareSource = shareSource;
        initView(context, null, 0);
    }

    /**
     * XML constructors leave style at horizontal, so initView reads it from the smsStyle
     * attribute.
     */
    public StoryMediaShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public StoryMediaShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public StoryMediaShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Order is video (9), then save-more (12) only for SMS_STYLE_CP_PLAY_PAGE, then picture (10)
     * and copy link (11), so the list has three or four items.
     */
    public List<ShareItemEntity> initBottomRv() {
        List<ShareItemEntity> listBottom = new ArrayList<>();
        ShareItemEntity two = new ShareItemEntity();
        two.title = getResources().getString(R.string.story_media_share_video);
        two.id = 9;
        two.icon = R.drawable.ic_story_media_share_video_gray;

        ShareItemEntity three = new ShareItemEntity();
        three.title = getResources().getString(R.string.story_media_share_pic);
        three.id = 10;
        three.icon = R.drawable.ic_story_media_share_pic_gray;

        ShareItemEntity four = new ShareItemEntity();
        four.title = getResources().getString(R.string.story_media_share_copy_link);
        four.id = 11;
        four.icon = R.drawable.ic_story_media_share_copy_link_gray;
        listBottom.add(two);
        if (style == SMS_STYLE_CP_PLAY_PAGE) {
            ShareItemEntity five = new ShareItemEntity();
            five.title = getResources().getString(R.string.story_media_share_save_more_pic);
            five.id = 12;
            five.icon = R.drawable.ic_story_media_share_save_pic_gray;
            listBottom.add(five);
        }
        listBottom.add(three);
        listBottom.add(four);
        return listBottom;
    }

    /**
     * The community item (13) is always first. The rest appear only when tryShare accepts their
     * channel code: code 1 gates ids 0 and 1, and code 3 gates ids 3 and 2. The list therefore
     * holds one to nine items.
     */
    public List<ShareItemEntity> initTopRv() {
        List<ShareItemEntity> listTop = new ArrayList<>();
        ShareItemEntity sq = new ShareItemEntity();
        sq.title = getResources().getString(R.string.story_media_share_shequ);
        sq.id = 13;
        sq.icon = R.drawable.ic_story_media_share_sq;
        listTop.add(sq);
        // 微信可用，则显示
        if (ShareManager.getInstance().tryShare((Activity) mContext, 1)) {
            ShareItemEntity wechat = new ShareItemEntity();
            wechat.title = getResources().getString(R.string.story_media_share_wx);
            wechat.id = 0;
            wechat.icon = R.drawable.ic_story_media_share_wx;
            listTop.add(wechat);

            ShareItemEntity moment = new ShareItemEntity();
            moment.title = getResources().getString(R.string.story_media_share_pyq);
            moment.id = 1;
            moment.icon = R.drawable.ic_story_media_share_pyq;
            listTop.add(moment);
        }

        // 小红书可用
        if (ShareManager.getInstance().tryShare((Activity) mContext, 7)) {
            ShareItemEntity xhs = new ShareItemEntity();
            xhs.title = getResources().getString(R.string.story_media_share_xhs);
            xhs.id = 7;
            xhs.icon = com.baidu.chengpian.shareservicecomponent.R.drawable.share_icon_xhs;
            listTop.add(xhs);
        }

        // 抖音可用
        if (ShareManager.getInstance().tryShare((Activity) mContext, 8)) {
            ShareItemEntity tiktok = new ShareItemEntity();
            tiktok.title = getResources().getString(R.string.story_media_share_tiktok);
            tiktok.id = 8;
            tiktok.icon = com.baidu.chengpian.shareservicecomponent.R.drawable.share_icon_tiktok;
            listTop.add(tiktok);
        }

        // QQ可用，则显示
        if (ShareManager.getInstance().tryShare((Activity) mContext, 3)) {
            ShareItemEntity qq = new ShareItemEntity();
            qq.title = getResources().getString(R.string.story_media_share_qq);
            qq.id = 3;
            qq.icon = R.drawable.ic_story_media_share_qq;
            listTop.add(qq);

            ShareItemEntity qzone = new ShareItemEntity();
            qzone.title = getResources().getString(R.string.story_media_share_qzone);
            qzone.id = 2;
            qzone.icon = R.drawable.ic_story_media_share_qzone;
            listTop.add(qzone);
        }

        // 微博可用，则显示
        if (ShareManager.getInstance().tryShare((Activity) mContext, 4)) {
            ShareItemEntity weibo = new ShareItemEntity();
            weibo.title = getResources().getString(R.string.story_media_share_weibo);
            weibo.id = 4;
            weibo.icon = R.drawable.ic_story_media_share_weibo;
            listTop.add(weibo);
        }
        // 如流可用，则显示
        if (ShareManager.getInstance().tryShare((Activity) mContext, 5)) {
            ShareItemEntity ruliu = new ShareItemEntity();
            ruliu.title = "如流";
            ruliu.id = 5;
            ruliu.icon = R.drawable.ic_story_media_share_ruliu;
            listTop.add(ruliu);
        }
        return listTop;
    }

    /**
     * Steps run in order: resolve style, inflate a layout, bind the optional buttons, then fill
     * the lists. The lists must come after inflation because findViewById needs the inflated
     * children.
     */
    public void initView(Context context, @Nullable AttributeSet attrs, int defStyle) {

        mContext = context;
        mPresenter = new StoryMediaShareManager();

        // The XML attribute is consulted only while style is still the default, so a style passed
        // to a constructor is never overwritten.
        if (attrs != null && style == SMS_STYLE_HORIZONTAL) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StoryMediaShareView);
            if (typedArray != null) {
                style = typedArray.getInteger(R.styleable.StoryMediaShareView_smsStyle, SMS_STYLE_HORIZONTAL);
                typedArray.recycle();
            }
        }

        // Landscape takes precedence over style: play-end uses getLayoutResource, and every other
        // landscape style uses the horizontal layout with a statistics event. In portrait, the
        // style picks the layout.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (style == SMS_STYLE_PLAY_END) {
                LayoutInflater.from(context).inflate(getLayoutResource(), this);
            } else {
                BdStatisticsService.getInstance().sendEvent("8645",
                        "act_id", "8645",
                        "from", from,
                        "isVip", WKConfig.getInstance().isVip() ?  1 : 0);
                LayoutInflater.from(context).inflate(R.layout.layout_story_media_share_horizontal, this);
            }
        } else if (style == SMS_STYLE_GENE_PIC) {
            from = FROM_GENERATE_PIC_SHARE_BUTTON_CLICKED;
            LayoutInflater.from(context).inflate(getLayoutResource(), this);
        } else if (style == SMS_STYLE_PLAY_PAGE) {
            LayoutInflater.from(context).inflate(R.layout.layout_story_media_share, this);
        } else if (style == SMS_STYLE_VIDEO_SAVE_PAGE) {
            LayoutInflater.from(context).inflate(getLayoutResource(), this);
        } else {
            BdStatisticsService.getInstance().sendEvent("8645",
                    "act_id", "8645",
                    "from", from,
                    "isVip", WKConfig.getInstance().isVip() ?  1 : 0);
            LayoutInflater.from(context).inflate(R.layout.layout_story_media_share, this);
        }

        // Not every layout has the cancel and close buttons, hence the null checks.
        cancelButton = findViewById(R.id.cancel_btn);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
        closeButton = findViewById(R.id.share_close_btn);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        // Not null-checked, so every inflated layout must contain recycler_view_top; the bottom
        // list is optional.
        mRvTop = findViewById(R.id.recycler_view_top);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRvTop.setLayoutManager(manager);
        // The adapter receives the current style, so style must be final by this point.
        topAdapter = new StoryMediaShareListAdapter(this.style);
        mRvTop.setAdapter(topAdapter);
        topAdapter.setData(initTopRv());
        topAdapter.setIStoryMediaShareItemClickListener(itemClickListener);

        mRvBottom = findViewById(R.id.recycler_view_bottom);
        if (mRvBottom != null) {
            RecyclerView.LayoutManager manager2 = new LinearLayoutManager(mContext,
                    LinearLayoutManager.HORIZONTAL, false);
            mRvBottom.setLayoutManager(manager2);
            bottomAdapter = new StoryMediaShareListAdapter(this.style);
            bottomAdapter.setIStoryMediaShareItemClickListener(itemClickListener);
            mRvBottom.setAdapter(bottomAdapter);
            bottomAdapter.setData(initBottomRv());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerEventHandler();
    }


    /**
     * Close and cancel both only notify the listener; the view does not remove or hide itself.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.share_close_btn || id == R.id.cancel_btn) {
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterEventHandler();
    }


    /**
     * Should be set before clicks arrive, since cases 12 and 13 and generated-picture file paths
     * depend on it.
     */
    public void setStoryMediaShareViewListener(IStoryMediaShareViewListener listener) {
        this.listener = listener;
    }

    /**
     * Every method has a default body, so implementers override only the callbacks they need.
     */
    public interface IStoryMediaShareViewListener {

        default void onCancel() {
        }

        ;

        /**
         * saveMorePre is true for id 12, where the return is ignored, and false for
         * generated-picture channel shares, where the return becomes the shared file path.
         */
        default String provideShareData(boolean saveMorePre, int actionId, String sourceJson) {
            return null;
        }

        /**
         * Receives the clicked item's title, or an empty string when the action came from event
         * 328.
         */
        default void onShareResult(String result) {
        }

        ;

        default void onCommunityShare(String coverUrl, String shareTitle) {

        }
    }

    /**
     * Completes a deferred QQ-style share: either outcome shares the same ShareContent, with the
     * downloaded cover as the file only on success.
     */
    public static class ShareImageCallback extends ResultCallback {
        public final com.baidu.chengpian.h5module.vedio.share.StoryMediaShareView view;
        public final ShareContent shareContent;
        public final int itemId;

        public ShareImageCallback(com.baidu.chengpian.h5module.vedio.share.StoryMediaShareView shareView,
                                  ShareContent shareContent, int itemId) {
            this.view = shareView;
            this.shareContent = shareContent;
            this.itemId = itemId;
        }

        @Override
        public void onError(int reqId, Object responseObj) {
            super.onError(reqId, responseObj);
            ShareManager.getInstance().shareWithSource(itemId,
                    shareContent, (Activity) view.mContext, "8691");
        }

        @Override
        public void onSuccess(int reqId, Object responseObj) {
            // The response is taken as the downloaded file path and attached before sharing.
            shareContent.filePath = (String) responseObj;
            ShareManager.getInstance().shareWithSource(itemId,
                    shareContent, (Activity) view.mContext, "8691");
        }
    }
}
