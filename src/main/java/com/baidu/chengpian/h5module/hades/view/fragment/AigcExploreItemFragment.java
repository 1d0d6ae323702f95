/*
 * Shows a two-column grid of explore items for one tag and switches between loading, empty, error
 * and list states. initViews finds the views, creates an ExploreItemFetcher with the fragment as
 * its callback, builds the grid, and shows the loader while items are requested by tag id. The
 * fetcher answers through onFetchDataSuccess or onFetchDataFailure, and both lead to showResult,
 * which picks the visible state and enables pull-to-refresh only when items arrived.
 * Pull-to-refresh and retry request again, and a tapped item sends a statistics event and then
 * opens a prompt link through the host provider.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.h5.ExploreItemFetcher;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.entity.AigcExploreItemEntity;
import com.baidu.chengpian.h5module.hades.view.adapter.AigcExploreItemRecyclerAdapter;
import com.baidu.chengpian.h5module.model.bean.ExploreTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuEmptyView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import app.util5.PrefsStore;
import stats2.ProtocolManager;

import java.util.ArrayList;
import java.util.List;

public class AigcExploreItemFragment extends BaseFragment implements ExploreItemFetcher.ItemsCallback {
    public static final String KEY_8360_SHOW_KEYBOARD = "showKeyBoard8360";

    public IRecyclerView recyclerView;
    public AigcExploreItemRecyclerAdapter adapter;
    /**
     * Created in initViews; until then fetchTagItems does nothing.
     */
    public ExploreItemFetcher presenter;

    // recyclerView layoutManager
    public GridLayoutManager layoutManager;

    public WenkuCommonLoadingView loadingView;
    public NetworkErrorView errorView;
    public WenkuEmptyView emptyView;

    public RefreshDrawableHeaderView refreshHeaderView;

    /**
     * Must be set through setTagItemEntity before initViews runs, otherwise no tag id is available
     * and nothing is ever requested.
     */
    public ExploreTagEntity.SingleTagItemEntity tagItemEntity;

    /**
     * Reports vertical scrolling as always possible; the span count given here is the column count
     * the spacing decoration reads back.
     */
    public static class ScrollableGridLayoutManager2 extends GridLayoutManager {
        AigcExploreItemFragment fragment;
        public ScrollableGridLayoutManager2(AigcExploreItemFragment fragment, Context context, int spanCount) {
            super(context, spanCount);
            this.fragment = fragment;
        }
        @Override
        public boolean canScrollVertically() {
            return  true;
    }}

    public static class ItemClickHandler implements AigcExploreItemRecyclerAdapter.OnItemClickListener {
        AigcExploreItemFragment fragment;
        public ItemClickHandler(AigcExploreItemFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onItemClick(AigcExploreItemEntity.SingleItemEntity item) {
            // Event 8081 carries 1 or 0 for VIP, the item title, and a stored preference value
            // that falls back to "0" when unset.
            BdStatisticsService.getInstance().sendEvent("8081",
                    "act_id","8081",
                    "isVip", WKConfig.getInstance().isVip()?1:0,
                    "promptName",item.title,
                    "tfViewAI", PrefsStore.getInstance().getString("key_tfai_state_type_8260", "0"));
            fragment.openPrompt(item);
        }
    }

    public static class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        AigcExploreItemFragment fragment;
        public SpacingItemDecoration(AigcExploreItemFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The column comes from the adapter position modulo the span count, so with two spans
            // position 2 is column 0 and position 3 is column 1.
            int position = parent.getChildAdapterPosition(view);
            int column = position % fragment.layoutManager.getSpanCount();

            // Position 0 always lands in column 0, so the first item gets no offsets at all.
            if (position == 0 && column == 0) {
                return;
            }
            // Every other item gets 5dp on each side and 10dp below, and the outer edge is then
            // widened to 15dp: column 0 gets left 15, right 5, and column 1 gets left 5, right 15.
            outRect.left = DeviceUtils.dpToPx(fragment.getContext(), 5.0f);
            outRect.right = DeviceUtils.dpToPx(fragment.getContext(), 5.0f);
            outRect.bottom = DeviceUtils.dpToPx(fragment.getContext(), 10.0f);
            if (column == 0) {
                outRect.left = DeviceUtils.dpToPx(fragment.getContext(), 15.0f);
            } else if (column == 1) {
                outRect.right = DeviceUtils.dpToPx(fragment.getContext(), 15.0f);
            }
        }
    }

    public static class RefreshHandler implements OnRefreshListener {
        AigcExploreItemFragment fragment;
        public RefreshHandler(AigcExploreItemFragment fragment) {
            this.fragment = fragment;
        }
        @Override
        public void onRefresh() {
            fragment.fetchTagItems();
        }
    }

    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_new_aigc_explore_item;
    }

    /**
     * Uses the tag's title when it has one, else the base class title.
     */
    @Override
    public String getPageTitle() {
        if (tagItemEntity != null && !TextUtils.isEmpty(tagItemEntity.title)) {
            return tagItemEntity.title;
        }

        return super.getPageTitle();
    }

    public ExploreTagEntity.SingleTagItemEntity getTagItemEntity() {
        return tagItemEntity;
    }

    public void setTagItemEntity(ExploreTagEntity.SingleTagItemEntity tagItemEntity) {
        this.tagItemEntity = tagItemEntity;
    }


    @Override
    public void initViews() {
        super.initViews();

        this.recyclerView = mContainer.findViewById(R.id.explore_recyclerView);
        this.loadingView = mContainer.findViewById(R.id.loading_view);
        this.errorView = mContainer.findViewById(R.id.error_view);
        this.emptyView = mContainer.findViewById(R.id.empty_view);

        // The fetcher calls back into this fragment, so the views looked up above must already be
        // assigned when a result comes in.
        this.presenter = new ExploreItemFetcher(this);
        if (tagItemEntity != null && !TextUtils.isEmpty(tagItemEntity.tagId)) {
            this.presenter.fetchItems(tagItemEntity.tagId);
        }

        // The grid and error view are set up first, then startLoading shows the loader and asks
        // the presenter for the tag's items.
        initRecyclerView();
        initErrorView();
        startLoading();
    }

    /**
     * Builds a deep link only for an item with a non-empty promptId, otherwise nothing happens.
     * The title, thumbnail URL and extjson are URI-encoded so spaces or ampersands in them cannot
     * break the query. promptId, isImageGeneration and intent are appended as they are. For
     * example, a title of "a b" becomes promptName=a%20b.
     */
    public final void openPrompt(AigcExploreItemEntity.SingleItemEntity item) {
        if (item != null && !TextUtils.isEmpty(item.promptId)) {
            String promptAigcUrl = "exampleapp://app.example/operation?type=199&is_need_login=true&from=explore_tab&" +
                    "promptId=" + item.promptId +
                    "&promptName=" + Uri.encode(item.title) +
                    "&promptThumbUrl=" + Uri.encode(item.thumbUrl) +
                    "&isImageGeneration=" + item.isImageGeneration +
                    "&intent=" + item.intent +
                    "&extjson=" + Uri.encode(item.extjson);
            // With pinnedFlag set, the link also asks for the keyboard, with empty keyboard
            // content.
            if (WKConfig.getInstance().pinnedFlag) {
                promptAigcUrl = promptAigcUrl + "&callKeyboard=1&keyboardContent=";
            }
            ProtocolManager.getInstance().getHostProvider().openUrl(getActivity(), promptAigcUrl);
        }
    }

    private void initRecyclerView() {
        // Without the list view nothing else here is set up, and showResult then returns early for
        // the same reason, so refreshHeaderView is set whenever showResult reaches it.
        if (recyclerView == null) {
            return;
        }
        // Two columns; SpacingItemDecoration's column 0 and column 1 cases assume this count.
        layoutManager = new ScrollableGridLayoutManager2(this, mContext, 2);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AigcExploreItemRecyclerAdapter(mContext, layoutManager);
        adapter.setOnItemClickListener(new ItemClickHandler(this));
        recyclerView.setIAdapter(adapter);

        recyclerView.addItemDecoration(new SpacingItemDecoration(this));
        // Refresh stays off until showResult enables it for a non-empty result.
        recyclerView.setRefreshEnabled(false);

        refreshHeaderView = new RefreshDrawableHeaderView(getContext());
        recyclerView.setRefreshHeaderView(refreshHeaderView);
        recyclerView.setOnRefreshListener(new RefreshHandler(this));
    }

    private void initErrorView() {
        if (errorView == null) {
            return;
        }

        errorView.setBgColor(Color.TRANSPARENT);
        // Tapping the error view retries through onRetryClick.
        errorView.setOnClickListener(this::onRetryClick);
    }

    private void startLoading() {
        showLoadingView(true);
        fetchTagItems();
    }

    private void fetchTagItems() {
        // Skipped when the presenter is not yet created or the tag has no id, so no request is
        // sent.
        if(presenter != null) {
            if (tagItemEntity != null && !TextUtils.isEmpty(tagItemEntity.tagId)) {
                presenter.fetchItems(tagItemEntity.tagId);
            }
        }
    }

    public final void onRetryClick(View view) {
        // With a network, the loader is shown and items are requested again; without one, the
        // error view simply stays visible.
        if (NetworkUtils2.isNetworkAvailable(getContext())) {
            startLoading();
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The argument means "error": true shows the error view and hides the list, false shows the
     * list and hides the error view.
     */
    private void setListVisible(boolean error) {
        if (errorView != null) {
            errorView.setVisibility(error ? View.VISIBLE : View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(error ? View.GONE : View.VISIBLE);
        }
    }

    private void showLoadingView(boolean isShow) {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Toggles the loading view's own animation state as well as its visibility.
        loadingView.showLoadingView(isShow);
    }

    @Override
    public void onFetchDataFailure() {
        // An empty list with isSuccess false makes showResult show the error view.
        showResult(false, new ArrayList<>());
    }

    @Override
    public void onFetchDataSuccess(List<AigcExploreItemEntity.SingleItemEntity> list) {
        // The adapter is updated only for a non-empty list; for a null or empty list it keeps
        // whatever items it already had while the empty view is shown.
        if (list != null && list.size() > 0) {
            showResult(true, list);
            adapter.updateData(list);
        } else {
            showResult(true, list);
        }
    }

    private void showEmptyView(boolean isShow) {
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Success with items shows the list, hides the empty view and enables refresh. Success with no
     * items shows the empty view and the list view, and leaves refresh off. Failure hides the
     * list, shows the error view and leaves refresh off. In every case the loader is hidden first.
     */
    public final void showResult(boolean isSuccess, List<AigcExploreItemEntity.SingleItemEntity> list) {
        if (recyclerView == null) {
            return;
        }

        boolean isHasData = false;

        showLoadingView(false);
        if (isSuccess) {
            if (list != null && list.size() > 0) {
                isHasData = true;
                showEmptyView(false);
                setListVisible(false);
            } else {
                isHasData = false;
                showEmptyView(true);
                setListVisible(false);
            }
        } else {
            showEmptyView(false);
            setListVisible(true);
            isHasData = false;
        }

        // Ends any pull in progress before refresh is enabled or disabled, then lets the header
        // finish its animation.
        recyclerView.setRefreshing(false);
        recyclerView.setRefreshEnabled(isHasData);
        refreshHeaderView.onComplete();
    }

}
