/*
 * Shows recently read document items in a recycler view that can pull to refresh and load more,
 * and serves as the view side of a CorpusPresenter. initViews builds a MyDocRecentPresenter around
 * this fragment, sets up the adapter, empty view, header, footer and listeners, and then starts
 * the presenter. The presenter sends results back through refreshAdapterData, stopRefresh,
 * setHasMoreDate and showEmptyView. Clicks, long clicks and the batch collect and delete actions
 * go the other way, into the presenter. Selection lives in each item's checked flag on the shared
 * dataList, and title-bar work is passed to a parent fragment that is cast to
 * MyRecentReadFragment. Most methods first let the static $ic hook and then
 * MagiRain.interceptMethod take over the call before their own body runs.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusPresenter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;
import com.baidu.chengpian.mydocument.online.presenter.MyDocRecentPresenter;
import com.baidu.chengpian.mydocument.online.view.adapter.RecentDocListAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements both the presenter's view contract and the adapter's click callbacks, so it is the
 * one point where list events and presenter results meet.
 */
public class RecentReadFragment extends BaseFragment implements CorpusView, IAdapter.OnItemClickListener {
    /**
     * Static hook shared by all instances. While it is null, every check on it falls through to
     * the method's own body; when it returns a non-null result, that method returns at once, using
     * the result's value where one is needed.
     */
    public static Interceptable $ic;
    /**
     * Marked transient, so Java serialization leaves it out.
     */
    public transient FieldHolder $fh;
    /**
     * Stays null until initViews runs, which is why stopRefresh, isLoadData, setHasMoreDate and
     * resetRefreshLoadMoreState test it before use.
     */
    public IRecyclerView recyclerView;
    /**
     * Created in initViews. onResume and onItemClick test it for null, but the batch-action and
     * onClickRight delegates call it directly and need initViews to have run first.
     */
    public CorpusPresenter presenter = null;
    /**
     * Header view that showEmptyView shows or hides. Because it is a header, it stays in the list
     * instead of replacing it.
     */
    public View emptyView;
    /**
     * The very list object given to the adapter. refreshAdapterData clears and refills it in
     * place, so the adapter and the counting methods below all read the same items.
     */
    public List<WenkuBookItem> dataList = new ArrayList<>();
    /**
     * Built in initViews around dataList with this fragment as listener. notifyDataChange and
     * stopRefresh use it without a null check.
     */
    public RecentDocListAdapter adapter;
    /**
     * Click mode for this fragment, set through setModel. Long clicks act only when it is 0, and
     * the title select-all box is kept in step only when it is 1. showEmptyView and resetViewState
     * read the parent's model field instead.
     */
    public int model = 0;

    /**
     * The field initializers have already run when this body starts, so dataList is an empty list
     * and model is 0 even when the hook takes over the constructor.
     */
    public RecentReadFragment() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * Apart from the two interception hooks, the body does nothing, so a book-item click has no
     * default effect in this fragment.
     */
    @Override
    public void onBookItemClick(WenkuBookItem wenkuBookItem, View view, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLLI(1048594, this, wenkuBookItem, view, i) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{wenkuBookItem, view, Integer.valueOf(i)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "onItemRightBtnClick", "V", "Lcom/baidu/chengpian/uniformcomponent/model/WenkuBookItem;Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
        }
    }

    /**
     * Hands the batch collect action straight to the presenter, which must already exist.
     */
    @Override
    public void onClickBatCollect() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "onClickBatCollect", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            this.presenter.onClickBatCollect();
        }
    }

    /**
     * Counts all loaded items whether checked or not, and gives 0 when the list is null.
     */
    @Override
    public int getDataSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048581, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "getDataSize", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        List<WenkuBookItem> list = this.dataList;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Hands the batch delete action to the presenter, in the same way as onClickBatCollect.
     */
    @Override
    public void onClickBatDel() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048583, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "onClickBatDel", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            this.presenter.onClickBatDel();
        }
    }

    /**
     * The layout returned here must contain a view with id doclist_recycler that is an
     * IRecyclerView, since initViews looks it up and casts it.
     */
    @Override
    public int getLayoutResourceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048586, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "getLayoutResourceId", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        return R.layout.recent_read_layout;
    }

    /**
     * Unless a hook takes over, it always returns the same fixed string literal.
     */
    @Override
    public String getPageTitle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048587, this);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "getPageTitle", "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        return "\u6587\u6863";
    }

    /**
     * The order of steps matters. recyclerView must be set before refreshBody installs the header,
     * footer and listeners. adapter must exist before setListener registers this fragment on it.
     * presenter.start runs last, so any callback it makes finds the views ready.
     */
    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048589, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "initViews", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Runs the base setup first, which supplies the mContainer and mContext used below.
        super.initViews();
        this.presenter = new MyDocRecentPresenter(this);
        // The cast fails with a ClassCastException if the view with that id is not an
        // IRecyclerView.
        IRecyclerView iRecyclerView = (IRecyclerView) mContainer.findViewById(R.id.doclist_recycler);
        this.recyclerView = iRecyclerView;
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        // The adapter receives the dataList reference itself, which is why refreshAdapterData
        // refills that list rather than replacing it.
        this.adapter = new RecentDocListAdapter(this.mContext, this.dataList, this);
        this.recyclerView.setIAdapter(this.adapter);
        // Inflated with no parent and hidden; showEmptyView toggles it later.
        View inflate = this.mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
        this.emptyView = inflate;
        inflate.setVisibility(View.GONE);
        // The empty view is added before any data, so it sits at the top of the list even after
        // items arrive.
        this.recyclerView.addHeaderView(this.emptyView);
        // Both gestures stay off until data is loaded. refreshAdapterData turns refresh on after
        // its first successful fill, and setHasMoreDate turns load-more on.
        this.recyclerView.setRefreshEnabled(false);
        this.recyclerView.setLoadMoreEnabled(false);
        // Installs a new header and footer each time it is called. The footer it installs is the
        // ListFooterView that the load-more code looks for.
        refreshBody();
        setListener();
        // Starting the presenter here, after all views exist, lets its first results reach a
        // recycler view and adapter that are fully set up.
        this.presenter.start();
    }

    /**
     * Returns this fragment's own mode, not the parent's.
     */
    @Override
    public int getModel() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048590, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "getModel", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        return this.model;
    }

    /**
     * Redraws every row. Unlike notifyItemChanged, it does not test adapter for null.
     */
    @Override
    public void notifyDataChange() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048605, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "notifyDataChange", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws only row i, and does nothing if initViews has not yet created the adapter.
     */
    @Override
    public void notifyItemChanged(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048592, this, i) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "notifyItemChanged", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(i);
        }
    }

    /**
     * Replaces the shown items with the presenter's list and then turns pull-to-refresh on.
     */
    @Override
    public void refreshAdapterData(Object data) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048578, this, data) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{data}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "refreshAdapterData", "V", "Ljava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // data must be a List. Any exception, including a ClassCastException or a null data, is only
        // printed. A failure after clear() leaves the list empty.
        try {
            List list = (List) data;
            if (this.dataList == null) {
                this.dataList = new ArrayList();
            }
            this.dataList.clear();
            this.dataList.addAll(list);
            // Passes the same list the adapter already holds, so both keep pointing at one object.
            this.adapter.setData(this.dataList);
            this.adapter.notifyDataSetChanged();
            // Reached only when the copy succeeded, so a failed load leaves refresh in whatever
            // state it was in before.
            this.recyclerView.setRefreshEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other methods, it checks only the MagiRain hook. The result can be null, as the
     * annotation states.
     */
    @Override
    @Nullable
    public Activity getHostActivity() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "getActivity", "Landroid/app/Activity;", "")) {
            return (Activity) MagiRain.doReturnElseIfBody();
        }
        // Calls super so the call does not land back on an override in this class.
        return super.getActivity();
    }

    /**
     * Creates the refresh header and the ListFooterView footer, and binds the two listener classes
     * below to this fragment.
     */
    public void refreshBody() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048600, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "refreshBody", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // getContext supplies the context here, while initViews uses mContext.
        RefreshDrawableHeaderView refreshDrawableHeaderView = new RefreshDrawableHeaderView(getContext());
        ListFooterView listFooterView = new ListFooterView(getContext());
        this.recyclerView.setRefreshHeaderView(refreshDrawableHeaderView);
        this.recyclerView.setLoadMoreFooterView(listFooterView);
        // The listener holds this fragment and reaches its recyclerView and presenter through the
        // static accessors at the end of the class.
        this.recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        this.recyclerView.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Registers this fragment for adapter item clicks. initViews calls it after the adapter has
     * been created.
     */
    private void setListener() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65540, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "setListener", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            this.adapter.setOnItemClickListener(this);
        }
    }

    /**
     * Hands the right-hand title action to the presenter without a null check.
     */
    @Override
    public void onClickRight() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048582, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "onClickRight", "V", "")) {
            MagiRain.doElseIfBody();
        } else {
            this.presenter.onClickRight();
        }
    }

    /**
     * Nothing changes while recyclerView is null. Example with enabled false:
     * setHasMoreDate(false) hides the footer, turns load-more off and turns refresh on, and then
     * the final call turns refresh off again.
     */
    @Override
    public void resetRefreshLoadMoreState(boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048604, this, enabled) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(enabled)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "resetRefreshLoadMoreState", "V", "Z")) {
            MagiRain.doElseIfBody();
        } else if (this.recyclerView == null) {
        } else {
            // setHasMoreDate always turns refresh on, so the setRefreshEnabled(enabled) below must come
            // after it for enabled == false to take effect.
            if (!enabled) {
                setHasMoreDate(false);
            } else {
                // With enabled true, the footer is shown only if the presenter reports more data.
                // Otherwise the load-more state is left as it was.
                CorpusPresenter corpusPresenter = this.presenter;
                if (corpusPresenter != null && corpusPresenter.hasLoadMoreData()) {
                    setHasMoreDate(true);
                }
            }
            this.recyclerView.setRefreshEnabled(enabled);
        }
    }

    /**
     * Shows or hides the load-more footer and switches load-more on or off to match hasMore.
     */
    @Override
    public void setHasMoreDate(boolean hasMore) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048588, this, hasMore) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(hasMore)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "setHasMoreDate", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        IRecyclerView iRecyclerView = this.recyclerView;
        // Does nothing unless a ListFooterView footer is installed. Refresh is re-enabled in both
        // cases.
        if (iRecyclerView != null && iRecyclerView.getLoadMoreFooterView() != null && (this.recyclerView.getLoadMoreFooterView() instanceof ListFooterView)) {
            ListFooterView listFooterView = (ListFooterView) this.recyclerView.getLoadMoreFooterView();
            if (hasMore) {
                listFooterView.setFooterVisibility(View.VISIBLE);
            } else {
                listFooterView.setFooterVisibility(View.GONE);
            }
            // Keeps the load-more gesture in step with the footer's visibility, so a hidden footer
            // cannot start a load.
            this.recyclerView.setLoadMoreEnabled(hasMore);
            this.recyclerView.setRefreshEnabled(true);
        }
    }

    /**
     * Shows the empty view when isEmpty is true and hides it otherwise. It also adjusts the
     * parent's right title area, but only when the parent is in mode 0.
     */
    @Override
    public void showEmptyView(boolean isEmpty) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048595, this, isEmpty) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(isEmpty)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "showEmptyView", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Skips all work once the fragment is detached or before initViews has created emptyView.
        if (!isDetached() && this.emptyView != null) {
            // The parent fragment must be a MyRecentReadFragment, or this cast throws.
            MyRecentReadFragment myRecentReadFragment = (MyRecentReadFragment) getParentFragment();
            int model = myRecentReadFragment.model;
            if (isEmpty) {
                View view = this.emptyView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                // With the parent in mode 0, an empty list calls hideRightTitleLayout(false) and a
                // list with items calls hideRightTitleLayout(true). In any other mode the title is
                // left as it is.
                if (model == 0) {
                    myRecentReadFragment.hideRightTitleLayout(false);
                }
            } else {
                View empty = this.emptyView;
                if (empty != null) {
                    empty.setVisibility(View.GONE);
                }
                if (model == 0) {
                    myRecentReadFragment.hideRightTitleLayout(true);
                }
            }
        }
    }

    /**
     * Asks the parent to reset its view state, but only while the parent's model is 0.
     */
    @Override
    public void resetViewState() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048597, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "resetViewState", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The parent's model field is read here, not this.model.
        MyRecentReadFragment myRecentReadFragment = (MyRecentReadFragment) getParentFragment();
        if (myRecentReadFragment.model == 0) {
            myRecentReadFragment.resetViewState();
        }
    }

    /**
     * Hands dismissal of the progress dialog to the parent fragment.
     */
    @Override
    public void disProgressDialog() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048596, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "disProgressDialog", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        MyRecentReadFragment myRecentReadFragment = (MyRecentReadFragment) getParentFragment();
        myRecentReadFragment.disProgressDialog();
    }

    /**
     * Ends a refresh or load that the presenter started and turns pull-to-refresh back on.
     */
    @Override
    public void stopRefresh(int status, boolean dataChanged) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048591, this, new Object[]{Integer.valueOf(status), Boolean.valueOf(dataChanged)}) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(status), Boolean.valueOf(dataChanged)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "stopRefresh", "V", "IZ")) {
            MagiRain.doElseIfBody();
            return;
        }
        IRecyclerView iRecyclerView = this.recyclerView;
        if (iRecyclerView != null) {
            // Stops the refresh animation before refresh is turned back on for the next pull.
            iRecyclerView.setRefreshing(false);
            this.recyclerView.setRefreshEnabled(true);
            // dataChanged asks for a full redraw after the data changed.
            if (dataChanged) {
                this.adapter.notifyDataSetChanged();
            }
            // status == -1 leaves the footer as is. Any other value ends the footer loading started in
            // LoadMoreListener.
            if (status != -1) {
                View loadMoreFooterView = this.recyclerView.getLoadMoreFooterView();
                if (loadMoreFooterView instanceof ListFooterView) {
                    ((ListFooterView) loadMoreFooterView).finishLoading();
                }
            }
        }
    }

    /**
     * Turns both gestures off while data is loading, so the user cannot start another load.
     * stopRefresh later turns refresh back on.
     */
    @Override
    public void isLoadData() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048593, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "isLoadData", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        IRecyclerView iRecyclerView = this.recyclerView;
        if (iRecyclerView != null) {
            iRecyclerView.setRefreshEnabled(false);
            this.recyclerView.setLoadMoreEnabled(false);
        }
    }

    /**
     * Only the text reaches the parent; num is not passed on, unlike in updateDelText.
     */
    @Override
    public void updateCollectText(String text, int num) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048577, this, text, num) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{text, Integer.valueOf(num)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "updateCollectText", "V", "Ljava/lang/String;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        MyRecentReadFragment myRecentReadFragment = (MyRecentReadFragment) getParentFragment();
        myRecentReadFragment.updateCollectText(text);
    }

    /**
     * Passes both the text and the count to the parent.
     */
    @Override
    public void updateDelText(String text, int num) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048599, this, text, num) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{text, Integer.valueOf(num)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "updateDelText", "V", "Ljava/lang/String;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        MyRecentReadFragment myRecentReadFragment = (MyRecentReadFragment) getParentFragment();
        myRecentReadFragment.updateDelText(text, num);
    }

    /**
     * Sets the parent's select-all box in the title. It is called only from onItemClick.
     */
    private void changeTitleCheckBox(boolean checked) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(65539, this, checked) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(checked)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "changeTitleCheckBox", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        MyRecentReadFragment myRecentReadFragment = (MyRecentReadFragment) getParentFragment();
        myRecentReadFragment.changeTitleAllCheckBox(checked);
    }

    /**
     * Only stores the mode. No view is redrawn here.
     */
    @Override
    public void setModel(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048579, this, i) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "setModel", "V", "I")) {
            MagiRain.doElseIfBody();
        } else {
            this.model = i;
        }
    }

    /**
     * Counts items whose checked flag is set. For example, five items with two checked give 2, and
     * a null list gives 0.
     */
    @Override
    public int getSelectNum() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048601, this);
            if (invokeV != null) {
                return invokeV.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "getSelectNum", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        List<WenkuBookItem> list = this.dataList;
        int i = 0;
        if (list != null) {
            // Each item in the list must be non-null, since isChecked is called on it directly.
            for (WenkuBookItem wenkuBookItem : list) {
                if (wenkuBookItem.isChecked()) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * True only when the list exists and holds at least one item.
     */
    @Override
    public boolean hasData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048602, this);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "hasData", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        List<WenkuBookItem> list = this.dataList;
        return list != null && list.size() > 0;
    }

    /**
     * Sets or clears the checked flag on every item. The adapter is not notified here, so rows
     * redraw only after a separate notify call.
     */
    @Override
    public void batChoiceState(boolean checked) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048603, this, checked) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{Boolean.valueOf(checked)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "batChoiceState", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // With a null list nothing is changed.
        List<WenkuBookItem> list = this.dataList;
        if (list != null) {
            if (checked) {
                for (WenkuBookItem wenkuBookItem : list) {
                    wenkuBookItem.setChecked(true);
                }
                return;
            }
            for (WenkuBookItem wenkuBookItem2 : list) {
                wenkuBookItem2.setChecked(false);
            }
        }
    }

    /**
     * The base class runs its resume logic first, and then the presenter is told, if it exists.
     */
    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048598, this) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "onResume", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The super call comes first to keep the base fragment's lifecycle in order.
        super.onResume();
        CorpusPresenter corpusPresenter = this.presenter;
        if (corpusPresenter != null) {
            corpusPresenter.onResume();
        }
    }

    /**
     * Long clicks open the presenter's long-click handling, but only in mode 0.
     */
    @Override
    public void onItemLongClick(View view, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048580, this, view, i) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{view, Integer.valueOf(i)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "onItemLongClick", "V", "Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Repeated long clicks inside the interval given to ClickUtils2.isFastClick are dropped.
        if (ClickUtils2.isFastClick(1000)) {
            return;
        }
        // In mode 1 a long click is dropped, so it cannot start a second long-click flow.
        if (this.model == 0) {
            CorpusPresenter corpusPresenter = this.presenter;
            if (corpusPresenter != null) {
                // The presenter receives a null parent and an id of 0. Only the view and the
                // position carry meaning here.
                corpusPresenter.onItemLongClicked(null, view, i, 0L);
            }
        }
    }

    /**
     * Passes a row click to the presenter and then, in mode 1, updates the title select-all box to
     * match the items' checked state.
     */
    @Override
    public void onItemClick(View view, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLI(1048585, this, view, i) != null) {
            return;
        }
        int checkedCount = 0;
        if (MagiRain.interceptMethod(this, new Object[]{view, Integer.valueOf(i)}, "com/baidu/chengpian/mydocument/online/view/RecentReadFragment", "onItemClick", "V", "Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // A position at or past the end of the list is ignored, so the get(i) below stays in
        // range.
        if (i >= this.dataList.size()) {
            return;
        }
        // A second click that ClickUtils counts as too fast is dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The presenter handles the click first, so the checked flags below are read after it has
        // acted.
        CorpusPresenter corpusPresenter = this.presenter;
        if (corpusPresenter != null) {
            corpusPresenter.onItemClicked(null, view, i, 0L);
        }
        // The title box is kept in step only in mode 1.
        if (this.model == 1) {
            if (!this.dataList.get(i).isChecked()) {
                // A single unchecked item is enough to clear the select-all box.
                changeTitleCheckBox(false);
            } else {
                // The title box is checked only when every item is checked.
                Iterator<WenkuBookItem> iterator = this.dataList.iterator();
                // The loop stops at the first unchecked item. For [checked, checked, unchecked]
                // the count is 2, which is not 3, so the box stays as it was. With all three
                // checked, the count reaches 3 and the box is set.
                while (iterator.hasNext() && iterator.next().isChecked()) {
                    checkedCount++;
                }
                // Matches only when the loop got through the whole list without meeting an
                // unchecked item.
                if (checkedCount == this.dataList.size()) {
                    changeTitleCheckBox(true);
                }
            }
        }
    }

    /**
     * Static accessor that the nested listener classes use to reach the recycler view.
     */
    public static IRecyclerView getRecyclerView(RecentReadFragment recentReadFragment) {
        return recentReadFragment.recyclerView;
    }

    /**
     * Static accessor that the nested listener classes use to reach the presenter.
     */
    public static CorpusPresenter getPresenter(RecentReadFragment recentReadFragment) {
        return recentReadFragment.presenter;
    }

    /**
     * Handles a pull-to-refresh by blocking both gestures and asking the presenter to refresh.
     * stopRefresh turns refresh back on when the work ends.
     */
    public static class RefreshListener implements OnRefreshListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Holds the fragment that refreshBody passed in. The listener works through that
         * fragment's recyclerView and presenter.
         */
        public RecentReadFragment fragment;

        /**
         * When the hook takes over the constructor, fragment is not set by this body.
         */
        public RefreshListener(RecentReadFragment recentReadFragment) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{recentReadFragment};
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            // The fragment is kept as a strong reference for as long as the recycler view holds
            // this listener.
            this.fragment = recentReadFragment;
        }

        /**
         * Does nothing unless the fragment's presenter exists.
         */
        @Override
        public void onRefresh() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment$2", "onRefresh", "V", "")) {
                MagiRain.doElseIfBody();
            } else if (RecentReadFragment.getPresenter(this.fragment) != null) {
                // Both gestures are turned off before the refresh starts, so a load-more cannot
                // overlap with it.
                RecentReadFragment.getRecyclerView(this.fragment).setRefreshEnabled(false);
                RecentReadFragment.getRecyclerView(this.fragment).setLoadMoreEnabled(false);
                RecentReadFragment.getPresenter(this.fragment).onRefresh();
            }
        }
    }

    /**
     * Handles a load-more request, and only when the footer is a ListFooterView and a presenter
     * exists.
     */
    public static class LoadMoreListener implements OnLoadMoreListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public RecentReadFragment fragment;

        /**
         * Builds the listener in the same way as RefreshListener, keeping the fragment that will
         * receive load requests.
         */
        public LoadMoreListener(RecentReadFragment recentReadFragment) {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{recentReadFragment};
                interceptable.invokeUnInit(65536, newInitContext);
                int i = newInitContext.flag;
                if ((i & 1) != 0) {
                    int i2 = i & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            // Stores the fragment whose recycler view and presenter onLoadMore uses.
            this.fragment = recentReadFragment;
        }

        /**
         * Turns the gestures off, shows the footer's loading state and asks the presenter for the
         * next page.
         */
        @Override
        public void onLoadMore() {
            View loadMoreFooterView;
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
                return;
            }
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/RecentReadFragment$1", "onLoadMore", "V", "")) {
                MagiRain.doElseIfBody();
            } else if (RecentReadFragment.getRecyclerView(this.fragment) != null && (loadMoreFooterView = RecentReadFragment.getRecyclerView(this.fragment).getLoadMoreFooterView()) != null && (loadMoreFooterView instanceof ListFooterView) && RecentReadFragment.getPresenter(this.fragment) != null) {
                // Pull-to-refresh is blocked during the load. stopRefresh turns it back on, and
                // setHasMoreDate sets load-more again.
                RecentReadFragment.getRecyclerView(this.fragment).setRefreshEnabled(false);
                RecentReadFragment.getRecyclerView(this.fragment).setLoadMoreEnabled(false);
                ((ListFooterView) loadMoreFooterView).showLoading();
                // The loading state shown just before this call lasts until stopRefresh is called
                // with a status other than -1.
                RecentReadFragment.getPresenter(this.fragment).loadMoreData();
            }
        }
    }
}
