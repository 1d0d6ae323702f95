/*
 * Shows the user's audio history entries as a list inside an IRecyclerView and acts as the
 * CorpusView that a RecentAudioPresenter drives. initViews builds the presenter, the list, its
 * adapter and an empty-state header, and wires the pull-to-refresh and load-more listeners. It
 * then starts the presenter, which answers through refreshAdapterData, stopRefresh,
 * setHasMoreDate, resetRefreshLoadMoreState and showEmptyView. The entities list is the data
 * source for getDataSize, hasData, getSelectNum, batChoiceState and item taps. Both gestures start
 * disabled, the listeners switch them off again while a request runs, and the presenter callbacks
 * switch them back on. Nearly every method first calls MagiRain.interceptMethod; when that returns
 * true, MagiRain's body runs instead and the local code is skipped.
 */
package com.baidu.chengpian.mydocument.find.fragment.recent;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.find.adapter.MyAudioListAdapter;
import com.baidu.chengpian.mydocument.find.fragment.BaseDocFragment;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusPresenter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;
import com.baidu.chengpian.mydocument.online.presenter.RecentAudioPresenter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.bean.AudioHistoryEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;

import java.util.ArrayList;
import java.util.List;

public class AudioFragment extends BaseDocFragment implements CorpusView, IAdapter.OnItemClickListener {
    public transient /* synthetic */ FieldHolder $fh;
    /**
     * Stays null until initViews creates a RecentAudioPresenter. onClickRight and onClickBatDel
     * call it without a null check, so they depend on initViews having run first.
     */
    public CorpusPresenter presenter = null;
    /**
     * Looked up from the container layout in initViews. The listeners reach it through the static
     * getRecyclerView accessor.
     */
    public IRecyclerView recyclerView;

    /**
     * Created in initViews with the entities list. It learns of every data change through
     * notifyDataSetChanged or notifyItemChanged.
     */
    public MyAudioListAdapter adapter;
    /**
     * Created at construction so the adapter receives a non-null list in initViews.
     * refreshAdapterData empties and refills this same list object instead of replacing it.
     */
    public List<AudioHistoryEntity> entities = new ArrayList<>();
    /**
     * Inflated in initViews and added as a list header. It stays hidden until showEmptyView(true).
     */
    public View emptyView;

    public AudioFragment() {
    }

    /**
     * Static accessor that lets LoadMoreListener and RefreshListener reach a given fragment's
     * list. It returns null before initViews.
     */
    public static IRecyclerView getRecyclerView(AudioFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Static accessor the listeners use to send loadMoreData and onRefresh to this fragment's
     * presenter. It returns null before initViews.
     */
    public static CorpusPresenter getPresenter(AudioFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onClickBatCollect() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "onClickBatCollect", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

    }

    @Override
    public void updateCollectText(String text, int size) {
        if (MagiRain.interceptMethod(this, new Object[]{text, size}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "updateCollectText", "V", "Ljava/lang/String;I")) {
            MagiRain.doElseIfBody();
            return;
        }

    }

    @Override
    public void refreshAdapterData(Object dataList) {
        if (MagiRain.interceptMethod(this, new Object[]{dataList}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "refreshAdapterData", "V", "Ljava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }

        // The cast below is unchecked, so only a non-List argument fails there, before entities
        // changes. A null argument passes the cast, empties entities and then fails in addAll,
        // leaving the list empty and the adapter not notified. Either failure is caught and
        // printed.
        try {
            List<AudioHistoryEntity> results = (List<AudioHistoryEntity>) dataList;
            if (entities == null) {
                entities = new ArrayList<>();
            }
            entities.clear();
            entities.addAll(results);
            // Hands the refilled list to the adapter again and redraws every row.
            adapter.setAudioData(entities);
            adapter.notifyDataSetChanged();

            // initViews leaves pull-to-refresh disabled, so the first successful data load is what
            // turns it on.
            recyclerView.setRefreshEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setModel(int model) {
        if (MagiRain.interceptMethod(this, new Object[]{model}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "setModel", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }

    }

    @Override
    public void onItemLongClick(View view, int position) {
        if (MagiRain.interceptMethod(this, new Object[]{view, position}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "onItemLongClick", "V", "Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
            return;
        }

    }

    @Override
    public int getDataSize() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "getDataSize", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }

        // Returns zero when entities is null, otherwise the number of loaded entries.
        return entities != null ? entities.size() : 0;
    }

    @Override
    public void onClickRight() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "onClickRight", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Delegates to the presenter and throws if initViews has not yet set it.
        presenter.onClickRight();
    }

    @Override
    public void onClickBatDel() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "onClickBatDel", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        presenter.onClickBatDel();
    }

    @Override
    public int getLayoutResourceId() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "getLayoutResourceId", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }

        return R.layout.recycle_layout;
    }

    @Override
    public String getPageTitle() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "getPageTitle", "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }

        // The title is the fixed label with getTotal() appended directly, with no separator.
        return "音频" + getTotal();
    }

    @Override
    public void setHasMoreDate(boolean has) {
        if (MagiRain.interceptMethod(this, new Object[]{has}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "setHasMoreDate", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Acts only when the list exists and its footer is the ListFooterView installed by
        // refreshBody. Otherwise the footer and the load-more state are left unchanged.
        if (recyclerView != null
                && recyclerView.getLoadMoreFooterView() != null) {

            if (recyclerView.getLoadMoreFooterView() instanceof ListFooterView) {
                ListFooterView listFooterView = (ListFooterView) recyclerView.getLoadMoreFooterView();
                if (has) {
                    listFooterView.setFooterVisibility(View.VISIBLE);
                } else {
                    listFooterView.setFooterVisibility(View.GONE);
                }

                // With has false, the load-more listener can no longer fire, so a list without
                // further pages stops asking the presenter. Pull-to-refresh is switched back on in
                // either case.
                recyclerView.setLoadMoreEnabled(has);
                recyclerView.setRefreshEnabled(true);
            }

        }
    }

    @Override
    public void initViews() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "initViews", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // The steps below read mContainer and mContext from the base class after super.initViews
        // has run.
        super.initViews();
        // The presenter is built before the views but started only at the end, so its callbacks
        // find adapter and recyclerView already assigned.
        presenter = new RecentAudioPresenter(this);
        recyclerView = mContainer.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyAudioListAdapter(mContext, entities);
        recyclerView.setIAdapter(adapter);
        // Inflated without a parent and added as a header, so it scrolls with the list. It starts
        // GONE until showEmptyView shows it.
        emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
        emptyView.setVisibility(View.GONE);
        recyclerView.addHeaderView(emptyView);
        // Both gestures stay off until data arrives. refreshAdapterData, stopRefresh,
        // setHasMoreDate and resetRefreshLoadMoreState switch them back on.
        recyclerView.setRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        // Needs recyclerView assigned above, because it installs the header, the footer and both
        // listeners on it.
        refreshBody();
        adapter.setOnItemClickListener(this);

        // Started last, after the adapter and its click listener are in place.
        presenter.start();
    }

    @Override
    public int getModel() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "getModel", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }

        // Always returns 0 here, whatever setModel receives.
        return 0;
    }

    @Override
    public void stopRefresh(int hasMoreDate, boolean hasData) {
        if (MagiRain.interceptMethod(this, new Object[]{hasMoreDate, hasData}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "stopRefresh", "V", "IZ")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Stops the spinner and re-enables pull-to-refresh in every case. Load-more, which the
        // listeners switched off, stays off here and is restored through setHasMoreDate.
        if (recyclerView != null) {
            recyclerView.setRefreshing(false);
            recyclerView.setRefreshEnabled(true);

            // Redraws only when the presenter reports data. The adapter is set whenever
            // recyclerView is, since initViews assigns both.
            if (hasData) {
                adapter.notifyDataSetChanged();
            }

            // A hasMoreDate of -1 leaves the footer in its loading state. Any other value, such as
            // 0 or 1, calls finishLoading on it.
            if (hasMoreDate != -1) {
                View view = recyclerView.getLoadMoreFooterView();
                if (view instanceof ListFooterView) {
                    ((ListFooterView) view).finishLoading();
                }
            }
        }
    }

    @Override
    public void notifyItemChanged(int pos) {
        if (MagiRain.interceptMethod(this, new Object[]{pos}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "notifyItemChanged", "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Viewed as a plain RecyclerView.Adapter. The null check covers calls that arrive before
        // initViews.
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public void isLoadData() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "isLoadData", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Switches off both gestures, the same lock the listeners apply before asking the
        // presenter for data.
        if (recyclerView != null) {
            recyclerView.setRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onBookItemClick(WenkuBookItem item, View v, int position) {
        if (MagiRain.interceptMethod(this, new Object[]{item, v, position}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "onItemRightBtnClick", "V", "Lcom/baidu/chengpian/uniformcomponent/model/WenkuBookItem;Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
            return;
        }

    }

    @Override
    public void showEmptyView(boolean show) {
        if (MagiRain.interceptMethod(this, new Object[]{show}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "showEmptyView", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Skips view changes once the fragment is detached from its activity.
        if (isDetached()) {
            return;
        }

        // Only the header's visibility changes; the list rows are left as they are.
        if (emptyView != null) {
            if (show) {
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

    @Override
    public void disProgressDialog() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "disProgressDialog", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

    }

    @Override
    public void resetViewState() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "resetViewState", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

    }

    @Override
    public void updateDelText(String text, int size) {
        if (MagiRain.interceptMethod(this, new Object[]{text, size}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "updateDelText", "V", "Ljava/lang/String;I")) {
            MagiRain.doElseIfBody();
            return;
        }

    }

    @Override
    public int getSelectNum() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "getSelectNum", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }

        // Counts entries whose checked flag is set. For example, three entries with two checked
        // give 2, and a null list gives 0.
        int investorSelectNum = 0;
        if (entities != null) {
            for (AudioHistoryEntity entity : entities) {
                if (entity.isChecked()) {
                    investorSelectNum++;
                }
            }
        }
        return investorSelectNum;
    }

    public void refreshBody() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "refreshBody", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Installs a fresh refresh header, a ListFooterView and two listeners that hold this
        // fragment and call back through getRecyclerView and getPresenter. It must run after
        // recyclerView is assigned.
        RefreshDrawableHeaderView headerView = new RefreshDrawableHeaderView(getContext());
        ListFooterView footerView = new ListFooterView(getContext());
        recyclerView.setRefreshHeaderView(headerView);
        // setHasMoreDate and stopRefresh act on the footer only when it is of this ListFooterView
        // type.
        recyclerView.setLoadMoreFooterView(footerView);
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
        recyclerView.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    public boolean hasData() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "hasData", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }

        // True only when entities is non-null and holds at least one entry.
        return entities != null && entities.size() > 0;
    }

    /**
     * 全选/反选
     */
    @Override
    public void batChoiceState(boolean isAll) {
        if (MagiRain.interceptMethod(this, new Object[]{isAll}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "batChoiceState", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Sets every entry's checked flag to isAll. The adapter is not notified here, so rows
        // redraw only after notifyDataChange or another refresh.
        if (entities != null) {
            if (isAll) {
                for (AudioHistoryEntity entity : entities) {
                    entity.setChecked(true);
                }
            } else {
                for (AudioHistoryEntity entity : entities) {
                    entity.setChecked(false);

                }
            }
        }
    }

    @Override
    public void resetRefreshLoadMoreState(boolean hasData) {
        if (MagiRain.interceptMethod(this, new Object[]{hasData}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "resetRefreshLoadMoreState", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Does nothing before initViews has set the list.
        if (recyclerView == null) {
            return;
        }

        // Without data, the footer is hidden and load-more is turned off. With data, load-more is
        // turned on only when the presenter reports more pages; otherwise the footer keeps its
        // current state.
        if (!hasData) {
            setHasMoreDate(false);
        } else {
            if (presenter != null && presenter.hasLoadMoreData()) {
                setHasMoreDate(true);
            }
        }
        // Overrides the refresh flag that setHasMoreDate sets to true. With hasData false,
        // setHasMoreDate(false) enables refresh and this line disables it again.
        recyclerView.setRefreshEnabled(hasData);
    }

    @Override
    public void notifyDataChange() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "notifyDataChange", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Uses the same null guard as notifyItemChanged, so calls before initViews are ignored.
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public Activity getHostActivity() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "getActivity", "Landroid/app/Activity;", "")) {
            return (Activity) MagiRain.doReturnElseIfBody();
        }

        // Returns the fragment's activity, which is null while the fragment is not attached.
        return super.getActivity();
    }

    @Override
    public void onItemSelected(View view, int position) {
        if (MagiRain.interceptMethod(this, new Object[]{view, position}, "com/baidu/chengpian/mydocument/find/fragment/recent/AudioFragment", "onItemClick", "V", "Landroid/view/View;I")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Positions at or past the end of the list are ignored; with five entries, position 5
        // returns here.
        if (position >= entities.size()) {
            return;
        }
        // Drops a tap that ClickUtils counts as a fast repeat of the previous one.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        if (presenter != null) {
            // The presenter receives no item object, only the view, the position and 0 as the last
            // argument. act then receives the tapped entry's mId.
            presenter.onItemClicked(null, view, position, 0);

            act("我的浏览", "音频", entities.get(position).mId);
        }
    }
}
