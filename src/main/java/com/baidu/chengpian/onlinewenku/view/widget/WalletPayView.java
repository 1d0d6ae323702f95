/*
 * A vertical cashier panel. It builds one WalletItemView per payment option, then orders the rows
 * and chooses the first checked one from WKConfig.pageSourceTag. onClick checks the tapped row,
 * unchecks the others, and records the choice in checkType. Building the panel also queues a
 * config request, and its ChannelConfigCallback later writes a description onto ylysfItem.
 * selectWalletPayChannel turns the checked row back into pageSourceTag and saves it as
 * "pay_channel_id". That tag is what initViews reads, so it sets the order for the next panel.
 * lineHidden and wkbPayShowPosition are read inside initViews.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.chengpian.R;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.listener.PayViewItemSelectListener;
import com.baidu.chengpian.uniformcomponent.model.bean.UserData;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import app.api2.SyncRecallRequest;

import app.api2.SyncRecallRequestBase;

import app.httpclient.HttpClientManager2;

import app.util5.TaskExecutor2;

import app.util5.PrefsStore;

import stats2.ProtocolManager;

public class WalletPayView extends LinearLayout implements View.OnClickListener {

    /**
     * Codes for the chosen option: 1 wkbItem, 2 wxItem, 3 alipayItem, 4 baifubaoItem, 5 ylysfItem.
     * The value 0 is the field default, and onClick treats it as no selection.
     */
    public int checkType;
    public WalletItemView wxItem;
    public WalletItemView alipayItem;
    public WalletItemView ylysfItem;
    public WalletItemView wkbItem;
    public WalletItemView baifubaoItem;
    // true: the wkb item is placed directly below the title
    public boolean wkbPayShowPosition = true;

    public View divider;

    public TextView titleView;

    /**
     * initViews reads this once to choose between adding the divider and adding 23dp of bottom
     * padding.
     */
    public boolean lineHidden;

    /**
     * onClick notifies this with the new checkType. It may be null.
     */
    public PayViewItemSelectListener listener;

    public WalletPayView(Context context) {
        super(context);
        initViews();
    }

    public void show() {
        // Visibility follows WKConfig's cashier-type flag; show(boolean) sets it directly instead.
        if (WKConfig.getInstance().isCashierTypeOne()) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public void show(boolean show) {
        if (show) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    public WalletPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.wallet_pay_wkp_position});
        // A styled value of 0, which is also the default when the attribute is missing, puts
        // wkbItem just below the title. Any other value adds it after the other rows.
        wkbPayShowPosition = typedArray.getInteger(0, 0) == 0;
        initViews();
    }

    public final void initViews() {

        // All five rows are created, given icons and given titles before any row is added. Each
        // row's setText has already chosen its secondary views by the time layout starts.
        wkbItem = new WalletItemView(getContext());
        wxItem = new WalletItemView(getContext());
        alipayItem = new WalletItemView(getContext());
        baifubaoItem = new WalletItemView(getContext());
        ylysfItem = new WalletItemView(getContext());

        wkbItem.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.wallet_pay_icon_wkb);
        wxItem.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.wallet_pay_wacher);
        alipayItem.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.wallet_pay_alipy);
        baifubaoItem.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.wallet_pay_baifubao);
        ylysfItem.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.bd_pay_ylysf);

        wkbItem.setText("文库币余额支付");
        // onClick matches on these ids, so each row must keep a distinct id.
        wkbItem.setId(R.id.wallet_pay_wkb);
        wxItem.setText("微信支付");
        wxItem.setId(R.id.wallet_pay_wx);
        alipayItem.setText("支付宝支付");
        alipayItem.setId(R.id.wallet_pay_alipy);
        baifubaoItem.setText("度小满支付");
        baifubaoItem.setId(R.id.wallet_pay_dxm);
        ylysfItem.setText("银联云闪付支付");
        ylysfItem.setId(R.id.bd_pay_ylysf);
        // ylysfItem already exists at this point, and it is the only row the fetch callback
        // touches.
        scheduleConfigFetch();

        wkbItem.setOnClickListener(this);
        wxItem.setOnClickListener(this);
        alipayItem.setOnClickListener(this);
        baifubaoItem.setOnClickListener(this);
        ylysfItem.setOnClickListener(this);

        int lrPadding15 = DeviceUtils2.dpToPx(getContext(), 15);
        int bPadding7 = DeviceUtils2.dpToPx(getContext(), 7);        //字和布局下面间隔

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = lrPadding15;
        layoutParams.bottomMargin = bPadding7;

        titleView = new TextView(getContext());
        titleView.setText("支付方式");
        titleView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
        titleView.setTextSize(18);
        // The title is always child 0, which is what addWkbItem's index 1 relies on.
        addView(titleView, layoutParams);

        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // pageSourceTag sets both the row order and the first checked row. For example, "dxm" puts
        // baifubaoItem first with checkType 4. A null or unknown tag such as "ALL" falls to the
        // last branch: wxItem first, checkType 2.
        if ("zfb".equals(WKConfig.getInstance().pageSourceTag)) {
            //支付宝排第一
            addView(alipayItem, layoutParams2);
            addView(wxItem, layoutParams2);
            addView(baifubaoItem, layoutParams2);
            addWkbItem(layoutParams2, false);
            wxItem.setChecked(false);
            alipayItem.setChecked(true);
            baifubaoItem.setChecked(false);
            checkType = 3;
        } else if ("dxm".equals(WKConfig.getInstance().pageSourceTag)) {
            //度小满排第一
            addView(baifubaoItem, layoutParams2);
            addView(wxItem, layoutParams2);
            addView(alipayItem, layoutParams2);
            addWkbItem(layoutParams2, false);
            wxItem.setChecked(false);
            alipayItem.setChecked(false);
            baifubaoItem.setChecked(true);
            checkType = 4;
        } else if ("wkb".equals(WKConfig.getInstance().pageSourceTag)){
            addView(wxItem, layoutParams2);
            addView(alipayItem, layoutParams2);
            addView(baifubaoItem, layoutParams2);
            // For "wkb", addWkbItem's checked argument is what marks the wkb row as selected.
            addWkbItem(layoutParams2, true);
            wxItem.setChecked(false);
            alipayItem.setChecked(false);
            baifubaoItem.setChecked(false);
            checkType = 1;
        } else {
            //微信排第一
            addView(wxItem, layoutParams2);
            addView(alipayItem, layoutParams2);
            addView(baifubaoItem, layoutParams2);
            addWkbItem(layoutParams2, false);
            wxItem.setChecked(true);
            alipayItem.setChecked(false);
            baifubaoItem.setChecked(false);
            checkType = 2;
        }
        // ylysfItem is added only when the switch is on, and then it always goes last. A "bdylysf"
        // tag then overrides the choice made above. With the switch off, that tag falls back to
        // the wxItem default.
        if (WKConfig.getInstance().isYsfSwitchOn()) {
            addView(ylysfItem, layoutParams2);
            ylysfItem.setChecked(false);
            if ("bdylysf".equals(WKConfig.getInstance().pageSourceTag)) {
                checkType = 5;
                ylysfItem.setChecked(true);
                wxItem.setChecked(false);
                alipayItem.setChecked(false);
                baifubaoItem.setChecked(false);
                wkbItem.setChecked(false);
            }
        }


        // The panel ends either with a 0.5dp divider (10dp space above, 15dp below) or with no
        // divider and 23dp of bottom padding.
        if (!lineHidden) {
            int height = DeviceUtils2.dpToPx(getContext(), 0.5f);
            LayoutParams dividerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            dividerLayoutParams.topMargin = DeviceUtils2.dpToPx(getContext(), 10);
            dividerLayoutParams.bottomMargin = DeviceUtils2.dpToPx(getContext(), 15);

            divider = new View(getContext());
            addView(divider, dividerLayoutParams);
        } else {
            setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), DeviceUtils2.dpToPx(getContext(), 23));
        }
    }

    public final void scheduleConfigFetch() {
        // fetchPayChannelConfig is handed to TaskExecutor2 rather than called inline from
        // initViews.
        TaskExecutor2.execute(WalletPayView.this::fetchPayChannelConfig);
    }

    public final void addWkbItem(LayoutParams params, boolean checked) {
        if (wkbPayShowPosition) {
            // Index 1 places wkbItem straight after titleView, above the payment rows already
            // added; otherwise it is appended after them.
            addView(wkbItem, 1, params);
        } else {
            addView(wkbItem, params);
        }
        wkbItem.setChecked(checked);
    }

    /**
     * fetch usable channel config
     */
    public final void fetchPayChannelConfig() {
        // ChannelConfigCallback uses the same "cpDomainNaName" key to pick the scene out of the
        // response.
        SyncRecallRequestBase helper = new SyncRecallRequest("cpDomainNaName");
        HttpClientManager2.getInstance().postJsonString(helper.getUrl(), helper.getEncodedBody(), new ChannelConfigCallback(this));
    }

    public int getCheckType() {
        return checkType;
    }

    public void hideLine() {
        lineHidden = true;
    }

    /**
     * select what you want
     *
     * @param view view
     */
    @Override
    public void onClick(View view) {
        // Each branch checks one row and unchecks the other four, so exactly one row ends up
        // checked. An id that matches no row leaves every check and checkType as they were.
        int viewId = view.getId();
        if (viewId == R.id.wallet_pay_wx) {
            wxItem.setChecked(true);
            alipayItem.setChecked(false);
            baifubaoItem.setChecked(false);
            wkbItem.setChecked(false);
            ylysfItem.setChecked(false);
            checkType = 2;
        } else if (viewId == R.id.wallet_pay_alipy) {
            wxItem.setChecked(false);
            alipayItem.setChecked(true);
            baifubaoItem.setChecked(false);
            wkbItem.setChecked(false);
            ylysfItem.setChecked(false);
            checkType = 3;
        } else if (viewId == R.id.wallet_pay_dxm) {
            wxItem.setChecked(false);
            alipayItem.setChecked(false);
            baifubaoItem.setChecked(true);
            wkbItem.setChecked(false);
            ylysfItem.setChecked(false);
            checkType = 4;
        } else if (viewId == R.id.wallet_pay_wkb) {
            wxItem.setChecked(false);
            alipayItem.setChecked(false);
            baifubaoItem.setChecked(false);
            wkbItem.setChecked(true);
            ylysfItem.setChecked(false);
            checkType = 1;
        } else if (viewId == R.id.bd_pay_ylysf) {
            wxItem.setChecked(false);
            alipayItem.setChecked(false);
            baifubaoItem.setChecked(false);
            wkbItem.setChecked(false);
            ylysfItem.setChecked(true);
            checkType = 5;
        }
        // Nothing is sent when there is no listener or nothing has ever been chosen. Tapping the
        // row that is already checked notifies the listener and logs event 6588 again.
        if (listener != null && checkType != 0) {
            listener.onItemSelected(checkType);
            BdStatisticsService.getInstance().sendEvent(
                    "6588", "act_id", "6588", "type", checkType);
        }
    }

    public void selectWalletPayChannel() {
        if (getVisibility() == View.VISIBLE) {
            // The first checked row in this fixed order decides the tag. If no row is checked, the
            // old tag stays and is still saved.
            if (wxItem != null && wxItem.isChecked()) {
                WKConfig.getInstance().pageSourceTag = "wx";
            } else if (alipayItem != null && alipayItem.isChecked()) {
                WKConfig.getInstance().pageSourceTag = "zfb";
            } else if (baifubaoItem != null && baifubaoItem.isChecked()) {
                WKConfig.getInstance().pageSourceTag = "dxm";
            } else if (wkbItem != null && wkbItem.isChecked()) {
                WKConfig.getInstance().pageSourceTag = "wkb";
            } else if (ylysfItem != null && ylysfItem.isChecked()) {
                WKConfig.getInstance().pageSourceTag = "bdylysf";
            }
            PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
                    .saveString("pay_channel_id", WKConfig.getInstance().pageSourceTag);
        } else {
            // A hidden panel sets the tag to "ALL" and saves nothing, so the next initViews uses
            // its default wxItem branch.
            WKConfig.getInstance().pageSourceTag = "ALL";
        }
    }

    /**
     * set mode, day or night
     *
     * @param isNightMode true for night mode
     */
    public void setNightMode(boolean isNightMode) {
        baifubaoItem.setTitleMode(isNightMode);
        wxItem.setTitleMode(isNightMode);
        alipayItem.setTitleMode(isNightMode);
        wkbItem.setTitleMode(isNightMode);
        ylysfItem.setTitleMode(isNightMode);
        // Night mode dims every row to 0.8 alpha. Day mode restores full alpha and sets the title
        // colour back to color_222222.
        if (isNightMode) {
            wxItem.setAlpha(0.8f);
            baifubaoItem.setAlpha(0.8f);
            alipayItem.setAlpha(0.8f);
            wkbItem.setAlpha(0.8f);
            ylysfItem.setAlpha(0.8f);
        } else {
            wxItem.setAlpha(1f);
            baifubaoItem.setAlpha(1f);
            alipayItem.setAlpha(1f);
            wkbItem.setAlpha(1f);
            ylysfItem.setAlpha(1f);
            titleView.setTextColor(getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_222222));
        }
    }

    public void setOnItemSelectListener(PayViewItemSelectListener itemSelectListener) {
        listener = itemSelectListener;
    }

    public void setWKBPayShowPosition(boolean wkbPayShowPosition) {
        // initViews has already placed wkbItem using the earlier value, so changing this later
        // does not move the row.
        this.wkbPayShowPosition = wkbPayShowPosition;
    }

    public void setWkbData(UserData ud) {
        // This has a visible effect only because initViews gave wkbItem the title that shows its
        // balance block.
        wkbItem.refreshWkb(ud);
    }

    public void showWkbItem(boolean show) {
        // Hiding the row does not uncheck it and does not change checkType.
        if (show) {
            wkbItem.setVisibility(View.VISIBLE);
        } else {
            wkbItem.setVisibility(View.GONE);
        }
    }

}
