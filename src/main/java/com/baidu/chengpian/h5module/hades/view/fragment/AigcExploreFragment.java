/*
 * Shows a tabbed explore screen whose pages come from a fetched tag list. initViews binds the
 * views, creates a TagFetcher with this fragment as its callback and starts a fetch while the
 * loading view shows. refreshTagData builds one item fragment per tag, and setupAdapter wires the
 * pager and tab strip, opening the page whose tagId matches the id read in getExtraData. The
 * opening page and later selections made through PageChangeListener each send a statistics event
 * with the page title. Null or empty results show the error view, and tapping it retries while the
 * network is available.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.h5.TagFetcher;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.adapter.AigcExplorePagerAdapter;
import com.baidu.chengpian.h5module.model.bean.ExploreTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;

import app.util5.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class AigcExploreFragment extends BaseFragment implements TagFetcher.TagCallback {
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public NetworkErrorView errorView;
    public WenkuCommonLoadingView loadingView;
    public RelativeLayout headerLayout;
    /**
     * Index in this list equals pager position, which reportTabSelected relies on to find the
     * selected page's title.
     */
    public ArrayList<AigcExploreItemFragment> fragments = new ArrayList<>();

    public AigcExplorePagerAdapter pagerAdapter;

    public TagFetcher presenter;
    public ImageView closeButton;

    /**
     * Empty means no preselection, so setupAdapter opens page 0.
     */
    public String selectedTagId = "";

    public AigcExploreFragment() {
    }
    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_new_aigc_explore;
    }

    @Override
    public void initViews() {
        super.initViews();
        tabStrip = mContainer.findViewById(R.id.page_slide_tab_strip);
        viewPager = mContainer.findViewById(R.id.viewpager);
        errorView = mContainer.findViewById(R.id.error_view);
        loadingView = mContainer.findViewById(R.id.loading_view);

        headerLayout = mContainer.findViewById(R.id.header_layout);
        headerLayout.setVisibility(View.VISIBLE);
        closeButton = mContainer.findViewById(R.id.close_btn);
        closeButton.setOnClickListener(v -> closeClick(v));
        // Tab clicks jump straight to the page without a smooth scroll animation.
        tabStrip.setViewPagerIsSmoothScroll(false);
        // Converts 86 dp to pixels for the screen density, e.g. 258 px at density 3.0.
        int paddingBottom = DeviceUtils2.dpToPx(getContext(), 86f);
        viewPager.setPadding(0, 0, 0, paddingBottom);
        initErrorView();
        // The presenter must exist before loadData runs, otherwise loadData shows the error view
        // instead of fetching.
        presenter = new TagFetcher(this);
        loadData();
    }

    @Override
    public void getExtraData(Bundle bundle) {
        if (bundle != null) {
            // A missing key leaves the id empty. It must be set before setupAdapter runs for the
            // preselection to apply.
            selectedTagId = bundle.getString("exploreSelectPageTagId", "");
        }
        super.getExtraData(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        //坑位曝光
        BdStatisticsService.getInstance().sendEvent("8079",
                "act_id", "8079",
                "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                "tfViewAI", PrefsStore.getInstance().getString("key_tfai_state_type_8260",
                        "0"));
    }

    /**
     * Positions at or beyond the list size are ignored, so no event is sent before pages exist.
     */
    public final void reportTabSelected(int currentItem) {
        if (fragments.size() > currentItem) {
            AigcExploreItemFragment currentFragment = fragments.get(currentItem);
            BdStatisticsService.getInstance().sendEvent("8080",
                    "act_id", "8080",
                    "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                    "tabName", currentFragment.getPageTitle());

        }
    }
    private void initErrorView() {
        if (errorView == null) {
            return;
        }
        errorView.setBgColor(Color.TRANSPARENT);
        // The whole error view acts as the retry button.
        errorView.setOnClickListener(v -> retryClick(v));
    }

    private void loadData() {
        // The loading view stays up until refreshTagData hides it.
        showLoadingView(true);
        if (presenter != null) {
            presenter.fetchTags();
        } else {
            showErrorView(true);
        }
    }

    private void retryClick(View v) {
        // Without a network the fetch is not repeated and the error view stays shown.
        if (NetworkUtils2.isNetworkAvailable(getContext())) {
            loadData();
        } else {
            errorView.setVisibility(View.VISIBLE);
        }
    }

    private void closeClick(View v) {
        // When the fragment is detached there is no activity, so neither the event nor finish
        // happens.
        if (getActivity() != null) {
            BdStatisticsService.getInstance().trackAction("8581");
            getActivity().finish();
        }
    }

    private void showErrorView(boolean visible) {
        if (errorView != null) {
            errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void showLoadingView(boolean visible) {
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The flag is passed to the loading widget itself as well as controlling its visibility.
        loadingView.showLoadingView(visible);
    }

    @Override
    public void refreshTagData(List<ExploreTagEntity.SingleTagItemEntity> data) {
        showLoadingView(false);
        // A null or empty tag list is treated the same as a failed fetch.
        if (data != null && data.size() > 0) {
            showErrorView(false);
            // Clearing first makes a refetch replace the old pages rather than append to them.
            fragments.clear();

            for (int i = 0; i < data.size(); i++) {
                AigcExploreItemFragment itemFragment = new AigcExploreItemFragment();
                itemFragment.setTagItemEntity(data.get(i));
                fragments.add(itemFragment);
            }

            setupAdapter();

        } else {
            showErrorView(true);
        }
    }

    public final void setupAdapter() {
        // isAdded guards getChildFragmentManager, which needs an attached fragment.
        if (fragments.size() > 0 && isAdded()) {

            if (pagerAdapter == null) {
                // The adapter is created once. Later results hand it the refilled list instead.
                pagerAdapter = new AigcExplorePagerAdapter(getChildFragmentManager(), fragments);
            } else {
                pagerAdapter.setFragmentList(fragments);
            }
            viewPager.setAdapter(pagerAdapter);
            tabStrip.setViewPager(viewPager);
            // Using the page count as the limit keeps every page alive, e.g. 5 tags keep up to 5
            // pages retained on each side.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.addOnPageChangeListener(new PageChangeListener(AigcExploreFragment.this));
            int currentItem = 0;
            // The first matching tag wins. With tags a, b, c and selectedTagId b, currentItem
            // becomes 1, and with no match it stays 0.
            if (!TextUtils.isEmpty(selectedTagId) && fragments != null && fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    ExploreTagEntity.SingleTagItemEntity itemEntity = fragments.get(i).getTagItemEntity();
                    if (itemEntity != null && itemEntity.tagId.equals(selectedTagId)) {
                        currentItem = i;
                        break;
                    }
                }
            }
            viewPager.setCurrentItem(currentItem);
            // The opening page is reported directly, because setting the pager to its current
            // position does not necessarily fire onPageSelected.
            reportTabSelected(currentItem);
        }
    }


}
