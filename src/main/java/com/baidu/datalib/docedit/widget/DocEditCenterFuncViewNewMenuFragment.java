/*
 * Shows one menu's prompt list as a two-column scrolling grid, or an empty view when there is
 * nothing to show. Callers pass in the menu data, click listener and activity through the setters.
 * initViews then builds the grid with MenuGridLayoutManager, MenuItemDecoration and
 * MenuScrollListener. The decoration and the scroll listener read this fragment's layout manager
 * and activity back through the two static getters.
 */
package com.baidu.datalib.docedit.widget;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.h5module.model.bean.DocEditCenterFuncMenuEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuEmptyView;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.WKDocEditActivity;

public class DocEditCenterFuncViewNewMenuFragment extends BaseFragment {
    public IRecyclerView recyclerView;
    public DocEditCenterFuncMenuEntity.DataBean.MenuListBean menuData;
    public DocEditCenterFuncMenuPromptItemAdapter promptAdapter;
    public GridLayoutManager layoutManager;
    public DocEditCenterFuncViewNew.OnMenuPromptItemClickListener itemClickListener;
    public WenkuEmptyView emptyView;
    public int selectedPosition = -1;
    public WKDocEditActivity mActivity;

    /**
     * Read by MenuScrollListener, which skips hiding the keyboard while this is still null.
     */
    public static WKDocEditActivity getFragmentActivity(DocEditCenterFuncViewNewMenuFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Read by MenuItemDecoration to get the span count, so it must be set before any item is laid
     * out.
     */
    public static GridLayoutManager getFragmentLayoutManager(DocEditCenterFuncViewNewMenuFragment fragment) {
        return fragment.layoutManager;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.view_doc_edit_center_func_new_menu_fragent;
    }

    @Override
    public String getPageTitle() {
        if (menuData != null && !TextUtils.isEmpty(menuData.name)) {
            return menuData.name;
        }
        return super.getPageTitle();
    }

    @Override
    public void initViews() {
        super.initViews();
        recyclerView = mContainer.findViewById(R.id.explore_recyclerView);
        emptyView = mContainer.findViewById(R.id.empty_view);
        // A missing menu, a missing list or an empty list all show the empty view, and the grid is
        // then never set up, so layoutManager and promptAdapter stay null.
        if (menuData == null || menuData.promptList == null || menuData.promptList.size() <= 0) {
            showEmptyView(true);
            return;
        }
        setupRecyclerView();
        showEmptyView(false);
    }

    private void showEmptyView(boolean isShow) {
        if (emptyView == null) {
            return;
        }
        emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    private void setupRecyclerView() {
        if (recyclerView == null) {
            return;
        }
        // Assigned before the decoration is added, because the decoration reads it on every offset
        // pass.
        layoutManager = new MenuGridLayoutManager(this, mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        // 创建并设置Adapter
        promptAdapter = new DocEditCenterFuncMenuPromptItemAdapter(mContext,
                layoutManager);
        promptAdapter.updateData(menuData.promptList);
        // Only a listener set before initViews reaches the adapter, and setting one later does not
        // update it.
        if (itemClickListener != null) {
            promptAdapter.setOnItemClickListener(itemClickListener);
        }
        // 使用IRecyclerView设置适配器
        recyclerView.setIAdapter(promptAdapter);
        recyclerView.addItemDecoration(new MenuItemDecoration(this));
        recyclerView.setRefreshEnabled(false);
        recyclerView.addOnScrollListener(new MenuScrollListener(this));
    }


    /**
     * Must be called before initViews, which reads it to choose between the grid and the empty
     * view.
     */
    public void setMenuData(DocEditCenterFuncMenuEntity.DataBean.MenuListBean menuData) {
        this.menuData = menuData;
    }

    public void setOnItemClickListener(DocEditCenterFuncViewNew.OnMenuPromptItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setmActivity(WKDocEditActivity mActivity) {
        this.mActivity = mActivity;
    }

}
