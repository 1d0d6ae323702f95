/*
 * Shows a full-width voucher dialog for a new or old user: a list of vouchers, a validity limit
 * text and two buttons. The constructor only stores the data; onCreate builds the views, fills the
 * list through NewOldUserVoucherAdapter, sets the texts and sends a statistics event on creation.
 * Tapping give-up just dismisses, while tapping enjoy first calls the give-voucher listener, if
 * one is set, then dismisses; each tap sends its own statistics event after the dismiss call.
 */
package com.baidu.chengpian.paymentmodule.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.paymentmodule.R;
import com.baidu.chengpian.paymentmodule.model.bean.NewOldUserVoucher;
import com.baidu.chengpian.paymentmodule.view.adapter.NewOldUserVoucherAdapter;
import com.baidu.chengpian.paymentmodule.view.listener.GiveVoucherWidgetListener;

import java.util.List;

/**
 * 新用户/老用户代金券弹窗
 */
public class NewOldVoucherPageDialog extends Dialog implements View.OnClickListener {
    public WKTextView backText;
    public WKTextView limitText;
    public WKTextView giveUpButton;
    public WKTextView enjoyButton;
    public RecyclerView voucherRecycler;
    /**
     * Built in onCreate, so it stays null until the dialog has been created.
     */
    public NewOldUserVoucherAdapter voucherAdapter;

    /**
     * Optional; set it through setGiveVoucherWidgetListener before the enjoy button is tapped.
     */
    public GiveVoucherWidgetListener giveVoucherListener;

    public List<NewOldUserVoucher.VoucherInfo> vouchers;
    public Context context;
    /**
     * Inserted into the voucher_limit_day string as its format argument.
     */
    public String limitDay;
    // 是否新用户；
    public boolean isNewUser;

    public NewOldVoucherPageDialog(Context context, List<NewOldUserVoucher.VoucherInfo> vouchers, String limitDay, boolean isNewUser) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.vouchers = vouchers;
        this.limitDay = limitDay;
        this.isNewUser = isNewUser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets full width and content height only; unlike the bottom variant, no gravity or window
        // animation is set here.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(R.layout.voucher_new_old_user_page_layout);
        backText = findViewById(R.id.tv_back);
        limitText = findViewById(R.id.tv_limit);
        voucherRecycler = findViewById(R.id.recycler_voucher);
        giveUpButton = findViewById(R.id.tv_give_up);
        enjoyButton = findViewById(R.id.tv_enjoy);
        voucherRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passes 1 as the adapter's third argument, where the bottom variant passes 0.
        voucherAdapter = new NewOldUserVoucherAdapter(getContext(), vouchers, 1);
        voucherRecycler.setAdapter(voucherAdapter);
        limitText.setText(context.getString(R.string.voucher_limit_day, limitDay));
        // isNewUser only chooses which back-gift string is shown.
        backText.setText(context.getString(isNewUser ? R.string.new_user_re_back_gift : R.string.old_user_re_back_gift));
        giveUpButton.setOnClickListener(this);
        enjoyButton.setOnClickListener(this);
        BdStatisticsService.getInstance().sendEvent("6739", "act_id", "6739");
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler; any other view id is ignored.
        int i = v.getId();
        if (i == R.id.tv_give_up) {
            dismiss();
            BdStatisticsService.getInstance().sendEvent("6740", "act_id", "6740");
        } else if (i == R.id.tv_enjoy) {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            if (giveVoucherListener != null) {
                giveVoucherListener.onGiveVoucher();
            }
            dismiss();
            BdStatisticsService.getInstance().sendEvent("6741", "act_id", "6741");
        }
    }

    public void setGiveVoucherWidgetListener(GiveVoucherWidgetListener giveVoucherListener) {
        this.giveVoucherListener = giveVoucherListener;
    }
}
