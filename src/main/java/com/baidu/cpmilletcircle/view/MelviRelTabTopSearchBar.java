/*
 * Renders a tab's top bar with a search box, order, cart and coupon shortcuts, and a "more"
 * drop-down panel. All taps on the bar go through one onClick, which debounces and then routes
 * each target. Each destination is reached by building a route string that carries a web page
 * address and handing it to the shelf manager's openRoute; login-gated targets send logged-out
 * users to gotoLogin with a numeric code instead. The host sets soldOutHit before the panel opens,
 * and that flag decides whether the panel's sold-out row appears. The open panel is kept in
 * morePanelWindow so a second tap or dismissMorePanelIfShowing can close it. Goods release goes
 * through an asynchronous white-list check answered by WhiteListCheckCallback.
 */
package com.baidu.cpmilletcircle.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.view.widget.GuideWindow;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cpmilletcircle.R;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import stats2.ProtocolManager;

public class MelviRelTabTopSearchBar extends FrameLayout implements View.OnClickListener {
    public LinearLayout searchContainer;
    public WKTextView searchHintView;
    public WKImageView searchIcon;
    public WKImageView orderIcon;
    public ConstraintLayout shoppingContainer;
    public TextView shoppingNumView;
    public ConstraintLayout couponContainer;
    public TextView couponNumView;
    public WKImageView moreIcon;
    public GuideWindow morePanelWindow;
    /**
     * Read only when the panel is built, so a change takes effect the next time the panel opens,
     * not on a panel already showing.
     */
    public boolean soldOutHit = false;

    public MelviRelTabTopSearchBar(@NonNull Context context) {
        this(context, null);
    }

    public MelviRelTabTopSearchBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MelviRelTabTopSearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor chains here, so the views are inflated and wired exactly once
     * whichever constructor the framework or code uses.
     */
    public MelviRelTabTopSearchBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(@NonNull Context context) {
        // Inflating with this as parent attaches the layout's children directly, so the
        // findViewById lookups below search this bar's own subtree.
        LayoutInflater.from(context).inflate(R.layout.view_millet_circle_tab_top_search_bar_layout, this);
        searchContainer = findViewById(R.id.ll_search_container);
        searchHintView = findViewById(R.id.wtv_search_hint);
        searchIcon = findViewById(R.id.iv_search_icon);
        orderIcon = findViewById(R.id.iv_order_icon);
        shoppingContainer = findViewById(R.id.cl_shopping_container);
        shoppingNumView = findViewById(R.id.tv_shopping_num);
        couponContainer = findViewById(R.id.cl_coupon_container);
        couponNumView = findViewById(R.id.tv_coupon_num);
        moreIcon = findViewById(R.id.iv_more_icon);
        
        // All five targets share this view as listener, so onClick tells them apart by view id.
        searchContainer.setOnClickListener(this);
        orderIcon.setOnClickListener(this);
        shoppingContainer.setOnClickListener(this);
        couponContainer.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        setClickable(true);
    }

    public void setSoldOutHit(boolean isShow) {
        this.soldOutHit = isShow;
    }

    public void updateSearchHint(@NonNull String searchHint) {
        // A null or empty hint is ignored and the previous hint stays on screen.
        if (!TextUtils.isEmpty(searchHint)) {
            searchHintView.setText(searchHint);
        }
    }

    public void showCouponCountInfo(boolean isShow, int couponCount) {
        if (couponNumView != null) {
            couponNumView.setVisibility(isShow ? VISIBLE : GONE);
            // Counts above 99 are capped, e.g. 100 shows "99+" and 99 shows "99"; the text is set
            // even when the badge is hidden, so it is already current when shown again.
            couponNumView.setText(couponCount > 99 ? "99+" : String.valueOf(couponCount));
        }
    }

    public void showShoppingCountInfo(boolean isShow, int shoppingCount) {
        if (shoppingNumView != null) {
            shoppingNumView.setVisibility(isShow ? VISIBLE : GONE);
            shoppingNumView.setText(shoppingCount > 99 ? "99+" : String.valueOf(shoppingCount));
        }
    }

    @Override
    public void onClick(@NonNull View v) {
        // Drops a tap that follows another too quickly, so one double tap cannot open the same
        // page twice.
        if (ClickUtils3.isQuickDoubleTap()) return;
        int id = v.getId();
        if (id == R.id.ll_search_container) {
            // Navigation needs an Activity, so from any other context only the analytics event
            // below is sent.
            if (getContext() instanceof Activity) {
                // The current hint is URL-encoded into the placeholder parameter, e.g. a space
                // becomes %20, so the search page starts with the same text the bar shows.
                String schema = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/shopsearch?placeholder=" + Uri.encode(searchHintView.getText().toString());
                StringBuilder wkBrowserBuilder = new StringBuilder("bdchengpian://chengpian/operation?type=5");
                wkBrowserBuilder.append("&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=false&disableBounce=1&isHideLoadingByH5=0&isUseImmersiveKeyboardAdjust=false&keyboard=1").append("&url=")
                        .append(schema);
                ServiceRegistry.getInstance().getShelfManager().openRoute((Activity) getContext(), wkBrowserBuilder.toString());
            }
            // Sent whether or not navigation happened.
            BdStatisticsService.getInstance().sendEvent("10458", "act_id", "10458");
        } else if (id == R.id.iv_order_icon) {
            if (getContext() instanceof Activity) {
                // Logged-in users open the order list; others are sent to login with this target's
                // own code.
                if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    gotoOrderPage((Activity) getContext());
                } else {
                    ServiceRegistry.getInstance().getShelfManager().gotoLogin((Activity) getContext(), 343);
                }
            }
            // Recorded for every tap on the order icon, logged in or not.
            BdStatisticsService.getInstance().trackAction("10643");
        } else if (id == R.id.cl_shopping_container) {
            if (getContext() instanceof Activity) {
                if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    String schema = ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/shoppingcart";
                    StringBuilder wkBrowserBuilder =
                            new StringBuilder("bdchengpian://chengpian/operation?type=5");
                    wkBrowserBuilder.append("&openType=1&naviHidden=true&isback=false&isShowAigcBall=2&is_need_login=true&disableBounce=1&isHideLoadingByH5=1&keyboard=1&isUseImmersiveKeyboardAdjust=false")
                            .append("&url=")
                            .append(schema);
                    ServiceRegistry.getInstance().getShelfManager().openRoute((Activity) getContext(), wkBrowserBuilder.toString());
                } else {
                    // Each target passes a different code to gotoLogin.
                    ServiceRegistry.getInstance().getShelfManager().gotoLogin((Activity) getContext(), 313);
                }
            }
            BdStatisticsService.getInstance().sendEvent("10459", "act_id", "10459");
        } else if (id == R.id.cl_coupon_container) {
            if (getContext() instanceof Activity) {
                if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                    gotoCouponPage((Activity) getContext());
                } else {
                    ServiceRegistry.getInstance().getShelfManager().gotoLogin((Activity) getContext(), 344);
                }
            }
            BdStatisticsService.getInstance().trackAction("10644");
        } else if (id == R.id.iv_more_icon) {
            // The "more" icon sends no analytics event here; events are sent when a panel row is
            // chosen.
            showMorePanel();
        }
    }

    public void setSearchBarStyle(boolean isSoldOutOrWhiteListUser) {
        // Returns without any change if any of the three views is null.
        if (getContext() != null && searchContainer != null && searchHintView != null && searchIcon != null) {
            // True switches to the grey background, grey hint text and grey icon; false restores
            // the default style.
            if (isSoldOutOrWhiteListUser) {
                searchContainer.setBackground(getContext().getDrawable(R.drawable.bg_millet_circle_top_search_grey));
                searchHintView.setTextColor(getResources().getColor(com.baidu.cpmilletcircle.R.color.color_B2B2B2));
                searchIcon.setImageResource(R.drawable.ic_millet_circle_search_grey);
            } else {
                resetDefaultSearchBarStyle();
            }
        }
    }

    /**
     * 跳转至已售页面
     */
    public void gotoSoldOutPage(@NonNull Activity activity) {
        // Nothing opens if the activity is already gone.
        if (CommonUtils2.isActivityGone(activity)) return;

        String url = "https://shop.example/naflowerv3/browse/mygoods";
        StringBuilder wkBrowserBuilder = new StringBuilder("bdchengpian://chengpian/operation?type=5");
        // These page helpers put the address in an "openurl" parameter, while the onClick routes
        // use "url".
        wkBrowserBuilder.append("&openType=1&naviHidden=true&isReuseWebView=true&removeCurrentVC=1")
                .append("&openurl=").append(url);
        ServiceRegistry.getInstance().getShelfManager().openRoute(activity, wkBrowserBuilder.toString());
    }

    /**
     * 跳转至订单页面
     */
    public void gotoOrderPage(@NonNull Activity activity) {
        if (CommonUtils2.isActivityGone(activity)) return;

        String url = "https://shop.example/naflowerv3/browse/orderlist";
        StringBuilder wkBrowserBuilder = new StringBuilder("bdchengpian://chengpian/operation?type=5");
        wkBrowserBuilder.append("&openType=1&naviHidden=true")
                .append("&openurl=").append(url);
        ServiceRegistry.getInstance().getShelfManager().openRoute(activity, wkBrowserBuilder.toString());
    }

    /**
     * 跳转至卡券主页
     */
    public void gotoCouponPage(@NonNull Activity activity) {
        if (CommonUtils2.isActivityGone(activity)) return;

        String url = "https://shop.example/naflowerv3/browse/coupon";
        StringBuilder wkBrowserBuilder = new StringBuilder("bdchengpian://chengpian/operation?type=5");
        wkBrowserBuilder.append("&openType=1&naviHidden=true")
                .append("&openurl=").append(url);
        ServiceRegistry.getInstance().getShelfManager().openRoute(activity, wkBrowserBuilder.toString());
    }

    /**
     * Entry for the panel's sold-out row, gated on login like the bar shortcuts.
     */
    public final void startSoldOutPage(@NonNull Activity activity) {
        if (CommonUtils2.isActivityGone(activity)) return;

        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            gotoSoldOutPage(activity);
        } else {
            ServiceRegistry.getInstance().getShelfManager().gotoLogin(activity, 352);
        }
        // Sent for each call that passes the activity check, whether the user went to the page or
        // to login.
        BdStatisticsService.getInstance().trackAction("10645");
    }

    public final void startGoodsRelease(@NonNull Activity activity) {
        if (CommonUtils2.isActivityGone(activity)) return;

        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            // Logged-in users do not go straight to a page; the white-list check decides which
            // page opens.
            checkIsWhiteListUserAndSkipGoodsRelease(activity);
        } else {
            ServiceRegistry.getInstance().getShelfManager().gotoLogin(activity, 345);
        }
        BdStatisticsService.getInstance().trackAction("10649");
    }

    public final void showMorePanel() {
        // The panel needs an Activity and an attached anchor; if either is missing, the tap does
        // nothing.
        if (!(getContext() instanceof Activity) || !isAttachedToWindow() || moreIcon == null) return;

        // A second tap on the "more" icon closes the open panel
        if (morePanelWindow != null && morePanelWindow.isWindowShow()) {
            morePanelWindow.dismiss();
            return;
        }
        // Inflated with no parent, so the panel content is built afresh on every open.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_millet_circle_more_panel, null);
        // measure(0, 0) measures both sides as UNSPECIFIED, so the content takes its natural wrap
        // size before the window is shown.
        rootView.measure(0, 0);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View goodsRelease = rootView.findViewById(R.id.ll_goods_release);
        View soldOut = rootView.findViewById(R.id.ll_sold_out);
        View divider = rootView.findViewById(R.id.v_divider);
        // Without both rows the panel is not shown at all.
        if (goodsRelease == null || soldOut == null) return;

        // soldOutHit controls the sold-out row and its divider together.
        soldOut.setVisibility(soldOutHit ? View.VISIBLE : View.GONE);
        if (divider != null) divider.setVisibility(soldOutHit ? View.VISIBLE : View.GONE);
        // The release row's bottom padding is 8.7dp when the sold-out row follows it and 12dp when
        // it is the last row.
        goodsRelease.setPadding(goodsRelease.getPaddingLeft(), goodsRelease.getPaddingTop(), goodsRelease.getPaddingRight(), DeviceUtils2.dpToPxGlobal(soldOutHit ? 8.7f : 12f));

        goodsRelease.setOnClickListener(this::onGoodsReleaseClick);
        soldOut.setOnClickListener(this::onSoldOutClick);

        GuideWindow.Builder builder = new GuideWindow.Builder((Activity) getContext())
                .setContentView(rootView)
                .setColorDrawable(new ColorDrawable(Color.TRANSPARENT))
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setTransparentBackground(true);
        // A new window replaces the stored one each time, so dismissMorePanelIfShowing always acts
        // on the panel opened last.
        morePanelWindow = builder.getGuidWindow();
        if (morePanelWindow != null) {
            try {
                // Drops down from the "more" icon, shifted 76dp left and 8.5dp down.
                morePanelWindow.showAsDropDown(moreIcon, -DeviceUtils2.dpToPxGlobal(76f), DeviceUtils2.dpToPxGlobal(8.5f));
            } catch (Exception e) {
            }
        }
    }

    /**
     * For hosts to call, for example when the tab is left, so the panel does not stay open over
     * other content.
     */
    public void dismissMorePanelIfShowing() {
        if (morePanelWindow != null && morePanelWindow.isWindowShow()) {
            morePanelWindow.dismiss();
        }
    }

    public void resetDefaultSearchBarStyle() {
        if (searchContainer != null) {
            // Each view is restored separately, so a null view is skipped and the others are still
            // reset.
            searchContainer.setBackground(getContext().getDrawable(R.drawable.bg_millet_circle_top_search));
        }
        if (searchHintView != null) {
            searchHintView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_4d030e1a));
        }
        if (searchIcon != null) {
            searchIcon.setImageResource(R.drawable.ic_millet_circle_search_dark_grey);
        }
    }

    public void checkIsWhiteListUserAndSkipGoodsRelease(@NonNull Activity activity) {
        if (CommonUtils2.isActivityGone(activity)) return;
        // The answer comes back asynchronously; the callback keeps this bar and the activity so it
        // can open the right page later.
        ServiceRegistry.getInstance().getPaymentManager().checkWhiteListUser(new WhiteListCheckCallback(this, activity));
    }

    public final void onSoldOutClick(@NonNull View v) {
        if (morePanelWindow != null) {
            // The panel is closed before navigating so it is not left open over the previous
            // screen.
            morePanelWindow.dismiss();
        }
        // The panel only opens from an Activity context, so this cast holds for taps on its rows.
        startSoldOutPage((Activity) getContext());
    }

    public final void onGoodsReleaseClick(@NonNull View v) {
        if (morePanelWindow != null) {
            morePanelWindow.dismiss();
        }
        startGoodsRelease((Activity) getContext());
    }
}
