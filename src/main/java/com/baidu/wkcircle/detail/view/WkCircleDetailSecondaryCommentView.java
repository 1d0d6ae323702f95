/*
 * Panel that lists the replies to one comment and has an input box for replying. On construction
 * it logs a view event, starts a timer, builds the list and asks an AudioListPresenterContract for
 * the first page; results come back through onDataLoaded or onFailure. Item taps arrive through
 * ItemClickCallback: a long press or a tap on a reply sets up a reply, delete adjusts the list and
 * counters, and a tap on the empty-state text reloads. The public fields position, hasChanged and
 * commentCount expose what changed while the panel was open, and startTiming and stopTiming
 * bracket a visible-time event.
 */
package com.baidu.wkcircle.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.detail.adapter.WkCircleSecondaryCommentAdapter;
import com.baidu.wkcircle.detail.model.bean.WkCircleInputCommentBean;
import com.baidu.wkcircle.detail.model.bean.WkCircleSecondaryCommentBean;

import com.baidu.chengpian.base.view.adapter.ItemClickCallback;

import model.CommentCountItem;
import emptystate.CircleEmptyState;

import contract.BookSessionManager;
import contract.AudioListPresenterContract;

import java.util.ArrayList;
import java.util.Collections;

public class WkCircleDetailSecondaryCommentView extends FrameLayout implements View.OnClickListener,
        BookSessionManager, ItemClickCallback {

    private String replyId;
    private String dynamicId;
    private String circleId;
    private IRecyclerView recyclerView;
    private WkCircleSecondaryCommentAdapter adapter;
    private WkCircleDetailInputCommentView inputView;
    private AudioListPresenterContract commentPresenter;
    public int position;
    public boolean hasChanged = false;
    public int commentCount = 0;
    private long startTime = 0;

    /**
     * Only this constructor builds content. The attribute-set constructor inflates nothing, leaves
     * the ids null and sets position to -1.
     */
    public WkCircleDetailSecondaryCommentView(@NonNull Context context, String dynamicId, String replyId, String circleId, int position) {
        super(context);
        this.position = position;
        this.dynamicId = dynamicId;
        this.replyId = replyId;
        this.circleId = circleId;
        initView(replyId);
    }

    public WkCircleDetailSecondaryCommentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.position = -1;
    }

    /**
     * The id passed here is the replyId, and it keys the presenter's requests.
     */
    private void initView(String id) {
        BdStatisticsService.getInstance().logEvent("6808",
                "act_id",
                "6808",
                "quanziID",
                circleId,
                "dongtaiID",
                dynamicId);
        // Records the start time so a later stopTiming can log how long the panel was visible.
        recordTiming(true);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_wk_circle_secondary_comment_detail, this);
        view.findViewById(R.id.circle_secondary_comment_back).setOnClickListener(this);
        recyclerView = view.findViewById(R.id.wk_circle_recycler);
        inputView = view.findViewById(R.id.wk_circle_input_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WkCircleSecondaryCommentAdapter();
        // Both refresh and load-more start off; appendComments turns load-more on only when the
        // server reports more pages.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
        // Registers the empty-state text as a clickable child, so a tap on it reaches
        // onItemChildClick and starts a reload.
        adapter.setOnItemClickListener(this, getViewIds());
        commentPresenter = new AudioListPresenterContract(id, this);
        setupRecyclerView();
        commentPresenter.loadData();
        // A posted comment triggers onCommentPosted, which reloads the first page.
        inputView.setCallback(this::onCommentPosted);
    }

    private ArrayList<Integer> getViewIds() {
        ArrayList<Integer> viewIds = new ArrayList<>(Collections.singletonList(R.id.circle_empty_text));
        return viewIds;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.circle_secondary_comment_back) {
            ((FragmentActivity) getContext()).onBackPressed();
        }
    }

    /**
     * Adds replies one by one, then refreshes the whole list once. Load-more is switched on only
     * here and is switched off by endLoadMore before each page request.
     */
    private void appendComments(WkCircleSecondaryCommentBean.DataBean bean) {
        if (bean.hasMore) {
            recyclerView.setLoadMoreEnabled(true);
        }
        for (WkCircleSecondaryCommentBean.DataBean.ListBean o : bean.list) {
            adapter.addDataManualRefresh(o);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns the page header, which is the parent comment itself, into a list row so it can be
     * shown first. firstComment marks that row, and its replyId comes from this panel rather than
     * from the bean.
     */
    private WkCircleSecondaryCommentBean.DataBean.ListBean toListBean(WkCircleSecondaryCommentBean.DataBean bean) {
        WkCircleSecondaryCommentBean.DataBean.ListBean data = new WkCircleSecondaryCommentBean.DataBean.ListBean();
        data.avatar = bean.avatar;
        data.replyId = replyId;
        data.content = bean.content;
        data.createTime = bean.createTime;
        data.isCircleOwner = bean.isCircleOwner;
        data.isZan = bean.isZan;
        data.uName = bean.uName;
        data.zanCount = bean.zanCount;
        data.firstComment = true;
        data.status = bean.status;
        return data;
    }

    /**
     * Only reply rows start a reply; the count row and empty states are ignored. The reply targets
     * the tapped row's replyId and author name.
     */
    private void replyToComment(Object comment) {
        if (comment instanceof WkCircleSecondaryCommentBean.DataBean.ListBean) {
            WkCircleSecondaryCommentBean.DataBean.ListBean data = (WkCircleSecondaryCommentBean.DataBean.ListBean) comment;
            inputView.setReplyInfo(new WkCircleInputCommentBean(dynamicId, data.replyId, data.uName, position, comment, true), null, null);
            inputView.showKeyboard();
        }
    }

    @Override
    public void onItemClick(View view, int viewType, Object data) {
    }

    @Override
    public void onItemLongClick(View view, int viewType, Object data) {
        replyToComment(data);
    }

    /**
     * A flag of 0 means a fresh first page. The list is rebuilt as the parent comment, then either
     * an empty-state row or a count row followed by the replies. Any other flag only appends
     * replies. For example, a first page with total 3 and three replies gives the rows parent,
     * count(3), reply, reply, reply.
     */
    @Override
    public void onDataLoaded(WkCircleSecondaryCommentBean.DataBean bean, int flag) {
        if (flag == 0) {
            adapter.removeAllData();
            adapter.addData(toListBean(bean));
        }
        if (bean.list.size() <= 0) {
            if (flag == 0) {
                adapter.addData(new CircleEmptyState(100, "", true));
            }
        } else {
            if (flag == 0) {
                adapter.addData(new CommentCountItem(bean.total, true, circleId, dynamicId));
                // On a first page that has replies, the input box defaults to replying to the
                // parent comment.
                inputView.setReplyInfo(new WkCircleInputCommentBean(dynamicId, replyId, bean.uName, position, null, true), replyId, bean.uName);
            }
            appendComments(bean);
        }
    }


    @Override
    public void onFailure(int errorType, String msg) {
        adapter.removeAllData();
        adapter.addData(new CircleEmptyState(errorType, msg, true));
    }

    public void setupRecyclerView() {
        RefreshDrawableHeaderView refreshHeaderView = new RefreshDrawableHeaderView(getContext());
        ListFooterView textFooterView = new ListFooterView(getContext());
        recyclerView.setRefreshHeaderView(refreshHeaderView);
        recyclerView.setLoadMoreFooterView(textFooterView);
        recyclerView.setOnLoadMoreListener(this::endLoadMore);
    }

    @Override
    public void onItemChildClick(View view, int parentPosition, int childPosition, Object data) {
        // A row is removed only when the tapped position holds a reply, so the parent row is kept.
        // Row 1 is read as the count row, following the layout onDataLoaded builds. A count of 1
        // drops to 0, and that row becomes an empty state in place.
        if (childPosition == R.id.circle_detail_comment_delete) {
            hasChanged = true;
            if (adapter.getData(parentPosition) instanceof WkCircleSecondaryCommentBean.DataBean.ListBean) {
                adapter.removeData(parentPosition);
                adapter.notifyDataSetChanged();
            }
            Object o = adapter.getData(1);
            if (adapter.getDataSize() > 1 && o instanceof CommentCountItem) {
                CommentCountItem item = (CommentCountItem) o;
                item.count--;
                if (item.count <= 0) {
                    adapter.setData(new CircleEmptyState(100, "", true), 1);
                    adapter.notifyItemChanged(1);
                }

            }
            commentCount--;
        } else if (childPosition == R.id.circle_detail_comment_layout) {
            replyToComment(data);
        } else if (childPosition == R.id.circle_detail_praise_layout) {
            // A like tap only marks the panel as changed.
            hasChanged = true;
        } else if (childPosition == R.id.circle_empty_text) {
            commentPresenter.loadData();
        }
    }

    /**
     * Reloads the first page instead of inserting the new comment locally, so order and totals
     * come from the server. The callback's arguments are not used.
     */
    private void onCommentPosted(String dynamicId, String replyId, String userName, int position, Object result) {
        hasChanged = true;
        commentCount++;
        commentPresenter.loadData();
    }

    /**
     * Switches refresh and load-more off before requesting the next page, so reaching the end
     * again cannot start a second request. appendComments turns load-more back on if more pages
     * remain.
     */
    private void endLoadMore() {
        if (recyclerView == null) {
            return;
        }
        View footerView = recyclerView.getLoadMoreFooterView();
        if (footerView instanceof ListFooterView && commentPresenter != null) {
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            ((ListFooterView) footerView).showLoading();
            commentPresenter.loadMore();
        }
    }

    public String getReplyId() {
        return replyId;
    }

    public void stopTiming() {
        recordTiming(false);
    }

    public void startTiming() {
        recordTiming(true);
    }

    /**
     * true records the start time. false logs the elapsed milliseconds, unless no start was
     * recorded or no time passed; a start at 1000 and a stop at 4500 log 3500. The start time is
     * not reset, so another stop measures from the same start.
     */
    private void recordTiming(boolean isCommentShow) {
        if (isCommentShow) {
            startTime = System.currentTimeMillis();
        } else {
            if (startTime != 0) {
                long currentTime = System.currentTimeMillis();
                long time = currentTime - startTime;
                if (time > 0)
                    BdStatisticsService.getInstance().logEvent("6811",
                            "act_id",
                            "6811",
                            "quanziID",
                            circleId,
                            "dongtaiID",
                            dynamicId,
                            "timing",
                            time);
            }
        }
    }
    
}
