/*
 * Shows a two-level category screen: a two-column grid of categories with full-width parent
 * headers, next to a vertical navigation list of parent names. getExtraData reads the request URL
 * and builds the presenter and both adapters. initViews binds the views to them and asks the
 * presenter to load, and the presenter answers through the ItemListView callbacks for data, empty
 * and loading states. The two lists stay linked through navigationSyncEnabled, which the listener
 * classes read and write through the static accessors.
 */
package com.baidu.chengpian.h5module.classification.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.classification.listener.RecyclerClickListener;
import com.baidu.chengpian.h5module.classification.model.bean.WenkuCategoryItem;
import com.baidu.chengpian.h5module.classification.view.adapter.ClassificationAdapter;
import com.baidu.chengpian.h5module.classification.view.adapter.ClassificationNavigationAdapter;
import com.baidu.chengpian.h5servicecomponent.widget.H5LoadingView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ScrollableGridLayoutManager;

import app.classify.view.ItemListView;
import category.CategoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class ClassificationActivity extends BaseActivity implements ItemListView, View.OnClickListener {
    public RelativeLayout titleRoot;
    public WKTextView titleText;

    public WKImageView backButton;
    public RecyclerView categoryList;
    public RecyclerView navigationList;
    public NetworkErrorView emptyView;
    public RelativeLayout loadingLayout;

    public CategoryPresenter presenter;
    public ClassificationAdapter categoryAdapter;
    public ClassificationNavigationAdapter navigationAdapter;
    public ScrollableGridLayoutManager gridLayoutManager;
    public String requestUrl;
    /**
     * True lets grid scrolling update the navigation list. It is false while a scroll started from
     * the navigation list is running.
     */
    public boolean navigationSyncEnabled = true;
    /**
     * These listeners capture this during construction, so they already exist when getExtraData
     * hands them to the adapters.
     */
    public RecyclerClickListener<List<WenkuItem>> categoryListener = new ClassificationActivity$CategoryClickListener(this);
    public RecyclerClickListener<List<WenkuItem>> navigationListener = new ClassificationActivity$NavigationClickListener(this);
    public RecyclerView.OnScrollListener scrollListener = new ClassificationActivity$CategoryScrollListener(this);

    // Accessors used by the listener classes of this activity.
    public static ClassificationAdapter getCategoryAdapter(ClassificationActivity activity) {
        return activity.categoryAdapter;
    }

    public static RecyclerView getCategoryList(ClassificationActivity activity) {
        return activity.categoryList;
    }

    public static boolean isNavigationSyncEnabled(ClassificationActivity activity) {
        return activity.navigationSyncEnabled;
    }

    public static ScrollableGridLayoutManager getGridLayoutManager(ClassificationActivity activity) {
        return activity.gridLayoutManager;
    }

    public static ClassificationNavigationAdapter getNavigationAdapter(ClassificationActivity activity) {
        return activity.navigationAdapter;
    }

    public static void setNavigationSyncEnabled(ClassificationActivity activity, boolean enabled) {
        activity.navigationSyncEnabled = enabled;
    }

    public static void reportCategoryClick(ClassificationActivity activity, String name) {
        activity.reportClick(name);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_classification;
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    @Override
    public void getExtraData(Intent intent) {
        // getStringExtra gives null when the extra is absent, and the same value is reused for
        // every reload.
        requestUrl = intent.getStringExtra("requestUrl");
        presenter = new CategoryPresenter(this);
        // The adapters are created here and attached in initViews, so initViews depends on them
        // already existing.
        categoryAdapter = new ClassificationAdapter();
        categoryAdapter.setListener(categoryListener);
        navigationAdapter = new ClassificationNavigationAdapter();
        navigationAdapter.setListener(navigationListener);
    }

    @Override
    public void initViews() {
        backButton = findViewById(R.id.classification_back_button);
        titleText = findViewById(R.id.classification_title_text);
        titleRoot = findViewById(R.id.classification_title_root);
        categoryList = findViewById(R.id.classification_list);
        navigationList = findViewById(R.id.classification_navigation_list);
        emptyView = findViewById(R.id.classification_empty_view);
        loadingLayout = findViewById(R.id.classification_loading_layout);

        backButton.setOnClickListener(this);
        emptyView.setOnClickListener(this);

        gridLayoutManager = new ScrollableGridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new ClassificationActivity$CategorySpanSizeLookup(this));
        categoryList.setLayoutManager(gridLayoutManager);
        categoryList.setAdapter(categoryAdapter);
        categoryList.addOnScrollListener(scrollListener);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        navigationList.setLayoutManager(layoutManager);
        navigationList.setAdapter(navigationAdapter);

        // The first load starts only after both lists are wired, so the presenter's callbacks find
        // the adapters and views in place.
        presenter.loadCategory(requestUrl);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.classification_back_button) {
            finish();
        } else if (viewId == R.id.classification_empty_view) {
            // Tapping the error view retries: the view is hidden and the same URL is requested
            // again.
            hideEmptyView();
            presenter.loadCategory(requestUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (categoryList != null) {
            // Detaches the sync scroll listener, which holds a reference to this activity.
            categoryList.clearOnScrollListeners();
        }
    }

    @Override
    public void updateData(List<WenkuItem> dataList) {
        // Rebuilds dataList in place. Before the first item of each new parent name it inserts a
        // type 1 header whose navigationPosition is its own index, and it alternates leftRight on
        // ordinary items. For example, with parents A, A, B: i=0 inserts header A and the list
        // grows to four. i=1 and i=2 revisit the two A items, setting leftRight to true and then
        // false. i=3 inserts header B, and i=4 sets B's item to true. dataList must accept
        // insertion.
        boolean left = true;
        String tempParentName = null;
        List<WenkuCategoryItem> tempList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            WenkuCategoryItem cateItem = (WenkuCategoryItem) dataList.get(i);
            // Because the header is inserted at index i, the next pass meets the same original
            // item again, now with a matching parent name. Each original item is therefore handled
            // once, in the else branch.
            if (!isEqualNullable(tempParentName, cateItem.mCParentName)) {
                tempParentName = cateItem.mCParentName;
                WenkuCategoryItem tempItem = new WenkuCategoryItem();
                tempItem.mCName = cateItem.mCName;
                tempItem.mCParentName = cateItem.mCParentName;
                tempItem.mCParentId = cateItem.mCParentId;
                tempItem.leftRight = false;
                tempItem.navigationPosition = i;
                tempItem.type = 1;
                dataList.add(i, tempItem);
                tempList.add(tempItem);
                // Resetting left to false makes the first item under each header get leftRight
                // true.
                left = false;
            } else {
                if (!left) {
                    cateItem.leftRight = true;
                    left = true;
                } else {
                    cateItem.leftRight = false;
                    left = false;
                }
            }
        }
        categoryAdapter.updateData(dataList);
        navigationAdapter.updateData(tempList);
    }

    /**
     * Null-safe equality. Two nulls compare equal, so items with no parent name at the start of
     * the list get no header until a non-null name appears.
     */
    public final boolean isEqualNullable(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public final void reportClick(String title) {
        // Reached through reportCategoryClick after a category tap, so the event carries the
        // tapped item's name.
        BdStatisticsService.getInstance().sendEvent("classification_onclick",
                "act_id", 5032, "name", title);
    }

    @Override
    public void showEmptyView() {
        // These view null checks cover presenter callbacks that arrive before initViews has bound
        // the views.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingView() {
        if (loadingLayout != null) {
            // Each call replaces whatever the container held with a new loading view, so repeated
            // calls leave exactly one loading view running.
            H5LoadingView loadingView = new H5LoadingView(this);
            loadingLayout.removeAllViews();
            loadingLayout.addView(loadingView);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingView.startLoading();
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingLayout != null) {
            // The loading view is removed, not just hidden, and the next showLoadingView builds a
            // new one.
            loadingLayout.removeAllViews();
            loadingLayout.setVisibility(View.GONE);
        }
    }


}
