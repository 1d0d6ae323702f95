/*
 * Shows one works category as a row of sub-tabs above a container that swaps child fragments. The
 * category entity comes from the constructor; once the view stub is lazily inflated, populateTabs
 * builds one custom tab view per sub-tab entry and selects the first, and TabSelectedListener
 * routes each selection back into selectSubTab. showSubTabFragment hides the current child and
 * shows the one tagged with the sub-tab key, creating it through createSubTabFragment on first
 * use, so children are reused rather than recreated. currentFragment and currentSubTab are the
 * shared state read by scroll-to-top, refresh-on-tab-change and duplicate-selection checks.
 */
package com.baidu.cpnewworks.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.cpnewworks.view.CpNewMyWorksChildTagItemView;
import com.baidu.cpworks.R;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.android.material.tabs.TabLayout;

import component.toolkit.utils.LogUtils;

import java.util.List;
import java.util.Map;

public class NewMyWorksTabWorksFragment extends BaseFragment {
    public static Interceptable $ic = null;
    public static final String TAG = "NewMyWorksTabWorksFragment";
    public transient FieldHolder $fh;
    /**
     * Child fragment currently shown in the container; set by showSubTabFragment and cleared in
     * onDestroyView.
     */
    public BaseFragment currentFragment;
    /**
     * Sub-tab entry last selected; selectSubTab compares against it to ignore a repeated
     * selection, and showSubTabFragment uses its tabKey as the tag of a newly added child.
     */
    public NewMyWorksTagEntity.TagChildEntity currentSubTab;
    public FrameLayout fragmentContainer;
    public TabLayout tabLayout;
    /**
     * Last red-dot map passed to updateTabRedDot, kept so populateTabs can reapply it to freshly
     * built tabs; keys join the category key and the sub-tab key with an underscore.
     */
    public Map<String, Boolean> tabRedDots;
    /**
     * Category entity whose subTabs list drives the tabs; it stays null when the no-argument
     * constructor is used.
     */
    public NewMyWorksTagEntity tagEntity;
    /**
     * Placeholder for the tab layout and the container, inflated only in onLazyInitView.
     */
    public ViewStub viewStub;

    // Titan hotfix hook for class initialization
    static {
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            // If the class-init interceptor returns a result, its interceptor becomes $ic for
            // every instance hook in this class, and flag bit 1 asks for the post-init callback.
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(800268603, "Lcom/baidu/cpnewworks/fragment/NewMyWorksTabWorksFragment;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(800268603, "Lcom/baidu/cpnewworks/fragment/NewMyWorksTabWorksFragment;");
                }
            }
        }
    }

    /**
     * Static bridge to the private loadDefaultTab for callers outside this class.
     */
    public static void triggerLoadDefaultTab(NewMyWorksTabWorksFragment newMyWorksTabWorksFragment) {
        newMyWorksTabWorksFragment.loadDefaultTab();
    }

    /**
     * Static bridge that TabSelectedListener uses to reach the private selectSubTab.
     */
    public static void triggerSelectSubTab(NewMyWorksTabWorksFragment newMyWorksTabWorksFragment, NewMyWorksTagEntity.TagChildEntity tagChildEntity) {
        newMyWorksTabWorksFragment.selectSubTab(tagChildEntity);
    }

    public NewMyWorksTabWorksFragment() {
        super();
        Interceptable interceptable = $ic;
        // When an interceptor is installed and sets flag bit 1, construction is handed to
        // invokeInitBody and the normal body is skipped.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    public NewMyWorksTabWorksFragment(NewMyWorksTagEntity newMyWorksTagEntity) {
        this();
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{newMyWorksTagEntity};
            interceptable.invokeUnInit(65538, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65538, newInitContext);
                return;
            }
        }
        // Reached only when no interceptor took over construction; the entity is stored after the
        // delegated no-argument constructor has run.
        this.tagEntity = newMyWorksTagEntity;
    }

    /**
     * The listener is attached before populateTabs, so the first-tab selection made while
     * populating can pass through onTabSelected into selectSubTab.
     */
    private void initTabLayout() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, this) == null) {
            TabLayout tabLayout = this.tabLayout;
            if (tabLayout != null) {
                tabLayout.setVisibility(View.VISIBLE);
                this.tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
                populateTabs();
            }
        }
    }

    private void loadDefaultTab() {
        addDefaultTabFragment();
    }

    private void populateTabs() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65547, this) == null) {
            TabLayout tabLayout = this.tabLayout;
            if (tabLayout != null) {
                tabLayout.removeAllTabs();
                NewMyWorksTagEntity newMyWorksTagEntity = this.tagEntity;
                // The row is hidden when there is no entity or the sub-tab list is null or empty;
                // in those cases the loop below adds no tabs.
                if (newMyWorksTagEntity == null || newMyWorksTagEntity.subTabs == null || newMyWorksTagEntity.subTabs.isEmpty()) {
                    this.tabLayout.setVisibility(View.GONE);
                }
                if (this.tagEntity != null && this.tagEntity.subTabs != null) {
                    for (int index = 0; index < this.tagEntity.subTabs.size(); index++) {
                        NewMyWorksTagEntity.TagChildEntity tagChildEntity = this.tagEntity.subTabs.get(index);
                        // Each tab gets a custom item view holding its entry, which
                        // TabSelectedListener and updateTabRedDot later read back through
                        // getTagInfo.
                        CpNewMyWorksChildTagItemView cpNewMyWorksChildTagItemView = new CpNewMyWorksChildTagItemView(this.mContext);
                        cpNewMyWorksChildTagItemView.setTagInfo(tagChildEntity);
                        TabLayout.Tab newTab = this.tabLayout.newTab();
                        newTab.setCustomView(cpNewMyWorksChildTagItemView);
                        this.tabLayout.addTab(newTab);
                    }
                }
                if (this.tabLayout.getTabCount() > 0) {
                    TabLayout.Tab tabAt = this.tabLayout.getTabAt(0);
                    if (tabAt != null) {
                        tabAt.select();
                        NewMyWorksTagEntity tag = this.tagEntity;
                        // Records the first entry as current once tab 0 is selected, so selecting
                        // that same entry again is ignored by selectSubTab.
                        if (tag != null && tag.subTabs != null && !this.tagEntity.subTabs.isEmpty()) {
                            this.currentSubTab = this.tagEntity.subTabs.get(0);
                        }
                    }
                }
                this.tabLayout.requestLayout();
                // Reapplies any red-dot map that was stored before these tabs existed.
                updateTabRedDot(this.tabRedDots);
            }
        }
    }

    private void selectSubTab(NewMyWorksTagEntity.TagChildEntity tagChildEntity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65545, this, tagChildEntity) == null) {
            // A null entry or re-selection of the current entry does nothing, so the shown child
            // is not hidden and shown again.
            if (tagChildEntity != null && !tagChildEntity.equals(this.currentSubTab)) {
                this.currentSubTab = tagChildEntity;
                showSubTabFragment(tagChildEntity);
            }
        }
    }

    public static NewMyWorksTabWorksFragment newInstance() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Builds a fragment without a category entity, so no sub-tabs are created and getPageTitle
        // falls back to the base title.
        return (interceptable == null || (invokeV = interceptable.invokeV(65546, null)) == null) ? new NewMyWorksTabWorksFragment() : (NewMyWorksTabWorksFragment) invokeV.objValue;
    }

    private void showSubTabFragment(NewMyWorksTagEntity.TagChildEntity tagChildEntity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65544, this, tagChildEntity) == null) {
            // Nothing happens until the container exists, which is why onLazyInitView assigns
            // fragmentContainer before calling initTabLayout.
            if (tagChildEntity != null && this.fragmentContainer != null) {
                try {
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                    BaseFragment baseFragment = this.currentFragment;
                    if (baseFragment != null) {
                        beginTransaction.hide(baseFragment);
                    }
                    // A child already added under this tabKey is shown again rather than
                    // recreated, so it keeps its state across tab switches.
                    Fragment findFragmentByTag = childFragmentManager.findFragmentByTag(tagChildEntity.tabKey);
                    if (findFragmentByTag instanceof BaseFragment) {
                        beginTransaction.show(findFragmentByTag);
                        this.currentFragment = (BaseFragment) findFragmentByTag;
                    } else {
                        BaseFragment createSubTabFragment = createSubTabFragment(tagChildEntity);
                        int containerId = R.id.fl_fragment_container;
                        NewMyWorksTagEntity.TagChildEntity subTab = this.currentSubTab;
                        // The tag is taken from currentSubTab, which selectSubTab and
                        // addDefaultTabFragment set to this same entry before calling, so a later
                        // lookup by tabKey finds this child.
                        beginTransaction.add(containerId, createSubTabFragment, subTab != null ? subTab.tabKey : "");
                        beginTransaction.show(createSubTabFragment);
                        this.currentFragment = createSubTabFragment;
                    }
                    // Any exception in the transaction is only logged, and currentFragment keeps
                    // whatever value was assigned above.
                    beginTransaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    LogUtils.d(e.getMessage());
                }
            }
        }
    }

    public void checkAndRefreshDataOnTabChange() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            BaseFragment baseFragment = this.currentFragment;
            // Only a child of type MyWorksBaseTabFragment is asked to refresh; any other child is
            // ignored.
            if (baseFragment != null && (baseFragment instanceof MyWorksBaseTabFragment)) {
                MyWorksBaseTabFragment myWorksBaseTabFragment = (MyWorksBaseTabFragment) baseFragment;
                if (myWorksBaseTabFragment != null) {
                    myWorksBaseTabFragment.checkAndRefreshDataOnTabChange();
                }
            }
        }
    }

    public final BaseFragment createSubTabFragment(NewMyWorksTagEntity.TagChildEntity tagChildEntity) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeL = interceptable.invokeL(1048579, this, tagChildEntity)) != null) {
            return (BaseFragment) invokeL.objValue;
        }
        // Maps the sub-tab key to a child type; for example "builder" gives MyWorksNieTuFragment.
        // A null entry, or any key other than the five listed, gives null.
        if (tagChildEntity == null) {
            return null;
        }
        if ("goods".equals(tagChildEntity.tabKey)) {
            return new MyWorksGoodsFragment(this.tagEntity, tagChildEntity);
        }
        if ("builder".equals(tagChildEntity.tabKey)) {
            return new MyWorksNieTuFragment(this.tagEntity, tagChildEntity);
        }
        if ("video".equals(tagChildEntity.tabKey)) {
            return new MyWorksVideoFragment(this.tagEntity, tagChildEntity);
        }
        if ("arGoods".equals(tagChildEntity.tabKey)) {
            return new MyWorksArGoodsFragment(this.tagEntity, tagChildEntity);
        }
        if ("document".equals(tagChildEntity.tabKey)) {
            return new MyWorksDocumentFragment(this.tagEntity, tagChildEntity);
        }
        return null;
    }

    @Override
    public int getLayoutResourceId() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Unless intercepted, the layout holds only the view stub; the real tab content is
        // inflated later in onLazyInitView.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048577, this)) == null) ? R.layout.fragment_new_my_works_child_tab_layout_stub : invokeV.intValue;
    }

    @Override
    public String getPageTitle() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048578, this)) != null) {
            return (String) invokeV.objValue;
        }
        NewMyWorksTagEntity newMyWorksTagEntity = this.tagEntity;
        // A non-empty tabName on the category is returned as is; otherwise the base fragment's
        // title is used.
        if (newMyWorksTagEntity != null && !TextUtils.isEmpty(newMyWorksTagEntity.tabName)) {
            return this.tagEntity.tabName;
        }
        return super.getPageTitle();
    }

    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            super.initViews();
            // The stub is looked up here, before lazyInit, because onLazyInitView inflates it.
            this.viewStub = (ViewStub) this.mContainer.findViewById(R.id.vs_fragment_new_my_works_child);
            lazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            super.onDestroyView();
            // Clearing both fields makes the first selection after the view is recreated count as
            // a change in selectSubTab, instead of matching a stale entry.
            this.currentFragment = null;
            this.currentSubTab = null;
        }
    }

    @Override
    public void onLazyInitView() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048582, this) == null) {
            super.onLazyInitView();
            try {
                LogUtils.d(TAG, "<<<========== " + getPageTitle() + "页面已加载 ==========>>>");
                // The stub is inflated before its children are looked up, and both views are
                // assigned before initTabLayout runs. Any exception is swallowed without logging,
                // which can leave tabLayout or fragmentContainer null.
                this.viewStub.inflate();
                this.tabLayout = (TabLayout) this.mContainer.findViewById(R.id.tl_tabs);
                this.fragmentContainer = (FrameLayout) this.mContainer.findViewById(R.id.fl_fragment_container);
                initTabLayout();
                // View.post queues the task on the UI thread, so TabContentInitTask runs after
                // this method has returned.
                this.fragmentContainer.post(new TabContentInitTask(this));
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onVisiable() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048583, this) == null) {
            super.onVisiable();
        }
    }

    public void toListScrollToTop() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048584, this) == null) {
            BaseFragment baseFragment = this.currentFragment;
            // Same rule as checkAndRefreshDataOnTabChange: only a MyWorksBaseTabFragment child is
            // scrolled.
            if (baseFragment != null && (baseFragment instanceof MyWorksBaseTabFragment)) {
                MyWorksBaseTabFragment myWorksBaseTabFragment = (MyWorksBaseTabFragment) baseFragment;
                if (myWorksBaseTabFragment != null) {
                    myWorksBaseTabFragment.toListScrollToTop();
                }
            }
        }
    }

    public void updateTabRedDot(Map<String, Boolean> map) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048585, this, map) == null) {
            // The map is stored even when the views or the entity are missing, so populateTabs can
            // apply it later.
            this.tabRedDots = map;
            if ((this.tabLayout != null) && (this.tagEntity != null) && (map != null)) {
                int tabCount = this.tabLayout.getTabCount();
                for (int index = 0; index < tabCount; index++) {
                    TabLayout.Tab tabAt = this.tabLayout.getTabAt(index);
                    if (tabAt != null) {
                        View customView = tabAt.getCustomView();
                        if (customView instanceof CpNewMyWorksChildTagItemView) {
                            CpNewMyWorksChildTagItemView cpNewMyWorksChildTagItemView = (CpNewMyWorksChildTagItemView) customView;
                            if (cpNewMyWorksChildTagItemView.getTagInfo() != null) {
                                // For example, category key "works" and sub-tab key "video" look
                                // up "works_video"; a key that is absent passes null to
                                // updateRedDot.
                                cpNewMyWorksChildTagItemView.updateRedDot(map.get(this.tagEntity.tabKey + "_" + cpNewMyWorksChildTagItemView.getTagInfo().tabKey));
                            }
                        }
                    }
                }
            }
        }
    }

    private void addDefaultTabFragment() {
        Interceptable interceptable = $ic;
        // Does nothing until the container has been inflated.
        if ((interceptable == null || interceptable.invokeV(65541, this) == null) && this.fragmentContainer != null) {
            List<NewMyWorksTagEntity.TagChildEntity> list = null;
            NewMyWorksTagEntity tag = this.tagEntity;
            if (tag != null) {
                list = tag.subTabs;
            }
            if (list != null && !list.isEmpty()) {
                this.currentSubTab = this.tagEntity.subTabs.get(0);
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
                NewMyWorksTagEntity.TagChildEntity tagChildEntity = this.currentSubTab;
                // The child is added only when no fragment already carries that tag, so repeated
                // calls do not add duplicates.
                if (tagChildEntity != null && childFragmentManager.findFragmentByTag(tagChildEntity.tabKey) == null) {
                    BaseFragment createSubTabFragment = createSubTabFragment(this.currentSubTab);
                    beginTransaction.add(R.id.fl_fragment_container, createSubTabFragment, this.currentSubTab.tabKey);
                }
                // commitNow makes the added child visible to findFragmentByTag inside
                // showSubTabFragment at once; with a deferred commit that lookup would miss and a
                // second child would be created.
                beginTransaction.commitNowAllowingStateLoss();
            }
            // Runs even when the list is empty; showSubTabFragment returns early if currentSubTab
            // is null.
            showSubTabFragment(this.currentSubTab);
        }
    }
}
