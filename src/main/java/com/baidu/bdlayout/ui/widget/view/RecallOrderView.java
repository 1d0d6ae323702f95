/*
 * Shows a dismissible, time-limited offer tip for an order and remembers which goods were
 * dismissed. setOrderInfo checks a stored goods id to decide whether to show the text and start a
 * countdown. hideView, reached from the close icon or the end of the countdown, hides the view,
 * sends an event and stores the current goods id. A click on the rest of the view goes to
 * ViewClickListener, and the countdown is cancelled on detach.
 */
package com.baidu.bdlayout.ui.widget.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.baidu.bdlayout.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.bean.RecallOrderInfoEntity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import ReaderServices.PreferenceHelper;

public class RecallOrderView extends ConstraintLayout {

    public WKTextView tipText;
    public RecallOrderInfoEntity orderInfo;
    public CountDownTimer countDownTimer;

    public RecallOrderView(Context context) {
        this(context, null);
    }

    public RecallOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecallOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_recall_order_view, this);
        setBackground(ContextCompat.getDrawable(context, R.drawable.bg_recall_order_view));
        // Padding is 15dp left and right and 10dp top and bottom, converted to pixels.
        setPadding(DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(10.0F), DensityUtils2.dp2px(15.0F), DensityUtils2.dp2px(10.0F));
        tipText = findViewById(R.id.tv_info);
        findViewById(R.id.iv_close).setOnClickListener(new CloseListener(this));
        setOnClickListener(new ViewClickListener(this));
    }

    /*
     * 绑定数据
     */
    public void setOrderInfo(RecallOrderInfoEntity orderInfo) {
        this.orderInfo = orderInfo;
        if (orderInfo != null && orderInfo.data != null) {
            // An isNew value of "1" clears the stored goods id, so the tip shows again even for
            // goods that were dismissed before.
            if ("1".equals(orderInfo.data.isNew)) {//重新弹出提示框
                PreferenceHelper.getInstance().putString("key_recall_order_tag", null);
            }
        }

        String id = PreferenceHelper.getInstance().getString("key_recall_order_tag", null);
        // Show only when there is data and its goods id differs from the one stored by the last
        // hideView; otherwise the view is set to gone.
        if (orderInfo != null && orderInfo.data != null && !TextUtils.equals(id, String.valueOf(orderInfo.data.goodsId))) {
            BdStatisticsService.getInstance().onEvent("7295");//回访挽留曝光
            //显示提示框
            if (TextUtils.isEmpty(orderInfo.data.savePrice) || "0".equals(orderInfo.data.savePrice)) {
                tipText.setText(String.format("限时%s分钟，开通仅需%s元", orderInfo.data.ttl, orderInfo.data.price));
            } else {
                tipText.setText(String.format("优惠%s元限时%s分钟，开通仅需%s元", orderInfo.data.savePrice, orderInfo.data.ttl, orderInfo.data.price));
            }
            // ttl is in minutes: a ttl of 5 gives 5 * 60 * 1000 = 300000 ms.
            startCountDown(orderInfo.data.ttl * 60 * 1000L);
        } else { //隐藏
            setVisibility(GONE);
        }

    }

    /**
     * 开始倒计时
     */
    public void startCountDown(long remainTime) {
        // Cancel any earlier timer so only one can call hideView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new OrderCountDownTimer(this, remainTime, 1000);
        countDownTimer.start();
    }

    /**
     * 隐藏当前提示
     */
    void hideView() {
        setVisibility(GONE);
        EventDispatcher.getInstance().sendEvent(new Event(186, ""));
        if (orderInfo != null && orderInfo.data != null) {
            // Storing the goods id makes a later setOrderInfo for the same goods keep the view
            // hidden until isNew is "1".
            PreferenceHelper.getInstance().putString("key_recall_order_tag", String.valueOf(orderInfo.data.goodsId));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelled here so the timer cannot call hideView, with its event and stored id, after
        // the view leaves the window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }
}
