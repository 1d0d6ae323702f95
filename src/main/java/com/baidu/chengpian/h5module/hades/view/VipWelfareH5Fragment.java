/*
 * Builds a two-tab pager of VipChannelH5Fragment pages and reports tab use to BdStatisticsService.
 * initViews finds a ViewStub; onLazyInitView inflates it, wires the pager, tab strip and search
 * icon, opens the tab stored in WKConfig.pageTypeCode and registers for event 87. channelFragments
 * is shared: ChannelPagerAdapter reads it for pages and titles, and ReloadChannelsTask reads it
 * when event 87 arrives.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.h5.H5Navigator;
import app.statusbar.StatusBarHelper;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.TabViewPager;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;
import app.util5.PrefsStore;
import stats2.ProtocolManager;

import java.util.ArrayList;

/**
 * Hosts the VIP channel and welfare H5 pages in a tabbed pager.
 */
public class VipWelfareH5Fragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener, EventHandler {

    public ViewStub welfareStub;
    public TabViewPager tabViewPager;
    public PagerSlidingTabStrip tabStrip;
    public View searchIcon;
    public View topBgView;
    public View topRelView;
    /**
     * Filled by initChannels: index 0 holds the page set up with sVIP_CHANNEL_URL, and index 1
     * holds the page set up with sWEL_FARE_URL. This order fixes the tab positions.
     */
    public ArrayList<VipChannelH5Fragment> channelFragments = new ArrayList<>();
    public ChannelPagerAdapter pagerAdapter;
    /**
     * Current tab index, set by onPageSelected, setVipIndex and lazy init, and sent as "type" on
     * search clicks.
     */
    public int vipIndex;

    public final class ChannelPagerAdapter extends FragmentPagerAdapter {
        public ChannelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // An empty list yields null instead of an exception; getCount is then 0.
            if (channelFragments != null && channelFragments.size() != 0) {
                return channelFragments.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return channelFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return channelFragments.get(position).getPageTitle();
        }
    }

    // Gives the reload task access to the channel pages.
    public static ArrayList getChannelFragments(VipWelfareH5Fragment fragment) {
        return fragment.channelFragments;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.vip_welfare_layout_stub;
    }

    /**
     * True only when the pager exists and tab 0 is showing; false before lazy init.
     */
    public boolean isExecuteDispatch() {
        return tabViewPager != null && tabViewPager.getCurrentItem() == 0;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Looked up here so onLazyInitView can inflate it later.
        welfareStub = (ViewStub) mContainer.findViewById(R.id.vip_welfare_stub);
        lazyInit();
    }

    public final void initChannels() {
        // Relies on topBgView and topRelView already being found, which onLazyInitView does before
        // calling this.
        StatusBarHelper.applyStatusBarPadding(getContext(), topBgView);
        StatusBarHelper.applyStatusBarPadding(getContext(), topRelView);

        VipChannelH5Fragment featuredFragment = new VipChannelH5Fragment();
        featuredFragment.setData("\u7cbe\u9009", VipChannelH5Fragment.sVIP_CHANNEL_URL);

        VipChannelH5Fragment welfareFragment = new VipChannelH5Fragment();
        welfareFragment.setData("\u798f\u5229\u793e", VipChannelH5Fragment.sWEL_FARE_URL);

        // Appends rather than replaces, so a second call would add two more pages.
        channelFragments.add(featuredFragment);
        channelFragments.add(welfareFragment);
    }

    @Override
    public void onClick(View v) {
        // Only the search icon is handled; vipIndex records which tab was active when search
        // opened.
        if (v.getId() == R.id.vip_welface_search_iv) {
            H5Navigator.startOnlinePageFrom(getContext(), false, "vip_channel", 3);
            BdStatisticsService.getInstance().sendEvent(
                    "6492",
                    "act_id", "6492",
                    "type", vipIndex);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made at the end of onLazyInitView.
        EventDispatcher.getInstance().removeEventHandler(87, this);
    }

    @Override
    public void onEvent(Event event) {
        if (event.getType() == 87) {
            // Posting defers the reload until after this dispatch returns.
            mContainer.post(new ReloadChannelsTask(this));
        }
    }

    @Override
    public void onLazyInitView() {
        super.onLazyInitView();
        try {
            // Must come first, since the views looked up next live in the inflated layout.
            welfareStub.inflate();
            searchIcon = mContainer.findViewById(R.id.vip_welface_search_iv);
            topBgView = mContainer.findViewById(R.id.top_bg_view);
            topRelView = mContainer.findViewById(R.id.top_rel);
            tabViewPager = (TabViewPager) mContainer.findViewById(R.id.news_tab_viewpager);
            tabViewPager.setScrollable(false);
            tabStrip = (PagerSlidingTabStrip) mContainer.findViewById(R.id.news_tab_layout);
            initChannels();
            // First set to the page count (2), then to 2 again below; with two pages, both stay
            // created.
            tabViewPager.setOffscreenPageLimit(channelFragments.size());
            pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager());
            tabViewPager.setAdapter(pagerAdapter);
            // The fragment registers as page listener on the tab strip, not directly on the pager.
            tabStrip.setOnPageChangeListener(this);
            searchIcon.setOnClickListener(this);
            ClickUtils3.setTouchAlphaFeedback(searchIcon);
            tabStrip.setViewPager(tabViewPager);
            tabViewPager.setOffscreenPageLimit(2);
            WKConfig.getInstance();
            // Opens the tab stored in WKConfig.pageTypeCode. For example, after an earlier
            // showDefaultItem(1), the pager opens tab 1 and vipIndex becomes 1.
            tabViewPager.setCurrentItem(WKConfig.pageTypeCode);
            WKConfig.getInstance();
            vipIndex = WKConfig.pageTypeCode;
            // Registered last, so if any earlier step throws, the catch ends setup without this
            // registration.
            EventDispatcher.getInstance().addEventHandler(87, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        boolean isVip = PrefsStore.getInstance(
                ProtocolManager.getInstance().getHostProvider().getAppContext()).getBoolean("is_vip", false);
        vipIndex = position;
        // Position 0 sends event 6491; any other position sends 6490. Both carry login state and
        // the is_vip preference, which defaults to false.
        if (position == 0) {
            BdStatisticsService.getInstance().sendEvent(
                    "6491",
                    "act_id", "6491",
                    "isLogin", ProtocolManager.getInstance().getLoginProvider().isLogin(),
                    "isVip", isVip);
        } else {
            BdStatisticsService.getInstance().sendEvent(
                    "6490",
                    "act_id", "6490",
                    "isLogin", ProtocolManager.getInstance().getLoginProvider().isLogin(),
                    "isVip", isVip);
        }
    }

    public void onTabChange() {
        if (getUserVisibleHint()) {
            BdStatisticsService.getInstance().sendEvent(
                    "vip_channel_page_show",
                    "act_id", 6254);
        }
    }

    public void setVipIndex(int index) {
        vipIndex = index;
        WKConfig.getInstance();
        // Writing the static config makes the next onLazyInitView open this tab.
        WKConfig.pageTypeCode = index;
    }

    public void showDefaultItem(int index) {
        setVipIndex(index);
        // Before lazy init tabStrip is null, so only the index is stored and applied later from
        // WKConfig.pageTypeCode.
        if (tabStrip != null) {
            tabStrip.scrollToPositon(index, true);
        }
    }
}
