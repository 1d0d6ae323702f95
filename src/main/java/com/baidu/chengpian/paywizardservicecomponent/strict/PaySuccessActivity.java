/*
 * Shows the result of one payment, identified by the trade id in the launching intent. initViews
 * builds a PayStatusPoller with this activity as its listener and starts it; the poller later
 * calls paySuccess or payFailed. Each of those sets the status text and progress animation, logs
 * stats events, and posts a task that runs one second later. That task closes the page and, when
 * ServiceHolder has a service, passes the result on and then clears the holder. Polling depends on
 * tradeId, so getExtraData must have filled it before initViews runs.
 */
package com.baidu.chengpian.paywizardservicecomponent.strict;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.paywizardservicecomponent.R;
import com.baidu.chengpian.paywizardservicecomponent.strict.view.MdStyleProgress;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;

import app.pay2.ServiceHolder;

import pay.flow.PayFlow;
import pay.flow.PayResultListener;
import pay.PayStatusPoller;

import payment.PaymentHost;

import app.payment.params.VoucherInfo;

import stats2.ProtocolManager;

import app.util5.ActivityStackManager;
import app.util5.TaskExecutor2;

public class PaySuccessActivity extends BaseFragmentActivity implements PayResultListener<PayFlow> {

    /**
     * Intent extra keys; getExtraData reads each into the matching field below.
     */
    public static final String UID = "uid";
    public static final String TRADE_ID = "TRADE_ID";
    public static final String GOODS_ID = "GOODS_ID";
    public static final String GOODS_TYPE = "GOODS_TYPE";
    public static final String PAY_SOURCE = "PAY_SOURCE";
    public static final String BTN_CLICK_SOURCE = "btnClickSource";
    public static final String PAY_TITLE_TEXT = "pay_title_text";
    public static final String PAY_STATUS_SUCCESS_TEXT = "pay_status_success_text";
    public static final String PAY_STATUS_FAIL_TEXT = "pay_status_fail_text";

    public String userId = "";
    public String tradeId = "";
    public String goodsId = "";
    public String goodsType = "";
    public String paySource = "";
    public String btnClickSource = "";

    public PayFlow presenter;
    public WKTextView statusText;
    public MdStyleProgress progressBar;

    /**
     * Initial title only; getExtraData replaces it with the extra, which is null when the intent
     * lacks PAY_TITLE_TEXT.
     */
    public String titleText = "支付结果";
    public String successText = "";
    public String failText = "";


    public Activity getActivity() {
        return this;
    }

    @Override
    public void getExtraData(Intent intent) {
        // getStringExtra returns null for any missing key, so each field here can end up null
        // rather than keeping its initial empty string.
        super.getExtraData(intent);
        userId = intent.getStringExtra(UID);
        tradeId = intent.getStringExtra(TRADE_ID);
        goodsId = intent.getStringExtra(GOODS_ID);
        goodsType = intent.getStringExtra(GOODS_TYPE);
        paySource = intent.getStringExtra(PAY_SOURCE);
        btnClickSource = intent.getStringExtra(BTN_CLICK_SOURCE);
        titleText = intent.getStringExtra(PAY_TITLE_TEXT);
        successText = intent.getStringExtra(PAY_STATUS_SUCCESS_TEXT);
        failText = intent.getStringExtra(PAY_STATUS_FAIL_TEXT);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The poller receives this activity as its result listener and the trade id it checks, so
        // tradeId must already be set.
        presenter = new PayStatusPoller(this, tradeId);
        WKTextView title = findViewById(R.id.my_h5_title);
        progressBar = findViewById(R.id.mdProgress);
        statusText = findViewById(R.id.pay_status);
        title.setText(titleText);
        // Started only after the views are looked up, because paySuccess and payFailed write to
        // statusText and progressBar.
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null if initViews never ran; finish stops the poller so it does not call
        // back into a destroyed activity.
        if(null != presenter) {
            presenter.finish();
        }
    }

    /**
     * 将页面消耗掉
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the user cannot leave while the result is
        // pending; every other key gets the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces the poller; onDestroy finishes whichever presenter is current at that time.
     */
    public void setPresenter(PayFlow presenter) {
        this.presenter = presenter;
    }

    @Override
    public void paySuccess(long payCost) {
        statusText.setText(successText);
        statusText.setVisibility(View.VISIBLE);
        progressBar.setStatus(4);
        progressBar.startAnima();
        // The one-second delay lets the success animation play before the task closes the page and
        // notifies the service; the stats report is logged right after posting.
        TaskExecutor2.postDelayed(new PaySuccessDelayTask(this), 1000L);
        reportPaySuccess(payCost);
    }

    @Override
    public void payFailed(long payCost) {
        statusText.setText(failText);
        statusText.setVisibility(View.VISIBLE);
        progressBar.setStatus(8);
        progressBar.failAnima();
        TaskExecutor2.postDelayed(new PayFailDelayTask(this), 1000L);
        reportPayFailed(payCost);
    }

    /**
     * 清除支付结果回调
     */
    public final void unregisterPayCallback(){
        // Clearing the holder means a later delayed task sees no service and skips delivery.
        ServiceHolder.getInstance().setService(null);
    }

    public final void reportPayFailed(long payCost) {
        // Logs two events: a failure record with user, trade and cost, and the shared check-delay
        // event with type 2, where reportPaySuccess uses type 1.
        ProtocolManager.getInstance().getLogger().addAct("pay_failed",
                "act_id", 5421,
                "type", userId,
                "type1", tradeId,
                "type2", payCost);
        ProtocolManager.getInstance().getLogger().addAct("pay_check_delay_time",
                "act_id", 5738,
                "type", 2,
                "type1", goodsId,
                "type2", goodsType,
                "type3", paySource,
                "type4", tradeId,
                "type5", payCost,
                "baidu_or_dxm_pay", WKConfig.getInstance().isCashierEnabled());
    }

    /**
     * Logs the elapsed cost on its own, then the shared check-delay event with type 1, which also
     * carries btnClickSource.
     */
    public final void reportPaySuccess(long payCost) {
        ProtocolManager.getInstance().getLogger().addAct("pay_success_delay_time",
                "act_id", 5392,
                "type", payCost);
        ProtocolManager.getInstance().getLogger().addAct("pay_check_delay_time",
                "act_id", 5738,
                "type", 1,
                "type1", goodsId,
                "type2", goodsType,
                "type3", paySource,
                "type4", tradeId,
                "type5", payCost,
                "btnClickSource", btnClickSource,
                "baidu_or_dxm_pay", WKConfig.getInstance().isCashierEnabled());
    }

    /**
     * Static nested class, so it holds only the explicit activity reference and reads fields
     * through the static accessors below.
     */
    private static class PaySuccessDelayTask implements Runnable {

        private final PaySuccessActivity activity;

        public PaySuccessDelayTask(PaySuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            ActivityStackManager.getInstance().finishActivity(activity);
            // Delivery happens only when a service is registered; the payment object carries the
            // goods fields plus three empty strings, and the trade id as its signature.
            if (ServiceHolder.getInstance().getService() != null) {
                PaymentHost payment = new VoucherInfo(getGoodsId(activity), getGoodsType(activity), getPaySource(activity), getBtnClickSource(activity),
                        "", "", "");
                payment.setSignature(getTradeId(activity));
                ServiceHolder.getInstance().getService().paySuccess(payment);
                unregisterCallbackOf(activity);
            }
        }
    }

    /**
     * Static accessors used by the nested delay tasks to read the activity's fields.
     */
    public static String getGoodsId(PaySuccessActivity activity) {
        return activity.goodsId;
    }

    public static String getGoodsType(PaySuccessActivity activity) {
        return activity.goodsType;
    }

    public static String getPaySource(PaySuccessActivity activity) {
        return activity.paySource;
    }

    public static String getBtnClickSource(PaySuccessActivity activity) {
        return activity.btnClickSource;
    }

    public static String getTradeId(PaySuccessActivity activity) {
        return activity.tradeId;
    }

    public static void unregisterCallbackOf(PaySuccessActivity activity) {
        activity.unregisterPayCallback();
    }

    /**
     * Failure counterpart of PaySuccessDelayTask; it reports to the service with a null argument
     * instead of a payment object.
     */
    private static class PayFailDelayTask implements Runnable {

        private final PaySuccessActivity activity;

        public PayFailDelayTask(PaySuccessActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            ActivityStackManager.getInstance().finishActivity(activity);
            if (ServiceHolder.getInstance().getService() != null) {
                ServiceHolder.getInstance().getService().payFailed(null);
                unregisterCallbackOf(activity);
            }
        }
    }
}
