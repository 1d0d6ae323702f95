/*
 * Shows a list of recommended documents for the document being edited, fetched through a presenter
 * from its id, tag and title. The fragment moves between four page states (loading, normal, error,
 * empty); setPageState is the single switch that picks which of the list or the status text is
 * visible. A collapsed flag, shared with the scroll listener and the layout code, selects a short
 * horizontal strip of at most five items or a taller vertical list of all items. setDocInfo must
 * run before fetchRecommendDocs, and results arrive through a listener that stores them and
 * refreshes the adapter.
 */
package com.baidu.datalib.docedit.preview.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKEventResponsePriorityView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.adapter.WKHeuristicAdapter;
import com.baidu.datalib.docedit.dialog.WKDocEditReferenceDocActivity;
import com.baidu.datalib.docedit.presenter.HeuristicPresenter;
import com.baidu.datalib.docedit.preview.entity.DocEditPreviewEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

public class DocEditPreviewHeuristicFragment extends BaseFragment {

    public WenkuCommonLoadingView loadingView;

    public RecyclerView recyclerView;
    public WKHeuristicAdapter adapter;
    public LinearLayoutManager layoutManager;

    /**
     * Starts collapsed, matching the horizontal orientation and the 97dp height that initViews
     * sets up.
     */
    public boolean collapsed = true;

    public String docId;

    public String docTag;

    public String docTitle;

    public WKTextView retryText;
    public WKEventResponsePriorityView eventResponseView;
    public WKImageView gradientShadow;

    /**
     * Supplies the page title; only replaced through setData, so it stays null until a non-null
     * item is passed with isReplace true.
     */
    public DocEditPreviewEntity.BtnItem buttonItem;

    public HeuristicPresenter presenter;

    /**
     * Replaced only by a non-empty fetch result, so an empty or failed fetch leaves the previous
     * list in place.
     */
    public List<DocShopRecommendEntity.RecommItem> recommDocs;

    private static final int PAGE_STATE_LOADING = 0;
    private static final int PAGE_STATE_NORMAL = 1;
    private static final int PAGE_STATE_ERROR = 2;
    private static final int PAGE_STATE_EMPTY = 3;

    @IntDef({PAGE_STATE_LOADING, PAGE_STATE_NORMAL, PAGE_STATE_ERROR, PAGE_STATE_EMPTY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageState {

    }

    /**
     * Starts at NORMAL, so a first setPageState(PAGE_STATE_NORMAL) is a no-op and leaves the views
     * as inflated.
     */
    @PageState
    public int pageState = PAGE_STATE_NORMAL;

    /**
     * Running sum of vertical scroll deltas from the scroll listener; in horizontal mode dy is
     * normally zero, so it only grows while expanded.
     */
    public int scrollOffset = 0;

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_doc_edit_preview_heuristic;
    }

    @Override
    public String getPageTitle() {
        // Falls back to an empty string while no button item has been set.
        return buttonItem != null ? buttonItem.title : "";
    }

    @Override
    public void initViews() {
        // Every view lookup reads mContainer, so the base class must have inflated the layout
        // before this runs.
        super.initViews();
        eventResponseView = mContainer.findViewById(R.id.v_event_response);
        gradientShadow = mContainer.findViewById(R.id.iv_gradient_shadow);

        recyclerView = mContainer.findViewById(R.id.irv_recycler_view);
        loadingView = mContainer.findViewById(R.id.v_loading);
        retryText = mContainer.findViewById(R.id.wtv_retry);
        retryText.setOnClickListener(new RetryClickListener(this));

        // Adapter and layout manager both start horizontal to match the collapsed default;
        // setCollapsed later switches the two together.
        adapter = new WKHeuristicAdapter();
        adapter.setOrientation(LinearLayoutManager.HORIZONTAL);
        adapter.setOnItemClickListener(new ItemClickListener(this));
        recyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new ScrollListener(this));

        presenter = new HeuristicPresenter();

        // Runs last so the height constraint is applied to the views just found, using the
        // collapsed 97dp height.
        updateLayoutConstraints();
    }

    private static class ScrollListener extends RecyclerView.OnScrollListener {
        private final DocEditPreviewHeuristicFragment hostFragment;

        private ScrollListener(DocEditPreviewHeuristicFragment hostFragment) {
            this.hostFragment = hostFragment;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            hostFragment.scrollOffset += dy;
            // The shadow is only shown in the expanded list once it has been scrolled down
            if (hostFragment.gradientShadow != null) {
                if (!hostFragment.collapsed && hostFragment.scrollOffset > 0) {
                    hostFragment.gradientShadow.setVisibility(View.VISIBLE);
                } else {
                    hostFragment.gradientShadow.setVisibility(View.GONE);
                }
            }
        }
    }

    private static class RetryClickListener implements View.OnClickListener {
        private final DocEditPreviewHeuristicFragment hostFragment;

        private RetryClickListener(DocEditPreviewHeuristicFragment hostFragment) {
            this.hostFragment = hostFragment;
        }

        @Override
        public void onClick(View view) {
            // A tap on the status text only retries while in the error state; the same text also
            // shows the loading and empty messages, where taps are ignored.
            if (hostFragment.pageState == PAGE_STATE_ERROR) {
                if (!ClickUtils3.isQuickDoubleTap()) {
                    hostFragment.fetchRecommendDocs();
                }
            }
        }
    }

    private static class ItemClickListener implements WKHeuristicAdapter.OnItemClickListener {
        private final DocEditPreviewHeuristicFragment hostFragment;

        private ItemClickListener(DocEditPreviewHeuristicFragment hostFragment) {
            this.hostFragment = hostFragment;
        }

        @Override
        public void onItemClick(DocShopRecommendEntity.RecommItem item, int position) {
            // Double-tap guard keeps one tap from opening the reference page twice.
            if (!ClickUtils3.isQuickDoubleTap()) {
                String bdVersion = DeviceUtils2.getVersionName(ProtocolManager.getInstance()
                        .getHostProvider().getContext());
                // Appends the app version and the tapped item's goodsId as query parameters to the
                // activity's base URL.
                String url = WKDocEditReferenceDocActivity.LOAD_URL + "?app_ver="
                        + bdVersion + "&dialog_type=refer_source&preview_rec_doc=true&doc_id="
                        + item.goodsId;
                WKDocEditReferenceDocActivity.start(hostFragment.mContext, url);
                BdStatisticsService.getInstance().trackAction("8317");
            }
        }
    }

    @NonNull
    public final List<DocShopRecommendEntity.RecommItem> computeVisibleDocs() {
        // Before any successful fetch there is nothing to show, so a fresh empty list is returned
        // rather than null.
        if (recommDocs == null) {
            return new ArrayList<>();
        }
        // For example, with 8 docs: collapsed returns the first 5 as a subList view backed by
        // recommDocs; expanded returns all 8.
        if (collapsed && recommDocs.size() > 5) {
            return recommDocs.subList(0, 5);
        } else {
            return recommDocs;
        }
    }

    public final boolean isLoading() {
        return pageState == PAGE_STATE_LOADING;
    }

    public final void setPageState(@PageState int pageState) {
        // Repeating the current state returns early, so the show methods run only on an actual
        // change.
        if (pageState == this.pageState) {
            return;
        }

        this.pageState = pageState;
        switch (pageState) {
            case PAGE_STATE_LOADING:
                showLoadingView();
                break;
            case PAGE_STATE_NORMAL:
                showRecommList();
                break;
            case PAGE_STATE_ERROR:
                showErrorView();
                break;
            case PAGE_STATE_EMPTY:
                showEmptyHint();
                break;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCollapsed(boolean collapsed) {
        // Same value is a no-op, so layout and adapter data are not rebuilt needlessly.
        if (this.collapsed == collapsed) {
            return;
        }
        try {
            this.collapsed = collapsed;
            if (this.collapsed) {
                // The scroll listener only re-evaluates the shadow on a scroll event, so
                // collapsing hides it here directly.
                if (gradientShadow != null) {
                    gradientShadow.setVisibility(View.GONE);
                }
            }
            // Order matters: height first, then both orientations, then data, so the adapter
            // reloads with the five-item cap or the full list for the new mode.
            updateLayoutConstraints();
            layoutManager.setOrientation(this.collapsed ? LinearLayoutManager.HORIZONTAL :
                    LinearLayoutManager.VERTICAL);
            adapter.setOrientation(this.collapsed ? LinearLayoutManager.HORIZONTAL :
                    LinearLayoutManager.VERTICAL);
            adapter.setData(computeVisibleDocs());
        } catch (Exception ignored) {

        }
    }

    public void setData(boolean isReplace, DocEditPreviewEntity.BtnItem buttonItem) {
        // Ignored unless isReplace is true and the item is non-null, so the earlier button item is
        // kept otherwise.
        if (isReplace) {
            if (buttonItem != null) {
                this.buttonItem = buttonItem;
            }
        }
    }

    public void setDocInfo(String docId, String docTag, String docTitle) {
        this.docId = docId;
        this.docTag = docTag;
        this.docTitle = docTitle;
        // Title is cut to its first 15 characters; for example a 20-character title keeps
        // characters 0 to 14. Null or empty titles pass through as given.
        if (!TextUtils.isEmpty(docTitle) && docTitle.length() > 15) {
            this.docTitle = docTitle.substring(0, 15);
        }
    }

    public void fetchRecommendDocs() {
        // With no id, tag or title there is nothing to query, so the empty hint is shown without a
        // request.
        if (TextUtils.isEmpty(docId) && TextUtils.isEmpty(docTag) && TextUtils.isEmpty(docTitle)) {
            setPageState(PAGE_STATE_EMPTY);
            return;
        }
        // A request already in flight makes later calls return, so only one fetch runs at a time.
        if (isLoading()) {
            return;
        }
        setPageState(PAGE_STATE_LOADING);
        presenter.fetchRecommendations(docId, docTag, docTitle, new FetchListener(this));
    }

    private static class FetchListener implements HeuristicPresenter.OnFetchDataListener {
        private final DocEditPreviewHeuristicFragment hostFragment;

        private FetchListener(DocEditPreviewHeuristicFragment hostFragment) {
            this.hostFragment = hostFragment;
        }

        @Override
        public void onSuccess(List<DocShopRecommendEntity.RecommItem> recommItems) {
            // Switching to NORMAL first makes the list visible; an empty or null result then moves
            // straight on to EMPTY.
            hostFragment.setPageState(PAGE_STATE_NORMAL);
            if (recommItems != null && recommItems.size() > 0) {
                hostFragment.recommDocs = recommItems;
                hostFragment.adapter.setData(hostFragment.computeVisibleDocs());
            } else {
                hostFragment.setPageState(PAGE_STATE_EMPTY);
            }
        }

        @Override
        public void onFailure(String msg) {
            // The failure message is not shown; the error text offers a retry through
            // RetryClickListener.
            hostFragment.setPageState(PAGE_STATE_ERROR);
        }
    }

    // Expanded: half the screen height minus 47dp (356dp as fallback); collapsed: 97dp
    public final void updateLayoutConstraints() {
        // Clones the current constraints, changes only the height of the event-response view and
        // applies them back; exceptions, such as mContainer not being a ConstraintLayout, are
        // swallowed and the layout is left as is.
        try {
            ConstraintSet set = new ConstraintSet();
            set.clone((ConstraintLayout) mContainer);
            // For example, a 1920px screen at density 3 gives 960 - 141 = 819px; a zero or
            // negative result falls back to 356dp, and collapsed mode overrides both.
            int height = DeviceUtils2.getScreenHeight(mContext) / 2
                    - DeviceUtils2.dpToPxGlobal(47f);
            if (height <= 0) {
                height = DeviceUtils2.dpToPxGlobal(356f);
            }
            if (collapsed) {
                height = DeviceUtils2.dpToPxGlobal(97f);
            }
            set.constrainHeight(R.id.v_event_response, height);
            set.applyTo((ConstraintLayout) mContainer);
        } catch (Exception ignored) {
        }
    }

    private void showLoadingView() {
        // If the adapter already holds items, they stay on screen during a reload and no loading
        // text is shown.
        if (adapter.getItemCount() > 0) {
            return;
        }
        if (recyclerView != null) {
            // INVISIBLE rather than GONE keeps the list's space in the layout while the status
            // text is shown.
            recyclerView.setVisibility(View.INVISIBLE);
        }
        if (loadingView != null) {
            // The loading indicator stays hidden; the status text with a "loading" message is what
            // signals progress.
            loadingView.setVisibility(View.GONE);
        }
        if (retryText != null) {
            retryText.setVisibility(View.VISIBLE);
            retryText.setText("加载中...");
        }
    }

    private void showErrorView() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (retryText != null) {
            retryText.setVisibility(View.VISIBLE);
            // Shows a network-error message asking the user to tap to retry; that tap is handled
            // by RetryClickListener.
            retryText.setText("网络异常，点击重试");
        }
    }

    public final void showEmptyHint() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.INVISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (retryText != null) {
            retryText.setVisibility(View.VISIBLE);
            // Empty state hint, reached when there is no document info to query or when the fetch
            // returns nothing.
            retryText.setText("先去写点什么吧...");
        }
    }

    public final void showRecommList() {
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (retryText != null) {
            // Hiding the status text also removes the only retry target, which is why the retry
            // listener checks the page state.
            retryText.setVisibility(View.GONE);
        }
    }
}
