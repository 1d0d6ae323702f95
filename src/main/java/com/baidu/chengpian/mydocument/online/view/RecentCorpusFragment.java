/*
 * Shows the recent corpus history list in an IRecyclerView and serves as the view side of a
 * presenter. initViews builds the list, adapter, hidden empty header and refresh/load-more
 * widgets, then creates RecentCorpusPresenter and starts it. The presenter calls back through
 * refreshAdapterData, stopRefresh, showEmptyView and the other CorpusView methods. dataList is
 * shared with the adapter and carries each entry's checked flag, which drives batch selection when
 * model is 1. Several callbacks cast getParentFragment() to MyRecentReadFragment, so this fragment
 * must be hosted inside one.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusPresenter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;
import com.baidu.chengpian.mydocument.online.presenter.RecentCorpusPresenter;
import com.baidu.chengpian.mydocument.online.view.adapter.RecentCorpusListAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.bean.CorpusHistoryEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class RecentCorpusFragment extends BaseFragment implements CorpusView, IAdapter.OnItemClickListener {


	/**
	 * Created in initViews; notifyDataChange and notifyItemChanged do nothing while it is still
	 * null.
	 */
	public RecentCorpusListAdapter adapter;

	public CorpusPresenter presenter = null;

	/**
	 * The same instance is handed to the adapter in initViews. refreshAdapterData clears and
	 * refills it instead of replacing it, so the adapter and this fragment keep sharing one list.
	 */
	public List<CorpusHistoryEntity> dataList = new ArrayList<>();


	/**
	 * 文集显示模式
	 */
	public int model = 0;

	/**
	 * Added to the list as a header in initViews and hidden until showEmptyView(true).
	 */
	public View emptyView;

	public IRecyclerView recyclerView;

	IRecyclerView getRecyclerView() {
		return recyclerView;
	}

	CorpusPresenter getPresenter() {
		return presenter;
	}

	private void changeTitleCheckBox(boolean checked) {
		((MyRecentReadFragment) getParentFragment()).changeTitleAllCheckBox(checked);
	}

	/**
	 * 批量收藏
	 */
	@Override
	public void onClickBatCollect() {
	}

	@Override
	public void updateCollectText(String collectTex, int collectNum) {
	}

	@Override
	public void refreshAdapterData(Object data) {
		try {
			// A non-list or null data throws inside the try and is only logged.
			List<CorpusHistoryEntity> list = (List<CorpusHistoryEntity>) data;
			if (dataList == null) {
				dataList = new ArrayList<>();
			}
			// Refilling in place keeps the list the adapter already holds. Pull-to-refresh,
			// disabled in initViews, is turned on once the first data arrives.
			dataList.clear();
			dataList.addAll(list);
			adapter.setCorpusData(dataList);
			adapter.notifyDataSetChanged();
			recyclerView.setRefreshEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void setModel(int model) {
		this.model = model;
	}


	@Override
	public void onItemLongClick(View itemView, int position) {
		// A long click within 1000 ms of the previous one is ignored, and only model 0 forwards
		// long clicks to the presenter.
		if (ClickUtils2.isFastClick(1000)) {
			return;
		}
		if (model == 0) {
			if (presenter != null) {
				presenter.onItemLongClicked(null, itemView, position, 0);
			}
		}
	}

	@Override
	public int getDataSize() {
		return dataList != null ? dataList.size() : 0;
	}

	@Override
	public void onClickRight() {
		presenter.onClickRight();
	}

	/**
	 * 批量删除
	 */
	@Override
	public void onClickBatDel() {
		presenter.onClickBatDel();
	}

	@Nullable
	@Override
	public Activity getHostActivity() {
		return super.getActivity();
	}

	@Override
	public void onItemSelected(View itemView, int position) {

		// A position past the end of dataList is dropped before the presenter sees it.
		if (position >= dataList.size()) {
			return;
		}
		if (ClickUtils.isFastDoubleClick()) {
			return;
		}

		if (presenter != null) {
			presenter.onItemClicked(null, itemView, position, 0);
		}

		// In model 1 the clicked item's checked flag, read after the presenter call, updates the
		// parent's select-all box. An unchecked item clears it. A checked item counts checked
		// entries from the start and stops at the first unchecked one: for checked, checked,
		// unchecked the count is 2, not 3, so the box is left as it is.
		if (model == 1) {
			int countSelecte = 0;
			if (!dataList.get(position).isChecked()) {
				changeTitleCheckBox(false);
			} else {
				// check the title box only when every item is checked
				for (CorpusHistoryEntity item : dataList) {
					if (item.isChecked()) {
						countSelecte += 1;
					} else {
						break;
					}
				}
				if (countSelecte == dataList.size()) {
					changeTitleCheckBox(true);
				}
			}
		}

	}

	@Override
	public int getSelectNum() {
		// Counts every checked entry; unlike the loop in onItemSelected, it does not stop early.
		int num = 0;
		if (dataList != null) {
			for (CorpusHistoryEntity entity : dataList) {
				if (entity.isChecked()) {
					num++;
				}
			}
		}
		return num;
	}

	@Override
	public boolean hasData() {
		return dataList != null && dataList.size() > 0;
	}


	@Override
	public void batChoiceState(boolean isAll) {
		// Only the flags change here; the adapter is not notified, so rows are not redrawn by this
		// method.
		if (dataList != null) {
			if (isAll) {
				for (CorpusHistoryEntity entity : dataList) {
					entity.setChecked(true);
				}
			} else {
				for (CorpusHistoryEntity entity : dataList) {
					entity.setChecked(false);
				}
			}
		}
	}

	@Override
	public void resetRefreshLoadMoreState(boolean canFreshMore) {
		if (recyclerView == null) {
			return;
		}

		// With canFreshMore false, the footer is hidden and load-more is off. With true, load-more
		// is turned on only if the presenter reports more data. setHasMoreDate always enables
		// refresh, so the last line is what leaves refresh matching canFreshMore.
		if (!canFreshMore) {
			setHasMoreDate(false);
		} else {
			if (presenter != null && presenter.hasLoadMoreData()) {
				setHasMoreDate(true);
			}
		}
		recyclerView.setRefreshEnabled(canFreshMore);
	}

	@Override
	public void notifyDataChange() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public int getLayoutResourceId() {
		return R.layout.corpus_recent_layout;
	}

	@Override
	public String getPageTitle() {
		return "文集";
	}

	@Override
	public void setHasMoreDate(boolean hasMore) {
		if (recyclerView != null) {
			// Acts only when the footer is a ListFooterView, the type setupRefreshViews installs.
			if (recyclerView.getLoadMoreFooterView() != null && recyclerView.getLoadMoreFooterView() instanceof ListFooterView) {
				ListFooterView footer = (ListFooterView) recyclerView.getLoadMoreFooterView();
				if (hasMore) {
					footer.setFooterVisibility(View.VISIBLE);
				} else {
					footer.setFooterVisibility(View.GONE);
				}
				recyclerView.setLoadMoreEnabled(hasMore);
				recyclerView.setRefreshEnabled(true);
			}
		}
	}

	@Override
	public void initViews() {
		super.initViews();
		// presenter.start() runs last, so anything it calls back into finds recyclerView, adapter
		// and listeners already set.
		presenter = new RecentCorpusPresenter(this);
		recyclerView = (IRecyclerView) mContainer.findViewById(R.id.corpus_recycler);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		adapter = new RecentCorpusListAdapter(mContext, dataList, this);
		recyclerView.setIAdapter(adapter);
		// Inflated with no parent and added as a header, which keeps it inside the scrolling list.
		emptyView = mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
		emptyView.setVisibility(View.GONE);
		recyclerView.addHeaderView(emptyView);
		// Both gestures stay off until the presenter delivers data or calls stopRefresh or
		// setHasMoreDate.
		recyclerView.setRefreshEnabled(false);
		recyclerView.setLoadMoreEnabled(false);
		setupRefreshViews();
		adapter.setOnItemClickListener(this);
		presenter.start();

	}

	@Override
	public int getModel() {
		return model;
	}

	@Override
	public void stopRefresh(int loadState, boolean refreshAdapterData) {
		if (recyclerView != null) {
			recyclerView.setRefreshing(false);
			recyclerView.setRefreshEnabled(true);
			if (refreshAdapterData) {
				adapter.notifyDataSetChanged();
			}
			// A loadState of -1 leaves the footer's loading state untouched.
			if (loadState != -1) {
				View v = recyclerView.getLoadMoreFooterView();
				if (v instanceof ListFooterView) {
					((ListFooterView) v).finishLoading();
				}
			}
		}
	}

	@Override
	public void notifyItemChanged(int pos) {
		if (adapter != null) {
			adapter.notifyItemChanged(pos);
		}
	}

	@Override
	public void isLoadData() {
		if (recyclerView != null) {
			recyclerView.setRefreshEnabled(false);
			recyclerView.setLoadMoreEnabled(false);
		}
	}

	@Override
	public void onBookItemClick(WenkuBookItem wenkuBookItem, View view, int position) {
	}

	@Override
	public void showEmptyView(boolean show) {
		if (!isDetached() && emptyView != null) {
			// The local model is the parent's mode, not this fragment's field. Only in mode 1 is
			// the right title layout toggled, receiving the opposite of show.
			MyRecentReadFragment fragment = (MyRecentReadFragment) getParentFragment();
			int model = fragment.model;
			if (show) {
				if (emptyView != null) {
					emptyView.setVisibility(View.VISIBLE);
				}
				if (model == 1) {
					fragment.hideRightTitleLayout(false);
				}
			} else {
				if (emptyView != null) {
					emptyView.setVisibility(View.GONE);
				}
				if (model == 1) {
					fragment.hideRightTitleLayout(true);
				}
			}
		}
	}

	@Override
	public void disProgressDialog() {
		((MyRecentReadFragment) getParentFragment()).disProgressDialog();
	}

	@Override
	public void resetViewState() {
		MyRecentReadFragment fragment = (MyRecentReadFragment) getParentFragment();
		// The parent's state is reset only when the parent is in mode 1.
		if (fragment.model == 1) {
			fragment.resetViewState();
		}
	}

	@Override
	public void updateDelText(String delTex, int delNum) {
		((MyRecentReadFragment) getParentFragment()).updateDelText(delTex, delNum);
	}

	/**
	 * Needs recyclerView to be assigned first. Both listeners are given this fragment.
	 */
	public void setupRefreshViews() {
		RefreshDrawableHeaderView refreshHeaderView = new RefreshDrawableHeaderView(getContext());
		ListFooterView loadMoreFooterView = new ListFooterView(getContext());
		recyclerView.setRefreshHeaderView(refreshHeaderView);
		recyclerView.setLoadMoreFooterView(loadMoreFooterView);
		recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
		recyclerView.setOnRefreshListener(new RefreshListener(this));
	}

}
