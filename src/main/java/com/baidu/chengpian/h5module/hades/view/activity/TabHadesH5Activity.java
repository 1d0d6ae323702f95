/*
 * Shows a tabbed screen of H5 pages, one HadesH5ItemFragment per tab, whose tab labels and page
 * URLs are chosen from the tab_page_type intent extra. initTabData relies on getExtraData having
 * set pageType, title, headerType and tabNo, and on initViews having found the widgets; it fills
 * tabNames and baseUrl, and buildTabFragments turns each tab key into a URL query value. A page
 * can call showRightBtnView to reveal the right title button. When that button's click type is 2,
 * a click checks network and login, then sends a request whose returned status picks either a
 * RenewalView overlay on the root layout or an ExchangeVipDialog. The overlay is shared state in
 * renewalView: the back key and each renewal listener's success callback remove it and set the
 * field back to null.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.adapter.TabHadesH5PagerAdapter;
import com.baidu.chengpian.h5module.hades.view.fragment.HadesH5ItemFragment;
import com.baidu.chengpian.h5module.view.widget.ExchangeVipDialog;
import com.baidu.chengpian.h5module.view.widget.RenewalView;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.PagerSlidingTabStrip;

import app.account.ServiceRegistry;
import app.ai.api.NaviPmutexRequest;
import app.base.AiCheckBase;
import app.config3.ApiConfig.ApiEndpoints;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.share5.ShareManager;
import stats2.ProtocolManager;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;

public class TabHadesH5Activity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Intent extra key for the tab index to open first; read into tabNo, which defaults to 0 when
     * the extra is absent.
     */
    public static final String TAB_NO = "tabNo";
    public View backBtn;
    public WKTextView titleView;
    public WKTextView rightTitleView;
    public PagerSlidingTabStrip tabStrip;
    public ViewPager viewPager;
    public List<HadesH5ItemFragment> fragments;
    /**
     * Maps each tab's key, which becomes the query value in that tab's URL, to its label;
     * SparseArray keeps keys in ascending order, so tabs appear sorted by key.
     */
    public SparseArray<String> tabNames;
    public String pageType;
    /**
     * Prefix that buildTabFragments appends a query pair to; for the prize page it is replaced per
     * tab instead.
     */
    public String baseUrl;
    public String title;
    public TabHadesH5PagerAdapter pagerAdapter;

    public RelativeLayout rootLayout;
    /**
     * Overlay that showRenewalView adds to rootLayout; it is non-null only while an overlay is on
     * screen.
     */
    public RenewalView renewalView;
    /**
     * Used when the intent has no headerType extra, and passed to every tab fragment as
     * header_type.
     */
    public int headerType = 112;
    /**
     * Set by showRightBtnView; onExchangeVipClick acts only when this is 2, so with the default 0
     * the right button does nothing.
     */
    public int titleRightClickType = 0;
    public int titleRightPageType = 0;
    public int tabNo;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        // While a renewal overlay is shown, a back key press closes the overlay and is consumed,
        // so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_DOWN) {
            if (renewalView != null) {
                rootLayout.removeView(renewalView);
                renewalView = null;
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void finish() {
        // Clears the shared ShareManager handler before the activity finishes.
        ShareManager.getInstance().clearHandler();
        super.finish();
        // Applied after super.finish so the screen slides out to the right with no enter
        // animation.
        overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none,
                com.baidu.chengpian.uniformcomponent.R.anim.slide_out_right);
    }

    @Override
    public void getExtraData(Intent intent) {
        if (intent != null) {
            pageType = intent.getStringExtra("tab_page_type");
            title = intent.getStringExtra("title");
            // Falls back to the field's current value, 112 unless changed, when the extra is
            // missing.
            headerType = intent.getIntExtra("headerType", headerType);
            tabNo = intent.getIntExtra(TAB_NO, 0);
            LogUtils2.log("HADUS:----------------------mPageType:" + pageType + "------title:" + title);
        }
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_tab_hades_h5;
    }

    public void initTabData() {
        tabNames = new SparseArray<>();
        // Each known page type chooses labels and a base URL; an unknown type leaves tabNames
        // empty, so no fragments are built and no tab is selected.
        if ("my_load_ticket_page".equals(pageType)) {//优惠券
            tabNames.put(1, "可使用");
            tabNames.put(3, "已过期");
            baseUrl = ApiEndpoints.baseUrl + ApiEndpoints.downloadVoucherPath;
        } else if ("my_card_page".equals(pageType)) {//兑换卡
            tabNames.put(2, "可使用");
            tabNames.put(3, "已使用");
            tabNames.put(4, "已过期");
            baseUrl = ApiEndpoints.cardVoucherUrl;
        } else if ("my_income_page".equals(pageType)) {//我的收入
            tabNames.put(0, "收入分析");
            tabNames.put(1, "内容分析");
            baseUrl = ApiEndpoints.baseUrl + ApiEndpoints.myIncomePath;
        } else if ("wkb_history_page".equals(pageType)) {
            tabNames.put(1, "充值记录");
            tabNames.put(2, "消费记录");
            baseUrl = ApiEndpoints.baseUrl + ApiEndpoints.coinTransactionListPath;
        } else if ("my_prize_page".equals(pageType)){//我的奖品
            tabNames.put(1,"常规奖品");
            tabNames.put(2,"活动奖品");
            tabStrip.setIndicatorColor(Color.parseColor("#d8b879"));
            tabStrip.setSelectedTabTextColor(Color.parseColor("#d8b879"));
        }


        titleView.setText(title);
        tabStrip.setVisibility(View.VISIBLE);
        pagerAdapter = new TabHadesH5PagerAdapter(getSupportFragmentManager(), buildTabFragments());
        // Keeps up to two pages on each side of the current one alive; since no page type here has
        // more than three tabs, created tabs are not destroyed while paging.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // Attached after setAdapter so the strip is bound to the pager once its pages exist.
        tabStrip.setViewPager(viewPager);
        // An out-of-range tabNo is ignored; for example tabNo 3 on the coupon page, which has two
        // tabs, leaves the pager on its first tab.
        if (tabNo < pagerAdapter.getCount()) viewPager.setCurrentItem(tabNo);
    }

    /**
     * Rebuilds the fragments list from tabNames in key order, giving each fragment its URL,
     * header_type and label in a Bundle.
     */
    public final List<HadesH5ItemFragment> buildTabFragments() {
        fragments = new ArrayList<>();
        for (int i = 0; i < tabNames.size(); i++) {
            int key = tabNames.keyAt(i);
            Bundle bundle = new Bundle();
            bundle.putInt("header_type", headerType);
            if ("my_income_page".equals(pageType)) {//我的收入
                // Example: income page key 1 yields baseUrl + "incomeType=1".
                bundle.putString("url", baseUrl + "incomeType=" + key);
            } else if ("wkb_history_page".equals(pageType)) {
                bundle.putString("url", baseUrl + "action=" + key);
            } else if ("my_prize_page".equals(pageType)) {//我的奖品
                // Keys 1 and 2 each choose a fixed path and overwrite the baseUrl field, so after
                // the loop it holds the path of the last prize tab.
                if (key == 1) {
                    baseUrl = ApiEndpoints.baseUrl + "san-home/my_reward";
                } else if (key == 2) {
                    baseUrl = ApiEndpoints.baseUrl + "h5-business/browse/myactivityreward";
                }
                bundle.putString("url", baseUrl);
            } else {
                // Coupon and card pages use voucherType; the card page yields voucherType=2, 3 and
                // 4 for its three tabs.
                bundle.putString("url", baseUrl + "voucherType=" + key);
            }
            // Looks up the label by key, not by position, matching the SparseArray's key order.
            bundle.putString("child_title", tabNames.get(key));
            fragments.add(HadesH5ItemFragment.newInstance(bundle));
        }
        return fragments;
    }

    @Override
    public void initViews() {
        super.initViews();
        backBtn = findViewById(R.id.back_btn);
        titleView = (WKTextView) findViewById(R.id.title);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.page_slide_tab_strip);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        rootLayout = (RelativeLayout) findViewById(R.id.online_h5_root);
        rightTitleView = (WKTextView) findViewById(R.id.tab_h5_right_title);
        ClickUtils3.setTouchAlphaFeedback(rightTitleView);

        backBtn.setOnClickListener(this);
        rightTitleView.setOnClickListener(this);

        tabStrip.setOnPageChangeListener(new TabHadesH5Activity.PageChangeListener(TabHadesH5Activity.this));

        tabStrip.setOnPagerTitleItemClickListener(new PagerTitleClickListener(this));

        tabStrip.setScrollViewListener(new TabScrollListener(TabHadesH5Activity.this));

        // Must run after the widgets above are found, because initTabData sets the title text and
        // binds tabStrip and viewPager.
        initTabData();
    }

    @Override
    public boolean isExecuteDispatch() {
        // True only when the pager exists and its first tab is showing.
        return viewPager != null && viewPager.getCurrentItem() == 0;
    }

    @Override
    public void onBackPressed() {
        // Any Throwable raised by the base back handling is discarded, so a back press cannot
        // crash from it.
        try {
            super.onBackPressed();
        } catch (Throwable ex) {
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id ==R.id.back_btn) {
            finish();
        } else if (id == R.id.tab_h5_right_title) {
            // Without network the user sees a toast and no request is sent.
            if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                        com.baidu.chengpian.uniformcomponent.R.string.network_not_available);
                return;
            }
            onExchangeVipClick();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void onExchangeVipClick() {
        // Only click type 2, set by showRightBtnView, does anything here.
        if (titleRightClickType == 2) {
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                // A logged-out user is sent to login, and neither statistics event nor the request
                // is sent.
                ServiceRegistry.getInstance().getShelfManager().startLogin(this, 18);
                return;
            }
            BdStatisticsService.getInstance().sendEvent("exchange_vip_click",
                    "act_id", 5602);


            NaviPmutexRequest request = new NaviPmutexRequest();
            // The response is handled later by RenewalStatusCallback, which shows either a renewal
            // overlay or the exchange dialog.
            HttpClientManager2.getInstance().getWithParams(request.getUrl(),
                    request.getParams(), new RenewalStatusCallback(TabHadesH5Activity.this));
            // Sends a second statistics event, with a different name and act_id, right after the
            // request is dispatched.
            trackExchangeVipClick();
        }
    }

    /**
     * 上报兑换会员点击统计
     */
    private void trackExchangeVipClick() {
        BdStatisticsService.getInstance().sendEvent("exhcnage_vip_click",
                "act_id", 5379);
    }


    /**
     * Turns the request result into UI: a status code picks an overlay type or the exchange
     * dialog, and any failure falls back to the dialog.
     */
    private static class RenewalStatusCallback extends StatusCallback {
        private final TabHadesH5Activity activity;

        private RenewalStatusCallback(TabHadesH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(int retCode, String response) {
            LogUtils2.log(response);
            try {
                JSONObject jsonObject = JSON.parseObject(response);
                // A response without a data object throws here, and the catch below then shows the
                // exchange dialog.
                int status = jsonObject.getJSONObject("data").getIntValue("status");
                // Depending on the status, show a renewal prompt or fall back to the exchange dialog
                if (status == 2001
                        || status == 2002
                        || status == 2003) {
                    activity.showRenewalView(RenewalView.RenewalType.RENEWAL_TYPE_SERVICE);
                } else if (status == 2004
                        || status == 2005
                        || status == 2006
                        || status == 2007) {
                    activity.showRenewalView(RenewalView.RenewalType.RENEWAL_TYPE_MOBILE);
                } else if (status == 2009
                        || status == 2008
                        || status == 20010
                        || status == 0) {

                    activity.showExchangeVipDialog();
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.showExchangeVipDialog();
            }
        }

        @Override
        public void onFailure(int statusCode, String error) {
            // A failed request also falls back to the exchange dialog.
            activity.showExchangeVipDialog();
        }
    }

    private void showExchangeVipDialog() {
        // The response can arrive after the activity has started finishing, and then no dialog is
        // shown.
        if (!isFinishing()) {
            ExchangeVipDialog exchangeVipDialog = new ExchangeVipDialog(this);
            exchangeVipDialog.setListener(new ExchangeVipDialogHandler(TabHadesH5Activity.this));
            exchangeVipDialog.show();
        }
    }
    private static class ExchangeVipDialogHandler implements ExchangeVipDialog.DialogListener {
        private final TabHadesH5Activity activity;

        private ExchangeVipDialogHandler(TabHadesH5Activity activity) {
            this.activity = activity;
        }

    }

    /**
     * Each branch creates a new overlay, sets its type, adds it to rootLayout and attaches the
     * listener for that type; a type not listed leaves renewalView unchanged.
     */
    private void showRenewalView(final RenewalView.RenewalType type) {
        if (type == RenewalView.RenewalType.RENEWAL_TYPE_SERVICE) {
            renewalView = new RenewalView(this);
            renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_SERVICE);
            rootLayout.addView(renewalView);
            renewalView.setListener(new ServiceRenewalListener(TabHadesH5Activity.this));
        } else if (type == RenewalView.RenewalType.RENEWAL_TYPE_VIP) {
            renewalView = new RenewalView(this);
            renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_VIP);
            rootLayout.addView(renewalView);
            renewalView.setListener(new VipRenewalListener(TabHadesH5Activity.this));
        } else if (type == RenewalView.RenewalType.RENEWAL_TYPE_MOBILE) {
            renewalView = new RenewalView(this);
            renewalView.setRenewalType(RenewalView.RenewalType.RENEWAL_TYPE_MOBILE);
            rootLayout.addView(renewalView);
            renewalView.setListener(new MobileRenewalListener(TabHadesH5Activity.this));
        }
    }
    /**
     * On success removes the overlay and clears the field, so the back key again reaches the
     * activity; on error the overlay stays.
     */
    private static class ServiceRenewalListener extends AiCheckBase {
        private final TabHadesH5Activity activity;

        private ServiceRenewalListener(TabHadesH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(int reqId, Object payload) {
            activity.rootLayout.removeView(activity.renewalView);
            activity.renewalView = null;
        }

        @Override
        public void onError(int reqId, Object payload) {
        }
    }

    private static class VipRenewalListener extends AiCheckBase {
        private final TabHadesH5Activity activity;

        private VipRenewalListener(TabHadesH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(int reqId, Object payload) {
            activity.rootLayout.removeView(activity.renewalView);
            activity.renewalView = null;
        }

        @Override
        public void onError(int reqId, Object payload) {
        }
    }

    private static class MobileRenewalListener extends AiCheckBase {
        private final TabHadesH5Activity activity;

        private MobileRenewalListener(TabHadesH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(int reqId, Object payload) {
            activity.rootLayout.removeView(activity.renewalView);
            activity.renewalView = null;
        }

        @Override
        public void onError(int reqId, Object payload) {
        }
    }

    public void showRightBtnView(H5RequestCommand cmd) {
        // An empty rightStr is ignored, leaving the button's visibility, text and click types as
        // they were.
        if (!TextUtils.isEmpty(cmd.rightStr)) {
            rightTitleView.setVisibility(View.VISIBLE);
            rightTitleView.setText(cmd.rightStr);
            titleRightClickType = cmd.type;
            titleRightPageType = cmd.rightType;
        }
    }

    private static class PageChangeListener implements ViewPager.OnPageChangeListener {
        private final TabHadesH5Activity activity;

        private PageChangeListener(TabHadesH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    private static class PagerTitleClickListener implements  PagerSlidingTabStrip.OnPagerTitleItemClickListener {
        private final TabHadesH5Activity activity;

        private PagerTitleClickListener(TabHadesH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onTitleItemClick(int position) {
            // Guards on the index against the tab count before reading the key at that index; on
            // the income page, keys 0 and 1, a click on position 1 finds key 1 labeled 内容分析 and
            // sends the event.
            if (activity.tabNames != null && position < activity.tabNames.size()) {
                if (activity.tabNames.get(position) != null) {
                    int tabKey = activity.tabNames.keyAt(position);
                    if ("内容分析".equals(activity.tabNames.get(tabKey))) {
                        BdStatisticsService.getInstance().sendEvent("income_content_tab_click",
                                "act_id", 6098);
                    }
                }
            }
        }
    }

    private static class TabScrollListener implements PagerSlidingTabStrip.ScrollViewListener {
        private final TabHadesH5Activity activity;

        private TabScrollListener(TabHadesH5Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        }
    }


}
