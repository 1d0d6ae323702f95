/*
 * Shows a list of CourseListEntity items in an IRecyclerView and acts as the CourseView that
 * MyCoursePresenter drives. initViews builds the list, installs the empty-view header and the
 * refresh and load-more hooks, then starts the presenter, which pushes data and state back through
 * refreshAdapterData, showEmptyView, stopRefresh and the other callbacks. The fragment and
 * CourseListAdapter share one dataList object, whose entries carry the checked flag used for batch
 * selection. Title checkbox, progress dialog, delete text and view resets are relayed to the
 * parent fragment, which must be a MyCollectFragment. Most methods let the Titan interceptor, then
 * MagiRain, take the call over before running their own body.
 */
package com.baidu.chengpian.mydocument.online.view;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.MyCoursePresenter;
import com.baidu.chengpian.mydocument.online.presenter.CoursePresenter;
import com.baidu.chengpian.mydocument.online.presenter.CourseView;
import com.baidu.chengpian.mydocument.online.view.adapter.CourseListAdapter;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.bean.CourseListEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.ListFooterView;
import com.baidu.chengpian.uniformcomponent.ui.widget.RefreshDrawableHeaderView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils2;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CollectCourseFragment
  extends BaseFragment
  implements CourseView, IAdapter.OnItemClickListener
{
  // Hotfix interceptor and field holder used by the Titan runtime
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  /**
   * Null until initViews looks it up in the inflated container, which is why several presenter
   * callbacks check it before use.
   */
  public IRecyclerView recyclerView;
  /**
   * Built over dataList itself, so the adapter and this fragment read the same list object.
   */
  public CourseListAdapter adapter;
  public View emptyView;
  /**
   * Null until initViews creates a MyCoursePresenter; onClickBatDel and onClickRight call it
   * without a null check, so they need initViews to have run first.
   */
  public CoursePresenter presenter = null;
  /**
   * Starts empty and is refilled in place by refreshAdapterData, never swapped for another list,
   * so the adapter's reference stays valid.
   */
  public List<CourseListEntity> dataList = new ArrayList();
  /**
   * Defaults to 0 and is stored unchecked by setModel; onItemLongClick acts only in model 0, and
   * onItemSelected syncs the title checkbox only in model 1.
   */
  public int model = 0;
  
  /**
   * Static accessor used by LoadMoreListener and RefreshListener to reach the list; it does not
   * check its argument for null.
   */
  public static IRecyclerView getRecyclerView(CollectCourseFragment paramCollectCourseFragment)
  {
    return paramCollectCourseFragment.recyclerView;
  }
  
  public static CoursePresenter getPresenter(CollectCourseFragment paramCollectCourseFragment)
  {
    return paramCollectCourseFragment.presenter;
  }
  
  /**
   * Relays to the parent's all-select checkbox; a parent of any other type makes the cast throw
   * ClassCastException.
   */
  private void changeTitleCheckBox(boolean paramBoolean)
  {
    // When the interceptor is set and returns a non-null result, that result replaces this call;
    // otherwise MagiRain, named by class path, method and signature, gets the next chance before
    // the body runs.
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeZ(65539, this, paramBoolean) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { new Boolean(paramBoolean) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "changeTitleCheckBox", "V", "Z"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    ((MyCollectFragment)getParentFragment()).changeTitleAllCheckBox(paramBoolean);
  }
  
  @Override
  public void batChoiceState(boolean paramBoolean)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeZ(1048600, this, paramBoolean) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { new Boolean(paramBoolean) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "batChoiceState", "V", "Z"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Sets the checked flag on every entry; the adapter is not notified here, so rows redraw only
    // when a later notify call runs.
    if (this.dataList == null) {
      return;
    }
    Iterator localIterator;
    if (paramBoolean)
    {
      localIterator = this.dataList.iterator();
      while (localIterator.hasNext()) {
        ((CourseListEntity)localIterator.next()).setChecked(true);
      }
    }
    else
    {
      localIterator = this.dataList.iterator();
      while (localIterator.hasNext()) {
        ((CourseListEntity)localIterator.next()).setChecked(false);
      }
    }
  }
  
  /**
   * Dismissal belongs to the parent MyCollectFragment; this child only relays the request.
   */
  @Override
  public void disProgressDialog()
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048594, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "disProgressDialog", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    ((MyCollectFragment)getParentFragment()).disProgressDialog();
  }
  
  /**
   * Consults only MagiRain, not the Titan interceptor; otherwise returns the fragment's activity,
   * which is null while the fragment is not attached.
   */
  @Override
  @Nullable
  public Activity getHostActivity()
  {
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "getActivity", "Landroid/app/Activity;", "")) {
      return (Activity)MagiRain.doReturnElseIfBody();
    }
    return super.getActivity();
  }
  
  @Override
  public int getDataSize()
  {
    Interceptable interceptable = $ic;
    if (interceptable != null)
    {
      InterceptResult result = interceptable.invokeV(1048579, this);
      if (result != null) {
        return result.intValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "getDataSize", "I", "")) {
      return ((Integer)MagiRain.doReturnElseIfBody()).intValue();
    }
    // Reports 0 rather than throwing if the list is null.
    if (this.dataList != null) {
      return this.dataList.size();
    }
    return 0;
  }
  
  @Override
  public int getLayoutResourceId()
  {
    Interceptable interceptable = $ic;
    if (interceptable != null)
    {
      InterceptResult result = interceptable.invokeV(1048584, this);
      if (result != null) {
        return result.intValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "getLayoutResourceId", "I", "")) {
      return ((Integer)MagiRain.doReturnElseIfBody()).intValue();
    }
    // This layout must contain course_recycler, which initViews looks up and casts to
    // IRecyclerView.
    return R.layout.collect_courselist_layout;
  }
  
  @Override
  public int getModel()
  {
    Interceptable interceptable = $ic;
    if (interceptable != null)
    {
      InterceptResult result = interceptable.invokeV(1048588, this);
      if (result != null) {
        return result.intValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "getModel", "I", "")) {
      return ((Integer)MagiRain.doReturnElseIfBody()).intValue();
    }
    return this.model;
  }
  
  @Override
  public String getPageTitle()
  {
    Interceptable interceptable = $ic;
    if (interceptable != null)
    {
      InterceptResult result = interceptable.invokeV(1048585, this);
      if (result != null) {
        return (String)result.objValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "getPageTitle", "Ljava/lang/String;", "")) {
      return (String)MagiRain.doReturnElseIfBody();
    }
    return "课程";
  }
  
  @Override
  public int getSelectNum()
  {
    Interceptable interceptable = $ic;
    if (interceptable != null)
    {
      InterceptResult result = interceptable.invokeV(1048598, this);
      if (result != null) {
        return result.intValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "getSelectNum", "I", "")) {
      return ((Integer)MagiRain.doReturnElseIfBody()).intValue();
    }
    // Counts checked entries; for example 5 entries with 2 checked gives 2, and a null list gives
    // 0.
    int i = 0;
    if (this.dataList != null)
    {
      Iterator localIterator = this.dataList.iterator();
      while (localIterator.hasNext()) {
        if (((CourseListEntity)localIterator.next()).isChecked()) {
          i += 1;
        }
      }
    }
    return i;
  }
  
  @Override
  public boolean hasData()
  {
    Interceptable interceptable = $ic;
    if (interceptable != null)
    {
      InterceptResult result = interceptable.invokeV(1048599, this);
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "hasData", "Z", "")) {
      return ((Boolean)MagiRain.doReturnElseIfBody()).booleanValue();
    }
    // True only for a non-null list with at least one entry.
    return (this.dataList != null) && (this.dataList.size() > 0);
  }
  
  @Override
  public void initViews()
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048587, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "initViews", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Order matters: recyclerView must be found before refreshBody dereferences it, and
    // presenter.start() runs last, so any callback it makes already finds recyclerView, adapter
    // and emptyView assigned.
    super.initViews();
    this.presenter = new MyCoursePresenter(this);
    this.recyclerView = ((IRecyclerView)this.mContainer.findViewById(R.id.course_recycler));
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
    this.adapter = new CourseListAdapter(this.mContext, this.dataList, this);
    this.recyclerView.setIAdapter(this.adapter);
    // The empty view is inflated with no parent and starts GONE until showEmptyView(true).
    this.emptyView = this.mContext.getLayoutInflater().inflate(R.layout.md_layout_empty_view, null);
    this.emptyView.setVisibility(View.GONE);
    // Added as a list header, so it sits inside the scrolling list above the rows instead of
    // replacing them.
    this.recyclerView.addHeaderView(this.emptyView);
    // Both start off; refresh is turned on later by refreshAdapterData, stopRefresh or
    // setHasMoreDate, and load-more only by setHasMoreDate(true).
    this.recyclerView.setRefreshEnabled(false);
    this.recyclerView.setLoadMoreEnabled(false);
    refreshBody();
    this.adapter.setOnItemClickListener(this);
    this.presenter.start();
  }
  
  @Override
  public void isLoadData()
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048591, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "isLoadData", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Locks both gestures while a load is under way; safe to call before initViews because of the
    // null check.
    if (this.recyclerView != null)
    {
      this.recyclerView.setRefreshEnabled(false);
      this.recyclerView.setLoadMoreEnabled(false);
    }
  }
  
  @Override
  public void notifyDataChange()
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048602, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "notifyDataChange", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Full rebind; a no-op before initViews has created the adapter.
    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }
  }
  
  @Override
  public void notifyItemChanged(int paramInt)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeI(1048590, this, paramInt) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { new Integer(paramInt) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "notifyItemChanged", "V", "I"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // The position is passed to the adapter unchanged.
    if (this.adapter != null) {
      this.adapter.notifyItemChanged(paramInt);
    }
  }
  
  @Override
  public void onBookItemClick(WenkuBookItem paramWenkuBookItem, View paramView, int paramInt)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeLLI(1048592, this, paramWenkuBookItem, paramView, paramInt) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { paramWenkuBookItem, paramView, new Integer(paramInt) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "onItemRightBtnClick", "V", "Lcom/baidu/chengpian/uniformcomponent/model/WenkuBookItem;Landroid/view/View;I")) {
      MagiRain.doElseIfBody();
    }
  }
  
  @Override
  public void onClickBatDel()
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048581, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "onClickBatDel", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Batch delete is decided by the presenter, which reads the checked flags on dataList.
    this.presenter.onClickBatDel();
  }
  
  @Override
  public void onClickRight()
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048580, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "onClickRight", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // The right title button's action is handed to the presenter.
    this.presenter.onClickRight();
  }
  
  @Override
  public void onItemLongClick(View paramView, int paramInt)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeLI(1048578, this, paramView, paramInt) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { paramView, new Integer(paramInt) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "onItemLongClick", "V", "Landroid/view/View;I"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // ClickUtils2.isFastClick(1000) drops rapid repeats. Only model 0 forwards to the presenter,
    // with a null parent view and an id of 0.
    if (ClickUtils2.isFastClick(1000)) {
      return;
    }
    if ((this.model == 0) && (this.presenter != null)) {
      this.presenter.onItemLongClicked(null, paramView, paramInt, 0L);
    }
  }
  
  @Override
  public void onItemSelected(View paramView, int paramInt)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeLI(1048583, this, paramView, paramInt) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { paramView, new Integer(paramInt) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "onItemClick", "V", "Landroid/view/View;I"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Positions at or past the end are ignored, for example position 3 in a 3-entry list.
    if (paramInt >= this.dataList.size()) {
      return;
    }
    // A second click arriving too soon after the previous one is dropped before the presenter sees
    // it.
    if (ClickUtils.isFastDoubleClick()) {
      return;
    }
    // The presenter handles the click before the checked flag is read below, so in model 1 the
    // title checkbox reflects whatever state the presenter left on the entry.
    if (this.presenter != null) {
      this.presenter.onItemClicked(null, paramView, paramInt, 0L);
    }
    if (this.model != 1) {
      return;
    }
    // Unchecking any single entry clears the title's all-select checkbox at once.
    if (!this.dataList.get(paramInt).isChecked())
    {
      changeTitleCheckBox(false);
      return;
    }
    // Counts leading checked items; equals the list size only when every item is checked
    int checkedCount = 0;
    Iterator localIterator = this.dataList.iterator();
    while ((localIterator.hasNext()) && (((CourseListEntity)localIterator.next()).isChecked())) {
      checkedCount += 1;
    }
    // Example: 4 entries all checked counts 4, which equals the size and sets the title box; if
    // the third is unchecked the count stops at 2 and the title box is left unchanged.
    if (checkedCount == this.dataList.size()) {
      changeTitleCheckBox(true);
    }
  }
  
  @Override
  public void refreshAdapterData(Object paramObject)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeL(1048576, this, paramObject) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { paramObject }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "refreshAdapterData", "V", "Ljava/lang/Object;"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // A non-List argument throws ClassCastException before the list is touched; a null argument
    // clears the list and then fails in addAll, so the rows are gone but the adapter is not
    // notified. Both exceptions are caught and only printed.
    try
    {
      List localList = (List)paramObject;
      if (this.dataList == null) {
        this.dataList = new ArrayList();
      }
      // Clearing and refilling the same list keeps the adapter, which holds this list object, in
      // step with the fragment.
      this.dataList.clear();
      this.dataList.addAll(localList);
      this.adapter.setCourseData(this.dataList);
      this.adapter.notifyDataSetChanged();
      // Pull-to-refresh becomes available once the first data has arrived.
      this.recyclerView.setRefreshEnabled(true);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  
  /**
   * Installs the refresh header, a ListFooterView footer and the two listeners; setHasMoreDate and
   * stopRefresh act on the footer only when it is this ListFooterView. Needs recyclerView set, so
   * it runs only after initViews has assigned it.
   */
  public void refreshBody()
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048597, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "refreshBody", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    RefreshDrawableHeaderView localRefreshDrawableHeaderView = new RefreshDrawableHeaderView(getContext());
    ListFooterView localListFooterView = new ListFooterView(getContext());
    this.recyclerView.setRefreshHeaderView(localRefreshDrawableHeaderView);
    this.recyclerView.setLoadMoreFooterView(localListFooterView);
    this.recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
    this.recyclerView.setOnRefreshListener(new RefreshListener(this));
  }
  
  @Override
  public void resetRefreshLoadMoreState(boolean paramBoolean)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeZ(1048601, this, paramBoolean) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { new Boolean(paramBoolean) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "resetRefreshLoadMoreState", "V", "Z"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    if (this.recyclerView == null) {
      return;
    }
    // False hides the footer and disables load-more; true shows it only when the presenter reports
    // more data, and otherwise leaves the footer unchanged.
    if (!paramBoolean) {
      setHasMoreDate(false);
    } else if ((this.presenter != null) && (this.presenter.hasLoadMoreData())) {
      setHasMoreDate(true);
    }
    // Must come after setHasMoreDate, which always turns refresh on; this line then applies the
    // requested refresh state, so false ends with refresh disabled.
    this.recyclerView.setRefreshEnabled(paramBoolean);
  }
  
  @Override
  public void resetViewState()
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeV(1048595, this) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "resetViewState", "V", ""))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Forwards only while the parent's currentModel is 1; in any other model the call does
    // nothing.
    MyCollectFragment localMyCollectFragment = (MyCollectFragment)getParentFragment();
    if (localMyCollectFragment.currentModel == 1) {
      localMyCollectFragment.resetViewState();
    }
  }
  
  @Override
  public void setHasMoreDate(boolean paramBoolean)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeZ(1048586, this, paramBoolean) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { new Boolean(paramBoolean) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "setHasMoreDate", "V", "Z"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Does nothing unless the footer is the ListFooterView that refreshBody installed. The footer
    // becomes VISIBLE or GONE, load-more follows the flag, and refresh is always
    // re-enabled.
    if ((this.recyclerView == null) || (this.recyclerView.getLoadMoreFooterView() == null) || (!(this.recyclerView.getLoadMoreFooterView() instanceof ListFooterView))) {
      return;
    }
    ListFooterView localListFooterView = (ListFooterView)this.recyclerView.getLoadMoreFooterView();
    if (paramBoolean) {
      localListFooterView.setFooterVisibility(View.VISIBLE);
    } else {
      localListFooterView.setFooterVisibility(View.GONE);
    }
    this.recyclerView.setLoadMoreEnabled(paramBoolean);
    this.recyclerView.setRefreshEnabled(true);
  }
  
  @Override
  public void setModel(int paramInt)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeI(1048577, this, paramInt) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { new Integer(paramInt) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "setModel", "V", "I"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // No range check; any int is stored and compared against 0 and 1 elsewhere.
    this.model = paramInt;
  }
  
  @Override
  public void showEmptyView(boolean paramBoolean)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeZ(1048593, this, paramBoolean) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { new Boolean(paramBoolean) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "showEmptyView", "V", "Z"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Skipped when detached or before initViews has created the empty view.
    if ((isDetached()) || (this.emptyView == null)) {
      return;
    }
    MyCollectFragment localMyCollectFragment = (MyCollectFragment)getParentFragment();
    int i = localMyCollectFragment.currentModel;
    // While the parent's currentModel is 1, hideRightTitleLayout receives the inverse of the flag,
    // false when the empty view is shown and true when it is hidden.
    if (paramBoolean)
    {
      if (this.emptyView != null) {
        this.emptyView.setVisibility(View.VISIBLE);
      }
      if (i == 1) {
        localMyCollectFragment.hideRightTitleLayout(false);
      }
    }
    else
    {
      if (this.emptyView != null) {
        this.emptyView.setVisibility(View.GONE);
      }
      if (i == 1) {
        localMyCollectFragment.hideRightTitleLayout(true);
      }
    }
  }
  
  @Override
  public void stopRefresh(int paramInt, boolean paramBoolean)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeCommon(1048589, this, new Object[] { new Integer(paramInt), new Boolean(paramBoolean) }) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { new Integer(paramInt), new Boolean(paramBoolean) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "stopRefresh", "V", "IZ"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    // Ends the refresh spinner and re-enables refresh; the flag asks for a full rebind, and any
    // first argument other than -1 also ends the footer's loading state.
    if (this.recyclerView == null) {
      return;
    }
    this.recyclerView.setRefreshing(false);
    this.recyclerView.setRefreshEnabled(true);
    if (paramBoolean) {
      this.adapter.notifyDataSetChanged();
    }
    if (paramInt != -1)
    {
      View localView = this.recyclerView.getLoadMoreFooterView();
      if ((localView instanceof ListFooterView)) {
        ((ListFooterView)localView).finishLoading();
      }
    }
  }
  
  /**
   * The delete label text and count are shown by the parent, so they are passed through unchanged.
   */
  @Override
  public void updateDelText(String paramString, int paramInt)
  {
    Interceptable interceptable = $ic;
    if ((interceptable != null) && (interceptable.invokeLI(1048596, this, paramString, paramInt) != null)) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[] { paramString, new Integer(paramInt) }, "com/baidu/chengpian/mydocument/online/view/CollectCourseFragment", "updateDelText", "V", "Ljava/lang/String;I"))
    {
      MagiRain.doElseIfBody();
      return;
    }
    ((MyCollectFragment)getParentFragment()).updateDelText(paramString, paramInt);
  }
}
