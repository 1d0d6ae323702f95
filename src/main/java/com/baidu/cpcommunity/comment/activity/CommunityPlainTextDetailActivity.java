/*
 * Shows one community post as a single scrolling list, with an optional image block, the post
 * body, status rows and comments, plus a recommended-comment strip and a danmaku overlay. start()
 * passes the ids as extras. getExtraData reads them and takes a matching cached post, and
 * initViews builds the list, calls loadDetail and registers for network changes and events
 * 348/349. bindPostItem rebuilds the adapter rows, and handleCommentPage fills in comments once
 * the presenter answers. Many methods read the same row offsets, which depend on isTextOnly, so
 * changing row order means changing every one of them. The static accessors at the end let the
 * listener classes in this package read and change this state.
 */
package com.baidu.cpcommunity.comment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CpBottomListDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.receiver.NetBroadcastReceiver;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpiankmp.danmaku.DanmakuComposeView;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.adapter.CommunityCommentListAdapter;
import com.baidu.cpcommunity.comment.emoji.EmojiRepository;
import com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper;
import com.baidu.cpcommunity.comment.entity.CommunityCircleCommentListResponse;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.entity.CommunityCommentListResponse;
import com.baidu.cpcommunity.comment.entity.CommunityReplyEntity;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;
import com.baidu.cpcommunity.comment.holder.CommunityImageViewHolder;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;
import com.baidu.cpcommunity.comment.widget.CommunityDetailPageBottomBar;
import com.baidu.cpcommunity.comment.widget.CommunityDetailPageTopBar;
import com.baidu.cpcommunity.comment.widget.CommunityNotificationDialog;
import com.baidu.cpcommunity.comment.widget.CommunityRecCommentView;
import com.baidu.cpcommunity.common.entity.CommunityRecCommentListEntity;
import com.baidu.cpcommunity.common.entity.CommunityRequestMakeSameEntity;

import app.callback.CommunityActions;
import app.community.cache.CommunityCache;
import component.toolkit.utils.toast.WenkuToast;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import danmaku2.DanmakuData;
import kotlin.Unit;
import stats2.ProtocolManager;
import app.account.ServiceRegistry;
import contentreport.ContentTypes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情页（含底部评论区）
 */
public class CommunityPlainTextDetailActivity extends BaseActivity implements UploadManager.UploadFileStatusChangedListener, ILoginListener, NetBroadcastReceiver.NetChangeListener, EventHandler {

    // ==================== 常量定义 ====================
    public static final String PARAM_KEY_NID = "nId";
    /**
     * The extra keys are written by start() and read back in getExtraData, so a key must be
     * changed in both places together.
     */
    public static final String PARAM_KEY_THREAD_ID = "mThreadId";
    public static final String EXTRA_PAGE_FROM = "page_from";


    /**
     * onActivityResult matches this code to pick out the result of the circle-comment screen that
     * openCircleCommentDrag launches.
     */
    public static final int REQUEST_CODE_CIRCLE_COMMENT_DRAG = 101;

    // 点击关注按钮
    public static final int FOLLOW_CLICK = 0;
    /**
     * onLoginSuccess passes the literals 0, 1 and 2 to topBar.handleFollowBtnClick, which are the
     * values of FOLLOW_CLICK, MAKE_SAME_FOLLOW_CLICK and REQUESTED_SAME_FOLLOW_CLICK.
     */
    public static final int MAKE_SAME_FOLLOW_CLICK = 1;
    public static final int REQUESTED_SAME_FOLLOW_CLICK = 2;
    public static final int REQUEST_SAME_FOLLOW_CLICK = 3;

    // ==================== 视图相关 ====================
    public CommunityDetailPageBottomBar bottomBar;
    /**
     * If the layout has no list, initRecyclerView finishes the page as soon as it runs.
     */
    public IRecyclerView recyclerView;
    public ListFooterView footerView;
    /**
     * Rows are built by bindPostItem. An image post has the image block at index 0, the post at 1
     * and comments from 2. A text post has the post at 0 and comments from 1.
     */
    public CommunityCommentListAdapter commentAdapter;
    /**
     * loadDetail starts this only when no cached post exists, and StopLoadingTask hides it 50 ms
     * after the network answer.
     */
    public CpCommonLoadingView loadingView;
    public CommunityDetailPageTopBar topBar;
    /**
     * Stays null until initDanmakuView gets a positive size and both ids, and is then created only
     * once.
     */
    public DanmakuComposeView danmakuView;
    public FrameLayout danmakuContainer;
    /**
     * Shown for own posts of type 5 or 7 only while the preference flag is still true;
     * bindPostItem clears that flag at the moment it shows the tip.
     */
    public ImageView shareConfigTip;
    public CommunityRecCommentView recCommentView;

    // ==================== 数据相关 ====================
    public CommunityMixItemEntity postItem;
    /** 帖子 nid */
    public String nId;
    /** 帖子 threadId */
    public String threadId;
    /**
     * Source tag from the launching intent; it is handed to the adapter and both bars and added to
     * several statistics events.
     */
    public String pageFrom;
    /**
     * Starts true and becomes false only when bindPostItem sees uiType 1 with a non-empty image
     * list. It picks the first-comment offsets (layout 3 or 4, adapter 1 or 2) and decides whether
     * image overlays are paused and resumed.
     */
    public boolean isTextOnly = true;
    /**
     * Set by getExtraData only when the cached entity's nid equals nId. bindPostItem compares by
     * identity to skip the comment request when it binds this object.
     */
    public CommunityMixItemEntity cachedPostItem;

    // ==================== 管理器 ====================
    public CommunityCommentPresenter commentPresenter;
    /**
     * Created lazily through getDataManager, so callers should use the getter rather than this
     * field.
     */
    public CommunityActions dataManager;
    public NetBroadcastReceiver netReceiver;
    public LinearLayoutManager layoutManager;

    // ==================== 状态管理 ====================
    public boolean needsRetry;
    /**
     * Set when the page is offline or the detail request fails; onNetChange reloads the detail
     * while it is true.
     */
    public boolean hasScrolledToBottom;
    /**
     * Written only through setVisibleCount and compared with commentLimit in isWithinCommentLimit.
     */
    public int visibleCount = 0;
    public boolean isFullyVisible = false;
    /**
     * Taken from the height in applyDanmakuSize. It stays 0 until that callback runs, and a value
     * of 0 makes isWithinCommentLimit false.
     */
    public int commentLimit = 0;
    /**
     * Read and written only through the static accessors at the end of the class.
     */
    public int pendingPosition;
    /**
     * Empty until registerUploadListener makes a key; finish() uses the same key to remove the
     * listener.
     */
    public String uploadKey;
    /**
     * Stamped in onResume; onPause subtracts it to get the visible time in milliseconds.
     */
    public long resumeTime;
    /**
     * Zero means the comment area is not being timed; reportCommentDuration sets it on show and
     * clears it on hide.
     */
    public long commentAreaShownAt;
    /**
     * Only one follow dialog is kept; showFollowDialog dismisses a showing one before creating the
     * next.
     */
    public CpBottomListDialog listDialog;

    /**
     * 上报 10476 打点
     */
    private void reportPageView10476() {
        // Sends the uiType display name, or an empty string while no post is bound;
        // reportPageView10477 sends the same fields under its own id.
        BdStatisticsService.getInstance().sendEvent("10476", "act_id", "10476", "uiType", postItem != null ? ContentTypes.getContentTypeName(postItem.uiType) : "");
    }

    private void reportPageView10477() {
        BdStatisticsService.getInstance().sendEvent("10477", "act_id", "10477", "uiType", postItem != null ? ContentTypes.getContentTypeName(postItem.uiType) : "");
    }


    /**
     * 处理评论列表数据
     */
    private void handleCommentList(boolean success, int visitStyle, CommunityCommentListResponse.DataBean dataBean) {
        LogUtils2.info("----2020------isOver：" + (dataBean == null ? "null" : dataBean.isOver));

        // The footer and load-more are turned off when the server marks the list as over, or when
        // a first-page request (visitStyle 0) failed. A failed later page keeps load-more on so it
        // can be tried again; for example, visitStyle 1 with success false leaves the footer
        // visible.
        if ((dataBean != null && dataBean.isOver) || (visitStyle == 0 && !success)) {
            footerView.toSetVisibility(View.GONE);
            recyclerView.setLoadMoreEnabled(false);
        } else {
            footerView.toSetVisibility(View.VISIBLE);
            recyclerView.setLoadMoreEnabled(true);
        }

        // Comment totals are pushed to the adapter and bottom bar only for a successful response
        // that has data; failures keep the previous count.
        if (success && dataBean != null) {
            commentAdapter.onGetCommentCount(dataBean.commentCount);
            bottomBar.updateCommentCount(dataBean.commentCount);
        }

        // Any first page without rows, whether empty or failed, ends in the cover-0 row; later
        // pages with no rows add nothing.
        if (success && dataBean != null && dataBean.list != null && !dataBean.list.isEmpty()) {
            commentAdapter.addData(dataBean.list);
        } else if (visitStyle == 0) {
            // 无评论时的封面项
            commentAdapter.add(createCoverEntity(0));
        }
    }

    /**
     * onEvent turns events 348 and 349 into danmaku; unregisterEventHandlers removes the same two
     * codes in onDestroy.
     */
    private void registerEventHandlers() {
        EventDispatcher.getInstance().addEventHandler(348, this);
        EventDispatcher.getInstance().addEventHandler(349, this);
    }

    /**
     * 注册网络监听
     */
    private void registerNetReceiver() {
        // A registration failure is swallowed, so netReceiver can be non-null while not
        // registered; unregisterNetReceiver also catches, for that reason.
        netReceiver = new NetBroadcastReceiver();
        netReceiver.setNetChangeListener(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        try {
            registerReceiver(netReceiver, filter);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Starts a smooth scroll to a layout position, with an extra pixel offset applied at the end
     * of the scroll by OffsetSmoothScroller.
     */
    private void smoothScrollTo(int position, final int offset) {
        RecyclerView.SmoothScroller smoothScroller = new OffsetSmoothScroller(this, offset);
        smoothScroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    private class OffsetSmoothScroller extends LinearSmoothScroller {

        private int offset;

        public OffsetSmoothScroller(Context context, int offset) {
            super(context);
            this.offset = offset;
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Adds the offset to the distance the base scroller computes. For example, with the
            // row snapped to the top, a row at 800 px gives -800; with a 141 px offset that
            // becomes -659, so the row comes to rest 141 px below the top edge.
            return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference) + offset;
        }
    }

    /**
     * 滚动到评论区顶部
     */
    private void scrollToCommentTop() {
        // Layout position 2 is the first row bindPostItem adds, so this scrolls back to the head
        // of the content with no offset.
        smoothScrollTo(2, DeviceUtils2.dpToPxGlobal(0));
    }

    /**
     * 上报评论区展示时长统计
     *
     * @param isShow true: 开始展示; false: 结束展示并上报
     */
    private void reportCommentDuration(boolean isShow) {
        // On show, the method stamps the time and sends 10483. On hide, it sends 10327 only if a
        // show was stamped and at least one whole second passed (2500 ms gives 2 and is sent; 800
        // ms gives 0 and is not). It always clears the stamp, so a second hide reports nothing. A
        // repeated show restarts the timer.
        if (isShow) {
            // 开始展示，记录开始时间
            commentAreaShownAt = System.currentTimeMillis();
            LogUtils2.info("----2020---评论区时长统计：评论区展现，开始上报");
            BdStatisticsService.getInstance().sendEvent("10483", "act_id", "10483", "uiType", postItem != null ? ContentTypes.getContentTypeName(postItem.uiType) : "");
        } else {
            // 隐藏，计算时长并上报
            if (commentAreaShownAt != 0) {
                long duration = (System.currentTimeMillis() - commentAreaShownAt) / 1000;
                if (duration > 0) {
                    LogUtils2.info("----2020---评论区时长统计：评论区隐藏，结束上报：" + duration);
                    BdStatisticsService.getInstance().sendEvent("10327", "act_id", "10327", "uiType", postItem != null ? ContentTypes.getContentTypeName(postItem.uiType) : "", "nid", nId);
                }
            }
            commentAreaShownAt = 0;
        }
    }

    private void unregisterEventHandlers() {
        EventDispatcher.getInstance().removeEventHandler(348, this);
        EventDispatcher.getInstance().removeEventHandler(349, this);
    }

    /**
     * 注销网络监听
     */
    private void unregisterNetReceiver() {
        // Clears the listener before unregistering, so a broadcast arriving during teardown is not
        // forwarded; any exception from unregistering is ignored.
        if (netReceiver != null) {
            try {
                netReceiver.setNetChangeListener(null);
                unregisterReceiver(netReceiver);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /**
     * 创建封面实体
     *
     * @param coverType 封面类型
     * @return 封面评论实体
     */
    private CommunityCommentEntity createCoverEntity(int coverType) {
        // Status rows use itemType 3. The code uses coverType 0 for no comments, 1 for a load
        // failure and 2 for loading.
        CommunityCommentEntity entity = new CommunityCommentEntity();
        entity.coverType = coverType;
        entity.itemType = 3;
        return entity;
    }

    /**
     * True once the first comment row's layout position is visible. bindPostItem puts that row at
     * adapter index 1 or 2, and these checks use 3 or 4, so layout positions run two ahead of the
     * adapter rows. Before initRecyclerView this returns false.
     */
    private boolean isNearBottom() {
        if (layoutManager == null) {
            return false;
        }
        int lastComment = isTextOnly ? 3 : 4;
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        return lastVisibleItemPosition >= lastComment;
    }

    /**
     * 获取评论 Presenter（懒加载）
     */
    private CommunityCommentPresenter getCommentPresenter() {
        // One presenter is shared by the adapter, both bars and every request on this page, so it
        // is created once on first use.
        if (commentPresenter == null) {
            commentPresenter = new CommunityCommentPresenter();
        }
        return commentPresenter;
    }

    /**
     * 获取数据管理器（懒加载）
     */
    private CommunityActions getDataManager() {
        if (dataManager == null) {
            dataManager = new CommunityActions();
        }
        return dataManager;
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        // Without a list the page cannot show anything, so it closes here.
        if (recyclerView == null) {
            finish();
            return;
        }
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reports the danmaku area size through applyDanmakuSize; that callback sets
        // commentLimit and creates the danmaku view.
        commentAdapter = new CommunityCommentListAdapter(this, null, getCommentPresenter(), getDataManager(), nId, pageFrom, this::applyDanmakuSize);
        recyclerView.setIAdapter(commentAdapter);

        // The footer and load-more stay off until handleCommentList sees the first comment page.
        footerView = new ListFooterView(this);
        footerView.toSetVisibility(View.GONE);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setLoadMoreFooterView(footerView);

        // These listener objects receive the activity and reach its private state through the
        // static accessors below.
        commentAdapter.setOnCommentListActionListener(new CommentListActionAdapter(this));
        commentAdapter.setCenterInputBarBtnListener(new CommentInputBarListener(this));
        recyclerView.setOnLoadMoreListener(new CommentLoadMoreListener(this));
        recyclerView.addOnScrollListener(new CommentListScrollListener(this));
    }


    /**
     * 获取当前图片索引
     */
    private int currentImageIndex() {
        // Falls back to 0 when no image holder can be found, which is also a valid index for
        // openCircleCommentDrag.
        CommunityImageViewHolder holder = findImageViewHolder();
        if (holder != null) {
            return holder.getCurrentImageIndex();
        }
        return 0;
    }

    /**
     * 注册上传监听
     */
    private void registerUploadListener() {
        // Registers only once per page, with a key made from the class name and the current
        // millis; later results reuse that key.
        if (TextUtils.isEmpty(uploadKey)) {
            uploadKey = getClass().getSimpleName() + System.currentTimeMillis();
            UploadManager.getInstance().addListener(uploadKey, this);
        }
    }

    private void showErrorView() {
        // The first failure adds an error row. Later failures only refresh the last row, on the
        // assumption that the error row is still at the end.
        recyclerView.setLoadMoreEnabled(false);
        if (!commentAdapter.hasCoverError()) {
            // 加载失败的封面项
            commentAdapter.add(createCoverEntity(1));
        } else {
            commentAdapter.notifyItemChanged(commentAdapter.getItemCount() - 1);
        }
    }

    /**
     * 启动详情页。
     *
     * @param context  上下文
     * @param nId      帖子 nId
     * @param threadId 帖子 threadId
     * @param pageFrom 来源
     */
    public static void start(Context context, String nId, String threadId, String pageFrom) {
        // The extras written here are read back by getExtraData under the same keys.
        Intent intent = new Intent(context, CommunityPlainTextDetailActivity.class);
        intent.putExtra(PARAM_KEY_NID, nId);
        intent.putExtra(EXTRA_PAGE_FROM, pageFrom);
        intent.putExtra(PARAM_KEY_THREAD_ID, threadId);
        context.startActivity(intent);
    }

    /**
     * 打开技能路由
     */
    public final void openSkillRouter(CommunityPlainTextDetailActivity host) {
        // The guard checks the host, while the post fields come from this instance. It makes the
        // same data-manager call as requestSameStatus but with the flag false, and then opens the
        // post's skillRouter through the shelf manager.
        if (CommonUtils2.isActivityGone(host) || postItem == null) {
            return;
        }
        if (host.getDataManager() != null) {
            host.getDataManager().requestMakeSame(host, postItem.nid, false);
        }

        ServiceRegistry.getInstance().getShelfManager()
                .openUrl(host, postItem.skillRouter);
    }


    /**
     * 加载请求数据列表
     */
    public final void requestComments(boolean isLoadMore, String threadId, int visitStyle) {
        // Does nothing until a post is bound. The post's own threadId and nid identify the post,
        // and the threadId argument is passed on separately; requestDefaultComments passes null.
        if (postItem != null) {
            getCommentPresenter().openReplyInput(this, postItem.threadId, postItem.nid, postItem.uiType, new CommentResultForwarder(this), isLoadMore, new CircleCommentSendListener(this), threadId, visitStyle);
        }
    }

    /**
     * 暂停当前图片的滚动动画
     */
    public final void pauseImageOverlay() {
        CommunityImageViewHolder holder = findImageViewHolder();
        if (holder != null) {
            holder.pauseCurrentOverlay();
        }
    }

    /**
     * 绑定帖子数据
     */
    public final void bindPostItem(boolean isCache, CommunityMixItemEntity item) {
        // postItem is assigned even when null, so later guards see the cleared value. threadId is
        // then overwritten with the one from the post.
        this.postItem = item;
        if (item == null) {
            return;
        }
        commentAdapter.setUIType(item.uiType);
        this.threadId = item.threadId;
        if (topBar != null) {
            topBar.bindData(item, getDataManager(), getCommentPresenter(), pageFrom);
        }

        // 显示分享配置提示框
        if (shareConfigTip != null && item.isOwn
                && (item.type == 5 || item.type == 7)
                && PrefsStore.getInstance().getBoolean("key_can_show_community_share_config_tip", true)) {
            // The flag is cleared when the tip is shown, so it appears once until the preference
            // is reset; hideShareTip removes it after 2000 ms.
            shareConfigTip.setVisibility(View.VISIBLE);
            PrefsStore.getInstance()
                    .commitBoolean("key_can_show_community_share_config_tip", false);
            shareConfigTip.postDelayed(this::hideShareTip, 2000);
        }
        if (bottomBar != null) {
            bottomBar.bindData(item, getDataManager(), getCommentPresenter(), true, pageFrom);
        }

        loadRecComments(item);


        // 根据 uiType 添加图片（如果有）和帖子内容到适配器
        commentAdapter.setData(null);
        // The rows are rebuilt from an empty list on each bind, so a cached bind followed by the
        // network bind does not stack rows. coverIndex is the row just below the post: 2 for image
        // posts and 1 for text posts.
        int coverIndex;
        // Only uiType 1 with at least one image gets the image block; a uiType 1 post with no
        // images is laid out as text-only.
        if (item.uiType == 1 && item.images != null && !item.images.isEmpty()) {
            isTextOnly = false;
            // 先添加图片
            CommunityCommentEntity imageEntity = createImageEntity(item);
            commentAdapter.add(0, imageEntity);
            // 再添加帖子内容
            CommunityCommentEntity postEntity = createPostCommentEntity(item);
            commentAdapter.add(1, postEntity);
            coverIndex = 2;
        } else {
            isTextOnly = true;
            // 纯文帖子直接添加帖子内容
            CommunityCommentEntity postEntity = createPostCommentEntity(item);
            commentAdapter.add(0, postEntity);
            coverIndex = 1;
        }

        // When binding the cached entity, the loading row and comment request are skipped, so
        // comments are requested once, on the network bind.
        if (item != cachedPostItem) {
            // 评论加载中的封面项，加载完成后移除
            commentAdapter.add(coverIndex, createCoverEntity(2));
            // The lambda captures coverIndex so that handleCommentPage removes the loading row
            // from the same index it was added at.
            getCommentPresenter().loadComments(threadId, (isSuccess, visitStyle, dataBean) -> handleCommentPage(coverIndex, isSuccess, visitStyle, dataBean));
        }

        // 上报帖子详情曝光埋点（act_id=10414）
        BdStatisticsService.getInstance().sendEvent(
                "10414",
                "act_id", "10414",
                "uiType", ContentTypes.getContentTypeName(item.uiType),
                "type", item.type,
                "nid", item.nid,
                "title", item.title,
                "from", pageFrom);
    }

    /**
     * 加载推荐评论模块。
     */
    public final void loadRecComments(CommunityMixItemEntity item) {
        // Nothing changes when the view or post is missing. The module is hidden when config is
        // not initialised, the post is the user's own or the server did not ask for it; otherwise
        // bindRecComments gets the async result.
        if (recCommentView == null || item == null) {
            return;
        }
        if (!WKConfig.getInstance().initFlag || item.isOwn || !item.needFetchRecComment) {
            recCommentView.setVisibility(View.GONE);
            return;
        }
        getDataManager().getRecComments(item.nid, this::bindRecComments);
    }

    /**
     * 请求同类状态
     */
    public final void requestSameStatus(CommunityPlainTextDetailActivity host) {
        // Asks the data manager about the same status with the flag true; openSkillRouter makes
        // the same call with false.
        if (postItem == null || CommonUtils2.isActivityGone(host)) {
            return;
        }
        if (host.getDataManager() != null) {
            host.getDataManager().requestMakeSame(host, postItem.nid, true);
        }
    }

    /**
     * 提示通知权限
     */
    public final void notifyPermissionIfActive(CommunityPlainTextDetailActivity host) {
        // Guards on the host activity and calls the host's checkNotificationPermission, not this
        // instance's.
        if (CommonUtils2.isActivityGone(host)) {
            return;
        }
        host.checkNotificationPermission();
    }

    /**
     * 恢复当前图片的滚动动画
     */
    public final void resumeImageOverlay() {
        // Relies on findImageViewHolder, so nothing resumes for a text post or when no holder can
        // be found.
        CommunityImageViewHolder holder = findImageViewHolder();
        if (holder != null) {
            holder.resumeCurrentOverlay();
        }
    }

    /**
     * 回调接口：选择关注对象后的处理
     */
    public interface ItemSelectListener {

        /**
         * position is the index in the dialog items that showFollowDialog builds: 0 for the name
         * and 1 for the follow entry.
         */
        void onItemSelected(int position);
    }

    /**
     * 显示关注弹窗
     */
    public final void showFollowDialog(CommunityPlainTextDetailActivity host, String name, ItemSelectListener listener) {
        // A dialog that is still showing is dismissed first, so at most one follow dialog exists
        // at a time.
        if (CommonUtils2.isActivityGone(host)) {
            return;
        }
        if (listDialog != null && listDialog.isShowing()) {
            listDialog.dismiss();
        }
        ArrayList<String> items = new ArrayList<>();
        items.add(name);
        items.add("立即关注");
        listDialog = new CpBottomListDialog(host);
        // Two colors are parsed from hex strings, one for each of the two items.
        int[] colors = {Color.parseColor("#413D39"), Color.parseColor("#FF7733")};
        listDialog.setTitleColors(colors);
        listDialog.setItems(items, new ItemClickAdapterListener(this, listener));

        listDialog.show();

        // 上报关注弹窗浏览埋点（act_id=10475）
        BdStatisticsService.getInstance().sendEvent(
                "10475",
                "act_id", "10475",
                "uiType", postItem != null ? ContentTypes.getContentTypeName(postItem.uiType) : ""
        );
        // Clears the flag after the dialog is shown; this method does not read the flag itself.
        PrefsStore.getInstance()
                .commitBoolean("key_can_show_community_same_follow_dialog", false);
    }

    /**
     * 启动圈子评论拖拽界面
     */
    public final void openCircleCommentDrag(String replyId, ReplyImageEntity pictureInfo) {
        // The image index comes from the visible image holder, or 0 when none is found. An
        // out-of-range index returns silently, while an image without a url shows the send-failed
        // toast.
        if (postItem == null || postItem.images == null) {
            return;
        }
        int position = currentImageIndex();
        if (position < 0 || position >= postItem.images.size()) {
            return;
        }
        CommunityImageEntity imageEntity = postItem.images.get(position);
        if (imageEntity == null || TextUtils.isEmpty(imageEntity.url)) {
            WenkuToast.show(R.string.cp_community_circle_comment_send_failed);
            return;
        }
        // Launched with REQUEST_CODE_CIRCLE_COMMENT_DRAG, so the new comment comes back through
        // onActivityResult.
        CircleCommentDragActivity.start(this,
                postItem.nid,
                postItem.threadId,
                replyId,
                postItem.uiType, pictureInfo, imageEntity, REQUEST_CODE_CIRCLE_COMMENT_DRAG, pageFrom);
    }

    /**
     * 添加圈子评论到顶部并播放
     */
    public final void addCircleCommentToTop(CommunityCommentEntity commentEntity,
                                       String commentInfo,
                                       String nid) {
        // Requires an image holder, either on screen or from the adapter for image posts; without
        // one the comment is not shown on the image.
        CommunityImageViewHolder holder = findImageViewHolder();
        if (holder == null || commentEntity == null) {
            return;
        }

        CommunityCircleCommentListResponse.CircleCommentItem item = new CommunityCircleCommentListResponse.CircleCommentItem();
        // Each empty field on the comment falls back to a source: the nid argument, or WKConfig's
        // wordText, versionName, defaultAvatar and fileName for the uid, name, avatar and frame
        // url.
        item.nid = TextUtils.isEmpty(commentEntity.nid) ? nid : commentEntity.nid;
        item.threadId = commentEntity.threadId;
        item.replyId = commentEntity.replyId;
        item.uid = TextUtils.isEmpty(commentEntity.userId) ? WKConfig.getInstance().wordText : commentEntity.userId;
        item.uname = TextUtils.isEmpty(commentEntity.uname) ? WKConfig.getInstance().versionName : commentEntity.uname;
        item.content = commentEntity.content;
        item.commentInfo = commentInfo;
        item.isUped = commentEntity.isUped;
        item.likeCount = String.valueOf(commentEntity.likeCount);
        item.avatar = TextUtils.isEmpty(commentEntity.avatar) ? WKConfig.getInstance().defaultAvatar : commentEntity.avatar;
        if (commentEntity.avatarFrame != null && !TextUtils.isEmpty(commentEntity.avatarFrame.imageUrl)) {
            item.avatarImageURL = commentEntity.avatarFrame.imageUrl;
        } else {
            item.avatarImageURL = WKConfig.getInstance().fileName;
        }

        holder.addCircleCommentToTopAndPlay(item);
    }


    /**
     * 创建帖子内容实体（uiType=0 或 1 都需要）
     */
    public final CommunityCommentEntity createPostCommentEntity(CommunityMixItemEntity postItem) {
        // Expects a non-null post, because its fields are read directly. Author data and the
        // avatar frame are copied only when present, so those fields stay unset otherwise.
        CommunityCommentEntity postEntity = new CommunityCommentEntity();

        // 设置作者信息
        if (postItem.authorInfo != null) {
            postEntity.postAuthorId = postItem.authorInfo.uid;
            postEntity.postAuthorAvatar = postItem.authorInfo.httpsAvatar;
            postEntity.postAuthorName = postItem.authorInfo.displayName;

            // 转换头像框信息
            if (postItem.authorInfo.avatarFrame != null) {
                CommunityCommentEntity.AvatarFrameInfo frameInfo = new CommunityCommentEntity.AvatarFrameInfo();
                frameInfo.hasFrame = postItem.authorInfo.avatarFrame.hasFrame;
                frameInfo.imageUrl = postItem.authorInfo.avatarFrame.imageUrl;
                postEntity.avatarFrame = frameInfo;
            }
        }

        postEntity.postTitle = postItem.title;
        postEntity.postContent = postItem.content;
        postEntity.postCreateTime = postItem.createAt;
        postEntity.postPublishAt = postItem.publishAt;
        postEntity.postTags = postItem.tagListV2;
        postEntity.recInfo = postItem.recInfo;  // 传递 recInfo
        postEntity.commentCount = postItem.commentMount;
        postEntity.itemType = 1;  // 帖子内容
        postEntity.uiType = postItem.uiType;  // 传递 uiType
        postEntity.nid = postItem.nid;
        // The numeric post type is stored as a string, e.g. 5 becomes "5".
        postEntity.type = String.valueOf(postItem.type);
        postEntity.sourceNid = postItem.sourceNid;
        postEntity.actTagInfo = postItem.actTagInfo;  // 传递活动标签信息
        postEntity.postContentLinksList = postItem.contentLinksList;
        postEntity.liangdanInfo = postItem.liangdanInfo;
        postEntity.painWallInfo = postItem.painWallInfo;

        return postEntity;
    }


    /**
     * 创建图片实体
     *
     * @param postItem 帖子实体
     * @return 图片评论实体
     */
    public final CommunityCommentEntity createImageEntity(CommunityMixItemEntity postItem) {
        // itemType 4 is the same value updateDanmakuPosition checks as the first row's view type
        // before it makes the danmaku follow the list.
        CommunityCommentEntity imageEntity = new CommunityCommentEntity();
        imageEntity.images = postItem.images;
        imageEntity.itemType = 4;
        imageEntity.uiType = postItem.uiType;  // 传递 uiType

        imageEntity.nid = postItem.nid;
        imageEntity.threadId = postItem.threadId;
        imageEntity.type = String.valueOf(postItem.type);

        // 技能路由信息
        imageEntity.skillIcon = postItem.skillIcon;
        imageEntity.skillName = postItem.skillName;
        imageEntity.skillId = postItem.skillId;
        imageEntity.skillRouter = postItem.skillRouter;
        if (postItem.respExtra != null) {
            imageEntity.roleId = postItem.respExtra.roleId;
        }

        return imageEntity;
    }

    /**
     * 检查通知权限
     */
    public void checkNotificationPermission() {
        // With notifications on, the user only gets a toast. With them off, the dialog shows once
        // while the preference flag is true, and the flag is cleared before showing; after that, a
        // reminder toast shows instead.
        if (app.push.NotificationUtils.isNotificationEnabled(this)) {
            WenkuToast.show("作者开放配方后，将会收到消息提醒");
        } else {
            boolean canShowNotification = PrefsStore.getInstance()
                    .getBoolean("key_can_show_community_notification_dialog", true);
            if (canShowNotification) {
                PrefsStore.getInstance()
                        .commitBoolean("key_can_show_community_notification_dialog", false);
                getNotificationDialog().show();
                // 上报通知权限弹窗浏览埋点（act_id=10419）
                BdStatisticsService.getInstance().trackAction("10419");
            } else {
                WenkuToast.show("开启通知，配方开放后会收到提醒哦～");
            }
        }
    }

    /**
     * 创建通知对话框
     */
    @NonNull
    public final CommunityNotificationDialog getNotificationDialog() {
        // A new dialog is built on every call, with a listener that holds this activity.
        CommunityNotificationDialog dialog = new CommunityNotificationDialog(this);
        dialog.setOnclickListener(new NotificationDialogListener(this));
        return dialog;
    }


    /**
     * 查找图片 ViewHolder
     */
    public final CommunityImageViewHolder findImageViewHolder() {
        // Scans only the views currently attached to the list and returns the first image holder.
        // An exception from a child lookup is ignored so the scan continues. The adapter's holder
        // is used only for image posts, when none is attached.
        if (recyclerView == null || commentAdapter == null) {
            return null;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child != null) {
                try {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                    if (holder instanceof CommunityImageViewHolder) {
                        return (CommunityImageViewHolder) holder;
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        // 如果找不到，尝试从适配器中获取
        if (!isTextOnly) {
            return commentAdapter.getImageViewHolder();
        }
        return null;
    }

    /**
     * 滚动到评论区或直接请求评论
     */
    public final void scrollToComment(int visitStyle) {
        // The first comment sits at layout position 3 for text posts and 4 for image posts.
        int lastComment = isTextOnly ? 3 : 4;
        // 检查第一条评论的位置，如果已经在可见区域，直接加载评论
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        LogUtils2.info("----2020----firstVisibleItemPosition：" + firstVisibleItemPosition);
        // A first visible position past the first comment, e.g. 4 or more for a text post, means
        // comments are already above the screen, so they are requested in place.
        if (firstVisibleItemPosition >= (lastComment + 1)) {
            LogUtils2.info("----2020---评论区滚动---第一条评论已经向上滚出屏幕");
            requestDefaultComments(visitStyle);
            return;
        }
        View targetView = layoutManager.findViewByPosition(lastComment);
        if (targetView != null) {
            // Uses the top half of the screen to choose between loading in place and scrolling.
            // For example, on a 2000 px screen a row at y 1200 is in the lower half.
            if (targetView.getY() < DeviceUtils2.getScreenHeight(this) / 2f) {
                LogUtils2.info("----2020---评论区滚动---第一条评论在屏幕内的上半屏");
                requestDefaultComments(visitStyle);
            } else {
                // 评论区在下半屏可视区域，如果有评论，再滚动到评论区顶部
                if (!commentAdapter.isCommentListEmpty()) {
                    LogUtils2.info("----2020---评论区滚动---第一条评论在屏幕内的下半屏：有评论---hasScrolledToBottom：" + hasScrolledToBottom);
                    // Once the list has been scrolled to the bottom, the comment row is not
                    // scrolled into view; comments are requested in place.
                    if (hasScrolledToBottom) {
                        requestDefaultComments(visitStyle);
                    } else {
                        // The 47 dp offset makes the first comment stop 47 dp below the top edge
                        // instead of flush with it.
                        smoothScrollTo(lastComment, DeviceUtils2.dpToPxGlobal(47));
                    }

                } else {
                    LogUtils2.info("----2020---评论区滚动---第一条评论在屏幕内的下半屏：空评论");
                    requestDefaultComments(visitStyle);
                }
            }
        } else {
            LogUtils2.info("----2020---评论区滚动---第一条评论在屏幕下方未露出");
            // With a non-zero comment count from the post, an off-screen comment area is scrolled
            // to; with zero, comments are requested without scrolling.
            if (postItem != null && postItem.commentMount != 0) {
                smoothScrollTo(lastComment, DeviceUtils2.dpToPxGlobal(47));
            } else {
                requestDefaultComments(visitStyle);
            }
        }
    }

    /**
     * 初始化弹幕视图
     *
     * @param sendSize 弹幕容器宽高
     */
    public final void initDanmakuView(Pair<Integer, Integer> sendSize) {
        // The view is created only once, into the container. It needs a non-null size pair with
        // positive width and height, and both ids.
        if (danmakuContainer == null || danmakuView != null) {
            return;
        }
        if (sendSize.first <= 0 || sendSize.second <= 0) {
            return;
        }
        // threadId 或 nId 为空时不创建弹幕视图
        if (threadId == null || nId == null) {
            return;
        }

        danmakuView = new DanmakuComposeView(this);
        danmakuView.setThreadId(threadId);
        danmakuView.setNId(nId);

        // 已登录时设置当前用户 ID
        if (ProtocolManager.getInstance() != null &&
                ProtocolManager.getInstance().getLoginProvider() != null &&
                ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // The current user id is WKConfig's wordText, the same value onLoginSuccess sets
            // later; onLogoutSuccess sets it to null.
            String currentUserId = WKConfig.getInstance().wordText;
            danmakuView.setCurrentUserId(currentUserId);
        }

        // The pair's first value is the width and second the height; these are the same values
        // applyDanmakuSize reads, and it takes the height as commentLimit.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sendSize.first, sendSize.second);
        danmakuContainer.addView(danmakuView, layoutParams);
        // Tapping reply on a danmaku opens the comment input through sendDanmaku.
        danmakuView.setOnDanmakuReply(this::sendDanmaku);
        // 监听弹幕开关变化
        danmakuView.setOnDanmakuToggleChanged(new DanmakuSwitchListener(this));

        danmakuView.setEmojiResolver(this::resolveEmoji);
    }

    /**
     * 更新弹幕位置
     * - 首项为图片时，跟随 position 2 的列表项
     */
    public final void updateDanmakuPosition() {
        // The whole body is inside a try so that a layout problem during scrolling is logged
        // rather than thrown. Moving the overlay is only needed when the first row is the image
        // block, view type 4.
        try {
            if (recyclerView == null || danmakuView == null || danmakuContainer == null || layoutManager == null || commentAdapter == null) {
                return;
            }

            if (commentAdapter.getItemCount() <= 0) {
                return;
            }

            // 首项不是图片时不需要跟随
            int firstItemViewType = commentAdapter.getItemViewType(0);
            if (firstItemViewType != 4) {
                return;
            }

            int containerHeight = danmakuContainer.getHeight();

            // When the row at position 2 is not laid out, the overlay is moved up by the full
            // container height and hidden.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(2);

            // 如果找不到 position 2 的 ViewHolder，隐藏弹幕
            if (viewHolder == null) {
                danmakuView.setDanmakuContainerVisible(false);
                danmakuView.setTranslationY(-containerHeight);
                return;
            }

            if (viewHolder.itemView == null) {
                danmakuView.setDanmakuContainerVisible(false);
                danmakuView.setTranslationY(-containerHeight);
                return;
            }

            // position 2 的视图 top 位置作为弹幕的 translationY
            int position2Top = viewHolder.itemView.getTop();

            // The danmaku height is given in dp and converted to px here so it can be compared
            // with view tops.
            int danmakuHeight = DeviceUtils2.dpToPxGlobal(danmakuView.getDanmakuContainerHeightDp());

            // 不超出容器高度向上移动
            int translationY = position2Top;
            // The upward shift is capped at the container height; e.g. with a 600 px container a
            // top of -900 becomes -600.
            if (translationY < -containerHeight) {
                translationY = -containerHeight;
            }

            danmakuView.setTranslationY(translationY);

            // 上移距离超过弹幕高度时隐藏弹幕
            int scrollOffset = Math.abs(translationY);
            // The overlay is visible only while the shift is smaller than its own height. For
            // example, with a 100 px height, a top of -50 is visible and -150 is hidden. A zero
            // shift with a zero height counts as visible.
            boolean shouldVisible = (translationY == 0 && danmakuHeight == 0) || (scrollOffset < danmakuHeight);
            danmakuView.setDanmakuContainerVisible(shouldVisible);
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
        }
    }

    /**
     * A first-page request with no separate thread id, i.e. not a load-more.
     */
    public final void requestDefaultComments(int visitStyle) {
        requestComments(false, null, visitStyle);
    }

    @Override
    public void finish() {
        // The upload listener is removed with the key from registerUploadListener; that key stays
        // null if no result ever arrived.
        super.finish();
        UploadManager.getInstance().removeListener(uploadKey, this);
    }

    public void finishCurrActivity(long delay) {
        // Finishes after the delay through a weak reference, so the pending task does not keep the
        // page alive. It does nothing if the page is already gone.
        TaskExecutor2.executeDelayed(new FinishActivityTask(this), delay);
    }


    private static class FinishActivityTask implements Runnable {

        /**
         * Weak reference so a queued task does not hold a finished activity.
         */
        private WeakReference<CommunityPlainTextDetailActivity> activityRef;

        private FinishActivityTask(CommunityPlainTextDetailActivity ref) {
            this.activityRef = new WeakReference<>(ref);
        }

        @Override
        public void run() {
            CommunityPlainTextDetailActivity activity = activityRef != null ? activityRef.get() : null;
            if (activity == null || CommonUtils2.isActivityGone(activity)) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * Hides the loading view after a delay, again through a weak reference; it does nothing if the
     * page is already gone.
     */
    private static class StopLoadingTask implements Runnable {

        private WeakReference<CommunityPlainTextDetailActivity> activityRef;

        private StopLoadingTask(CommunityPlainTextDetailActivity ref) {
            this.activityRef = new WeakReference<>(ref);
        }

        @Override
        public void run() {
            CommunityPlainTextDetailActivity activity = activityRef != null ? activityRef.get() : null;
            if (activity == null || CommonUtils2.isActivityGone(activity)) {
                return;
            }
            activity.loadingView.stopLoading();
            activity.loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 处理弹幕回复
     */
    public final Unit sendDanmaku(DanmakuData danmakuData) {

        // A tap on a danmaku reply opens the input dialog addressed to that danmaku's id and name
        // under this page's threadId, and ReplyResultForwarder gets the outcome.
        if (danmakuData != null) {
            getCommentPresenter().openCommentInputDialog(this,
                    danmakuData.getReplyName(),
                    threadId, danmakuData.getId(),
                    1, true, false,
                    new ReplyResultForwarder(this));

        }

        return null;
    }


    /**
     * 根据表情名解析表情资源
     */
    public final Object resolveEmoji(String emoji) {
        // Returns the boxed drawable resource for a known emoji name, or null when the repository
        // has no match.
        EmojiRepository.Emoji emojiModel = EmojiRepository.findEmoji(getApplicationContext(), emoji);
        return emojiModel != null ? Integer.valueOf(emojiModel.drawableRes) : null;
    }

    public final void hideShareTip() {
        // Called 2000 ms after the tip is shown; it uses shareConfigTip, which bindPostItem
        // checked for null before scheduling.
        shareConfigTip.setVisibility(View.GONE);
    }


    @Override
    public void getExtraData(Intent intent) {
        // The cache is cleared only when its nid matches this page, so the entity is used by one
        // page only. initViews reads cachedPostItem, so this must have run first.
        super.getExtraData(intent);
        if (intent == null) {
            return;
        }
        nId = intent.getStringExtra(PARAM_KEY_NID);
        pageFrom = intent.getStringExtra(EXTRA_PAGE_FROM);
        threadId = intent.getStringExtra(PARAM_KEY_THREAD_ID);
        CommunityMixItemEntity cachedEntity = CommunityCache.getInstance().getCachedEntity();
        if (cachedEntity != null && cachedEntity.nid != null && cachedEntity.nid.equals(nId)) {
            cachedPostItem = cachedEntity;
            CommunityCache.getInstance().setCachedEntity(null);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_plain_text_detail;
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    @Override
    public void initViews() {
        // Registered with the shelf manager here and unregistered in onDestroy.
        ServiceRegistry.getInstance().getShelfManager().register(this);
        EmojiRepository.preloadAsync();
        topBar = findViewById(R.id.view_topBar);
        shareConfigTip = findViewById(R.id.iv_share_config_tip);
        bottomBar = findViewById(R.id.bottom_bar_view);
        recyclerView = findViewById(R.id.recycler_comment_list);
        loadingView = findViewById(R.id.loading_view);
        danmakuContainer = findViewById(R.id.flDanmakuContainer);
        recCommentView = findViewById(R.id.view_rec_comment);

        // The bottom bar listener gets the weak reference, while the top bar listener gets the
        // activity itself through get().
        WeakReference<CommunityPlainTextDetailActivity> activityRef = new WeakReference<>(CommunityPlainTextDetailActivity.this);

        if (bottomBar != null) {
            bottomBar.setOnBtnClickListener(new BottomBarClickListener(this, activityRef));
        }

        if (topBar != null) {
            topBar.setFollowSameClickListener(new FollowSameClickAdapter(this, activityRef.get()));
        }

        if (recCommentView != null) {
            recCommentView.setOnRecCommentClickListener(new RecCommentClickAdapter(this));
        }

        // The list and adapter must exist before loadDetail, because binding and showErrorView
        // both use commentAdapter.
        initRecyclerView();
        loadDetail(cachedPostItem != null);
        registerNetReceiver();
        registerEventHandlers();
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    public final void loadDetail(boolean fromCache) {
        // Three starts are handled here. Offline with no cache, the page shows the error row, sets
        // the retry flag and sends no request. With no cache and a network, the spinner starts.
        // With a cache and fromCache true, the cached post is bound at once. Every path except the
        // offline one requests the detail.
        needsRetry = false;
        if (cachedPostItem == null) {
            if (!NetworkUtils2.isNetworkAvailable(this)) {
                showErrorView();
                needsRetry = true;
                return;
            }
            loadingView.startLoading();
        } else if (fromCache) {
            bindPostItem(true, cachedPostItem);
        }

        // fromCache reaches handlePostDetail as isCache, which decides whether a failure shows the
        // error row and whether the spinner is stopped.
        getDataManager().getPostDetail(nId, (isSuccess, item) -> handlePostDetail(fromCache, isSuccess, item));

    }

    /**
     * A success rebinds with the network post, replacing any cached rows. A failure sets the retry
     * flag but shows the error row only when nothing cached is on screen. The spinner is stopped
     * only on the non-cache path, because only that path started it.
     */
    public final void handlePostDetail(boolean isCache, boolean isSuccess, CommunityMixItemEntity item) {
        LogUtils2.info("----2020---getPostDetail--" + isSuccess);
        if (isSuccess) {
            needsRetry = false;
            bindPostItem(false, item);
        } else {
            needsRetry = true;
            if (!isCache) {
                showErrorView();
            }
        }
        if (!isCache) {
            TaskExecutor2.executeDelayed(new StopLoadingTask(this), 50);
        }
    }

    /**
     * The loading row is removed first so that new comment rows start at the same index. The
     * presenter's result code is passed on as visitStyle, and comment-area timing starts if the
     * first comment is already visible.
     */
    public final void handleCommentPage(int coverIndex, boolean isSuccess, int resultCode, CommunityCommentListResponse.DataBean dataBean) {
        LogUtils2.info("----2020---getCommentList--" + isSuccess);
        commentAdapter.removeOnly(coverIndex);
        handleCommentList(isSuccess, resultCode, dataBean);
        if (isNearBottom()) {
            reportCommentDuration(true);
        }
    }

    /**
     * The height becomes commentLimit on every call; the danmaku view is created only on the first
     * call that gives a usable size.
     */
    public final void applyDanmakuSize(Pair<Integer, Integer> sendSize) {
        if (sendSize != null && sendSize.second != null) {
            commentLimit = sendSize.second;
        }
        if (danmakuView == null) {
            initDanmakuView(sendSize);
        }
    }

    /**
     * Ignores results that arrive after the page is gone. A failed or empty result hides the
     * strip, and event 10639 is sent only when rows are shown.
     */
    public final void bindRecComments(boolean isSuccess, CommunityRecCommentListEntity.DataBean data) {
        if (CommonUtils2.isActivityGone(this) || recCommentView == null) {
            return;
        }
        if (!isSuccess || data == null || data.list == null || data.list.isEmpty()) {
            recCommentView.setVisibility(View.GONE);
            return;
        }
        recCommentView.bindData(data.list);
        recCommentView.setVisibility(View.VISIBLE);
        BdStatisticsService.getInstance().trackAction("10639");
    }

    /**
     * Copies only the four same-status fields onto the bound post and redraws the bottom bar's
     * same view. postItem must be non-null; onLoginSuccess checks it before requesting.
     */
    public final void updateSameStatus(boolean isSuccess, CommunityMixItemEntity item) {
        if (isSuccess && item != null) {
            postItem.sameHot = item.sameHot;
            postItem.isRequested = item.isRequested;
            postItem.isOwn = item.isOwn;
            postItem.canMakeSame = item.canMakeSame;
            if (bottomBar != null) {
                bottomBar.initSameView();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        registerUploadListener();

        getCommentPresenter().onActivityResult(requestCode, resultCode, data, uploadKey);
        if (requestCode == REQUEST_CODE_CIRCLE_COMMENT_DRAG && resultCode == RESULT_OK && data != null) {
            try {
                String nid = data.getStringExtra("nid");
                CommunityCommentEntity result = (CommunityCommentEntity) data.getSerializableExtra("result_entity");
                ReplyImageEntity pictureInfo = (ReplyImageEntity) data.getSerializableExtra("result_pic_info");
                if (result == null || CommonUtils2.isActivityGone(this)) {
                    return;
                }
                // The drag result is recorded with commentType 2 and area 0, then passed to the
                // presenter and added to the image overlay. A bad extra type lands in the catch
                // and is ignored.
                onPostCommentResult(true, result, pictureInfo, 2, 0);
                getCommentPresenter().onCommentPosted(nid, result);
                addCircleCommentToTop(result, data.getStringExtra("commentInfo"), nid);
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes each registration from initViews: the network receiver, both event codes and the
        // shelf manager.
        super.onDestroy();
        unregisterNetReceiver();
        unregisterEventHandlers();
        ServiceRegistry.getInstance().getShelfManager().unregister(this);
    }

    @Override
    public void onEvent(Event event) {
        // Event 348 carries a reply and 349 a comment; each becomes a danmaku using the current
        // user's default avatar and wordText. The entity's avatar frame is used when it has a url,
        // otherwise WKConfig's fileName. Events are dropped when no danmaku view exists or the
        // data has another type.
        int code = event.getType();
        if (348 == code) {
            Object data = event.getData();
            if (data instanceof CommunityReplyEntity) {
                CommunityReplyEntity reply = (CommunityReplyEntity) data;
                if (danmakuView != null) {
                    String frameUrl = WKConfig.getInstance().fileName;
                    if (reply.avatarFrame != null && !TextUtils.isEmpty(reply.avatarFrame.imageUrl)) {
                        frameUrl = reply.avatarFrame.imageUrl;
                    }
                    DanmakuData danmakuData = new DanmakuData(
                            reply.replyId,
                            reply.content,
                            true,
                            WKConfig.getInstance().defaultAvatar,
                            frameUrl,
                            reply.likeCount,
                            WKConfig.getInstance().wordText,
                            false,
                            reply.uname,
                            reply.threadId);
                    if (danmakuView != null) {
                        danmakuView.sendDanmakuData(danmakuData);
                    }
                }
            }
        } else if (349 == code) {
            Object data = event.getData();
            if (data instanceof CommunityCommentEntity) {
                CommunityCommentEntity comment = (CommunityCommentEntity) data;
                if (danmakuView != null) {
                    String frameUrl = WKConfig.getInstance().fileName;
                    if (comment.avatarFrame != null && !TextUtils.isEmpty(comment.avatarFrame.imageUrl)) {
                        frameUrl = comment.avatarFrame.imageUrl;
                    }
                    DanmakuData danmakuData = new DanmakuData(
                            comment.replyId,
                            comment.content,
                            true,
                            WKConfig.getInstance().defaultAvatar,
                            frameUrl,
                            comment.likeCount,
                            WKConfig.getInstance().wordText,
                            false,
                            comment.uname,
                            comment.threadId);

                    if (danmakuView != null) {
                        danmakuView.sendDanmakuData(danmakuData);
                    }
                }
            }
        }
    }

    @Override
    public void onLoginSuccess(final int bizType) {
        // Refetches the detail to refresh the same-status fields after login. Then bizType 320,
        // 322 and 323 replay follow actions 0, 1 and 2 on the top bar; any other code only
        // refreshes the user id and circle comments.
        if (!TextUtils.isEmpty(nId) && postItem != null) {
            getDataManager().getPostDetail(nId, this::updateSameStatus);
        }
        if (bizType == 320) {
            if (topBar != null) {
                topBar.handleFollowBtnClick(0);
            }
        } else if (bizType == 322) {
            if (topBar != null) {
                topBar.handleFollowBtnClick(1);
            }
        } else if (bizType == 323) {
            if (topBar != null) {
                topBar.handleFollowBtnClick(2);
            }
        }

        DanmakuComposeView danmakuCompose = danmakuView;
        if (danmakuCompose != null) {
            danmakuCompose.setCurrentUserId(WKConfig.getInstance().wordText);
        }

        // 刷新当前图片的圈子评论
        CommunityImageViewHolder imageHolder = findImageViewHolder();
        // Reloads the circle comments on the current image so they reflect the logged-in user.
        if (imageHolder != null) {
            imageHolder.reloadCurrentCircleCommentList();
        }
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {
        // The request and own flags are cleared and the bar redrawn only when one of them was set;
        // the danmaku user id is cleared either way.
        if (!TextUtils.isEmpty(nId)) {
            if (postItem != null) {
                if (bottomBar != null && (postItem.isRequested || postItem.isOwn)) {
                    postItem.isRequested = false;
                    postItem.isOwn = false;
                    bottomBar.initSameView();
                }
            }
        }
        DanmakuComposeView danmakuCompose = danmakuView;
        if (danmakuCompose != null) {
            danmakuCompose.setCurrentUserId(null);
        }
    }

    @Override
    public void onNetChange(int netWorkState) {
        // -1 is treated as no network. Any other state retries the detail without rebinding the
        // cache.
        if (this.needsRetry && netWorkState != -1) {
            loadDetail(false);
        }
    }

    @Override
    public void onPause() {
        // Image overlays are paused only for image posts. Both statistics are sent only when a
        // post is bound, with the uiType label left empty for types other than 0 and 1.
        super.onPause();

        // 页面不可见时暂停滚动动画
        if (!isTextOnly) {
            pauseImageOverlay();
            isFullyVisible = false;
        }

        long duration = System.currentTimeMillis() - resumeTime;
        if (postItem != null) {
            String uiTypeStr = "";
            if (postItem.uiType == 0) {
                uiTypeStr = "纯文";
            } else if (postItem.uiType == 1) {
                uiTypeStr = "图文";
            }

            BdStatisticsService.getInstance().sendEvent(
                    "10335",
                    "act_id", "10335",
                    "duration", duration,
                    "nid", postItem.nid,
                    "uiType", uiTypeStr
            );

            // 评论区展示时长统计：评论区不可见
            reportCommentDuration(false);
        }
    }


    /**
     * 统一的评论发布结果处理方法
     *
     * @param isSuccess      是否发布成功
     * @param commentEntity  评论实体
     * @param imageEntity    图片信息
     * @param commentType    评论类型
     * @param operationType  评论区域
     */
    public void onPostCommentResult(boolean isSuccess,
                                       CommunityCommentEntity commentEntity,
                                       ReplyImageEntity imageEntity,
                                       int commentType,
                                       int operationType) {
        // Falls back to uiType -1, image source 0 and an empty image url when there is no bound
        // post or no picture.
        int uiType = postItem != null ? postItem.uiType : -1;
        int imageSource = imageEntity != null ? imageEntity.fromType : 0;
        String imageUrl = imageEntity != null ? imageEntity.picUrl : "";

        if (isSuccess && commentEntity != null) {
            // If the only comment row is the empty cover at the end, that row is swapped for the
            // new comment without a structural notify, so the row count stays the same and the
            // change animates in place. Otherwise the comment is inserted at the first comment
            // index, 1 for text posts and 2 for image posts.
            if (commentAdapter.isCommentListEmpty()) {
                // 替换末尾的空封面项（不通知数据变更）
                commentAdapter.removeOnly(commentAdapter.getItemCount() - 1);
                commentAdapter.addOnly(commentEntity);
                // 刷新最后一项
                commentAdapter.notifyItemChanged(commentAdapter.getItemCount() - 1);
            } else {
                int insertIndex = isTextOnly ? 1 : 2;
                commentAdapter.addAndNotifyItemInsert(insertIndex, commentEntity);
            }

            // commentType 2, which the drag result path uses, skips the success event; failures
            // are always reported.
            if (commentType != 2) {
                // 上报回复成功埋点
                BdStatisticsService.getInstance().sendEvent(
                        "10325",
                        "act_id", "10325",
                        "uiType", ContentTypes.getContentTypeName(uiType),
                        "picFrom", imageSource,
                        "picPath", imageUrl,
                        "commentCount", commentEntity.commentCount,
                        "comType", commentType,
                        "comArea", operationType,
                        "from", pageFrom,
                        "nid", nId,
                        "includeEmoji", EmojiSpanHelper.containsEmoji(
                                getApplicationContext(),
                                commentEntity.content) ? "1" : "0"
                );
            }
        } else {
            // 上报回复失败埋点
            BdStatisticsService.getInstance().sendEvent("10326",
                    "act_id", "10326",
                    "uiType", ContentTypes.getContentTypeName(uiType),
                    "picFrom", imageSource,
                    "picPath", imageUrl,
                    "comType", commentType,
                    "from", pageFrom,
                    "nid", nId
            );
        }
    }

    /**
     * For a request with content, that content is posted as a comment and the notification check
     * runs. In both cases the post is marked requested, sameHot is updated only when non-empty,
     * and the bar is redrawn.
     */
    public void onRequestOrMakeSameSuccess(boolean isRequest, CommunityRequestMakeSameEntity.DataBean dataBean) {
        if (postItem != null && dataBean != null) {
            if (isRequest) {
                if (!TextUtils.isEmpty(dataBean.content)) {
                    WeakReference<CommunityPlainTextDetailActivity> activityRef = new WeakReference<>(this);
                    getCommentPresenter().postCommentWithImage(postItem.threadId, postItem.nid, dataBean.content, null, 1, 0,
                            new CommentPostCallback(this, activityRef));
                }
                checkNotificationPermission();
            }
            postItem.isRequested = true;
            if (!TextUtils.isEmpty(dataBean.sameHot)) {
                postItem.sameHot = dataBean.sameHot;
            }
            if (bottomBar != null) {
                bottomBar.initSameView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts both timers: page time from resumeTime, and comment time if the first comment
        // is already visible.
        resumeTime = System.currentTimeMillis();
        if (isNearBottom()) {
            reportCommentDuration(true);
        }
        getCommentPresenter().onResume();
        if (!isTextOnly) {
            // Image overlays resume only while isWithinCommentLimit holds, and that flag is stored
            // for the listener classes.
            isFullyVisible = isWithinCommentLimit();
            if (isFullyVisible) {
                resumeImageOverlay();
            }
        }
    }

    public void onUpdateSameStatusSuccess(boolean canMakeSame) {
        if (postItem != null) {
            postItem.canMakeSame = canMakeSame;
            if (bottomBar != null) {
                bottomBar.initSameView();
            }
        }
    }

    public final boolean isWithinCommentLimit() {
        // False until commentLimit is known. For example, with a limit of 800, a visibleCount of
        // 500 gives true and 900 gives false. isCommentLimitReachedOf returns this same value.
        if (commentLimit <= 0) {
            return false;
        }
        return visibleCount <= commentLimit;
    }

    @Override
    public void uploadFileStatusChanged(List<UploadFileEntity> list) {
        // Upload progress is passed straight to the presenter, which owns the pending reply
        // uploads.
        getCommentPresenter().onUploadStatusChanged(list);
    }

    /**
     * 上报回复统计数据（10325/10326 事件）
     */
    public final void reportReplyStat(boolean isSuccess, CommunityReplyEntity replyEntity, ReplyImageEntity imageEntity) {
        // Replies are always reported as comType 4, and, unlike onPostCommentResult, without a
        // comArea field.
        int commentType = 4;

        int uiType = postItem != null ? postItem.uiType : -1;
        int imageSource = imageEntity != null ? imageEntity.fromType : 0;
        String imageUrl = imageEntity != null ? imageEntity.picUrl : "";

        if (isSuccess && replyEntity != null) {
            // 上报回复成功埋点
            BdStatisticsService.getInstance().sendEvent(
                    "10325",
                    "act_id", "10325",
                    "uiType", ContentTypes.getContentTypeName(uiType),
                    "picFrom", imageSource,
                    "picPath", imageUrl,
                    "commentCount", replyEntity.commentCount,
                    "comType", commentType,
                    "from", pageFrom,
                    "nid", nId,
                    "includeEmoji", EmojiSpanHelper.containsEmoji(
                            getApplicationContext(),
                            replyEntity.content) ? "1" : "0"
            );
        } else {
            // 上报回复失败埋点
            BdStatisticsService.getInstance().sendEvent("10326",
                    "act_id", "10326",
                    "uiType", ContentTypes.getContentTypeName(uiType),
                    "picFrom", imageSource,
                    "picPath", imageUrl,
                    "comType", commentType,
                    "from", pageFrom,
                    "nid", nId
            );
        }
    }

    // Static access for the page's listener classes in this package.
    static CommunityMixItemEntity getPostItemOf(CommunityPlainTextDetailActivity a) { return a.postItem; }
    static CommunityDetailPageTopBar getTopBarOf(CommunityPlainTextDetailActivity a) { return a.topBar; }
    /**
     * These go through the lazy getters, so listener classes never get a null manager or
     * presenter.
     */
    static CommunityActions dataManagerOf(CommunityPlainTextDetailActivity a) { return a.getDataManager(); }
    static CommunityCommentPresenter presenterOf(CommunityPlainTextDetailActivity a) { return a.getCommentPresenter(); }
    static String getThreadIdOf(CommunityPlainTextDetailActivity a) { return a.threadId; }
    static ListFooterView getFooterViewOf(CommunityPlainTextDetailActivity a) { return a.footerView; }
    static CpCommonLoadingView getLoadingViewOf(CommunityPlainTextDetailActivity a) { return a.loadingView; }
    static CommunityImageViewHolder imageHolderOf(CommunityPlainTextDetailActivity a) { return a.findImageViewHolder(); }
    static void reportPageView10476Of(CommunityPlainTextDetailActivity a) { a.reportPageView10476(); }
    static void reportPageView10477Of(CommunityPlainTextDetailActivity a) { a.reportPageView10477(); }
    static void reportCommentDurationOf(CommunityPlainTextDetailActivity a, boolean isShow) { a.reportCommentDuration(isShow); }
    static void reportReplyStatOf(CommunityPlainTextDetailActivity a, boolean isSuccess, CommunityReplyEntity reply, ReplyImageEntity image) { a.reportReplyStat(isSuccess, reply, image); }
    /**
     * pendingPosition has no reader or writer in this class other than these two accessors.
     */
    static int getPendingPositionOf(CommunityPlainTextDetailActivity a) { return a.pendingPosition; }
    static void setPendingPosition(CommunityPlainTextDetailActivity a, int position) { a.pendingPosition = position; }
    static int getVisibleCountOf(CommunityPlainTextDetailActivity a) { return a.visibleCount; }
    static void setVisibleCount(CommunityPlainTextDetailActivity a, int count) { a.visibleCount = count; }
    static boolean isTextOnlyOf(CommunityPlainTextDetailActivity a) { return a.isTextOnly; }
    static boolean isFullyVisibleOf(CommunityPlainTextDetailActivity a) { return a.isFullyVisible; }
    static void setFullyVisible(CommunityPlainTextDetailActivity a, boolean visible) { a.isFullyVisible = visible; }
    static void setScrolledToBottomOf(CommunityPlainTextDetailActivity a, boolean scrolled) { a.hasScrolledToBottom = scrolled; }
    static boolean isCommentLimitReachedOf(CommunityPlainTextDetailActivity a) { return a.isWithinCommentLimit(); }
    static void scrollToCommentTopOf(CommunityPlainTextDetailActivity a) { a.scrollToCommentTop(); }
    static void scrollCommentsOf(CommunityPlainTextDetailActivity a, int visitStyle) { a.scrollToComment(visitStyle); }
    static void requestDefaultCommentsOf(CommunityPlainTextDetailActivity a, int visitStyle) { a.requestDefaultComments(visitStyle); }
    static void requestCommentsOf(CommunityPlainTextDetailActivity a, boolean isLoadMore, String threadId, int visitStyle) { a.requestComments(isLoadMore, threadId, visitStyle); }
    /**
     * Calls handleCommentList directly, so it neither removes a loading row nor starts
     * comment-area timing as handleCommentPage does.
     */
    static void handleCommentPageOf(CommunityPlainTextDetailActivity a, boolean success, int visitStyle, CommunityCommentListResponse.DataBean data) { a.handleCommentList(success, visitStyle, data); }
    static void loadDetailOf(CommunityPlainTextDetailActivity a, boolean fromCache) { a.loadDetail(fromCache); }
    static void updateDanmakuPositionOf(CommunityPlainTextDetailActivity a) { a.updateDanmakuPosition(); }
    static void pauseImageOverlayOf(CommunityPlainTextDetailActivity a) { a.pauseImageOverlay(); }
    static void resumeImageOverlayOf(CommunityPlainTextDetailActivity a) { a.resumeImageOverlay(); }
    static void openCircleCommentDragOf(CommunityPlainTextDetailActivity a, String replyId, ReplyImageEntity picture) { a.openCircleCommentDrag(replyId, picture); }
    static void showFollowDialogOf(CommunityPlainTextDetailActivity a, CommunityPlainTextDetailActivity host, String name, ItemSelectListener listener) { a.showFollowDialog(host, name, listener); }
    static void openSkillRouterOf(CommunityPlainTextDetailActivity a, CommunityPlainTextDetailActivity host) { a.openSkillRouter(host); }
    static void requestSameStatusOf(CommunityPlainTextDetailActivity a, CommunityPlainTextDetailActivity host) { a.requestSameStatus(host); }
    /**
     * Only the host argument is used; the first argument is ignored.
     */
    static void checkNotificationPermissionOf(CommunityPlainTextDetailActivity a, CommunityPlainTextDetailActivity host) { host.checkNotificationPermission(); }
}
