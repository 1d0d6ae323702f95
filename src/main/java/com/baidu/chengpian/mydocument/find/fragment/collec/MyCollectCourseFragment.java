/*
 * Shows the collected courses in a recycler with pull-to-refresh and load-more, and serves as the
 * CourseView for a CoursePresenter. initViews builds the recycler, adapter, hidden empty-state
 * header and footer, installs LoadMoreHandler and RefreshHandler, then starts a MyCoursePresenter.
 * The CourseView callbacks fill courseList, switch the refresh and load-more gestures on and off,
 * and update the footer. Every method first asks MagiRain.interceptMethod whether to handle the
 * call; when it returns true, MagiRain's result replaces the local body. Several callbacks have no
 * local body and do nothing unless intercepted.
 */
package com.baidu.chengpian.mydocument.find.fragment.collec;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.adapter.MyCourseListAdapter;
import com.baidu.chengpian.mydocument.find.fragment.BaseDocFragment;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CoursePresenter;
import com.baidu.chengpian.mydocument.online.presenter.CourseView;
import com.baidu.chengpian.mydocument.online.presenter.MyCoursePresenter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.bean.CourseListEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.magirain.method.MagiRain;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 - 微课fragment
 */

public class MyCollectCourseFragment extends BaseDocFragment implements CourseView, IAdapter.OnItemClickListener {
    /**
     * Built in initViews over the same courseList object, so refreshAdapterData changes that list
     * in place and also hands it over again through setCourseData.
     */
    public MyCourseListAdapter adapter;
    /**
     * Null until initViews creates it; the handlers and most callbacks check for null before using
     * it.
     */
    public CoursePresenter presenter = null;
    /**
     * Null until initViews finds it in mContainer; most callbacks skip their work while it is
     * null.
     */
    public IRecyclerView recyclerView;
    /**
     * Data shared with the adapter. It starts empty, and each refreshAdapterData call replaces its
     * whole contents.
     */
    public List<CourseListEntity> courseList = new ArrayList<>();

    /**
     * Empty-state view added as a recycler header. It starts hidden and only showEmptyView changes
     * its visibility.
     */
    public View emptyView;

    /**
     * Static accessors let LoadMoreHandler and RefreshHandler read the current recycler and
     * presenter when a gesture fires, not values captured at construction.
     */
    public static IRecyclerView getRecyclerView(MyCollectCourseFragment fragment) {
        return fragment.recyclerView;
    }

    public static CoursePresenter getPresenter(MyCollectCourseFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void refreshAdapterData(Object objects) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{objects},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "refreshAdapterData", "V", "Ljava/lang/Object;")) {
            MagiRain.doElseIfBody();
        } else {
            // Replaces the whole list with the given result. Any exception is caught and printed.
            // With a null argument the list is cleared before addAll throws, so it ends up empty.
            // With a null adapter the new items are stored but never shown.
            try {
                // Only the outer List type is checked by this cast, so elements of another type
                // fail later, when entries are read as CourseListEntity.
                List<CourseListEntity> tempList = (List<CourseListEntity>) objects;
                if (courseList == null) {
                    courseList = new ArrayList<>();
                }
                // clear then addAll keeps the single list object the adapter already holds.
                courseList.clear();
                courseList.addAll(tempList);
                adapter.setCourseData(courseList);
                adapter.notifyDataSetChanged();
                // Refresh comes back on once data arrives; load-more is left to setHasMoreDate.
                recyclerView.setRefreshEnabled(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * No local behavior; the model value is ignored unless MagiRain handles the call.
     */
    @Override
    public void setModel(int model) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{model},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "setModel", "V", "I")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{view, position},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "onItemLongClick", "V", "Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public int getDataSize() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "getDataSize", "I", "")) {
            return (int) MagiRain.doReturnElseIfBody();
        } else {
            // A null list counts as size 0.
            if(courseList != null){
                return courseList.size();
            }
            return 0;
        }
    }

    @Override
    public void onClickRight() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "onClickRight", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onClickBatDel() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "onClickBatDel", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            // Batch delete is handed straight to the presenter.
            presenter.onClickBatDel();
        }
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        // The interceptor is keyed under the name getActivity. Otherwise the fragment's host
        // activity is returned, which is null when the fragment is not attached.
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "getActivity", "Landroid/app/Activity;", "")) {
            return (Activity) MagiRain.doReturnElseIfBody();
        } else {
            return super.getActivity();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{view, position},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "onItemClick", "V", "Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
        } else {
            // Positions past the end are ignored; for example, a click at index 3 on a 3-item list
            // returns at once.
            if (position >= courseList.size()) {
                return;
            }

            // Taps that ClickUtils judges too fast are dropped, so one item is not opened twice.
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            if (presenter != null) {
                // The presenter handles the opening; act is then called with fixed module and
                // channel labels and the clicked course's mCourseId. Nothing happens while the
                // presenter is null.
                presenter.onItemClicked(null, view, position, 0);
                String model_s = "我的收藏";
                String channel_s = "课程";

                act(model_s, channel_s, courseList.get(position).mCourseId);
            }

        }
    }

    @Override
    public int getLayoutResourceId() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "getLayoutResourceId", "I", "")) {
            return (int) MagiRain.doReturnElseIfBody();
        } else {
            // This layout must contain R.id.recycler_view, which initViews looks up.
            return R.layout.recycle_layout;
        }
    }

    @Override
    public String getPageTitle() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "getPageTitle", "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        } else {
            // The title is the fixed course label with getTotal()'s value appended as text.
            return "课程" + getTotal();
        }
    }

    @Override
    public void setHasMoreDate(boolean isMore) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{isMore},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "setHasMoreDate", "V", "Z")) {
            MagiRain.doElseIfBody();
        } else {
            // Only a ListFooterView footer, such as the one refreshBody installs, can be shown or
            // hidden here.
            if (recyclerView != null && recyclerView.getLoadMoreFooterView() != null && recyclerView.getLoadMoreFooterView() instanceof ListFooterView) {
                ListFooterView footerView = (ListFooterView) recyclerView.getLoadMoreFooterView();

                // The footer is visible only while more pages exist, and load-more follows the
                // same flag. Refresh is re-enabled in both cases.
                if (isMore) {
                    footerView.setFooterVisibility(View.VISIBLE);
                } else {
                    footerView.setFooterVisibility(View.GONE);
                }
                recyclerView.setLoadMoreEnabled(isMore);
                recyclerView.setRefreshEnabled(true);
            }
        }
    }

    @Override
    public void initViews() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "initViews", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            // Order matters: recyclerView must be assigned before refreshBody installs the header,
            // footer and listeners on it. presenter.start runs last, after every view it may
            // update exists.
            super.initViews();
            presenter = new MyCoursePresenter(this);
            recyclerView = (IRecyclerView) mContainer.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new MyCourseListAdapter(mContext, courseList);
            recyclerView.setIAdapter(adapter);

            emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);

            // The empty view starts hidden and sits in the header, so it scrolls with the list.
            emptyView.setVisibility(View.GONE);
            recyclerView.addHeaderView(emptyView);
            // Both gestures stay off during the first load, so the user cannot refresh or page
            // before any result arrives.
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            refreshBody();
            adapter.setOnItemClickListener(this);
            presenter.start();
        }
    }

    @Override
    public int getModel() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "getModel", "I", "")) {
            return (int) MagiRain.doReturnElseIfBody();
        } else {
            // Always model 0 locally; setModel does not change it.
            return 0;
        }
    }

    @Override
    public void stopRefresh(int status, boolean needRefresh) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{status, needRefresh},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "stopRefresh", "V", "IZ")) {
            MagiRain.doElseIfBody();
        }else{
            // Ends the refresh spinner and re-enables pull-to-refresh; needRefresh also redraws
            // the whole list.
            if (recyclerView != null) {
                recyclerView.setRefreshing(false);
                recyclerView.setRefreshEnabled(true);
                if (needRefresh) {
                    adapter.notifyDataSetChanged();
                }
                // Status -1 leaves the footer in its loading state. Any other status ends it, for
                // example after a load-more that LoadMoreHandler started with showLoading.
                if (status != -1) {
                    View loadMoreFooterView = recyclerView.getLoadMoreFooterView();
                    if (loadMoreFooterView instanceof ListFooterView) {
                        ((ListFooterView) loadMoreFooterView).finishLoading();
                    }
                }
            }
        }
    }

    @Override
    public void notifyItemChanged(int index) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{index},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "notifyItemChanged", "V", "I")) {
            MagiRain.doElseIfBody();
        } else {
            // Does nothing before initViews creates the adapter; index is passed on unchecked.
            if (adapter != null) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    @Override
    public void isLoadData() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "isLoadData", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            // Locks both gestures while a load runs; stopRefresh, setHasMoreDate and
            // refreshAdapterData turn them back on.
            if (recyclerView != null) {
                recyclerView.setRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false);
            }
        }
    }

    @Override
    public void onItemRightBtnClick(WenkuBookItem WenkuBookitem, View view, int position) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{WenkuBookitem, view, position},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "onItemRightBtnClick", "V", "Lcom/baidu/chengpian/uniformcomponent/model/WenkuBookItem;Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void showEmptyView(boolean isShow) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{isShow},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "showEmptyView", "V", "Z")) {
            MagiRain.doElseIfBody();
        } else {
            // Skipped once the fragment is detached. The view is only shown or hidden, never
            // removed from the header.
            if (!isDetached()) {
                if (emptyView != null) {
                    if (isShow) {
                        if (emptyView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (emptyView != null) {
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void disProgressDialog() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "disProgressDialog", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void resetViewState() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "resetViewState", "V", "")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void updateDelText(String desc, int size) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{desc, size},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "updateDelText", "V", "Ljava/lang/String;I")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public int getSelectNum() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "getSelectNum", "I", "")) {
            return (int) MagiRain.doReturnElseIfBody();
        } else {
            // No selection is tracked locally, so the count is 0 unless intercepted.
            return 0;
        }
    }

    public void refreshBody() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "refreshBody", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            // Needs getContext(), so it must run while the fragment is attached. initViews calls
            // it after recyclerView is assigned.
            final RefreshDrawableHeaderView refreshHeaderView = new RefreshDrawableHeaderView(getContext());
            final ListFooterView loadMoreFooterView = new ListFooterView(getContext());

            recyclerView.setRefreshHeaderView(refreshHeaderView);
            recyclerView.setLoadMoreFooterView(loadMoreFooterView);
            // Each handler keeps a reference to this fragment and reads its recycler and presenter
            // only when the gesture fires.
            recyclerView.setOnLoadMoreListener(new LoadMoreHandler(this));
            recyclerView.setOnRefreshListener(new RefreshHandler(this));
        }
    }

    @Override
    public boolean hasData(){
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "hasData", "Z", "")) {
            return (boolean) MagiRain.doReturnElseIfBody();
        } else {
            // True only for a non-null list with at least one item.
            return courseList != null && courseList.size() > 0;
        }
    }

    @Override
    public void batChoiceState(boolean isChecked) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{isChecked},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "batChoiceState", "V", "Z")) {
            MagiRain.doElseIfBody();
        } else {
            // Sets every entry checked or unchecked. Only the entity flags change; the adapter is
            // not notified here.
            if (courseList != null) {
                if (isChecked) {
                    for (CourseListEntity entity : courseList) {
                        entity.setChecked(true);
                    }
                } else {
                    for (CourseListEntity entity : courseList) {
                        entity.setChecked(false);
                    }
                }
            }
        }
    }

    @Override
    public void resetRefreshLoadMoreState(boolean enabled) {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{enabled},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "resetRefreshLoadMoreState", "V", "Z")) {
            MagiRain.doElseIfBody();
        } else {
            if (recyclerView == null) {
                return;
            }

            // Disabling hides the footer and turns load-more off through setHasMoreDate(false).
            // Enabling turns load-more back on only if the presenter reports another page;
            // otherwise the previous load-more state stays. Refresh always follows enabled.
            if (!enabled) {
                setHasMoreDate(false);
            } else if (presenter != null && presenter.hasLoadMoreData()) {
                setHasMoreDate(true);
            }

            recyclerView.setRefreshEnabled(enabled);
        }
    }

    @Override
    public void notifyDataChange() {
        if (MagiRain.interceptMethod(
                this,
                new Object[]{},
                "com/baidu/chengpian/mydocument/find/fragment/collec/MyCollectCourseFragment",
                "notifyDataChange", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            // Full redraw, skipped before the adapter exists.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
