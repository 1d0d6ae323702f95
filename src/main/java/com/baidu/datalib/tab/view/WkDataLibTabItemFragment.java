/*
 * Hosts one data-library page, doc or av depending on its arguments, as a TabLayout bound to a
 * TabViewPager whose pages come from an InsidePagerAdapter. initViews finds the views, registers
 * TabEventHandler on the dispatcher, builds the tabs and lights red dots; onDestroyView
 * unregisters the handler. Page type, titles and current position together resolve a tab type
 * string that drives statistics, red-dot flags and the 139 exit-edit broadcast. Edit mode,
 * select-all and filter choices go to the adapter together with the current position, while
 * per-tab filter lists and emptiness are kept in two maps that decide the state of the edit and
 * filter buttons.
 */
package com.baidu.datalib.tab.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.TabViewPager;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.entity.DocEditSendCarryEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.StatusChangeEntity;
import com.baidu.datalib.list.view.WkDataLibFolderListFragment;
import com.baidu.datalib.list.view.WkDataLibListFragment;
import com.baidu.datalib.tab.adapter.InsidePagerAdapter;
import com.baidu.datalib.tab.widget.FilterPopupWindow;
import com.google.android.material.tabs.TabLayout;

import filter.ClickThrottle;

import java.util.HashMap;
import java.util.List;

import stats2.ProtocolManager;

import app.callback2.DocShareInfo;

import app.util5.PrefsStore;

/**
 * 数据库界面Tab页中子TabFragment
 */
public class WkDataLibTabItemFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument keys; getExtraData reads only the type, independent-page, edit-save and doc-edit
     * keys.
     */
    public static final String KEY_TAB_INDEX = "index";
    public static final String KEY_ITEM_TYPE = "type";
    public static final String KEY_FOR_INDEPENDENTPAGE_TYPE = "pagetype";
    public static final String KEY_FOR_EDITSAVE_INDEPENDENTPAGE_TYPE = "editSavePage";
    public static final String KEY_FOR_DOC_EDIT_DOC_ID = "docEditDocId";
    public static final String ITEM_TYPE_DOC = "doc";
    public static final String ITEM_TYPE_AV = "av";
    /**
     * Tab positions; setEditStatus compares the selection with INDEX_TAB_BROWSE to keep the filter
     * icon on the first tab only.
     */
    public static final int INDEX_TAB_BROWSE = 0;
    public static final int INDEX_TAB_FAVORITE = 1;
    public static final int INDEX_TAB_DOWNLOAD = 2;
    public static final int INDEX_TAB_FOLDER = 1;
    public static final int INDEX_TAB_AI = 3;
    public String pageType;
    public TabLayout tabLayout;
    public TabViewPager tabViewPager;
    public WKImageView editIcon;
    public WKImageView filterIcon;
    public WKImageView createFolderIcon;
    public LinearLayout editCancelLayout;
    public WKTextView editSelectText;
    public String[] tabTitles;
    public InsidePagerAdapter pagerAdapter;
    /**
     * Toggled by the select text and reset by setEditStatus and the 145 event; its value is sent
     * to the adapter for the current page.
     */
    public boolean allSelected;
    public boolean editStatus;
    /**
     * True between onResume and onPause; TabEventHandler shows its toasts only while this is set.
     */
    public boolean resumed;

    public boolean isIndependentPage = false;
    public boolean isEditSavePage = false;
    public DocEditSendCarryEntity docEditEntity;
    //默认打开的tab：0-2 直接对应位置，5 我的文件夹，7 最近编辑，3、4 为av的两个tab
    public int defaultIndex = 5;
    /**
     * Set by setDefaultIndex so that setupTabs no longer overwrites the caller's choice with 7 or
     * 5.
     */
    public boolean defaultIndexSet = false;

    //key tab  value 筛选类型集合
    public HashMap<Integer, List<String>> selectedTypesMap = new HashMap<>();

    //key tab  value 列表是否为空
    public HashMap<Integer, Boolean> tabEmptyMap = new HashMap<>();

    /**
     * Created once per fragment so registerEvents and unregisterEvents pass the same handler
     * instance.
     */
    public EventHandler eventHandler = new TabEventHandler(this);

    /**
     * 根据标题查找位置
     *
     * @param searchTitle 需要查找的tab
     * @param defaultIntex 默认值
     * @return tab所在的位置
     */
    public final int indexOfTab(@NonNull String searchTitle, int defaultIntex) {
        // Matching ignores case and returns the first hit; null or empty titles, or an empty
        // search title, go straight to the default. Example: with titles {最近浏览, 我的文件夹}, searching
        // 我的文件夹 gives 1, while searching 最近编辑 gives the default.
        if (tabTitles != null && tabTitles.length > 0 && !TextUtils.isEmpty(searchTitle)) {
            for (int i = 0; i < tabTitles.length; i++) {
                if (tabTitles[i].equalsIgnoreCase(searchTitle)) {
                    return i;
                }
            }
        }
        return defaultIntex;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_data_lib_item_layout;
    }

    @Override
    public void getExtraData(Bundle bundle) {
        super.getExtraData(bundle);
        // Without arguments, the fields keep their defaults: pageType null, both page flags false
        // and docEditEntity null.
        if (getArguments() != null) {
            this.pageType = getArguments().getString(KEY_ITEM_TYPE);
            // 是否独立页
            this.isIndependentPage = getArguments().getBoolean(KEY_FOR_INDEPENDENTPAGE_TYPE);
            this.isEditSavePage = getArguments().getBoolean(KEY_FOR_EDITSAVE_INDEPENDENTPAGE_TYPE);
            this.docEditEntity = (DocEditSendCarryEntity) getArguments().getSerializable(KEY_FOR_DOC_EDIT_DOC_ID);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        tabLayout = mContainer.findViewById(R.id.tab_layout);
        tabViewPager = mContainer.findViewById(R.id.view_pager);

        editIcon = mContainer.findViewById(R.id.iv_edit);
        filterIcon = mContainer.findViewById(R.id.iv_filter);
        createFolderIcon = mContainer.findViewById(R.id.iv_create_folder);
        editCancelLayout = mContainer.findViewById(R.id.ll_edit_cancel);
        editSelectText = mContainer.findViewById(R.id.tv_edit_select);

        editIcon.setOnClickListener(this);
        filterIcon.setOnClickListener(this);
        createFolderIcon.setOnClickListener(this);
        editCancelLayout.setOnClickListener(this);
        editSelectText.setOnClickListener(this);

        // Order matters: setupTabs needs the views found above, and showTabDot reads the tabs and
        // selection that setupTabs creates.
        registerEvents();
        setupTabs();
        showTabDot();
    }

    /**
     * 初始化tabLayout
     */
    private void setupTabs() {

        if (ITEM_TYPE_DOC.equals(pageType)) {
            // A config value of 1 or 2 inserts 最近编辑 as the middle tab and aims the default at 7;
            // otherwise the default is the folder target 5. Either way, an earlier setDefaultIndex
            // call wins.
            String cellValue = WKConfig.getInstance().getEditDocEntry();
            //doc 最近浏览， 最近编辑（编辑列表），我的文件夹
            if ("1".equals(cellValue) || "2".equals(cellValue)) {
                if (!defaultIndexSet) {
                    defaultIndex = 7;
                }
                tabTitles = new String[]{"最近浏览", "最近编辑", "我的文件夹"};
            } else {
                if (!defaultIndexSet) {
                    defaultIndex = 5;
                }
                // 最近浏览，我的文件夹
                tabTitles = new String[]{"最近浏览", "我的文件夹"};
            }
            filterIcon.setVisibility(View.GONE);
            createFolderIcon.setVisibility(View.GONE);
        } else if (ITEM_TYPE_AV.equals(pageType)) {
            tabTitles = new String[]{"最近浏览", "我的收藏"};
            filterIcon.setVisibility(View.GONE);
            createFolderIcon.setVisibility(View.GONE);
        }
        //预加载所有tab页
        tabViewPager.setOffscreenPageLimit(tabTitles.length - 1);
        pagerAdapter = new InsidePagerAdapter(getChildFragmentManager(), 1,
                tabTitles, pageType, isIndependentPage, isEditSavePage, docEditEntity);
        tabViewPager.setAdapter(pagerAdapter);
        tabViewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        // autoRefresh is false, so tabs are not rebuilt on adapter changes and the custom views
        // set below stay in place.
        tabLayout.setupWithViewPager(tabViewPager, false);

        // Custom views are attached only after setupWithViewPager has created the tabs;
        // createTabView colors position 0 as selected.
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }

        // Applies defaultIndex once the tabs exist.
        restoreDefaultTab();
    }

    public void addFolderToList() {
        if (pagerAdapter != null) {
            pagerAdapter.addFolderToList();
        }
    }

    public void setNewUserBrowseData(DocItemEntity docItemEntity) {
        // 将数据传到内部adapter
        if (pagerAdapter != null) {
            pagerAdapter.setNewUserBrowseData(docItemEntity);
        }
    }

    /**
     * 从外部调整默认Tab页
     */
    public void setDefaultIndex(int defaultIndex) {
        // The flag is set before restoreDefaultTab so a later setupTabs keeps this value; if the
        // views are not built yet, restoreDefaultTab returns and the switch happens in setupTabs.
        this.defaultIndexSet = true;
        this.defaultIndex = defaultIndex;
        restoreDefaultTab();
    }

    /**
     * doc 类型相关的分享
     */
    public void shareSingleDoc(DocShareInfo shareInfo) {
        if (pagerAdapter != null) {
            // The adapter receives the current position so it can act on the visible page.
            pagerAdapter.shareSingleDoc(shareInfo, tabViewPager.getCurrentItem());
        }
    }

    /**
     * 更新小红点信息
     */
    public void showTabDot() {
        // Returns before the views exist; initViews calls this again after setupTabs.
        if (tabLayout == null) {
            return;
        }
        int selectedIndex = tabLayout.getSelectedTabPosition();

        if (ITEM_TYPE_DOC.equals(pageType)) {
            // Positions are looked up by title with 0 as the default, so in the two-title layout
            // editIndex is 0 and the edit flag acts on the first tab.
            int indexBrowse = indexOfTab("最近浏览", 0);
            //如果自己不是最新浏览 并且有最新浏览的小红点信息
            if (selectedIndex != indexBrowse) {
                // A dot is lit only on a tab that is not selected, and only while the static flag
                // in WkDataLibTabFragment is set; nothing here turns dots off.
                if (WkDataLibTabFragment.isDataLibDocBrowsed) {
                    setTabRedDot(indexBrowse, true);
                }
            }

            int folderIndex = indexOfTab("我的文件夹", 0);
            if (selectedIndex != folderIndex) {
                if (WkDataLibTabFragment.isDataLibDocFolderUpdated) {
                    setTabRedDot(folderIndex, true);
                }
            }

            int editIndex = indexOfTab("最近编辑", 0);
            if (selectedIndex != editIndex) {
                if (WkDataLibTabFragment.isDataLibEditDocUpdated) {
                    setTabRedDot(editIndex, true);
                }
            }

            // Sent with an empty-string payload each time the doc branch runs, after its dots are
            // updated.
            EventDispatcher.getInstance().sendEvent(new Event(158, ""));
        } else if (ITEM_TYPE_AV.equals(pageType)) {
            if (WkDataLibTabFragment.isDataLibMediaBrowsed) {
                if (selectedIndex != 0) {//最近浏览在第一个
                    setTabRedDot(0, true);
                }
            }
            if (WkDataLibTabFragment.isDataLibMediaCollected) {
                if (selectedIndex != 1) {//我的收藏在第二个
                    setTabRedDot(1, true);
                }
            }
        }
    }

    /**
     * 需要解除注册
     */
    private void registerEvents() {
        // Each type added here has a matching removal in unregisterEvents; a type added to one
        // list but not the other would stay registered after the view is destroyed.
        EventDispatcher.getInstance().addEventHandler(142, eventHandler);
        EventDispatcher.getInstance().addEventHandler(143, eventHandler);
        EventDispatcher.getInstance().addEventHandler(145, eventHandler);
        EventDispatcher.getInstance().addEventHandler(157, eventHandler);
        EventDispatcher.getInstance().addEventHandler(221, eventHandler);
        EventDispatcher.getInstance().addEventHandler(229, eventHandler);
        EventDispatcher.getInstance().addEventHandler(240, eventHandler);
    }

    /**
     * 需要在界面销毁时解除注册
     */
    private void unregisterEvents() {
        EventDispatcher.getInstance().removeEventHandler(142, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(143, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(145, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(157, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(221, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(229, eventHandler);
        EventDispatcher.getInstance().removeEventHandler(240, eventHandler);
    }

    /**
     * 设置编辑新状态，顶层view隐藏，tab可见
     */
    public void setEditStatus(boolean status) {
        // Returns before the views exist, leaving editStatus unchanged.
        if (editCancelLayout == null) {
            return;
        }
        this.editStatus = status;
        editCancelLayout.setVisibility(status ? View.VISIBLE : View.GONE);
        editSelectText.setVisibility(status ? View.VISIBLE : View.GONE);
        // The edit icon is hidden both when entering and when leaving edit mode.
        editIcon.setVisibility(View.GONE);
        if (ITEM_TYPE_DOC.equals(pageType)) {
            //筛选按钮只在第一个tab
            if (tabLayout.getSelectedTabPosition() == INDEX_TAB_BROWSE) {
                // On the first doc tab, the filter icon is hidden during edit mode and shown again
                // when edit mode ends.
                filterIcon.setVisibility(status ? View.GONE : View.VISIBLE);
            } else {
                filterIcon.setVisibility(View.GONE);
            }
            //创建文件夹按钮只在我的文件夹
            if ("folder".equals(getCurrentTabType())) {
                createFolderIcon.setVisibility(status ? View.GONE : View.VISIBLE);
            } else {
                createFolderIcon.setVisibility(View.GONE);
            }
        } else {
            filterIcon.setVisibility(View.GONE);
            createFolderIcon.setVisibility(View.GONE);
        }
        // 编辑期间不能切换Tab页
        tabLayout.setVisibility(status ? View.INVISIBLE : View.VISIBLE);
        tabLayout.setEnabled(!status);
        tabViewPager.setEnabled(!status);
        // Entering edit mode clears allSelected and shows 全选; leaving it sets allSelected to true
        // with the label 取消全选.
        allSelected = !status;
        editSelectText.setText(!status ? "取消全选" : "全选");
        // Each tab view is made unclickable as well, because disabling a ViewGroup does not
        // disable its children.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (tabLayout.getTabAt(i) != null && tabLayout.getTabAt(i).view != null) {
                tabLayout.getTabAt(i).view.setClickable(!status);
            }
        }
        tabViewPager.setScrollable(!status);
        // Needs pagerAdapter, which setupTabs creates, and applies the mode to the current
        // position.
        pagerAdapter.setEditStatus(status, tabViewPager.getCurrentItem());
    }

    /**
     * 刷新界面内容
     */
    public void refreshPage(boolean reloadAll) {
        if (pagerAdapter != null) {
            pagerAdapter.refreshPage(reloadAll, tabViewPager.getCurrentItem());
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops the dispatcher from calling into views that are being
        // torn down.
        unregisterEvents();
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_edit) {
            // 编辑按钮点击不做处理
        } else if (id == R.id.ll_edit_cancel) {
            // DATA 退出编辑状态
            EventDispatcher.getInstance().sendEvent(new Event(139, new StatusChangeEntity(false, pageType, resolveCurrentTabType())));
        } else if (id == R.id.tv_edit_select) {
            // DATA 当前编辑列表全选状态改变
            this.allSelected = !this.allSelected;
            editSelectText.setText(this.allSelected ? "取消全选" : "全选");
            // The new state goes to the adapter for the current page only.
            pagerAdapter.setSelectedAll(this.allSelected, tabViewPager.getCurrentItem());
            if (this.allSelected) {
                // The statistic is sent only when switching to all-selected, not when clearing.
                BdStatisticsService.getInstance().sendEvent("7034", "act_id", "7034", "type", getStatisticPage());
            }
        } else if (id == R.id.iv_filter) {
            // DATA 显示二级筛选条件
            reportFilterClick();
            // A new popup is built on each click, seeded with the current tab's saved filter list,
            // which stays null until updateSelectedTypes stores one for that position.
            FilterPopupWindow popupWindow = new FilterPopupWindow(
                    getActivity(), selectedTypesMap.get(tabViewPager.getCurrentItem()), getStatisticPage(),new ClickThrottle(this));
            if (!popupWindow.isShowing()) {
                popupWindow.showAsDropDown(filterIcon);
            } else {
                popupWindow.dismiss();
            }
        } else if (id == R.id.iv_create_folder) {
            //新建文件夹
            EventDispatcher.getInstance().sendEvent(new Event(237, ""));
            // Sends a 237 event with an empty payload and records the click; this fragment does
            // not add the folder itself.
            BdStatisticsService.getInstance().trackAction("7881");
        }
    }

    /**
     * 上报筛选按钮点击次数
     */
    public final void reportFilterClick() {
        BdStatisticsService.getInstance().sendEvent("7021", "act_id", "7021", "type", getStatisticPage());
    }

    /**
     * 获取当前tab的打点类型
     *
     * @return 当前tab的类型
     */
    public final String getStatisticPage() {
        // Doc tabs map browse, folder and edit_doc to d_view, d_folder and d_edit; av positions 0
        // and 1 map to v_view and v_collect. Anything unmatched falls back to v_view for av and to
        // d_view otherwise.
        if (ITEM_TYPE_DOC.equals(pageType)) {
            String currentTabType = getCurrentTabType();
            if ("browse".equals(currentTabType)) {
                return "d_view";
            } else if ("folder".equals(currentTabType)) {
                return "d_folder";
            } else if ("edit_doc".equals(currentTabType)) {
                return "d_edit";
            }
        } else if (ITEM_TYPE_AV.equals(pageType)) {
            if (tabViewPager.getCurrentItem() == 0) {
                return "v_view";
            } else if (tabViewPager.getCurrentItem() == 1) {
                return "v_collect";
            }
            return "v_view";
        }
        return "d_view";
    }

    /**
     * 获取当前显示页
     */
    public Fragment getListFragment() {
        if (pagerAdapter != null && tabViewPager != null) {
            // Null until both the adapter and the pager exist; otherwise returns whatever the
            // adapter gives for the current position.
            return pagerAdapter.getItem(tabViewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * 获取当前显示页
     */
    public WkDataLibListFragment getDataListFragment() {
        if (pagerAdapter != null && tabViewPager != null) {
            // The current page must hold a WkDataLibListFragment, or this cast throws;
            // getFolderListFragment checks with instanceof instead.
            return (WkDataLibListFragment) pagerAdapter.getItem(tabViewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * 获取当前显示页
     */
    public WkDataLibFolderListFragment getFolderListFragment() {
        if (pagerAdapter != null && tabViewPager != null) {
            Fragment fragment = pagerAdapter.getItem(tabViewPager.getCurrentItem());
            if (fragment instanceof WkDataLibFolderListFragment) {
                return (WkDataLibFolderListFragment) fragment;
            }
        }
        return null;
    }

    /**
     * 当前fragment中的recycleview
     *
     * @return fragment中的recyclerview
     */
    public IRecyclerView getFragmentRecyclerView() {
        // Returns null when the views are missing or when the current page is neither list type.
        if (pagerAdapter != null && tabViewPager != null) {
            Fragment child = pagerAdapter.getItem(tabViewPager.getCurrentItem());
            if (child instanceof WkDataLibListFragment) {
                return ((WkDataLibListFragment) child).getRecyclerView();
            } else if (child instanceof WkDataLibFolderListFragment) {
                return ((WkDataLibFolderListFragment) child).getRecyclerView();
            }
        }
        return null;
    }

    /**
     * 筛选条件变化时，更新筛选按钮状态
     */
    public final void updateSelectedTypes(List<String> selectedTypeList) {
        // Stored per page position, so each tab keeps its own filter list, which updateEditButtons
        // and the filter popup read back by the same key.
        selectedTypesMap.put(tabViewPager.getCurrentItem(), selectedTypeList);
        //更新筛选按钮状态
        if (selectedTypeList != null && selectedTypeList.size() > 0) {
            // The selected state marks the filter icon as active whenever at least one type is
            // chosen.
            filterIcon.setSelected(true);
        } else {
            filterIcon.setSelected(false);
        }
        // Example: [pdf, doc] becomes "pdf,doc", and an empty or null list becomes "0".
        String inputType = joinTypes(selectedTypeList);
        //参数 0表示选择全部
        pagerAdapter.setSelectedTypeStr(inputType, tabViewPager.getCurrentItem());
    }

    /**
     * 将筛选类型用逗号拼接
     */
    public final String joinTypes(List<String> selectedTypeList) {
        // Commas go only between items, never after the last one; for example, [a, b, c] yields
        // a,b,c and a one-item list yields that item alone.
        if (selectedTypeList != null && selectedTypeList.size() > 0) {
            StringBuilder inputType = new StringBuilder();
            for (int i = 0; i < selectedTypeList.size(); i++) {
                if (i != selectedTypeList.size() - 1) {
                    inputType.append(selectedTypeList.get(i));
                    inputType.append(",");
                } else {
                    inputType.append(selectedTypeList.get(i));
                }
            }
            return inputType.toString();
        } else {
            //参数 0表示选择全部
            return "0";
        }
    }

    /**
     * 切换tab时，更新编辑按钮的状态
     */
    public final void updateEditButtons() {
        //根据当前页面显示空view时，设置灰色
        boolean viewEmpty;
        // Keys match TabEventHandler: doc uses the position and av the position plus 3. A missing
        // entry counts as empty, so the buttons stay disabled until an emptiness report for that
        // tab arrives.
        if (ITEM_TYPE_DOC.equals(pageType)) {
            Boolean empty = tabEmptyMap.get(tabViewPager.getCurrentItem());
            viewEmpty = empty == null || empty;
        } else if (ITEM_TYPE_AV.equals(pageType)) {
            Boolean empty = tabEmptyMap.get(tabViewPager.getCurrentItem() + 3);
            viewEmpty = empty == null || empty;
        } else {
            // Any other page type is treated as empty.
            viewEmpty = true;
        }

        // The filter list is read by plain position, the same key that updateSelectedTypes writes.
        List<String> selectedTypeList = selectedTypesMap.get(tabViewPager.getCurrentItem());
        //当前tab中没有选中条件
        if (selectedTypeList == null || selectedTypeList.size() == 0) {
            filterIcon.setSelected(false);
            //空view，不响应
            if (viewEmpty) {
                editIcon.setImageResource(R.drawable.ic_edit_unable);
                filterIcon.setImageResource(R.drawable.ic_filter_unable);
                editIcon.setEnabled(false);
                filterIcon.setEnabled(false);
            } else {
                editIcon.setImageResource(R.drawable.ic_edit);
                filterIcon.setImageResource(R.drawable.selector_tab_doc_filter);
                editIcon.setEnabled(true);
                filterIcon.setEnabled(true);
            }
        } else { //当前page中有筛选条件，更新按钮状态
            // With an active filter, both buttons stay enabled even when the list is empty, so the
            // filter can still be changed while it yields no results.
            editIcon.setImageResource(R.drawable.ic_edit);
            filterIcon.setImageResource(R.drawable.selector_tab_doc_filter);
            filterIcon.setSelected(true);
            editIcon.setEnabled(true);
            filterIcon.setEnabled(true);
        }
    }

    public String getCurrentTabType() {
        // Returns an empty string before the pager exists; otherwise it uses the current position.
        if (tabViewPager != null) {
            return getTabTypeWithIndex(tabViewPager.getCurrentItem());
        }
        return "";
    }

    /**
     * 根据tab名称读取当前tab的类型
     */
    public final String resolveCurrentTabType() {
        if (ITEM_TYPE_DOC.equals(pageType)) {
            int index = tabViewPager.getCurrentItem();
            // The modulo keeps the index inside tabTitles; with two titles, position 2 reads title
            // 0.
            String title = tabTitles[index % tabTitles.length];
            if ("最近浏览".equals(title)) {
                return "browse";
            } else if ("最近编辑".equals(title)) {
                return "edit_doc";
            } else if ("我的文件夹".equals(title)) {
                return "folder";
            }
        } else if (ITEM_TYPE_AV.equals(pageType)) {
            if (tabViewPager.getCurrentItem() == 0) {
                return "browse";
            } else if (tabViewPager.getCurrentItem() == 1) {
                return "collect";
            }
        }
        // Unknown titles, other page types and av positions other than 0 or 1 all fall back to
        // browse.
        return "browse";
    }

    public int getCurrentItemIndex() {
        // Returns 0 before the pager exists.
        return tabViewPager == null ? 0 : tabViewPager.getCurrentItem();
    }

    public String getCurrentItemPageType() {
        return pageType;
    }

    public boolean isExecuteDispatch() {
        // True only when the pager exists and its first page is showing.
        return tabViewPager != null && tabViewPager.getCurrentItem() == 0;
    }

    /**
     * 根据当前tab类型清楚标识
     */
    public void clearRedDotFlag(int tabIndex) {
        // Clears both the persisted preference and the matching static flag in
        // WkDataLibTabFragment, so later showTabDot calls do not relight the dot. Doc tabs are
        // resolved through getTabTypeWithIndex, while av tabs are resolved by raw position.
        if (ITEM_TYPE_DOC.equals(pageType)) {
            String tabType = getTabTypeWithIndex(tabIndex);
            if ("browse".equals(tabType)) {
                PrefsStore.getInstance().saveBoolean("key_data_lib_doc_browsed", false);
                WkDataLibTabFragment.isDataLibDocBrowsed = false;
            } else if ("folder".equals(tabType)) {
                PrefsStore.getInstance().saveBoolean("key_data_lib_doc_folder_updated", false);
                WkDataLibTabFragment.isDataLibDocFolderUpdated = false;
            } else if ("edit_doc".equals(tabType)) {
                PrefsStore.getInstance().saveBoolean("key_data_lib_edit_doc_updated", false);
                WkDataLibTabFragment.isDataLibEditDocUpdated = false;
            }
        } else if (ITEM_TYPE_AV.equals(pageType)) {
            if (tabIndex == 0) {
                PrefsStore.getInstance().saveBoolean("key_data_lib_media_browsed", false);
                WkDataLibTabFragment.isDataLibMediaBrowsed = false;
            } else if (tabIndex == 1) {
                PrefsStore.getInstance().saveBoolean("key_data_lib_media_collected", false);
                WkDataLibTabFragment.isDataLibMediaCollected = false;
            }
        }
    }

    /**
     * 不可见时退出编辑态
     */
    public void setDataLibTabIsVisible(boolean isDataLibTabVisible) {
        // Becoming visible does nothing; hiding broadcasts 139 with a false status for this page
        // and its current tab type.
        if (!isDataLibTabVisible) {
            EventDispatcher.getInstance().sendEvent(new Event(139, new StatusChangeEntity(false, pageType, resolveCurrentTabType())));
        }
    }

    /**
     * 更新Tab 上的小红点
     */
    private void setTabRedDot(int index, boolean show) {
        // Assumes the custom view from createTabView, which contains tab_dot; tabs without a
        // custom view are skipped.
        TabLayout.Tab tabAt = tabLayout.getTabAt(index);
        if (tabAt != null && tabAt.getCustomView() != null) {
            WKImageView view = (WKImageView) tabAt.getCustomView().findViewById(R.id.tab_dot);
            view.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                // The statistic type comes from the selected tab, not from the tab whose dot is
                // being shown.
                BdStatisticsService.getInstance().sendEvent("7066", "act_id", "7066", "type", WkDataLibListFragment.getStatisticType(pageType,
                        getTabTypeWithIndex(tabLayout.getSelectedTabPosition())));
            }
        }
        // Hiding always clears the stored flag, even when the tab or its custom view is missing.
        if (!show) {
            clearRedDotFlag(index);
        }
    }

    /**
     * 根据 tab index 返回类型
     */
    public String getTabTypeWithIndex(int tabIndex) {
        // Any exception, such as one from a null tabTitles, is logged and ends in browse.
        try {
            if (ITEM_TYPE_DOC.equals(pageType)) {
                // Example: with three titles, index 4 reads title 1, 最近编辑, and resolves to
                // edit_doc.
                String title = tabTitles[tabIndex % tabTitles.length];//防止索引越界
                if ("最近浏览".equals(title)) {
                    return "browse";
                } else if ("最近编辑".equals(title)) {
                    return "edit_doc";
                } else if ("我的文件夹".equals(title)) {
                    return "folder";
                }
            } else if (ITEM_TYPE_AV.equals(pageType)) {
                if (tabViewPager.getCurrentItem() == 0) {
                    return "browse";
                } else if (tabViewPager.getCurrentItem() == 1) {
                    return "collect";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "browse";
    }

    private View createTabView(int position) {
        // Inflated without a parent; the TabLayout attaches it through setCustomView in setupTabs.
        View tabView = LayoutInflater.from(mContext).inflate(R.layout.view_tab_inside, null);
        TextView tabTitle = (WKTextView) tabView.findViewById(R.id.tab_title);
        tabTitle.setText(tabTitles[position]);
        // Position 0 starts in the selected white color, and the rest start in the grey that
        // TabSelectedListener applies on unselect.
        if (position == 0) {
            tabTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tabTitle.setTextColor(ContextCompat.getColor(mContext,
                    com.baidu.chengpian.uniformcomponent.R.color.color_99000000));
        }
        return tabView;
    }

    /**
     * 重置默认的tab
     */
    public final void restoreDefaultTab() {
        // Returns while the views are not built; setupTabs calls this again once they are.
        if (tabViewPager == null) { //控件尚未初始化
            return;
        }
        if (ITEM_TYPE_DOC.equals(pageType)) {
            // Example: with titles {最近浏览, 我的文件夹}, folderTabIndex is 1, and because 最近编辑 is absent
            // docTabIndex falls back to 1 as well, so target 7 opens the folder tab.
            int folderTabIndex = indexOfTab("我的文件夹", 0);
            int docTabIndex = indexOfTab("最近编辑", folderTabIndex);
            // Values 0 to 2 are used directly as positions, 5 and 7 are resolved by title, av
            // targets 3 and 4 map to positions 0 and 1, and any other value leaves the current
            // page as it is.
            if (defaultIndex >= 0 && defaultIndex <= 2) { //直接打开对应位置的tab
                tabViewPager.setCurrentItem(defaultIndex);
            } else if (defaultIndex == 5) { //我的文件夹
                tabViewPager.setCurrentItem(folderTabIndex);
            } else if (defaultIndex == 7) {
                tabViewPager.setCurrentItem(docTabIndex);
            }
        } else if (ITEM_TYPE_AV.equals(pageType)) {
            if (defaultIndex == 3) {
                tabViewPager.setCurrentItem(0);
            } else if (defaultIndex == 4) {
                tabViewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Reports the shown tab only when the pager exists and the base fragment's mIsVisiable is
        // set.
        if (tabViewPager != null && mIsVisiable) {
            reportTabShown(tabViewPager.getCurrentItem());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // 离开页面时退出编辑态
        if (editStatus) {
            // The broadcast is sent only while editStatus is true, using the current tab type.
            EventDispatcher.getInstance().sendEvent(new Event(139, new StatusChangeEntity(false, pageType, resolveCurrentTabType())));
        }
    }

    private void reportTabShown(int currentItem) {
        boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
        // Starts from 7016 and is replaced by page and tab: the doc folder tab gives 7115, and av
        // gives 7019, or 7020 on position 1.
        String willReportId = "7016";
        if (ITEM_TYPE_DOC.equals(pageType)) {

            String tabTypeName = resolveCurrentTabType();
            if ("folder".equals(tabTypeName)) {
                willReportId = "7115";
            } else if ("ai".equals(tabTypeName)) {
                // The ai and edit_doc branches send their own event and return before the
                // login-typed event below.
                BdStatisticsService.getInstance().sendEvent("7725", "act_id", "7725", "isVip", WKConfig.getInstance().isVip() ? 1 : 0);
                return;
            } else if ("edit_doc".equals(tabTypeName)) {
                BdStatisticsService.getInstance().trackAction("7786");
                return;
            }
        } else if (ITEM_TYPE_AV.equals(pageType)) {
            willReportId = "7019";
            if (currentItem == 1) {
                willReportId = "7020";
            }
        }
        // The type field carries 1 when logged in and 0 otherwise.
        BdStatisticsService.getInstance().sendEvent(willReportId, "act_id", willReportId, "type", isLogin ? "1" : "0");
    }

    /**
     * These static bridges let other classes in the package, such as TabEventHandler and
     * TabSelectedListener, reach fields and methods of a given instance, including the private
     * setTabRedDot and reportTabShown.
     */
    public static void callUpdateSelectedTypes(WkDataLibTabItemFragment fragment, List<String> list) {
        fragment.updateSelectedTypes(list);
    }

    public static boolean isResumed(WkDataLibTabItemFragment fragment) {
        return fragment.resumed;
    }

    public static InsidePagerAdapter getPagerAdapter(WkDataLibTabItemFragment fragment) {
        return fragment.pagerAdapter;
    }

    public static HashMap<Integer, Boolean> getTabEmptyMap(WkDataLibTabItemFragment fragment) {
        return fragment.tabEmptyMap;
    }

    public static WKImageView getCreateFolderIcon(WkDataLibTabItemFragment fragment) {
        return fragment.createFolderIcon;
    }

    public static WKImageView getFilterIcon(WkDataLibTabItemFragment fragment) {
        return fragment.filterIcon;
    }

    public static String getPageType(WkDataLibTabItemFragment fragment) {
        return fragment.pageType;
    }

    public static HashMap<Integer, List<String>> getSelectedTypesMap(WkDataLibTabItemFragment fragment) {
        return fragment.selectedTypesMap;
    }

    public static TabLayout getTabLayout(WkDataLibTabItemFragment fragment) {
        return fragment.tabLayout;
    }

    public static WKTextView getEditSelectText(WkDataLibTabItemFragment fragment) {
        return fragment.editSelectText;
    }

    public static void setAllSelected(WkDataLibTabItemFragment fragment, boolean selected) {
        fragment.allSelected = selected;
    }

    public static String joinSelectedTypes(WkDataLibTabItemFragment fragment, List<String> list) {
        return fragment.joinTypes(list);
    }

    public static int findTabIndex(WkDataLibTabItemFragment fragment, String title, int defaultIndex) {
        return fragment.indexOfTab(title, defaultIndex);
    }

    public static String callResolveCurrentTabType(WkDataLibTabItemFragment fragment) {
        return fragment.resolveCurrentTabType();
    }

    public static void callReportTabShown(WkDataLibTabItemFragment fragment, int position) {
        fragment.reportTabShown(position);
    }

    public static void callUpdateEditButtons(WkDataLibTabItemFragment fragment) {
        fragment.updateEditButtons();
    }

    public static void callSetTabRedDot(WkDataLibTabItemFragment fragment, int index, boolean show) {
        fragment.setTabRedDot(index, show);
    }

    /**
     * All four activity getters return the same mContext field.
     */
    public static BaseFragmentActivity getActivityForEdit(WkDataLibTabItemFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getActivityForFilter(WkDataLibTabItemFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getActivityForTab(WkDataLibTabItemFragment fragment) {
        return fragment.mContext;
    }

    public static BaseFragmentActivity getActivityForAllSelected(WkDataLibTabItemFragment fragment) {
        return fragment.mContext;
    }
}
