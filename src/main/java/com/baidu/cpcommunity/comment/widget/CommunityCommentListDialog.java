/*
 * Shows a post's header and its comment list in a bottom sheet sized to the screen area below a
 * 16:9 strip of screen width. onCreate sizes the window and calls initView, which wires the views
 * and listener objects; initData then requests the post by nid. bindPostEntity adds a header row
 * and a placeholder at index 1 and asks the presenter for comments, and onCommentListLoaded drops
 * that placeholder and passes the page to applyCommentPage. Paging, replies and scrolling go
 * through small listener classes that reach back into this dialog through its package-private
 * getters. A stay-duration timer in statsStartTime runs while the last visible row is at position
 * 3 or later, and dismiss, activity pause or scrolling back up ends it.
 */
package com.baidu.cpcommunity.comment.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CornersRelativeLayout;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.adapter.CommunityCommentListAdapter;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.entity.CommunityCommentListResponse;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import component.toolkit.utils.ScreenUtils;

import app.callback.CommunityActions;

import contentreport.ContentTypes;

import java.util.List;

/**
 * 帖子评论列表弹框，从底部展示
 */
public class CommunityCommentListDialog extends BottomSheetDialog implements View.OnClickListener, UploadManager.UploadFileStatusChangedListener {

    /**
     * Public so that other classes can reach the rounded root; initView gives it 10dp radii on the
     * top corners only.
     */
    public CornersRelativeLayout rootLayout;
    /**
     * Kept as passed in because fetchComments opens the reply input only when this context is an
     * Activity.
     */
    private Context context;
    /**
     * Created lazily by getRepository and shared with the adapter and the bottom bar, so each of
     * them works with the same instance.
     */
    private CommunityActions repository;
    /**
     * Created lazily by getOrCreatePresenter and shared by the adapter, the bottom bar, the load
     * listeners and the reply input.
     */
    private CommunityCommentPresenter presenter;
    private IRecyclerView recyclerView;
    private CpCommonLoadingView loadingView;
    /**
     * 评论列表适配器
     */
    private CommunityCommentListAdapter adapter;
    /**
     * 帖子实体
     */
    private CommunityMixItemEntity postEntity;
    /**
     * 底部评论栏
     */
    private CommunityCommentListBottomBar bottomBar;
    /**
     * Null until bindPostEntity copies it from the post; comment loads and load-more requests pass
     * it to the presenter.
     */
    private String threadId;
    /**
     * Post id from the constructor, used to request the post detail and sent with the statistics
     * events.
     */
    private String nid;
    private String from;
    private ListFooterView footerView;
    /**
     * This dialog's own callback, separate from the DialogInterface listener set in initListeners;
     * onDialogDismissed calls it after the stay report.
     */
    private OnDismissListener dismissListener;
    /**
     * Null until initRecyclerView runs; smoothScrollTo and isScrolledPastThreshold return early
     * while it is null.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Key under which this dialog is registered with UploadManager; empty until
     * registerUploadListener runs, and cleared again on dismiss.
     */
    private String uploadKey;
    // 上次滚动时最后一个可见条目的位置
    private int scrollState;
    /**
     * Set by toShow; it picks the target of scrollToInitialPosition, including the scroll after
     * the first comment page arrives.
     */
    private boolean expandComments;
    /**
     * Zero means no visible period is being timed; reportStayDuration(true) sets it and
     * reportStayDuration(false) always resets it.
     */
    private long statsStartTime;

    /**
     * 构造弹框
     *
     * @param context       当前上下文
     * @param nid           帖子nid
     * @param from          来源
     */
    public CommunityCommentListDialog(@NonNull Context context, String nid, String from) {
        // The style is passed up to BottomSheetDialog; window size and position are set later in
        // onCreate.
        super(context, com.baidu.chengpian.h5module.R.style.access_dialog);
        this.context = context;
        this.nid = nid;
        this.from = from;
    }


    /**
     * 弹框 隐藏 & 显示 回调
     */
    private void initListeners() {
        // Installed last in initView, after the adapter and the first data request already exist.
        setOnShowListener(new CommentListDialogShowListener(this));
        setOnDismissListener(new CommentListDialogDismissListener(this));
    }

    /**
     * 初始化一下底下的列表
     */
    private void initRecyclerView() {
        // 设置layoutManager
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; rows come later from bindPostEntity and the comment pages.
        adapter = new CommunityCommentListAdapter(getContext(), null, getOrCreatePresenter(), getRepository(), nid, from);
        recyclerView.setIAdapter(adapter);
        /* 配置底部上拉加载评论的文案配置*/
        footerView = new ListFooterView(getContext());
        // Footer hidden and load-more off until applyCommentPage finds that more pages exist.
        footerView.toSetVisibility(View.GONE);
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setLoadMoreFooterView(footerView);
        // Adapter actions and list events go through small listener objects that hold this dialog.
        adapter.setOnCommentListActionListener(new CommentActionListener(this));
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.addOnScrollListener(new ScrollListener(this));
    }

    /**
     * Called from onActivityResult, so the presenter always receives a key that is registered with
     * UploadManager.
     */
    private void registerUploadListener() {
        if (TextUtils.isEmpty(uploadKey)) {
            // The key is the simple class name followed by the millisecond count; the empty check
            // keeps registration to one at a time.
            uploadKey = getClass().getSimpleName() + System.currentTimeMillis();
            UploadManager.getInstance().addListener(uploadKey, this);
        }
    }

    private void initView() {
        rootLayout = (CornersRelativeLayout) findViewById(R.id.rl_root);
        bottomBar = findViewById(R.id.bottom_bar_view);
        recyclerView = findViewById(R.id.recycler_comment_list);
        loadingView = findViewById(R.id.loading_view);
        int radius = DensityUtils2.dpToPxGlobal(10f);
        rootLayout.setRadius(radius, radius, 0, 0);
        // 默认隐藏点赞和评论
        bottomBar.showCommentBtn(false);
        bottomBar.showPraiseBtn(false);
        // The container id comes from the Material library's bottom sheet layout; when it is
        // missing, the sheet keeps its default behavior.
        FrameLayout bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // The peek height matches the window height math in onCreate, apart from the 10dp
            // added there.
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // 禁用下滑关闭逻辑
            behavior.setHideable(false);
            // 设置默认高度
            behavior.setPeekHeight(ScreenUtils.getScreenHeight() - (ScreenUtils.getScreenWidth() * 9 / 16));
            behavior.setSkipCollapsed(true);
        }
        // initRecyclerView must run before initData, because initData and its callbacks use the
        // adapter and the loading view.
        bottomBar.setOnBtnClickListener(new BottomBarListener(this));
        initRecyclerView();
        initData();
        initListeners();
    }

    void scrollToFirstComment() {
        // Scrolls to position 2 with zero offset, so its top settles at the list's top edge
        // through OffsetSmoothScroller.
        smoothScrollTo(2, DensityUtils2.dpToPxGlobal(0f));
    }

    private void showErrorItem() {
        // Also turns off load-more, so the user cannot page past an error row; the placeholder
        // uses cover type 1.
        recyclerView.setLoadMoreEnabled(false);
        adapter.add(createPlaceholder(1));
    }

    /**
     * 上报评论区驻留时长统计
     *
     * @param onShow 是否展现
     */
    void reportStayDuration(boolean onShow) {
        // Starting resets the clock each time, so a second start without an end restarts the
        // timing; event 10483 is sent on each start.
        if (onShow) {
            statsStartTime = System.currentTimeMillis();
            LogUtils2.log("----2020---评论区时长统计：评论区展现，开始上报");
            BdStatisticsService.getInstance().sendEvent("10483",
                    "act_id", "10483",
                    "uiType", postEntity != null ? ContentTypes.getContentTypeName(postEntity.uiType) : "");
        } else {
            // Only whole seconds count: 1500 ms gives 1 and sends event 10327, while 900 ms gives
            // 0 and sends nothing.
            if (0 != statsStartTime) {
                long duration = (System.currentTimeMillis() - statsStartTime) / 1000;
                if (duration > 0) {
                    LogUtils2.log("----2020---评论区时长统计：评论区隐藏，结束上报：" + duration);
                    BdStatisticsService.getInstance().sendEvent("10327",
                            "act_id", "10327",
                            "uiType", postEntity != null ? ContentTypes.getContentTypeName(postEntity.uiType) : "",
                            "nid", nid
                    );
                }
            }
            // Reset on every end call, so when both dismiss and onDialogDismissed end the period,
            // only the first one can report.
            statsStartTime = 0;
        }
    }

    /**
     * Stops the spinner either way; on success a null entity is still stored, and bindPostEntity
     * then returns early.
     */
    public final void onPostDetailLoaded(boolean success, CommunityMixItemEntity postEntity) {
        LogUtils2.log("----2020---getPostDetail--" + success);
        loadingView.stopLoading();
        if (success) {
            bindPostEntity(postEntity);
        } else {
            showErrorItem();
        }
    }

    /**
     * Starts timing only if the comment rows are already on screen; otherwise ScrollListener
     * starts it once the threshold is crossed.
     */
    public final void onDialogShown(DialogInterface dialog) {
        if (isScrolledPastThreshold()) {
            reportStayDuration(true);
        }
    }

    public final void onDialogDismissed(DialogInterface dialog) {
        reportStayDuration(false);
        if (null != dismissListener) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Index 1 holds the placeholder that bindPostEntity inserted, so it has to be removed before
     * the page rows are appended.
     */
    public final void onCommentListLoaded(boolean success, int page, CommunityCommentListResponse.DataBean dataBean) {
        LogUtils2.log("----2020---getCommentList--" + success);
        adapter.removeOnly(1);
        applyCommentPage(success, page, dataBean);
        if (isScrolledPastThreshold()) {
            reportStayDuration(true);
        }
    }

    /**
     * 创建占位条目
     *
     * @param type 占位类型
     * @return 评论
     */
    private CommunityCommentEntity createPlaceholder(int type) {
        // itemType 3 marks placeholder rows; in this file coverType 0 means an empty first page, 1
        // means an error and 2 is shown while the first comment request runs.
        CommunityCommentEntity entity = new CommunityCommentEntity();
        entity.coverType = type;
        entity.itemType = 3;
        return entity;
    }

    /**
     * Lazily creates one instance and returns it on every later call.
     */
    private CommunityActions getRepository() {
        if (null == repository) {
            repository = new CommunityActions();
        }
        return repository;
    }

    /**
     * Turns off load-more when the server reports isOver or the first page failed. A failed later
     * page, for example page 3 with a null dataBean, keeps it on. Rows are appended only for a
     * successful non-empty list. An empty or failed page 0 adds the type-0 placeholder, and a
     * failed later page adds nothing.
     */
    public final void applyCommentPage(boolean success, int page, CommunityCommentListResponse.DataBean dataBean) {
        LogUtils2.log("----2020------isOver：" + (null == dataBean ? "null" : dataBean.isOver));
        if ((null != dataBean && dataBean.isOver) || (page == 0 && !success)) {
            /* 最后一页 包含了是第一页异常数据的情况*/
            footerView.toSetVisibility(View.GONE);
            recyclerView.setLoadMoreEnabled(false);
        } else {
            footerView.toSetVisibility(View.VISIBLE);
            recyclerView.setLoadMoreEnabled(true);
        }
        if (success && null != dataBean) {
            adapter.onGetCommentCount(dataBean.commentCount);
        }
        if (success && null != dataBean && null != dataBean.list && !dataBean.list.isEmpty()) {
            adapter.addData(dataBean.list);
            // Only the first page scrolls, so later pages don't move the list away from where the
            // user is.
            if (page == 0) {
                scrollToInitialPosition();
            }
        } else {
            if (page == 0) {
                adapter.add(createPlaceholder(0));
            }
        }
    }

    /**
     * Builds the header row (itemType 11) from the post, places it at index 0 with a placeholder
     * at index 1, starts the first comment load and sends event 10414.
     */
    public final void bindPostEntity(CommunityMixItemEntity postEntity) {
        this.postEntity = postEntity;
        if (null == postEntity) {
            return;
        }
        adapter.setUIType(postEntity.uiType);
        threadId = postEntity.threadId;
        // 绑定底部栏的数据
        if (null != bottomBar) {
            bottomBar.bindData(postEntity, getRepository(), getOrCreatePresenter(), from);
        }
        CommunityCommentEntity header = new CommunityCommentEntity();
        CommunityMixItemEntity.CommunityAuthorInfo authorInfo = postEntity.authorInfo;
        if (null != authorInfo) {
            header.postAuthorId = authorInfo.uid;
            header.postAuthorAvatar = authorInfo.httpsAvatar;
            header.postAuthorName = authorInfo.displayName;
            // Copies the author's frame into the comment entity's own AvatarFrameInfo type, field
            // by field.
            if (null != authorInfo.avatarFrame) {
                CommunityCommentEntity.AvatarFrameInfo frameInfo = new CommunityCommentEntity.AvatarFrameInfo();
                CommunityMixItemEntity.AvatarFrameInfo avatarFrameInfo = postEntity.authorInfo.avatarFrame;
                frameInfo.hasFrame = avatarFrameInfo.hasFrame;
                frameInfo.imageUrl = avatarFrameInfo.imageUrl;
                header.avatarFrame = frameInfo;
            }
        }
        header.postTitle = postEntity.title;
        header.postContent = postEntity.content;
        header.postCreateTime = postEntity.createAt;
        header.postPublishAt = postEntity.publishAt;
        header.postTags = postEntity.tagListV2;
        header.commentCount = postEntity.commentMount;
        header.uiType = postEntity.uiType;
        header.nid = postEntity.nid;
        header.type = String.valueOf(postEntity.type);
        header.postContentLinksList = postEntity.contentLinksList;
        header.liangdanInfo = postEntity.liangdanInfo;
        header.painWallInfo = postEntity.painWallInfo;
        header.itemType = 11;
        // This order puts the placeholder at index 1, which onCommentListLoaded removes by that
        // index.
        adapter.add(0, header);
        adapter.add(1, createPlaceholder(2));
        getOrCreatePresenter().loadComments(threadId, new CommentListDialogLoadListener(this));
        /*
         * 10414【show】评论弹框show
         *   act_id 事件ID - 10414
         *   uiType 类型
         *   type 类型
         *   nid 当前帖子 nid
         *   title 标题
         *   from 来源
         * */
        BdStatisticsService.getInstance().sendEvent("10414",
                "act_id", "10414",
                "uiType", ContentTypes.getContentTypeName(postEntity.uiType),
                "type", postEntity.type,
                "nid", postEntity.nid,
                "title", postEntity.title,
                "from", from
        );
    }

    /**
     * Does nothing before the layout manager exists; the target view's top stops offset pixels
     * below the top of the list.
     */
    public final void smoothScrollTo(int position, int offset) {
        if (null == layoutManager) {
            return;
        }
        RecyclerView.SmoothScroller scroller = new OffsetSmoothScroller(this, getContext(), offset);
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    public void dismiss() {
        // Ends the stay period, unregisters from UploadManager and clears the key, so a later
        // onActivityResult registers afresh.
        super.dismiss();
        reportStayDuration(false);
        UploadManager.getInstance().removeListener(uploadKey, this);
        uploadKey = null;
    }

    /**
     * Ends the stay period only when the dialog is on screen; if it is hidden, there is nothing to
     * time.
     */
    public void onActivityPause() {
        if (!isShowing()) {
            return;
        }
        reportStayDuration(false);
    }

    /**
     * Registers first so that the presenter gets the current upload key together with the result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        registerUploadListener();
        getOrCreatePresenter().onActivityResult(requestCode, resultCode, data, uploadKey);
    }

    /**
     * Timing resumes only if the comment rows are visible; the presenter is told about the resume
     * in either case.
     */
    public void onActivityResume() {
        if (!isShowing()) {
            return;
        }
        if (isScrolledPastThreshold()) {
            reportStayDuration(true);
        }
        getOrCreatePresenter().onResume();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView at the end of this method looks up its views.
        setContentView(R.layout.dialog_community_comment_list);
        Window window = getWindow();
        if (null != window) {
            // 去掉背景遮罩
            window.setDimAmount(0f);
            // 设置动画
            window.setWindowAnimations(R.style.community_comment_list_dialog_anim);
            // 设置弹框显示在底部
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            // Full width, with the same height as the peek height plus the 10dp corner strip.
            WindowManager.LayoutParams attributes = window.getAttributes();
            int screenHeight = ScreenUtils.getScreenHeight();
            int screenWidth = ScreenUtils.getScreenWidth();
            // 屏幕高度减去 16:9 区域的高度
            int realScreenHeight = screenHeight - (screenWidth * 9 / 16);
            // 加上圆角的 10dp
            int offsetHeight = DensityUtils2.dpToPxGlobal(10f);
            // For a 1080 x 2340 screen, 1080 * 9 / 16 is 607 in integer math, so 2340 - 607 =
            // 1733; with 10dp as 30 px the height is 1763.
            int totalHeight = realScreenHeight + offsetHeight;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = totalHeight;
            window.setAttributes(attributes);
        }
        initView();
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * On the first call, show() triggers onCreate and so initView; the flag is set after that, so
     * it is in place before any comment page arrives.
     */
    public void toShow(boolean showInputField) {
        super.show();
        expandComments = showInputField;
        scrollToInitialPosition();
    }

    @Override
    public void uploadFileStatusChanged(List<UploadFileEntity> uploadFileList) {
        getOrCreatePresenter().onUploadStatusChanged(uploadFileList);
    }

    /**
     * 判断最后可见条目是否已到达评论区（位置 >= 3）
     */
    public final boolean isScrolledPastThreshold() {
        // A missing layout manager counts as not scrolled, so no timing can start before
        // initRecyclerView.
        if (null == layoutManager) {
            return false;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        return lastVisible >= 3;
    }

    /**
     * Does nothing until the post is bound or when the context is not an Activity; success or
     * failure of the reply comes back to ReplyCallback.
     */
    public final void fetchComments(boolean openAlbum) {
        if (null != postEntity) {
            if (context instanceof Activity) {
                getOrCreatePresenter().openReplyInput((Activity) context, postEntity.threadId, postEntity.nid, postEntity.uiType,
                        new ReplyCallback(this), openAlbum, null, null, 0);
            }
        }
    }

    /**
     * Lazily creates one presenter and returns it on every later call.
     */
    public final CommunityCommentPresenter getOrCreatePresenter() {
        if (null == presenter) {
            presenter = new CommunityCommentPresenter();
        }

        return presenter;
    }

    /**
     * With no network, only the error row is added and no request is made. Otherwise the spinner
     * starts, the adapter data is cleared and the post is requested again, so a retry discards
     * existing rows.
     */
    void initData() {
        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
            showErrorItem();
            return;
        }
        loadingView.startLoading();
        adapter.setData(null);
        getRepository().getPostDetail(nid, new CommentListDialogDataListener(this));
    }

    /**
     * When expanded, position 3 stops 47dp below the top; otherwise the first-comment scroll is
     * used.
     */
    public final void scrollToInitialPosition() {
        if (expandComments) {
            smoothScrollTo(3, DensityUtils2.dpToPxGlobal(47f));
        } else {
            scrollToFirstComment();
        }
    }

    /**
     * These package-private getters let the listener classes in this package read the dialog's
     * state.
     */
    ListFooterView getFooterView() {
        return footerView;
    }

    String getThreadId() {
        return threadId;
    }

    LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    int getScrollState() {
        return scrollState;
    }

    void setScrollState(int scrollState) {
        this.scrollState = scrollState;
    }

    CommunityCommentListAdapter getAdapter() {
        return adapter;
    }

    CommunityMixItemEntity getPostEntity() {
        return postEntity;
    }

    String getFrom() {
        return from;
    }

    String getNid() {
        return nid;
    }

    /**
     * Called from onDialogDismissed after the stay duration has been reported.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

}
