/*
 * Fragment that shows one circle post ("dynamic") with its comments, using the four arguments
 * packed by newInstance. initData creates a MediaServiceCallback presenter, and it reports back
 * through onDetailLoaded, onCommentsLoaded and onFailure. onDetailLoaded rebuilds the adapter in a
 * fixed order: the detail item at index 0, then either an empty state or a CommentCountItem at
 * index 1, then the comment beans. increaseCommentCount and onDestroyView read those fixed
 * indexes. A reply layer (WkCircleDetailSecondaryCommentView) can be laid over the list; closing
 * it may refetch that comment's replies and patch its row. Stay time, share clicks and the first
 * load are logged through BdStatisticsService, and like or comment changes are sent as event 112
 * when the view is destroyed.
 */
package com.baidu.wkcircle.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.detail.adapter.WkCircleDetailAdapter;
import com.baidu.wkcircle.detail.model.bean.WkCircleDetailCommentBean;
import com.baidu.wkcircle.detail.model.bean.WkCircleDetailUserInfoBean;
import com.baidu.wkcircle.detail.model.bean.WkCircleInputCommentBean;
import com.baidu.wkcircle.detail.model.bean.WkCircleSecondaryCommentBean;
import com.baidu.wkcircle.detail.view.WkCircleDetailInputCommentView;
import com.baidu.wkcircle.detail.view.WkCircleDetailSecondaryCommentView;

import account.AccountManager;

import com.baidu.chengpian.base.view.adapter.ItemClickCallback;

import model.CommentCountItem;
import emptystate.CircleEmptyState;
import model.ZanChangedEvent;

import contract.AudioListPresenterContract;
import contract.BookSessionManager;
import presenter.MediaBinder;
import presenter.MediaServiceCallback;

import services.ServiceLocator;

import share.ActionCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

/**
 * 文库圈子详情页面
 */
public class WkCircleDetailFragment extends BaseFragment implements View.OnClickListener, MediaBinder, ItemClickCallback {

    // 页面参数
    public String dynamicId = "";
    /**
     * When non-empty, initData opens the reply layer for this id straight away, with list position
     * -1.
     */
    public String replyId = "";
    /**
     * Only the value "1" has an effect: initData then opens the keyboard of the input view.
     */
    public String openInput;
    /**
     * Only "1" has an effect: onDetailLoaded then sets showCircle on the detail bean before adding
     * it.
     */
    public String showCircle;
    /**
     * Set on each resume by trackStayTime; while it is still 0, a pause or view destruction logs
     * no stay time.
     */
    public long startTime = 0L;
    // -1 means the initial counts have not been recorded yet
    public int initialZanCount = -1;
    /**
     * Recorded together with initialZanCount, from commentData.total, only on the first
     * onDetailLoaded; later reloads keep this first baseline for the comparison in onDestroyView.
     */
    public int initialCommentCount = -1;
    // The comment count last shown by the count row
    public int commentCount = 0;
    public int position = -1;
    /**
     * Makes event 6806 fire once per fragment instance, from whichever of onDetailLoaded or
     * onFailure runs first.
     */
    public boolean statsSent = false;

    // UI
    public IRecyclerView recyclerView;
    public WkCircleDetailAdapter adapter;
    public WkCircleDetailInputCommentView inputView;
    public FrameLayout secondaryLayout;
    public View shadowView;
    public View titleRightBtn;
    /**
     * Created in setupRefreshAndLoad; appendComments, setContentVisible and onCommentsLoaded
     * dereference it, so they rely on initViews having run.
     */
    public ListFooterView footerView;
    // 回复层
    public WkCircleDetailSecondaryCommentView secondaryView;

    // 数据
    public MediaServiceCallback presenter;
    /**
     * Built only when the detail has a shareUrl; while it is null, onShareClick logs the click but
     * opens nothing.
     */
    public WenkuBook shareBook;
    /**
     * Taken from the detail data, so it is null in any statistics logged before the first
     * successful detail load.
     */
    public String circleId;

    /**
     * The bundle keys written here must match the ones read back in onCreateView.
     */
    public static WkCircleDetailFragment newInstance(String dynamicId, String replyId,
                                                     String openInput, String showCircle) {
        WkCircleDetailFragment fragment = new WkCircleDetailFragment();
        Bundle args = new Bundle();
        args.putString("DynamicId", dynamicId);
        args.putString("ReplyId", replyId);
        args.putString("OpenInput", openInput);
        args.putString("ShowCircle", showCircle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_wk_circle_detail;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are copied before super.onCreateView, so they are already set when
        // onViewCreated runs initViews and initData. Without arguments, dynamicId and replyId keep
        // "", and openInput and showCircle stay null.
        if (getArguments() != null) {
            dynamicId = getArguments().getString("DynamicId");
            replyId = getArguments().getString("ReplyId");
            openInput = getArguments().getString("OpenInput");
            showCircle = getArguments().getString("ShowCircle");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * True only when the reply layer is visible and a reply view exists; onResume and onPause use
     * it to pause or resume that view's timing.
     */
    private boolean isSecondaryShowing() {
        return secondaryLayout.getVisibility() == View.VISIBLE && secondaryView != null;
    }

    /**
     * 处理返回，优先关闭二级评论
     *
     * @return true：继续关闭页面；false：已处理
     */
    public boolean handleBackPressed() {
        // Only the layer's visibility is checked: with the reply layer open, back closes it and
        // returns false so the page stays, and a second back then returns true.
        if (secondaryLayout.getVisibility() == View.VISIBLE) {
            hideSecondaryView();
            return false;
        }
        return true;
    }

    private void initViews(View view) {
        view.findViewById(R.id.backbutton).setOnClickListener(this);
        titleRightBtn = view.findViewById(R.id.title_right_btn);
        titleRightBtn.setOnClickListener(this);

        secondaryLayout = view.findViewById(R.id.wk_circle_secondary_layout);
        recyclerView = view.findViewById(R.id.wk_circle_recycler);
        inputView = view.findViewById(R.id.wk_circle_input_comment);
        shadowView = view.findViewById(R.id.wk_circle_shadow);
        shadowView.setOnClickListener(this);

        // RecyclerView 配置
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The id list from getItemTypes is handed to the adapter along with this callback. Refresh
        // and load-more start disabled and are switched on only when data arrives, in
        // appendComments or setContentVisible.
        adapter = new WkCircleDetailAdapter();
        adapter.setOnItemClickListener(this, getItemTypes());
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setIAdapter(adapter);

        // 刷新与加载配置
        setupRefreshAndLoad();

        // 初始化数据
        initData();
    }

    /**
     * The load-more gesture goes to resetLoadState, which fetches the next page, and
     * pull-to-refresh goes to reloadData. Both switch refresh and load-more off first, so no
     * second request starts until a presenter callback turns them back on.
     */
    private void setupRefreshAndLoad() {
        RefreshDrawableHeaderView headerView = new RefreshDrawableHeaderView(getContext());
        footerView = new ListFooterView(getContext());
        recyclerView.setRefreshHeaderView(headerView);
        recyclerView.setLoadMoreFooterView(footerView);

        recyclerView.setOnLoadMoreListener(() -> resetLoadState());
        recyclerView.setOnRefreshListener(() -> reloadData());
    }

    private void reloadData() {
        if (presenter != null) {
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            presenter.loadData();
        }
    }

    /**
     * Despite its name, this requests the next page: it shows the footer spinner and calls
     * presenter.loadMore. It does nothing while the footer or the presenter is missing.
     */
    private void resetLoadState() {
        if (recyclerView == null) {
            return;
        }
        if (footerView != null && presenter != null) {
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            footerView.showLoading();
            presenter.loadMore();
        }
    }

    /**
     * Ends any running refresh animation and footer spinner. Pull-to-refresh is allowed only when
     * content is visible, so after onFailure the input box is gone and refresh stays off.
     */
    private void setContentVisible(boolean visible) {
        if (visible) {
            inputView.setVisibility(View.VISIBLE);
        } else {
            inputView.setVisibility(View.GONE);
        }
        recyclerView.setRefreshing(false);
        recyclerView.setRefreshEnabled(visible);
        footerView.finishLoading();
    }

    private void initData() {
        // The presenter gets the post id and this fragment, and this fragment receives its load
        // results and failures.
        presenter = new MediaServiceCallback(dynamicId, this);

        if ("1".equals(openInput)) {
            inputView.showKeyboard();
        }

        // Position -1 marks a reply layer that is not tied to a list row, so hideSecondaryView
        // will not try to patch a row for it.
        if (replyId != null && !replyId.isEmpty()) {
            showSecondaryComments(replyId, -1);
        }

        // The default reply target is the post itself (null reply id). A comment row click later
        // swaps in that comment as the target.
        inputView.setReplyInfo(new WkCircleInputCommentBean(dynamicId, null, false), null, null);
        inputView.setCallback((content, newReplyId, replyToId, pos, target) ->
                onCommentPosted(content, newReplyId, replyToId, pos, target));

        presenter.loadData();
    }

    /**
     * Items are added without individual notifications, followed by one notifyDataSetChanged. The
     * footer is shown, and load-more allowed, only when data.hasMore says another page exists.
     */
    private void appendComments(WkCircleDetailCommentBean.DataBean data) {
        recyclerView.setLoadMoreEnabled(data.hasMore);
        recyclerView.setRefreshEnabled(true);

        if (data.hasMore) {
            footerView.setFooterVisibility(View.VISIBLE);
        } else {
            footerView.setFooterVisibility(View.GONE);
        }

        for (WkCircleDetailCommentBean.DataBean.ListBean bean : data.list) {
            adapter.addDataManualRefresh(bean);
        }
        adapter.notifyDataSetChanged();
    }

    private void onCommentPosted(String content, String newReplyId, String replyToId, int pos, Object target) {
        // A reply to a comment is patched in locally: childCount goes up by one, and a child with
        // the current user's name is inserted first in that comment's child list. The count row is
        // then raised by one. A top-level comment instead reloads the comments and scrolls to the
        // top.
        if (replyToId != null && !replyToId.isEmpty()) {
            Object item = adapter.getData(pos);
            if (item instanceof WkCircleDetailCommentBean.DataBean.ListBean) {
                WkCircleDetailCommentBean.DataBean.ListBean commentBean = (WkCircleDetailCommentBean.DataBean.ListBean) item;
                commentBean.childCount++;
                WkCircleDetailCommentBean.DataBean.ListBean.ChildListBean childBean =
                        new WkCircleDetailCommentBean.DataBean.ListBean.ChildListBean();
                childBean.content = content;
                childBean.uName = AccountManager.getInstance().getUserInfo().getUserName();
                commentBean.childList.add(0, childBean);
                adapter.setData(item, pos);
                adapter.notifyItemChanged(pos);
            }
            // This runs even when the item at pos is not a comment bean, so the count row still
            // goes up by one.
            increaseCommentCount(1);
        } else {
            presenter.refreshComments();
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * A delta of 0 or less does not adjust the count; it reloads the comments instead. Otherwise
     * the count at index 1 rises by delta, e.g. 12 with delta 1 becomes 13. Nothing changes when
     * index 1 holds the empty state rather than a CommentCountItem.
     */
    private void increaseCommentCount(int delta) {
        if (delta <= 0) {
            presenter.refreshComments();
            return;
        }
        Object item = adapter.getData(1);
        if (item instanceof CommentCountItem) {
            ((CommentCountItem) item).count += delta;
            adapter.setData(item, 1);
            adapter.notifyItemChanged(1);
        }
    }

    /**
     * The old reply view is removed before a new one is added, so the layer holds one view at a
     * time. pos is the adapter index of the comment row, or -1 when the layer is opened from
     * replyId.
     */
    private void showSecondaryComments(String id, int pos) {
        shadowView.setVisibility(View.VISIBLE);
        secondaryLayout.setVisibility(View.VISIBLE);
        secondaryLayout.removeAllViews();

        secondaryView = new WkCircleDetailSecondaryCommentView(
                Objects.requireNonNull(getContext()),
                dynamicId, id, circleId, pos);
        secondaryLayout.addView(secondaryView);
    }

    /**
     * The row is refetched only when the reply view reports a change and is tied to a real list
     * position. Its timing is stopped whenever the layer closes.
     */
    private void hideSecondaryView() {
        if (secondaryView != null && secondaryView.hasChanged && secondaryView.position != -1) {
            loadSecondaryComments();
        }
        shadowView.setVisibility(View.GONE);
        secondaryLayout.setVisibility(View.GONE);
        if (secondaryView != null) {
            secondaryView.stopTiming();
        }
    }

    /**
     * Fetches the replies for the reply view's comment. When they arrive, the row at
     * secondaryView.position is rewritten from them: status, like data, total reply count and up
     * to three child previews.
     */
    private void loadSecondaryComments() {
        AudioListPresenterContract headerPresenter = new AudioListPresenterContract(
                secondaryView.getReplyId(),
                new BookSessionManager() {
                    @Override
                    public void onDataLoaded(WkCircleSecondaryCommentBean.DataBean data, int page) {
                        Object item = adapter.getData(secondaryView.position);
                        if (item instanceof WkCircleDetailCommentBean.DataBean.ListBean) {
                            WkCircleDetailCommentBean.DataBean.ListBean commentBean =
                                    (WkCircleDetailCommentBean.DataBean.ListBean) item;

                            // A row whose status is 4 and that now has no replies is removed from
                            // the list instead of updated.
                            if (commentBean.status == 4 && data.total <= 0) {
                                adapter.removeData(secondaryView.position);
                                adapter.notifyItemRemoved(secondaryView.position);
                            } else {
                                commentBean.status = data.status;
                                commentBean.zanCount = data.zanCount;
                                commentBean.isZan = data.isZan;
                                commentBean.childCount = data.total;

                                // keep at most three child comments for the list item
                                ArrayList<WkCircleDetailCommentBean.DataBean.ListBean.ChildListBean> childList = new ArrayList<>();
                                if (data.list != null && !data.list.isEmpty()) {
                                    for (WkCircleSecondaryCommentBean.DataBean.ListBean bean : data.list) {
                                        WkCircleDetailCommentBean.DataBean.ListBean.ChildListBean child =
                                                new WkCircleDetailCommentBean.DataBean.ListBean.ChildListBean();
                                        child.replyToUName = bean.replyToUname;
                                        child.uName = bean.uName;
                                        child.content = bean.content;
                                        childList.add(child);
                                        // The size check comes after the add, so with five replies
                                        // only the first three are copied.
                                        if (childList.size() > 2) break;
                                    }
                                }

                                commentBean.childList = childList;
                                adapter.setData(commentBean, secondaryView.position);
                                adapter.notifyItemChanged(secondaryView.position);
                            }
                            // The count row grows by the reply view's own commentCount; a value of
                            // 0 or less makes increaseCommentCount reload every comment instead.
                            increaseCommentCount(secondaryView.commentCount);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
        headerPresenter.loadData();
    }

    @Override
    public void onCommentsLoaded(WkCircleDetailCommentBean.DataBean data) {
        appendComments(data);
        footerView.finishLoading();
    }

    @Override
    public void onDetailLoaded(WkCircleDetailUserInfoBean.DataBean data, WkCircleDetailCommentBean.DataBean commentData) {
        // The list is cleared and rebuilt in the fixed order: detail at 0, then the empty state or
        // count row at 1, then comments. increaseCommentCount and onDestroyView rely on those
        // indexes.
        adapter.removeAllData();
        circleId = data.circleId;

        if (initialZanCount == -1 && initialCommentCount == -1) {
            initialZanCount = data.zanCount;
            initialCommentCount = commentData.total;
        }

        // The share button and share data are prepared only when the server supplies a share URL.
        // The URL gets the extra parameter from_appshare with the value quanzi.
        if (data.shareUrl != null) {
            titleRightBtn.setVisibility(View.VISIBLE);
            shareBook = new WenkuBook();
            shareBook.shareUrl = NumberFormatUtils.appendUrlParam(data.shareUrl, "from_appshare", "quanzi");
            shareBook.mTitle = data.summary;
            shareBook.shareDes = "来自" + data.circleName + "的动态";
            shareBook.shareSmallPicUrl = data.contentCover;
        }

        if ("1".equals(showCircle)) {
            data.showCircle = true;
        }
        data.dynamicId = dynamicId;

        adapter.addData(data);

        // With no comments, index 1 holds an empty state with code 100, and load-more is turned
        // off.
        if (commentData.list.size() <= 0) {
            adapter.addData(new CircleEmptyState(100, "", false));
            recyclerView.setLoadMoreEnabled(false);
        } else {
            adapter.addData(new CommentCountItem(commentData.total, false, circleId, dynamicId));
            appendComments(commentData);
            recyclerView.setLoadMoreEnabled(true);
        }

        setContentVisible(true);
        if (!statsSent) {
            BdStatisticsService.getInstance().logEvent("6806", "act_id", "6806", "dongtaiID", dynamicId, "circleId", circleId);
            statsSent = true;
        }
    }

    /**
     * The click is logged even when shareBook is null. The shadow stays visible while the share
     * sheet is open, and either callback (dismiss or status change) hides it again.
     */
    private void onShareClick() {
        BdStatisticsService.getInstance().logEvent("6790", "act_id", "6790", "quanziID", circleId, "dongtaiID", dynamicId);
        if (shareBook != null) {
            shadowView.setVisibility(View.VISIBLE);
            ServiceLocator.getInstance().getAppService().showShare(mContext, 1, shareBook, new ActionCallback() {
                @Override
                public void onDismiss() {
                    shadowView.setVisibility(View.GONE);
                }

                @Override
                public void onStatusChanged(boolean success, boolean cancelled) {
                    shadowView.setVisibility(View.GONE);
                }
            }, true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the shadow behind the reply layer acts the same as the back button and goes
        // through the activity's back handling.
        if (id == R.id.backbutton || id == R.id.wk_circle_shadow) {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        } else if (id == R.id.title_right_btn) {
            onShareClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the stay-time clock; onPause and onDestroyView log the time elapsed
        // since then.
        trackStayTime(true);
        if (isSecondaryShowing()) {
            secondaryView.startTiming();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trackStayTime(false);
        if (isSecondaryShowing()) {
            secondaryView.stopTiming();
        }
    }

    @Override
    public void onDestroyView() {
        // The like count is read from the detail item at index 0 and the comment count from the
        // count row at index 1, then compared with the first-load baseline.
        super.onDestroyView();
        trackStayTime(false);

        // These zero defaults are used when those indexes hold other items, such as the single
        // empty state left by onFailure.
        int currentZanCount = 0;
        int currentCommentCount = 0;
        boolean isZan = false;

        Object userInfo = adapter.getData(0);
        Object commentInfo = adapter.getData(1);

        if (userInfo instanceof WkCircleDetailUserInfoBean.DataBean) {
            WkCircleDetailUserInfoBean.DataBean data = (WkCircleDetailUserInfoBean.DataBean) userInfo;
            currentZanCount = data.zanCount;
            isZan = data.isZan;
        }
        if (commentInfo instanceof CommentCountItem) {
            currentCommentCount = ((CommentCountItem) commentInfo).count;
        }

        // Event 112 is sent only when the like count or comment count differs from the first-load
        // baseline. It is not sent while the baseline is still -1, since no detail load succeeded.
        if (initialZanCount != -1
                && (currentZanCount != initialZanCount || currentCommentCount != initialCommentCount)) {
            EventDispatcher.getInstance().sendEvent(
                    new Event(112,
                            new ZanChangedEvent(currentCommentCount, currentZanCount, dynamicId, isZan)));
        }
    }

    /**
     * The duration is the time since the last resume, e.g. resuming at 1000 ms and pausing at 6000
     * ms logs 5000. Nothing is logged when the duration is 0 or less.
     */
    private void trackStayTime(boolean enter) {
        if (enter) {
            startTime = System.currentTimeMillis();
        } else if (startTime != 0L) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 0L) {
                BdStatisticsService.getInstance().logEvent("6810", "act_id", "6810", "quanziID", circleId, "dongtaiID", dynamicId, "timing", duration);
            }
        }
    }

    @Override
    public void onFailure(int errorType, String errorMsg) {
        // The list ends up holding a single empty state with the error. An empty state already at
        // index 0 is replaced in place; any other content is cleared first.
        if (adapter.getDataSize() <= 0) {
            adapter.addData(new CircleEmptyState(errorType, errorMsg, false));
        } else {
            Object item = adapter.getData(0);
            if (item instanceof CircleEmptyState) {
                adapter.setData(new CircleEmptyState(errorType, errorMsg, false), 0);
            } else {
                adapter.removeAllData();
                adapter.addData(new CircleEmptyState(errorType, errorMsg, false));
            }
        }
        setContentVisible(false);
        recyclerView.setLoadMoreEnabled(false);
        // This first-load event carries no circleId, because none was received.
        if (!statsSent) {
            BdStatisticsService.getInstance().logEvent("6806", "act_id", "6806", "dongtaiID", dynamicId);
            statsSent = true;
        }
    }

    @Override
    public void onItemLongClick(View view, int pos, Object data) {}

    /**
     * Clicks inside list items are routed by the id of the view that was clicked.
     */
    @Override
    public void onItemChildClick(View view, int pos, int viewId, Object data) {
        if (viewId == R.id.circle_detail_comment_list_layout) {
            if (data instanceof WkCircleDetailCommentBean.DataBean.ListBean) {
                showSecondaryComments(((WkCircleDetailCommentBean.DataBean.ListBean) data).replyId, pos);
            }
        } else if (viewId == R.id.circle_detail_comment_delete) {
            // After a delete, the whole comment list is reloaded from the presenter.
            presenter.refreshComments();
        } else if (viewId == R.id.circle_detail_comment_layout ||
                viewId == R.id.circle_detail_comment_item_layout) {
            if (data instanceof WkCircleDetailCommentBean.DataBean.ListBean) {
                WkCircleDetailCommentBean.DataBean.ListBean commentBean =
                        (WkCircleDetailCommentBean.DataBean.ListBean) data;
                // The reply target becomes this comment, together with its position and item.
                // onCommentPosted later receives them to patch that row locally.
                inputView.setReplyInfo(
                        new WkCircleInputCommentBean(dynamicId, commentBean.replyId, commentBean.uName, pos, data, false),
                        null, null);
                inputView.showKeyboard();
            }
        } else if (viewId == R.id.circle_empty_text) {
            // Tapping the empty state's text retries the full detail load.
            presenter.loadData();
        }
    }

    @Override
    public void onItemClick(View view, int pos, Object data) {}

    /**
     * View ids inside list items whose clicks the adapter reports to onItemChildClick.
     */
    private ArrayList<Integer> getItemTypes() {
        return new ArrayList<>(Arrays.asList(
                R.id.circle_detail_comment_list_layout,
                R.id.circle_detail_comment_item_layout,
                R.id.circle_empty_text));
    }
}
