/*
 * Hosts a page with a top expand view, a top shrink view and a sticky nested scroll view whose
 * lower container holds a tag tab fragment. initViews finds the views, wires the listeners and
 * asks the presenter to load config. onConfigData then fills both top views and the tabs, or shows
 * an empty state. ContentLayoutListener and ContentHeightListener share lastHeight, shrinkHeight
 * and scrollRange with the fragment through package-private accessors. onScrollChanged uses
 * scrollRange to cross-fade from the expand view to the shrink view. Visibility callbacks toggle
 * the expand view's show status and report a page-view event.
 */
package com.baidu.cp.tab.creative.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.baidu.chengpian.base.view.widget.NetworkErrorView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5servicecomponent.tools.H5Tools;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.cp.R;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity.ConfigItem;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity.Data;
import com.baidu.cp.tab.creative.entity.ValdeNorTagEntity;
import com.baidu.cp.tab.creative.widget.ValdeNorTopExpandView;
import com.baidu.cp.tab.creative.widget.ValdeNorTopShrinkView;
import com.baidu.cp.tab.creative.widget.StickyNestedScrollView;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

import creative.workshop.ValdeNorPresenter;

public class ValdeNorFragment extends BaseFragment {

    private ValdeNorPresenter presenter;

    /**
     * 展开态顶部视图
     */
    private ValdeNorTopExpandView topExpandView;
    private TextView titleView;
    private ValdeNorTopShrinkView topShrinkView;
    private StickyNestedScrollView stickyScrollView;
    private LinearLayout contentLayout;
    private FrameLayout container;
    /**
     * Kept so onDestroyView can unregister the same instance that initViews added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Last non-zero height of the sticky scroll view, set by ContentLayoutListener; it is 0 until
     * the first measured layout.
     */
    private int lastHeight;
    /**
     * Scroll distance over which the top views animate, equal to content height minus lastHeight.
     * While it is 0 or less, onScrollChanged skips all fading.
     */
    private int scrollRange;

    /**
     * Height in pixels given to the shrink view; it is also subtracted from the sticky height to
     * size the container.
     */
    private int shrinkHeight;

    private NetworkErrorView errorView;
    private RelativeLayout loadingView;
    private ValdeNorTabFragment tabFragment;

    public ValdeNorFragment() {

    }

    /**
     * The package-private accessors below exist for the listener classes in this package.
     */
    ValdeNorPresenter getPresenter() {
        return presenter;
    }

    StickyNestedScrollView getStickyScrollView() {
        return stickyScrollView;
    }

    int getLastHeight() {
        return lastHeight;
    }

    void setLastHeight(int lastHeight) {
        this.lastHeight = lastHeight;
    }

    int getShrinkHeight() {
        return shrinkHeight;
    }

    FrameLayout getContainer2() {
        return container;
    }

    LinearLayout getContentLayout() {
        return contentLayout;
    }

    void setScrollRange(int scrollRange) {
        this.scrollRange = scrollRange;
    }

    private void translateShrinkViewOut() {
        topShrinkView.setTranslationX(topShrinkView.getWidth());
    }

    /**
     * Static entry point that lets callers outside the fragment send a config item click through
     * the private handler to the presenter.
     */
    public static void forwardConfigItemClick(ValdeNorFragment fragment, ConfigItem item) {
        fragment.onConfigItemClick(item);
    }

    private void onConfigItemClick(ConfigItem item) {
        presenter.onItemClick(item);
    }

    /**
     * With a network, config is requested again; without one, H5Tools is asked to show its network
     * retry state on the loading and error views.
     */
    private void onRetryClick(View view) {
        if (NetworkUtils2.isNetworkAvailable(mContext)) {
            presenter.loadConfig();
        } else {
            H5Tools.getInstance().showNetTryLoadView(mContext, loadingView, errorView);
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_creative_work_shop;
    }

    @Override
    public void initViews() {
        super.initViews();
        presenter = new ValdeNorPresenter(this);
        topExpandView = mContainer.findViewById(R.id.cws_top_expand_view);
        titleView = mContainer.findViewById(R.id.tv_title);
        topShrinkView = mContainer.findViewById(R.id.cws_top_shrink_view);
        stickyScrollView = mContainer.findViewById(R.id.snsv_content);
        contentLayout = mContainer.findViewById(R.id.ll_content);
        container = mContainer.findViewById(R.id.fl_container);
        // Posted so the view has a measured width. Shifting it right by its own width keeps it out
        // of place until scrolling brings it back to 0.
        topShrinkView.post(this::translateShrinkViewOut);
        // The screen width is divided by 6.24 and truncated, so a 1080-pixel-wide screen gives
        // 173. A width that yields 0 falls back to the dimension resource, and in that case the
        // view's layout height is left as inflated.
        shrinkHeight = (int) (DensityUtils2.getScreenWidth(
                ProtocolManager.getInstance().getHostProvider().getAppContext()) / 6.24f);
        if (shrinkHeight == 0) {
            shrinkHeight =
                    (int) getResources().getDimension(R.dimen.creative_work_shop_top_shrink_view_height);
        } else {
            ViewGroup.LayoutParams shrinkLayoutParams = topShrinkView.getLayoutParams();
            shrinkLayoutParams.height = shrinkHeight;
            topShrinkView.setLayoutParams(shrinkLayoutParams);
        }
        // Resizes the container and drives the scroll-range calculation whenever the scroll view's
        // height changes; it is removed in onDestroyView.
        layoutListener = new ContentLayoutListener(this);
        stickyScrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        stickyScrollView.setOnScrollChangeListener(this::onScrollChanged);
        topExpandView.setOnClickListener(this::onConfigItemClick);
        topShrinkView.setOnClickListener(new ShrinkClickListener(this));
        errorView = mContainer.findViewById(R.id.v_error);
        loadingView = mContainer.findViewById(R.id.v_loading);
        errorView.setOnClickListener(this::onRetryClick);
        presenter.loadConfig();
    }

    /**
     * 刷新页面数据
     */
    public void onConfigData(Data data) {
        // A null result shows the empty state and leaves the top views and tabs as they were.
        if (data != null) {
            H5Tools.getInstance().dismissLoading(loadingView, errorView);
            if (topExpandView != null) {
                topExpandView.setData(data.topBigConfigItems, data.topSmallConfigItems);
            }
            if (topShrinkView != null) {
                List<ConfigItem> configItems;
                // The shrink view gets topAllInfo followed by the small items when topAllInfo
                // exists, and otherwise just the small items. addAll appends into the list held by
                // data.topAllInfo rather than a new list.
                if (data.topAllInfo != null) {
                    configItems = data.topAllInfo;
                    if (data.topSmallConfigItems != null) {
                        configItems.addAll(data.topSmallConfigItems);
                    }
                } else {
                    configItems = data.topSmallConfigItems;
                }
                topShrinkView.setData(configItems);
            }
            // Tags are bound on every successful load; the tab fragment is created only the first
            // time.
            bindTags(data.tagList);
        } else {
            H5Tools.getInstance().showEmptyView(loadingView, errorView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if ((layoutListener != null) && (stickyScrollView != null)) {
            stickyScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public void onHidden() {
        super.onHidden();
        if (topExpandView != null) {
            topExpandView.updateShowStatus(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (topExpandView != null) {
            topExpandView.updateShowStatus(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The expand view is marked shown and the event is reported only while the fragment's
        // user-visible hint is set.
        if (getUserVisibleHint()) {
            if (topExpandView != null) {
                topExpandView.updateShowStatus(true);
            }
            // 上报页面展示点
            BdStatisticsService.getInstance().sendEvent("10381", "act_id"
                    , "10381", "homeSId",
                    1);
        }
    }

    /**
     * 主页TAB切换回来
     */
    public void onTabChange() {
        // Unlike onResume, this does not check getUserVisibleHint, so the caller decides when the
        // tab counts as shown.
        if (topExpandView != null) {
            topExpandView.updateShowStatus(true);
        }
        // 上报页面展示点
        BdStatisticsService.getInstance().sendEvent("10381", "act_id"
                , "10381", "homeSId",
                1);
    }

    public void showLoadingView() {
        H5Tools.getInstance().showLoading(getContext(), loadingView, errorView, null);
    }

    public final void onScrollChanged(NestedScrollView scrollView, int l, int t, int oldl,
                                      int oldt) {
        // scrollRange stays 0 until ContentHeightListener has run, and every ratio below divides
        // by it, so nothing fades before then.
        if (scrollRange > 0) {
            // With scrollRange 1000 and t 900 the ratio is 0.9. The shrink view sits at 10% of its
            // width from rest, with alpha (0.9 − 0.8) / 0.2 = 0.5.
            float alphaRatio = t * 1.0f / scrollRange;
            //收起态背景动画
            if (topShrinkView != null) {
                float translationX = (1 - alphaRatio) * topShrinkView.getWidth();
                topShrinkView.setTranslationX(translationX);
                if (alphaRatio < 0.8) {
                    topShrinkView.setAlpha(0);
                } else {
                    topShrinkView.setAlpha((alphaRatio - 0.8f) / 0.2f);
                }
            }
            //展开态透明度标题
            if (topExpandView != null) {
                // Fades from 1 at the top down to 0 once 82% of the range is scrolled. At ratio
                // 0.9 the alpha is 0 because 1 − 0.9 is under 0.18, and at ratio 0.5 it is (0.5 −
                // 0.18) / 0.82 ≈ 0.39.
                topExpandView.setAlpha((1 - alphaRatio) < 0.18 ? 0 : ((1 - alphaRatio - 0.18f)
                        / 0.82f));
            }
            if (titleView != null) {
                // The title fades over the first 20 dp of scroll, independent of scrollRange. The
                // bound is forced to at least 1 to avoid dividing by zero, and the result is
                // clamped to 0..1. At density 3, t = 30 gives alpha 0.5.
                int bound = DensityUtils2.dpToPxGlobal(20);
                if (bound <= 0) {
                    bound = 1;
                }
                float titleAlpha = 1 - (t * 1.0f / bound);
                if ((titleAlpha < 1.0f) && (titleAlpha > 0)) {
                    titleView.setAlpha(titleAlpha);
                } else if (titleAlpha <= 0) {
                    titleView.setAlpha(0);
                } else if (titleAlpha >= 1.0f) {
                    titleView.setAlpha(1);
                }
            }
        }
        // Runs even when scrollRange is 0, so reaching the very top of the outer scroll always
        // resets the tab list to its start.
        if (t == 0) {
            //滑到第一页顶部的时候，列表回滚顶部
            if (tabFragment != null) {
                tabFragment.scrollToTop();
            }
        }
    }

    public final void bindTags(ArrayList<ValdeNorTagEntity> tags) {
        // Created lazily on the first bind and committed synchronously into fl_container, the
        // container ContentLayoutListener resizes, so updateTags below runs on a fragment that is
        // already added.
        if (tabFragment == null) {
            tabFragment = new ValdeNorTabFragment();
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container, tabFragment)
                    .commitNowAllowingStateLoss();
        }
        tabFragment.updateTags(tags);
    }
}
