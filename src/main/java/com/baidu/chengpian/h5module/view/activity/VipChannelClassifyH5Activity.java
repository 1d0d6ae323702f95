/*
 * Shows VIP categories as a tab strip over a paged set of fragments. getExtraData reads the
 * requested category id, a title and a data string from the intent, and creates the presenter.
 * initViews wires the listeners, then either asks the presenter to load categories or shows the
 * empty view when offline. The load result arrives through the callback methods: a non-empty list
 * gets one fragment per entry and selects the requested tab, while errors or empty results show
 * the empty view. The two listener classes read the category list and presenter through the static
 * getters.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.classification.model.bean.VipCategoryItem;
import com.baidu.chengpian.h5module.view.activity.fragment.VipClassifyItemFragment;
import com.baidu.chengpian.h5module.view.adapter.VipClassifyPagerAdapter;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import app.classify.view.VipCategoryCallback;
import app.h5.CategoryPresenter;
import app.config3.PageTracker;

import java.util.ArrayList;
import java.util.List;

public class VipChannelClassifyH5Activity extends BaseFragmentActivity implements VipCategoryCallback {

    public static final String DATA_CID = "cid";
    public static final String VIP_TITLE = "title";
    public static final String DATA = "data";

    public View backButton;
    public View emptyView;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public VipClassifyPagerAdapter pagerAdapter;
    /**
     * Built while the activity is constructed; the listener only stores the reference, so it runs
     * nothing then.
     */
    public View.OnClickListener clickListener = new ViewClickListener(this);
    public CategoryPresenter presenter;
    public String categoryId;
    public TextView titleView;

    /**
     * Stays null until a non-empty load succeeds, which is why TabClickListener checks it for null
     * before use.
     */
    public List<VipCategoryItem.VipDataEntity> classifyList;
    public String title = "";
    public String data  = "";

    public static List<VipCategoryItem.VipDataEntity> getClassifyList(VipChannelClassifyH5Activity activity) {
        return activity.classifyList;
    }

    public static CategoryPresenter getPresenter(VipChannelClassifyH5Activity activity) {
        return activity.presenter;
    }

    @Override
    public void getExtraData(Intent intent) {
        super.getExtraData(intent);
        // initViews calls loadCategories on this presenter, so it depends on this method running
        // first.
        presenter = new CategoryPresenter(this);
        categoryId = intent.getStringExtra(DATA_CID);
        title = intent.getStringExtra(VIP_TITLE);
        // A missing or empty title extra falls back to the default title.
        if (TextUtils.isEmpty(title)) {
            title = "VIP会员专享";
        }
        // May be null; createFragments copies it into every entity.
        data = intent.getStringExtra(DATA);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_vip_classify_h5;
    }

    @Override
    public void initViews() {
        super.initViews();
        backButton = findViewById(R.id.back_btn);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.page_slide_tab_strip);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        emptyView = findViewById(R.id.activity_online_h5_empty_view);
        titleView = (TextView) findViewById(R.id.title);

        backButton.setOnClickListener(clickListener);
        emptyView.setOnClickListener(clickListener);

        if(NetworkUtils2.isNetworkAvailable(this)){
            presenter.loadCategories();
        } else {
            showEmptyView();
        }
        titleView.setText(title);

        tabStrip.setOnPagerTitleItemClickListener(new TabClickListener(this));
    }

    @Override
    public boolean isExecuteDispatch() {
        // Returns false before initViews assigns the pager, and true only while the first page is
        // shown.
        return viewPager !=null && viewPager.getCurrentItem() == 0;
    }

    @Override
    public void loadError() {
        showEmptyView();
    }

    @Override
    public void onLoadClassifyCategory(VipCategoryItem categoryItem) {
        // A null item, a null list and an empty list are all handled the same way, by showing the
        // empty view.
        if (categoryItem == null || categoryItem.mList == null || categoryItem.mList.size() <= 0) {
            showEmptyView();
        } else {
            classifyList = categoryItem.mList;
            pagerAdapter = new VipClassifyPagerAdapter(getSupportFragmentManager(), createFragments(categoryItem.mList, data));
            // Keeps two pages on each side of the current page alive.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);

            // Select the tab whose id matches the requested category, else the first one
            int position = 0;
            // Only the first matching id is used. For example, with ids a, b, b and categoryId b,
            // the loop stops at position 1. An empty id or no match leaves position 0.
            if(!TextUtils.isEmpty(categoryId)) {
                for(int i = 0;i < categoryItem.mList.size();i++)  {
                    VipCategoryItem.VipDataEntity dataEntity = categoryItem.mList.get(i);
                    if(categoryId.equals(dataEntity.mId)) {
                        position = i;
                        break;
                    }
                }
            }
            viewPager.setCurrentItem(position);
        }
    }

    public void showLoadingView() {
    }

    public void hideLoadingView() {
    }

    public void showEmptyView() {
        // The null check allows calls before initViews has found the view.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public final List<VipClassifyItemFragment> createFragments(List<VipCategoryItem.VipDataEntity> list, String data) {
        List<VipClassifyItemFragment> fragments = new ArrayList<>();

        for (VipCategoryItem.VipDataEntity item : list) {
            // This changes the entity itself, so the same objects stored in classifyList also
            // carry the data.
            item.data = data;
            fragments.add(VipClassifyItemFragment.newInstance(item));
        }

        return fragments;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume, so returning to this screen reports another show and advances the
        // step count.
        reportPageShow("special_show_core", 6335, "speical");

    }

    // Advances the page tracking step and sends a page "show" statistics event
    private void reportPageShow(String eventName, int actId, String url) {
        // The shared counter is increased before it is sent. For example, a count of 4 is reported
        // as step 5.
        PageTracker.stepLength ++;
        PageTracker.logPageInfo(actId + "专题1");
        BdStatisticsService.getInstance().sendEvent(eventName,
                "act_id", actId,
                "na_url", url,
                "na_url_param", "",
                "na_refer", PageTracker.upperPage,
                "na_refer_param", PageTracker.upperParams,
                "step", PageTracker.stepLength,
                "action", "show",
                "visit_id", PageTracker.visitId);

        // Runs after the event is sent, so the event still carries the previous refer page; later
        // reports then name this page as their refer page.
        PageTracker.setUpperPage(url, "");
    }
}
