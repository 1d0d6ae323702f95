/*
 * Shows a circle's featured collections in a two-column pull-to-refresh list with load-more
 * paging, and receives results from the presenter through the FeaturedCollectionView callbacks.
 * initViews builds the list, adds the empty/fail view and a count header, then posts a
 * RefreshRunnable. refresh and loadMore disable both refresh and load-more before calling the
 * presenter. Each callback re-enables refresh, while load-more is set from hasMore only on
 * success. An empty result, or a failed refresh with no items, stretches the header container to
 * fill the list so the empty/fail view takes the screen.
 */
package com.baidu.wkcircle.featuredcollection.view.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import component.toolkit.utils.DensityUtils;
import app.statusbar.StatusBarHelper;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.featuredcollection.entity.CircleFeatureCollectionResponse;
import com.baidu.wkcircle.featuredcollection.view.adapter.FeaturedCollectionAdapter;
import com.baidu.wkcircle.featuredcollection.view.widget.CircleFeatureCollectionEmptyOrLoadFailView;

import component.toolkit.utils.toast.WenkuToast;

import java.util.List;

import presenter.CollectionPresenter;
import presenter.MultiPlayer;

import contract.FeaturedCollectionView;

import listener.NotificationHelper;
import listener.RefreshListener;
import listener.RefreshRunnable;

public class WKCircleFeaturedCollectionActivity extends BaseActivity implements View.OnClickListener, FeaturedCollectionView {
    public WKTextView mTitleView;//标题
    public WKTextView mCountView;//合辑数量
    public ImageView mBackButton;//返回按钮
    public IRecyclerView mRecyclerView;//合辑列表
    public String mCircleId;//圈子ID
    public FeaturedCollectionAdapter mAdapter;
    public MultiPlayer mPresenter;
    public ListFooterView mFooterView;//加载更多view
    public CircleFeatureCollectionEmptyOrLoadFailView mEmptyOrFailView;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_wk_cirlce_featured_collection;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // Reads from getIntent() rather than the intent parameter; mCircleId stays null if the
        // "circle_id" extra is missing, and that value is passed to the adapter, statistics call
        // and presenter requests.
        mCircleId = getIntent().getStringExtra("circle_id");
    }


    @Override
    public void initViews() {
        super.initViews();
        // Created before anything else because loadData, loadMore and refresh all go through
        // mPresenter.
        mPresenter = new CollectionPresenter(this);
        mTitleView = findViewById(R.id.title);
        mBackButton = findViewById(R.id.backbutton);
        mRecyclerView = findViewById(R.id.collection_list_rv);
        setStatusBarViewHeight(findViewById(R.id.status_bar));
        mBackButton.setOnClickListener(this);
        mTitleView.setText(getString(R.string.circle_feature_collection));
        // initRecyclerView must come first: it sets the adapter and adds the empty/fail view as a
        // header, and the count header is added after it.
        initRecyclerView();
        addCountHeader();
        // Posting runs the runnable on the UI thread after initViews finishes rather than inline.
        mRecyclerView.post(new RefreshRunnable(this));
        //6814
        BdStatisticsService.getInstance().addAct("6814", "act_id", "6814", "quanziID", mCircleId);
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        mAdapter = new FeaturedCollectionAdapter(this, mCircleId);
        // Two spans per row; ItemSpacingDecoration picks the left or right column by position
        // parity on that basis.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setIAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(this));

        // Hidden until a refresh ends empty or fails with nothing shown; because it lives in the
        // header container, setHeaderHeight decides how much space it gets.
        mEmptyOrFailView = new CircleFeatureCollectionEmptyOrLoadFailView(this);
        // The empty/fail view can fill the list.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mEmptyOrFailView.setLayoutParams(lp);
        mEmptyOrFailView.setVisibility(View.GONE);
        mRecyclerView.addHeaderView(mEmptyOrFailView);

        RefreshDrawableHeaderView headerView = new RefreshDrawableHeaderView(this);
        mFooterView = new ListFooterView(this);
        mRecyclerView.setRefreshHeaderView(headerView);
        mRecyclerView.setLoadMoreFooterView(mFooterView);
        mRecyclerView.setRefreshEnabled(true);
        mRecyclerView.setOnRefreshListener(new RefreshListener(this));
        // refresh, loadMore and loadData are private, so the static call* methods below are how
        // other classes reach them.
        mRecyclerView.setOnLoadMoreListener(new NotificationHelper(this));
    }

    /**
     * 添加合辑数量头部
     */
    private void addCountHeader() {
        mCountView = new WKTextView(this);
        mCountView.setPadding(DensityUtils.dp2px(19), 0, 0, 0);
        mCountView.setGravity(Gravity.CENTER_VERTICAL);
        mCountView.setTextColor(ContextCompat.getColor(this, R.color.color_858585));
        mCountView.setTextSize(14);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(46));
        mCountView.setLayoutParams(lp);
        mRecyclerView.addHeaderView(mCountView);
        // A placeholder count of 10 is shown until a successful response replaces it with the
        // server's count.
        mCountView.setText(String.format(getString(R.string.circle_collection_count), 10));
    }

    /****
     * 控制头部的高度
     * */
    private void setHeaderHeight(int h) {
        // Resizes the whole header container, which holds both the empty/fail view and the count
        // header. MATCH_PARENT lets the empty/fail view fill the list, and WRAP_CONTENT shrinks it
        // back.
        View header = mRecyclerView.getHeaderContainer();
        ViewGroup.LayoutParams layoutParams = header.getLayoutParams();
        layoutParams.height = h;
        header.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backbutton) {
            onBackPressed();
        }

    }

    /**
     * 显示合辑列表
     */
    @Override
    public void onRefreshSuccess(List<CircleFeatureCollectionResponse.CircleFeatureCollection> courses, int count, boolean hasMore) {
        // Clearing first means a refresh replaces every page loaded so far instead of adding to
        // them.
        mAdapter.clearCollections();
        mAdapter.appendCollections(courses);
        mRecyclerView.setRefreshEnabled(true);
        mRecyclerView.setRefreshing(false);
        updateLoadMoreState(hasMore);
        mCountView.setText(String.format(getString(R.string.circle_collection_count), count));
        // Checked after appending, so an empty courses list switches to the empty state.
        if (mAdapter.getItemCount() == 0) {
            mEmptyOrFailView.showEmpty();
            setHeaderHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mEmptyOrFailView.hide();
            setHeaderHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onLoadMoreSuccess(List<CircleFeatureCollectionResponse.CircleFeatureCollection> courses, int count, boolean hasMore) {
        // Ends the footer's loading state, which loadMore checks through isLoading before sending
        // another request.
        mFooterView.finishLoading();
        // Appends without clearing and leaves the empty/fail view as it was.
        mAdapter.appendCollections(courses);
        mRecyclerView.setRefreshEnabled(true);
        updateLoadMoreState(hasMore);
        mCountView.setText(String.format(getString(R.string.circle_collection_count), count));
    }

    /**
     * 加载列表数据出错
     */
    @Override
    public void onRefreshFail(String msg) {
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setRefreshEnabled(true);
        WenkuToast.showShort(this, msg);
        // If items are already shown, a failed refresh keeps them and only shows the toast.
        if (mAdapter.getItemCount() == 0) {
            mEmptyOrFailView.showLoadFailed();
            setHeaderHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onLoadMoreFail(String msg) {
        // Load-more stays off here, because loadMore turned it off and only updateLoadMoreState
        // turns it back on; pulling to refresh is still possible.
        mFooterView.finishLoading();
        mRecyclerView.setRefreshEnabled(true);
        WenkuToast.showShort(this, msg);
    }


    /**
     * 获取数据
     */
    private void loadData() {
        // Sends the same request as refresh but leaves refresh and load-more enabled.
        mPresenter.requestData(mCircleId);
    }

    public static void callLoadData(WKCircleFeaturedCollectionActivity a) {
        a.loadData();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Prevents a duplicate request when load-more fires again before the previous response
        // arrives.
        if (!mFooterView.isLoading()) {
            mFooterView.showLoading();
            // Disabling both gestures keeps a refresh and a load-more from running at once; the
            // callbacks turn refresh back on.
            mRecyclerView.setRefreshEnabled(false);
            mRecyclerView.setLoadMoreEnabled(false);
            mPresenter.requestMoreData(mCircleId);
        }
    }

    public static void callLoadMore(WKCircleFeaturedCollectionActivity a) {
        a.loadMore();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Unlike loadMore there is no in-flight check, so disabling both gestures is what blocks a
        // second request.
        mRecyclerView.setRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        mPresenter.requestData(mCircleId);
    }

    public static void callRefresh(WKCircleFeaturedCollectionActivity a) {
        a.refresh();
    }

    public void updateLoadMoreState(boolean hasMore) {
        // With hasMore false the load-more trigger is disabled and the footer hidden, so the list
        // simply ends.
        mRecyclerView.setLoadMoreEnabled(hasMore);
        if (hasMore) {
            mFooterView.setFooterVisibility(View.VISIBLE);
        } else {
            mFooterView.setFooterVisibility(View.GONE);
        }
    }

    /******
     * 设置状态栏
     */
    @Override
    public void setStatusBarViewHeight(View statusBarView) {
        statusBarView.setVisibility(View.VISIBLE);
        // Sizes the status-bar placeholder to the device's real status-bar height so content
        // starts below it.
        int height = StatusBarHelper.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = height;
        statusBarView.setLayoutParams(layoutParams);
    }
}
