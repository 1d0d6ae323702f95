/*
 * Shows a list of recently viewed corpus history entries in an IRecyclerView with pull-to-refresh,
 * load-more and an empty-state header. initViews builds a RecentCorpusPresenter and a
 * MyCorpusListAdapter that share the fragment's corpusList, then starts the presenter; from then
 * on the presenter drives the view through callbacks such as refreshAdapterData, stopRefresh,
 * setHasMoreDate and showEmptyView. corpusList is the shared state: refreshing replaces its
 * contents in place, and selection, counting and click handling read it. Every method first passes
 * through a Titan hook held in $ic and a MagiRain check, either of which can take over the call
 * before the local body runs.
 */
package com.baidu.chengpian.mydocument.find.fragment.recent;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.adapter.MyCorpusListAdapter;
import com.baidu.chengpian.mydocument.find.fragment.BaseDocFragment;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusPresenter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;
import com.baidu.chengpian.mydocument.online.presenter.RecentCorpusPresenter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.bean.CorpusHistoryEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment acts both as the CorpusView the presenter reports to and as the adapter's
 * item-click listener.
 */
public class CorpusFragment extends BaseDocFragment implements CorpusView, IAdapter.OnItemClickListener {
    /**
     * Static hook shared by every instance; while it is null, each method goes straight to its
     * MagiRain check and then its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public IRecyclerView recyclerView;
    /**
     * Stays null until initViews runs; onClickRight and onClickBatDel dereference it without a
     * check, so they need initViews to have run first.
     */
    public CorpusPresenter presenter = null;
    public View emptyView;
    /**
     * initViews hands this same list object to the adapter, and refreshAdapterData refills it in
     * place instead of replacing it.
     */
    public List<CorpusHistoryEntity> corpusList = new ArrayList<>();
    public MyCorpusListAdapter adapter;

    public CorpusFragment() {
        super();
        // Hot-fix hook for the constructor
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The hook runs its pre-initialization step first; bit 1 of context.flag asks for the
            // hooked constructor body, which then gets this instance as thisArg.
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    /**
     * Static accessor that returns the field as it is, so the result is null before initViews has
     * run.
     */
    public static IRecyclerView getRecyclerView(CorpusFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Static accessor for the presenter; it is null until initViews creates the
     * RecentCorpusPresenter.
     */
    public static CorpusPresenter getPresenter(CorpusFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onClickBatCollect() {
        Interceptable interceptable = $ic;
        // The body runs only when no hook is installed or the hook's invokeV returns null, since a
        // non-null result means the hook handled the call; if MagiRain then intercepts,
        // doElseIfBody runs instead, and otherwise this method does nothing.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "onClickBatCollect", "V", "")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void updateCollectText(String result, int total) {
        Interceptable interceptable = $ic;
        // Same two-stage interception; when neither stage takes over, the collect text update has
        // no local effect in this fragment.
        if (interceptable == null || interceptable.invokeLI(1048577, this, result, total) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{result, total},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "updateCollectText", "V",
                    "Ljava/lang/String;I")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void refreshAdapterData(Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, data) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{data},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "refreshAdapterData", "V",
                    "Ljava/lang/Object;")) {
                // The return keeps an intercepted call from also running the local refresh below.
                MagiRain.doElseIfBody();
                return;
            }
            try {
                // The cast is unchecked, so a wrong element type would only fail later when an
                // element is read; any exception raised inside the try is printed and swallowed.
                List<CorpusHistoryEntity> historyList = (List<CorpusHistoryEntity>) data;
                if (corpusList == null)
                    corpusList = new ArrayList<>();

                // Clearing and refilling keeps the list object the adapter already holds; for
                // example, 3 old entries plus a 2-entry result leave exactly those 2 entries.
                corpusList.clear();
                corpusList.addAll(historyList);
                adapter.setCorpusData(corpusList);
                adapter.notifyDataSetChanged();

                // initViews turns pull-to-refresh off, and it is turned back on once the first
                // data arrives.
                recyclerView.setRefreshEnabled(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setModel(int choiceModel) {
        Interceptable interceptable = $ic;
        // Hook and MagiRain checks only; this fragment keeps no choice mode of its own, so
        // getModel keeps returning 0.
        if (interceptable == null || interceptable.invokeI(1048579, this, choiceModel) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{choiceModel},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "setModel", "V", "I")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void onItemLongClick(View child, final int position) {
        Interceptable interceptable = $ic;
        // Long clicks are accepted but have no local handling beyond the two interception checks.
        if (interceptable == null || interceptable.invokeLI(1048580, this, child, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{child, position},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "onItemLongClick", "V",
                    "Landroid/view/View;I")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public int getDataSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // For value-returning methods the hook's InterceptResult supplies the return value
            // directly, here through intValue.
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "getDataSize", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        // A null list counts as 0 entries instead of throwing.
        return corpusList != null ? corpusList.size() : 0;
    }

    @Override
    public void onClickRight() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "onClickRight", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Passes the right-hand action straight to the presenter without a null check.
            presenter.onClickRight();
        }
    }

    @Override
    public void onClickBatDel() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "onClickBatDel", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            //删除
            presenter.onClickBatDel();
        }
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        // Only the MagiRain check applies here, with no Titan hook stage; otherwise the activity
        // comes from the Fragment's own getActivity.
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "getActivity",
                "Landroid/app/Activity;", "")) {
            return (Activity) MagiRain.doReturnElseIfBody();
        }
        return super.getActivity();
    }

    @Override
    public void onItemSelected(View child, final int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048585, this, child, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{child, position},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "onItemClick", "V",
                    "Landroid/view/View;I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Guards against a stale position. With 5 entries, position 5 returns here because
            // valid indexes run from 0 to 4.
            if (position >= corpusList.size()) {
                return;
            }

            // 点击防止频繁
            if (ClickUtils.isFastClick()) {
                return;
            }

            if (presenter != null) {
                // The presenter gets no book item and a fixed 0 as its last argument, only the
                // clicked view and position.
                presenter.onItemClicked(null, child, position, 0);
                // Sends act the two fixed labels together with the clicked entry's mPckId, read
                // from the same position the presenter was given.
                act("我的浏览", "文集", corpusList.get(position).mPckId);
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "getLayoutResourceId", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        // The fragment inflates the shared recycle_layout, which initViews expects to contain
        // R.id.recycler_view.
        return R.layout.recycle_layout;
    }


    @Override
    public String getPageTitle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048587, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "getPageTitle",
                "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        // The title is the fixed label followed by the inherited getTotal value, so a total of 7
        // yields "文集7".
        return "文集" + getTotal();
    }

    @Override
    public void setHasMoreDate(boolean hasMore) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048588, this, hasMore) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{hasMore},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "setHasMoreDate", "V", "Z")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Does nothing unless the view exists and its load-more footer is a ListFooterView,
            // which refreshBody installs.
            if (recyclerView != null && recyclerView.getLoadMoreFooterView() != null && recyclerView.getLoadMoreFooterView() instanceof ListFooterView) {
                ListFooterView loadMoreFooterView = (ListFooterView) recyclerView.getLoadMoreFooterView();
                if (hasMore) {
                    loadMoreFooterView.setFooterVisibility(View.VISIBLE);
                } else {
                    loadMoreFooterView.setFooterVisibility(View.GONE);
                }
                // The footer visibility and the load-more switch follow the same flag. For
                // example, false hides the footer and stops further load-more triggers, while
                // pull-to-refresh is always left enabled.
                recyclerView.setLoadMoreEnabled(hasMore);
                recyclerView.setRefreshEnabled(true);
            }
        }
    }

    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048589, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "initViews", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The superclass setup runs first, since the lines after it read the inherited
            // mContainer and mContext.
            super.initViews();
            presenter = new RecentCorpusPresenter(this);
            recyclerView = mContainer.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter receives the fragment's own list, so later in-place changes to
            // corpusList show up after a notify.
            adapter = new MyCorpusListAdapter(mContext, corpusList);
            recyclerView.setIAdapter(adapter);


            // Inflated without a parent and added as a header, so it scrolls with the list; it
            // stays hidden until showEmptyView(true).
            emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
            emptyView.setVisibility(View.GONE);
            recyclerView.addHeaderView(emptyView);
            // Refresh and load more start off and are enabled later by refreshAdapterData,
            // setHasMoreDate, stopRefresh or resetRefreshLoadMoreState.
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            // Must follow the lookup of recyclerView, since refreshBody installs the header,
            // footer and listeners on it.
            refreshBody();
            adapter.setOnItemClickListener(this);
            // The presenter starts last, after the adapter, header views and click listener are
            // wired, so its callbacks find them in place.
            presenter.start();
        }
    }


    @Override
    public int getModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048590, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "getModel", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        // Once neither hook stage takes over, the mode is always 0.
        return 0;
    }

    @Override
    public void stopRefresh(int loadMoreRet, boolean updateUinfo) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeCommon(1048591, this, new Object[]{loadMoreRet, updateUinfo}) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{loadMoreRet, updateUinfo},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "stopRefresh", "V", "IZ")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (recyclerView != null) {
                // Ends the refresh animation and re-enables pulling, whatever the outcome was.
                recyclerView.setRefreshing(false);
                recyclerView.setRefreshEnabled(true);
                // The adapter is redrawn only when the presenter asks for it.
                if (updateUinfo) {
                    adapter.notifyDataSetChanged();
                }

                // A loadMoreRet of -1 leaves the footer's loading state untouched; any other value
                // ends it, provided the footer is a ListFooterView.
                if (loadMoreRet != -1) {
                    View loadFootView = recyclerView.getLoadMoreFooterView();
                    if (loadFootView instanceof ListFooterView) {
                        ((ListFooterView) loadFootView).finishLoading();
                    }
                }
            }
        }
    }

    @Override
    public void notifyItemChanged(int position) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048592, this, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{position},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "notifyItemChanged", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Null-checked so a call made before initViews is ignored instead of throwing.
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void isLoadData() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048593, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "isLoadData", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Turns off both gestures while data is loading, so a second refresh or load-more
            // cannot start meanwhile.
            if (recyclerView != null) {
                recyclerView.setRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false);
            }
        }
    }

    @Override
    public void onBookItemClick(WenkuBookItem bookItem, View view, int position) {
        Interceptable interceptable = $ic;
        // Item button clicks have no local handling beyond the interception checks.
        if (interceptable == null || interceptable.invokeLLI(1048594, this, bookItem, view, position) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{bookItem, view, position},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "onItemRightBtnClick", "V",
                    "Lcom/baidu/chengpian/uniformcomponent/model/WenkuBookItem;Landroid/view/View;I")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void showEmptyView(boolean show) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048595, this, show) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{show},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "showEmptyView", "V", "Z")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The view is changed only while the fragment is attached and after initViews has
            // inflated emptyView.
            if (!isDetached() && null != emptyView) {
                if (show) {
                    if (null != emptyView) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (null != emptyView) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void disProgressDialog() {
        Interceptable interceptable = $ic;
        // The progress-dialog callback has no local action in this fragment.
        if (interceptable == null || interceptable.invokeV(1048596, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "disProgressDialog", "V", "")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void resetViewState() {
        Interceptable interceptable = $ic;
        // Resetting view state likewise has no local body.
        if (interceptable == null || interceptable.invokeV(1048597, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "resetViewState", "V", "")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public void updateDelText(String result, int total) {
        Interceptable interceptable = $ic;
        // The delete text update also ends after the interception checks.
        if (interceptable == null || interceptable.invokeLI(1048598, this, result, total) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{result, total},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "updateDelText", "V",
                    "Ljava/lang/String;I")) {
                MagiRain.doElseIfBody();
            }
        }
    }

    @Override
    public int getSelectNum() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048599, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Counts checked entries in one pass, so 3 entries with 2 checked give 2, and a null list
        // gives 0.
        int num = 0;
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "getSelectNum", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        if (corpusList != null) {
            for (CorpusHistoryEntity bookItem : corpusList) {
                if (bookItem.isChecked())
                    ++num;
            }
        }
        return num;
    }

    /**
     * Installs the refresh header, the ListFooterView footer and the two listeners, each listener
     * given this fragment; it needs recyclerView to be non-null.
     */
    public void refreshBody() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048600, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "refreshBody", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The footer must be a ListFooterView, because setHasMoreDate and stopRefresh act on
            // the footer only when it has that type.
            RefreshDrawableHeaderView header = new RefreshDrawableHeaderView(getContext());
            ListFooterView footerView = new ListFooterView(getContext());
            recyclerView.setRefreshHeaderView(header);
            recyclerView.setLoadMoreFooterView(footerView);
            recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
            recyclerView.setOnRefreshListener(new RefreshListener(this));
        }
    }

    @Override
    public boolean hasData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048601, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "hasData", "Z", "")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // False both for a null list and for an empty one.
        return corpusList != null && corpusList.size() > 0;
    }

    @Override
    public void batChoiceState(boolean isOpen) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048602, this, isOpen) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{isOpen},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "batChoiceState", "V", "Z")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Checks or unchecks every entry in place without notifying the adapter; the caller
            // has to call notifyDataChange to redraw.
            if (corpusList != null) {
                if (isOpen) {
                    for (CorpusHistoryEntity bookItem : corpusList) {
                        bookItem.setChecked(true);
                    }
                } else {

                    for (CorpusHistoryEntity bookItem : corpusList) {
                        bookItem.setChecked(false);
                    }
                }
            }
        }
    }

    @Override
    public void resetRefreshLoadMoreState(boolean needResfresh) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048603, this, needResfresh) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{needResfresh},
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "resetRefreshLoadMoreState",
                    "V", "Z")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (recyclerView == null) {
                return;
            }
            // false always hides load more. true enables it only if the presenter reports more
            // data, and otherwise leaves the footer as it was.
            if (!needResfresh) {
                setHasMoreDate(false);
            } else {
                if (presenter != null && presenter.hasLoadMoreData()) {
                    setHasMoreDate(true);
                }
            }
            // Refresh follows the flag directly; setHasMoreDate enables refresh, but a false flag
            // here disables it again afterwards.
            recyclerView.setRefreshEnabled(needResfresh);
        }
    }

    @Override
    public void notifyDataChange() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048604, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/mydocument/find/fragment/recent/CorpusFragment", "notifyDataChange", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Null-checked so it has no effect before initViews has created the adapter.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
