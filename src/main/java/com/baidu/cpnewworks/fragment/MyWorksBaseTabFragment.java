/*
 * Abstract base for a top-level works tab that shows a staggered list, an empty view and a loading
 * view, with subclasses supplying list setup, loading and polling. initViews binds the views,
 * registers for login events and starts the first load, while login, logout, pause, resume and
 * view destruction clear the polling tasks. On resume and on tab change it fetches the first 60
 * items through a lazily built TagWorksLoader and hands them to RequestCallback, which records
 * their showDocIds and calls refreshDataIfNeed. Helper listeners and runnables in the same package
 * read its public fields and static accessors.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.cpnewworks.entity.WorksItemHolder;
import com.baidu.cpnewworks.entity.WorksListEntity;
import com.baidu.cpnewworks.manager.WorkListStatusPollingManager;
import com.baidu.cpnewworks.view.WorkListEmptyView;
import com.baidu.cpworks.R;
import app.account.ServiceRegistry;
import app.works.mine.TagWorksLoader;
import app.util5.TaskExecutor2;
import stats3.StatisticsLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 作品列表一级tab fragment基类
 *
 */
public abstract class MyWorksBaseTabFragment extends BaseFragment implements ILoginListener {
    /**
     * Stays null until the first getPresenter call creates it.
     */
    public TagWorksLoader mPresenter;

    public IRecyclerView mIRecyclerView;
    public StaggeredGridLayoutManager mWaterFallLayoutManager;
    public CpCommonLoadingView mVLoading;
    public WorkListEmptyView mEmptyView;
    public NewMyWorksTagEntity mHomeTabBean;
    public NewMyWorksTagEntity.TagChildEntity mCurrSelectedSubTab;
    /**
     * Size of page 0 that checkAndRefreshDataOnResume fetches to compare with the items already
     * shown.
     */
    public static final int CHECK_REFRESH_ITEM_COUNT = 60;
    /**
     * Holds the showDocIds from the latest comparison fetch. saveData replaces the contents, and
     * RequestCallback skips the replace when the new ids are equal in the same order.
     */
    public List<String> mSavedShowDocIds = new ArrayList<>();
    /**
     * Stays true until the first comparison request gets any response, success or error. While
     * true, onResume runs the check even if isFragmentVisible() is false.
     */
    public boolean mIsFirstCompareRefresh = true;
    /**
     * Prevents overlapping comparison requests: it is set before fetching and cleared by
     * RequestCallback and by onPause.
     */
    public boolean mIsRequesting = false;
    /**
     * statisticsPageShow logs nothing while this is false.
     */
    public boolean mHasDataLoadFinish = false;

    public abstract void batchUpdateItems(WorksListEntity.DataBean data);

    /**
     * Routes polling updates to batchUpdateItems.
     */
    public WorkListStatusPollingManager.OnBatchWorkStatusChangeListener mBatchStatusChangeListener = new BatchStatusChangeListener(this);

    /**
     * 供同包类访问宿主Activity
     */
    public static BaseFragmentActivity getHostActivity(MyWorksBaseTabFragment fragment) {
        return fragment.mContext;
    }

    /**
     * Each of these static accessors returns mContext, so they all return the same activity;
     * EmptyBtnClickListener calls a different one in each branch.
     */
    public static BaseFragmentActivity getClickHostActivity(MyWorksBaseTabFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getGoodsHostActivity(MyWorksBaseTabFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getBuilderHostActivity(MyWorksBaseTabFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getVideoHostActivity(MyWorksBaseTabFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getArGoodsHostActivity(MyWorksBaseTabFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getDocumentHostActivity(MyWorksBaseTabFragment fragment) {
        return fragment.mContext;
    }

    /**
     * 支持子类调用
     */
    public abstract void refreshData();

    /**
     * Replaces the sub-tab and reloads, but a presenter that already exists keeps the sub-tab it
     * was built with.
     */
    public void updateCurrSelectedSubTab(NewMyWorksTagEntity.TagChildEntity childEntity) {
        mCurrSelectedSubTab = childEntity;
        refreshData();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_new_my_works_tab_list_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The views are looked up before setupRecyclerView and setEmptyViewListener, which use
        // them. If an id is missing from the layout, its field stays null and the later null
        // checks skip it.
        mIRecyclerView = mContainer.findViewById(R.id.i_recycler_view);
        mEmptyView = mContainer.findViewById(R.id.v_empty);
        mVLoading = mContainer.findViewById(R.id.v_loading);
        if (mVLoading != null) {
            mVLoading.setLoadingText(getString(R.string.work_list_loading_text));
            mVLoading.setLoadingColorBg(getResources().getColor(R.color.color_fafafb));
            mVLoading.setViewLoadingVerticalBias(0.15f);
        }
        setupRecyclerView();
        setEmptyViewListener();
        // Removed again in onDestroyView.
        ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
        showCommonLoading();
        refreshData();
    }

    /**
     * 支持子类调用
     */
    public abstract void setupRecyclerView();

    /**
     * 支持子类调用
     */
    public abstract int getListItemCount();

    public void setEmptyViewListener() {
        if (mEmptyView == null) {
            return;
        }
        mEmptyView.setOnEmptyBtnClickListener(new EmptyBtnClickListener(this));
    }

    /**
     * 支持子类调用
     */
    public TagWorksLoader getPresenter() {
        // The loader captures mCurrSelectedSubTab at creation, and every later call returns the
        // same instance.
        if (mPresenter == null) {
            mPresenter = new TagWorksLoader(mCurrSelectedSubTab);
        }
        return mPresenter;
    }

    @NonNull
    public StaggeredGridLayoutManager getWaterFallLayoutLayoutManager(int spanCount) {
        if (mWaterFallLayoutManager == null) {
            // Only the first call's spanCount takes effect, and 0 or less falls back to 3. For
            // example, a first call with 0 gives 3 vertical spans, and a later call with 5 still
            // returns that 3-span manager.
            if (spanCount <= 0) {
                spanCount = 3;
            }
            mWaterFallLayoutManager = new StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL);
            // 0 is StaggeredGridLayoutManager.GAP_HANDLING_NONE, so items are not moved to close
            // gaps.
            mWaterFallLayoutManager.setGapStrategy(0);
        }
        return mWaterFallLayoutManager;
    }

    /**
     * 支持子类调用
     */
    public void updateEmptyView(boolean isHasData) {
        // Passing true shows the empty view and makes the list INVISIBLE, which keeps its space.
        // Passing false hides the empty view with GONE and shows the list. RequestCallback passes
        // true for an empty result.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(isHasData ? View.VISIBLE : View.GONE);
        }
        if (mIRecyclerView != null) {
            mIRecyclerView.setVisibility(isHasData ? View.INVISIBLE : View.VISIBLE);
        }

        updateRefreshFooter(isHasData);
        // Batch polling is removed on every call, whichever way the views switch.
        removeBatchPollingTask();
    }

    /**
     * 支持子类调用
     */
    public abstract void updateRefreshFooter(boolean hasData);

    public abstract void removeBatchPollingTask();

    public void showCommonLoading() {
        // No loading is started for an invalid activity.
        if (CommonUtils2.isActivityInvalid(mContext)) {
            return;
        }
        if (mVLoading != null) {
            mVLoading.startLoading();
        }
    }

    public void hideCommonLoading() {
        if (mVLoading != null) {
            mVLoading.stopLoading();
        }
    }
    
    
    @Override
    public void onFragmentVisible() {
        statisticsPageShowIsVisible();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        //页面返回前台时，清除状态变化的轮训
        clearPollingTasks();
        
        // isVisible() is the platform check that the fragment is added, not hidden and attached.
        // While mIsFirstCompareRefresh is true, the check runs without isFragmentVisible().
        if (isVisible() && (isFragmentVisible() || mIsFirstCompareRefresh)) {
            checkAndRefreshDataOnResume();
        }
       
    }
    

    @Override
    public void onPause() {
        super.onPause();
        //页面切到后台时，清除状态变化的轮训
        clearPollingTasks();
        // Clearing the flag lets the next resume send a new comparison even if the pending request
        // has not answered.
        mIsRequesting = false;
    }

    public abstract void clearPollingTasks();

    /**
     * resume页面时做数据比较和刷新
     */
    public void checkAndRefreshDataOnResume(){
        // No request is made for a missing or finishing activity.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        
        if (mIsRequesting) {
            return;
        }
        
        // The flag is set before the call, so a second resume while waiting stops at the guard
        // above.
        mIsRequesting = true;
        // RequestCallback holds this fragment and clears mIsRequesting on every response.
        getPresenter().fetchPageWithCallback(0, CHECK_REFRESH_ITEM_COUNT,
                new RequestCallback(this));
    }
    
    /**
     * tab切换时做数据比较和刷新
     */
    public void checkAndRefreshDataOnTabChange(){
        // Tab changes share the resume path, including its in-flight guard.
        checkAndRefreshDataOnResume();
    }
    
    /**
     * 比较两条作品数据的状态是否有变化
     */
    public boolean checkDataIsChanged(WorksListEntity.ListEntity src, WorksListEntity.ListEntity target) {
        // A null on either side counts as unchanged. Only title, isModify and finishedTaskNum are
        // compared; for example, the same title and isModify with finishedTaskNum 2 versus 3
        // returns true.
        if (src == null || target == null) {
            return false;
        }
        if (!TextUtils.equals(src.title, target.title) || src.isModify != target.isModify ||
                src.finishedTaskNum != target.finishedTaskNum) {
            return true;
        }
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the addLoginListener call in initViews.
        ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
        clearPollingTasks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess(int type) {
        // Polling is cleared before reloading for the new login state; logout does the same.
        clearPollingTasks();
        refreshData();
    }

    @Override
    public void onLoginFailed() {

    }

    @Override
    public void onLogoutSuccess() {
        clearPollingTasks();
        refreshData();
    }

    public abstract void refreshDataIfNeed(List<WorksItemHolder> entityList);

    /**
     * 支持子类调用
     */
    public void statisticsItemClick(String tabKey) {
        if (mCurrSelectedSubTab != null) {
            // Logs the current sub-tab's key together with the given tabKey.
            StatisticsLogger.logTabSelect(mCurrSelectedSubTab.tabKey, tabKey);
        }
    }

    /**
     * 支持子类调用
     */
    public void statisticsPageShow() {
        if (mCurrSelectedSubTab != null && mHasDataLoadFinish) {
            // The second argument is true only when getListItemCount() is 0.
            StatisticsLogger.logTabToggle(mCurrSelectedSubTab.tabKey, getListItemCount() == 0);
        }
    }
    
    public void statisticsPageShowIsVisible() {
        // Schedules DelayedPageShowTask for this fragment with a delay of 1000 instead of logging
        // at once.
        TaskExecutor2.executeDelayed(new DelayedPageShowTask(this), 1000L);
    }

    /**
     * 支持子类调用
     */
    public void statisticsItemLongClick() {
        if (mCurrSelectedSubTab != null) {
            // This is the same log call as the empty button's, with its own event code.
            StatisticsLogger.logTabEvent("10511", mCurrSelectedSubTab.tabKey);
        }
    }

    /**
     * 支持子类调用
     */
    public void toListScrollToTop() {
        if (mIRecyclerView != null) {
            // Posted, so the scroll runs later from the view's message queue rather than inside
            // this call.
            mIRecyclerView.post(new ListScrollToTopRunnable(this));
        }
    }

    /**
     * 支持子类调用
     */
    public List<String> extractShowDocIds(List<WorksItemHolder> entityList) {
        List<String> docIds = new ArrayList<>();
        if (entityList != null && !entityList.isEmpty()) {
            Iterator<WorksItemHolder> iterator = entityList.iterator();
            while (iterator.hasNext()) {
                WorksItemHolder itemHolder = iterator.next();
                // Skips null holders, entities that are not ListEntity, and empty showDocIds, and
                // keeps list order. Null or empty input returns an empty list, never null.
                if (itemHolder != null && itemHolder.getWorksEntity() instanceof WorksListEntity.ListEntity) {
                    WorksListEntity.ListEntity listEntity = (WorksListEntity.ListEntity)itemHolder.getWorksEntity();
                    if (listEntity != null && !TextUtils.isEmpty(listEntity.showDocId)) {
                        docIds.add(listEntity.showDocId);
                    }
                }
            }
        }
        return docIds;
    }

    /**
     * 支持子类调用
     */
    public void saveData(List<String> showDocIds) {
        // Recreates the list if the public field was set to null. showDocIds must not be null,
        // because addAll would throw.
        if (mSavedShowDocIds == null) {
            mSavedShowDocIds = new ArrayList<String>();
        }
        mSavedShowDocIds.clear();
        mSavedShowDocIds.addAll(showDocIds);
    }

    public void setHomeTabBean(@NonNull NewMyWorksTagEntity homeTabBean) {
        mHomeTabBean = homeTabBean;
    }

    public void scrollToTop() {
        if (mIRecyclerView != null) {
            // Behaves like toListScrollToTop, but posts a ScrollToTopRunnable.
            mIRecyclerView.post(new ScrollToTopRunnable(this));
        }

    }

    public void markFirstCompareRefresh() {
        // RequestCallback calls this on every response path, so only the period before the first
        // response skips the isFragmentVisible() condition.
        mIsFirstCompareRefresh = false;
    }
}
