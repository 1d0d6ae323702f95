/*
 * Builds a pay panel for an audio item. The constructor copies the item's id, title, cover, price
 * and section count from a Bundle, then inflates and fills the layout and asks the wallet service
 * for the coin balance. The reply arrives through WkbBalanceCallback, which posts a
 * WkbBalanceUpdater onto this view. The updater and WkbSelectListener both switch between a
 * coin-wallet state (changeBuyView) and a cash-price state (showDefaultView), depending on the
 * wallet view's check type. Both click listeners call the confirm listener, so
 * setConfirmBtnListener must be called before the user can tap.
 */
package com.baidu.chengpian.audio.pay;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.onlinewenku.view.widget.WalletPayView;
import com.baidu.chengpian.uniformcomponent.listener.PayViewItemSelectListener;
import com.baidu.chengpian.uniformcomponent.model.bean.OrderPayInfo;
import com.baidu.chengpian.uniformcomponent.model.bean.UserData;

import component.toolkit.utils.toast.WenkuToast;

import imageloader.ImageLoader;

import services.ServiceLocator;

import common.ResponseCallback;

import pay.PayCallback;

import service.web.R;

public class AudioPayView extends LinearLayout {
    public Activity activity;
    public String audioId;
    public String audioTitle;
    public String audioCover;
    /**
     * Item price. It is compared against wkbBalance and shown either as a plain number (coin mode)
     * or with a yuan sign (cash mode).
     */
    public float price;
    public String docNum;
    public ImageView coverView;
    public TextView titleView;
    public TextView docCountView;
    public WalletPayView walletPayView;

    public View balanceLayout;
    public TextView balanceText;
    public View walletLayout;
    public View defaultLayout;
    public TextView priceView;
    public TextView rechargeBtn;
    public TextView exceptionBtn;
    public PopBtnClickListener confirmListener;
    public PayCallback callback;
    public String payType;
    /**
     * Coin balance parsed from the wallet reply. It stays 0 until WkbBalanceUpdater runs, so
     * changeBuyView before that treats any positive price as unaffordable.
     */
    public float wkbBalance;

    public AudioPayView(Activity activity, Bundle params, PayCallback callback) {
        super(activity);
        this.activity = activity;
        this.payType = "\u97f3\u9891\u652f\u4ed8";
        this.callback = callback;
        // Fields are filled before initView because initView writes title, section count and cover
        // into the views. With a null Bundle they stay null or 0, and the count label becomes the
        // text "null" plus the suffix.
        if (params != null){
            audioId = params.getString("audio_id");
            audioTitle = params.getString("audio_title");
            audioCover = params.getString("audio_cover");
            price = params.getFloat("audio_price");
            docNum = params.getString("audio_docNum");
           
        }
        initView();
    }

    private void getWkbData() {
        // Asynchronous: this returns at once, and the balance is only applied later in
        // WkbBalanceUpdater or, on error, via showDefaultView.
        ServiceLocator.getInstance().getService().requestWalletInfo(new WkbBalanceCallback(this));
    }

    /**
     * Only the not-enough branch leaves walletLayout and defaultLayout untouched. For example,
     * balance 5 and price 8 shows the recharge button and hides the balance row, while balance 10
     * and price 8 shows the balance row with 8.0 and the wallet layout.
     */
    private void changeBuyView() {
        if (wkbBalance < price) { //金币不足
            rechargeBtn.setVisibility(VISIBLE);
            balanceLayout.setVisibility(GONE);
        } else {
            rechargeBtn.setVisibility(GONE);
            balanceLayout.setVisibility(VISIBLE);
            balanceText.setText(String.valueOf(price));
            walletLayout.setVisibility(VISIBLE);
            defaultLayout.setVisibility(GONE);
        }
    }

    private void initView() {
        LayoutInflater.from(activity).inflate(R.layout.layout_allen_pay_view, this);
        rechargeBtn = (TextView) findViewById(R.id.exceptionRechargeButton);
        exceptionBtn = (TextView) findViewById(R.id.tv_contact_currency);
        walletPayView = (WalletPayView) findViewById(R.id.walletPayView);
        titleView = (TextView) findViewById(R.id.nameTextView);
        coverView = (ImageView) findViewById(R.id.imageView);
        priceView = (TextView) findViewById(R.id.payButton);
        docCountView = (TextView) findViewById(R.id.tv_paylabel);
        balanceLayout = findViewById(R.id.rl_balance_info);
        balanceText = (TextView) findViewById(R.id.tv_balance_number);
        walletLayout = findViewById(R.id.ll_wallet);
        defaultLayout = findViewById(R.id.rl_default_pay);

        titleView.setText(audioTitle);
        String tempDocNum = docNum + "\u8282";
        docCountView.setText(tempDocNum);
        ImageLoader.getInstance().displayImage(getContext(), audioCover, coverView);

        /*wkb balance*/
        getWkbData();
        // The balance request above has already gone out, but its reply is posted later, so this
        // item selection happens first and the updater sees the resulting check type.
        walletPayView.showWkbItem(true);
        walletPayView.onClick(walletPayView.wkbItem);

        //相应点击事件
        rechargeBtn.setOnClickListener(new AudioPayView.PayClickListener(this));
        exceptionBtn.setOnClickListener(new AudioPayView.PayErrorClickListener(this));
        walletPayView.setOnItemSelectListener(new AudioPayView.WkbSelectListener(this));
        // Initial price display; the same check on type 1 is repeated in WkbBalanceUpdater and
        // WkbSelectListener, so all three places must stay in step.
        if (walletPayView.getCheckType() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.wkb_red_icon);
            priceView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            priceView.setText(String.valueOf(price));
        } else {
            priceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            priceView.setText(String.format("¥%s", price));
        }
    }

    /**
     * Cash-price state, used on request error, on a missing or non-UserData reply, and whenever a
     * type other than 1 is selected.
     */
    private void showDefaultView() {
        rechargeBtn.setVisibility(GONE);
        balanceLayout.setVisibility(VISIBLE);
        //余额显示正常文档价格
        balanceText.setText(String.valueOf(price));
        walletLayout.setVisibility(GONE);
        defaultLayout.setVisibility(VISIBLE);
        priceView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        priceView.setText(String.format("¥%s", price));
    }

    public void setConfirmBtnListener(AudioPayView.PopBtnClickListener listener) {
        this.confirmListener = listener;
    }

    public interface PopBtnClickListener {
        void onConfirm();
    }

    /**
     * Non-static inner class, so showDefaultView and postDelayed act on the enclosing view, which
     * is the same object as the view field.
     */
    public class WkbBalanceCallback extends ResponseCallback {
        public final AudioPayView view;

        public WkbBalanceCallback(AudioPayView view) {
            this.view = view;
        }

        @Override
        public void onSuccess(int statusCode, Object response) {
            // update the wallet view 350 ms after the balance arrives
            postDelayed(new WkbBalanceUpdater(this, response), 350);
        }

        @Override
        public void onError(int errorCode, Object response) {
            showDefaultView();
        }

        public class WkbBalanceUpdater implements Runnable {
            public final AudioPayView.WkbBalanceCallback balanceCallback;
            public final Object response;

            public WkbBalanceUpdater(AudioPayView.WkbBalanceCallback balanceCallback, Object response) {
                this.balanceCallback = balanceCallback;
                this.response = response;
            }

            @Override
            public void run() {
                // A null or non-UserData reply falls through to showDefaultView below.
                if (response != null && response instanceof UserData) {
                    UserData userData = (UserData) response;
                    // Float.parseFloat throws NumberFormatException if mCoin is not numeric, and
                    // throws NullPointerException if it is null.
                    view.wkbBalance = Float.parseFloat(userData.mCoin);
                    // For example, mCoin "10" and price 8 give true, and mCoin "5" gives false;
                    // the flag is set before setWkbData so the wallet view receives it.
                    userData.isWkbEnough = view.wkbBalance >= view.price;

                    view.walletPayView.setWkbData(userData);
                    // The wallet state is applied only when the wallet view reports type 1 after
                    // taking the data; any other type ends in showDefaultView.
                    if (view.walletPayView.getCheckType() == 1) {
                        Drawable drawable = view.getResources().getDrawable(R.drawable.wkb_red_icon);
                        view.priceView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        view.priceView.setText(String.valueOf(view.price));
                        view.changeBuyView();
                        return;
                    }
                }
                view.showDefaultView();
            }
        }
    }

    /**
     * Attached to the recharge button. It builds the order from the view's fields and starts
     * payment with the enclosing activity.
     */
    public class PayClickListener implements OnClickListener {
        public final AudioPayView view;

        public PayClickListener(AudioPayView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            OrderPayInfo payInfo = new OrderPayInfo();
            payInfo.mId = view.audioId;
            payInfo.mImg = view.audioCover;
            payInfo.mTitle = view.audioTitle;
            payInfo.mPrice = price;
            // Same suffix as the section label built in initView, so the order shows the count the
            // user saw.
            payInfo.mCount = view.docNum + "\u8282";
            ServiceLocator.getInstance().getService().pay(
                    AudioPayView.this.activity,
                    "audio",
                    "\u97f3\u9891\u652f\u4ed8",
                    "\u97f3\u9891\u652f\u4ed8",
                    payInfo);
            // Runs right after pay() is started, without waiting for its outcome.
            confirmListener.onConfirm();
        }
    }

    public class PayErrorClickListener implements OnClickListener {
        public final AudioPayView view;

        public PayErrorClickListener(AudioPayView view) {
            this.view = view;
        }

        @Override
        public void onClick(View v) {
            // Confirms first, then re-selects the coin item. That selection fires
            // WkbSelectListener and redraws the price.
            confirmListener.onConfirm();
            walletPayView.onClick(walletPayView.wkbItem);
            // The toast depends on a global config flag; otherwise the click is silent apart from
            // the reselect.
            if (WKConfig.getInstance().showPayErrorTip) {
                WenkuToast.showLong(activity, "\u652f\u4ed8\u5f02\u5e38\uff0c\u6682\u65f6\u65e0\u6cd5\u8d2d\u4e70");
            }
        }
    }

    public class WkbSelectListener implements PayViewItemSelectListener {
        public final AudioPayView view;

        public WkbSelectListener(AudioPayView view) {
            this.view = view;
        }

        @Override
        public void onItemSelected(int type) {
            // Type 1 selects the coin wallet and re-checks affordability against the latest
            // wkbBalance. Any other value reverts to the cash-price layout.
            if (type == 1) {
                Drawable drawable = view.getResources().getDrawable(R.drawable.wkb_red_icon);
                view.priceView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                view.priceView.setText(String.valueOf(price));
                view.changeBuyView();
            } else {
                view.showDefaultView();
            }
        }
    }
}
