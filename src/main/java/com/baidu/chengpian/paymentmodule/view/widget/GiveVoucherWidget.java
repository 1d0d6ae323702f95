/*
 * A panel that offers the user a voucher, with give and close buttons and a 30-second countdown.
 * initView inflates one of two layouts, depending on whether a VoucherDetail with a non-empty
 * title was supplied. It then wires GiveClickListener and CancelClickListener to the buttons.
 * Those listeners and VoucherCountDownTimer read this widget's listener and count view through the
 * static accessors. The registered GiveVoucherWidgetListener receives onGiveVoucher or onCancel.
 */
package com.baidu.chengpian.paymentmodule.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader2;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.paymentmodule.R;
import com.baidu.chengpian.paymentmodule.view.listener.GiveVoucherWidgetListener;

import voucher2.VoucherDetail;

public class GiveVoucherWidget extends FrameLayout {

    public GiveVoucherWidgetListener giveVoucherListener;
    /**
     * Created lazily by startCountDown and cleared by stopCountDown, so after a stop the next
     * start builds a new timer.
     */
    public CountDownTimer countDownTimer;
    public TextView countText;
    public VoucherDetail voucherInfo;

    public GiveVoucherWidget(Context context) {
        super(context);

        initView(context);
    }

    public GiveVoucherWidget(Context context, VoucherDetail voucherInfo) {
        super(context);
        // The detail must be stored before initView, because initView reads it to choose the
        // layout and the colors.
        this.voucherInfo = voucherInfo;

        initView(context);
    }

    public GiveVoucherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public static GiveVoucherWidgetListener getGiveVoucherListener(GiveVoucherWidget widget) {
        return widget.giveVoucherListener;
    }

    public static TextView getCountText(GiveVoucherWidget widget) {
        return widget.countText;
    }

    /**
     * 设置GiveVoucherWidgetListener
     */
    public void setGiveVoucherWidgetListener(GiveVoucherWidgetListener listener) {
        this.giveVoucherListener = listener;
    }

    public void startCountDown() {
        if (countDownTimer == null) {
            // This gives 30000 ms in 1000 ms steps, so the count view shows roughly 29 down to 0
            // before onFinish reports a cancel.
            countDownTimer = new VoucherCountDownTimer(this, 30000, 1000);
        }
        // Calling start on an existing timer begins its countdown again from 30 seconds.
        countDownTimer.start();
    }

    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // The constructors without a VoucherDetail, and a detail with an empty title, fall back to
        // the plain layout, which skips the color and image setup.
        if (voucherInfo == null || TextUtils.isEmpty(voucherInfo.title)) {
            view = inflater.inflate(R.layout.payment_send_voucher, this, true);
        } else {
            view = inflater.inflate(R.layout.payment_send_voucher_new, this, true);
            TextView tvCountdowm = view.findViewById(R.id.tv_countdown);
            TextView tvLast = view.findViewById(R.id.tv_last);
            // The subtitle is used as a color string. Color.parseColor throws
            // IllegalArgumentException if it cannot be parsed, which would abort inflation.
            tvCountdowm.setTextColor(Color.parseColor(voucherInfo.subtitle));
            tvLast.setTextColor(Color.parseColor(voucherInfo.subtitle));

            ImageView imageView = view.findViewById(R.id.iv_voucher_bg);
            if (!TextUtils.isEmpty(voucherInfo.title)) {
                // The title is passed to ImageLoader2 as the source for the voucher background
                // image, with placeholder resource 0.
                ImageLoader2.getInstance().loadWithPlaceholderRes(context, voucherInfo.title, 0, imageView);
            }
        }
        View btn = view.findViewById(R.id.payment_give_voucher_btn_click);
        countText = view.findViewById(R.id.tv_num);
        // The tip is applied as the color of the count text only when it is present, so a missing
        // tip keeps the layout's own color.
        if (voucherInfo != null && !TextUtils.isEmpty(voucherInfo.tip)) {
            countText.setTextColor(Color.parseColor(voucherInfo.tip));
        }

        btn.setOnClickListener(new GiveClickListener(this));
        View btnCancel = view.findViewById(R.id.payment_give_voucher_close);
        btnCancel.setOnClickListener(new CancelClickListener(this));

        // A statistics event is sent every time a widget builds its view, whichever layout was
        // chosen.
        BdStatisticsService.getInstance().sendEvent("6742","act_id","6742");
    }

}
