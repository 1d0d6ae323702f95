/*
 * Shows the new-user or old-user voucher offer as a full-width dialog anchored to the bottom edge
 * with the module's animation style. The constructor only stores the vouchers, limit text and user
 * flag; onCreate inflates the layout, adjusts the window, fills the list through
 * NewOldUserVoucherAdapter, sets the texts and sends a statistics event on creation. Give-up
 * dismisses the dialog; enjoy calls the give-voucher listener, if set, then dismisses. Each button
 * sends its own statistics event after the dismiss call, so the two outcomes can be counted apart.
 */
package com.baidu.chengpian.paymentmodule.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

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
 * 新用户/老用户代金券底部弹窗
 */
public class NewOldVoucherPopDialog extends Dialog implements View.OnClickListener {
    public WKTextView backText;
    public WKTextView limitText;
    public WKTextView giveUpButton;
    public WKTextView enjoyButton;
    public RecyclerView voucherRecycler;
    /**
     * Built in onCreate, so it is null before the dialog has been created.
     */
    public NewOldUserVoucherAdapter voucherAdapter;

    /**
     * Optional; when null the enjoy button still dismisses the dialog without handing out vouchers
     * through a listener.
     */
    public GiveVoucherWidgetListener giveVoucherListener;
    public List<NewOldUserVoucher.VoucherInfo> vouchers;
    public Context context;
    /**
     * Used as the format argument of voucher_limit_day in onCreate.
     */
    public String limitDay;
    // 是否新用户；
    public boolean isNewUser;

    public NewOldVoucherPopDialog(Context context, List<NewOldUserVoucher.VoucherInfo> vouchers, String limitDay, boolean isNewUser) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.vouchers = vouchers;
        this.limitDay = limitDay;
        this.isNewUser = isNewUser;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated first, and the window attributes are changed after it.
        this.setContentView(R.layout.voucher_new_old_user_pop_layout);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pins the window to the bottom at full width and content height; if getAttributes
        // returned null the dialog keeps its default size and position.
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        // Applies the module's dialog animation style to showing and hiding this window.
        window.setWindowAnimations(com.baidu.chengpian.paymentmodule.R.style.payment_dialog_anim_style);
        backText = findViewById(R.id.tv_back);
        limitText = findViewById(R.id.tv_limit);
        voucherRecycler = findViewById(R.id.recycler_voucher);
        giveUpButton = findViewById(R.id.tv_give_up);
        enjoyButton = findViewById(R.id.tv_enjoy);
        voucherRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Third argument 0, where the page variant passes 1.
        voucherAdapter = new NewOldUserVoucherAdapter(getContext(), vouchers, 0);
        voucherRecycler.setAdapter(voucherAdapter);
        // Strings are resolved through the context given to the constructor; limitDay fills the
        // format placeholder.
        limitText.setText(context.getString(R.string.voucher_limit_day, limitDay));
        backText.setText(context.getString(isNewUser ? R.string.new_user_re_back_gift : R.string.old_user_re_back_gift));
        giveUpButton.setOnClickListener(this);
        enjoyButton.setOnClickListener(this);
        // Sent once per onCreate, that is each time the dialog is first built.
        BdStatisticsService.getInstance().sendEvent("6736", "act_id", "6736");
    }

    @Override
    public void onClick(View v) {
        // One handler serves both buttons; clicks from any other view id do nothing.
        int i = v.getId();
        if (i == R.id.tv_give_up) {
            dismiss();
            BdStatisticsService.getInstance().sendEvent("6737", "act_id", "6737");
        } else if (i == R.id.tv_enjoy) {
            // The listener is called before dismiss, so it runs while the dialog is still on
            // screen.
            if (giveVoucherListener != null) {
                giveVoucherListener.onGiveVoucher();
            }
            dismiss();
            BdStatisticsService.getInstance().sendEvent("6738", "act_id", "6738");
        }
    }

    public void setGiveVoucherWidgetListener(GiveVoucherWidgetListener giveVoucherListener) {
        this.giveVoucherListener = giveVoucherListener;
    }
}
