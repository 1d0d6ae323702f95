/*
 * Shows a non-cancelable dialog filled in from a ticket count and a saved amount given to the
 * constructor. onCreate inflates the layout, looks up the views, then renders one of two content
 * panels and attaches the continue and cancel listeners; rendering needs the views found first, so
 * this order is required. Continue only logs an event and closes, while cancel hands off to a
 * status check whose callback reads cancelBean, context and listener from this dialog to open the
 * closing-confirmation dialog.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import callback.ActionCallback;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.PayAuthCancelBean;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

public class AutoPayPrivilegesDialog extends Dialog {
    public View rootView;
    public View topImage;
    public View enjoyContent;
    public TextView enjoyTitle;
    public TextView enjoyRemainTicket;
    public TextView enjoySaveMoney;
    public View notEnjoyContent;
    public TextView notEnjoyTitle;
    public TextView notEnjoyRemainTicket;
    public WKTextView continueView;
    public WKTextView cancelView;
    public Context context;
    public ActionCallback listener;
    /**
     * The raw values are kept until onCreate, because bindPrivileges can only write them once
     * initViews has found the views.
     */
    public int ticketCount;
    public float saveMoneyAmount;
    /**
     * Not read in this class; CancelAuthResultCallback takes the notice title and message from it
     * when the cancel check succeeds.
     */
    public PayAuthCancelBean cancelBean;

    public AutoPayPrivilegesDialog(@NonNull int ticketCount, @NonNull float saveMoneyAmount, @NonNull Context context, ActionCallback actionCallback, PayAuthCancelBean payAuthCancelBean) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        this.listener = actionCallback;
        this.ticketCount = ticketCount;
        this.saveMoneyAmount = saveMoneyAmount;
        this.cancelBean = payAuthCancelBean;
    }

    /**
     * Renders the content before wiring clicks; both steps need initViews to have run, otherwise
     * every view field is still null.
     */
    public final void bindClicks() {
        bindPrivileges(this.ticketCount, this.saveMoneyAmount);
        this.continueView.setOnClickListener(new ContinueClickListener(this));
        this.cancelView.setOnClickListener(new CancelClickListener(this));
    }

    public final void initViews() {
        this.rootView = findViewById(R.id.rl_privileges_root);
        this.topImage = findViewById(R.id.img_auto_privileges_top);
        this.enjoyContent = findViewById(R.id.rl_privileges_content_enjoy);
        this.enjoyTitle = (TextView) findViewById(R.id.rl_privileges_enjoy_title);
        this.enjoyRemainTicket = (TextView) findViewById(R.id.txt_privileges_enjoy_remain_ticket);
        this.enjoySaveMoney = (TextView) findViewById(R.id.txt_privileges_enjoy_save_money);
        this.notEnjoyContent = findViewById(R.id.rl_privileges_content_not_enjoy);
        this.notEnjoyTitle = (TextView) findViewById(R.id.rl_privileges_not_enjoy_title);
        this.notEnjoyRemainTicket = (TextView) findViewById(R.id.txt_privileges_not_enjoy_remain_ticket);
        this.cancelView = (WKTextView) findViewById(R.id.wktv_auto_pay_cancel);
        this.continueView = (WKTextView) findViewById(R.id.wktv_auto_pay_continue);
    }

    /**
     * Scales saveMoney down by 100 and picks the panel: the enjoying panel only when the scaled
     * amount is at least 100. For example, 25000 gives 250.0 and the enjoying panel, while 5000
     * gives 50.0 and the other panel.
     */
    public final void bindPrivileges(int tickets, float saveMoney) {
        float amount = saveMoney / 100.0f;
        renderPrivileges(amount >= 100.0f, tickets, StringFormatUtils.formatFloatCount(amount));
    }

    /**
     * Exactly one of the two panels ends up visible, because each branch sets both visibilities.
     * The saved-amount text is used only in the enjoying branch. Statistics event 6714 is sent
     * once per call, which in this class means once per onCreate.
     */
    public final void renderPrivileges(boolean enjoying, int tickets, String saveMoneyText) {
        this.rootView.setBackgroundResource(R.drawable.shape_auto_pay_dialog_privileges_use_bg);
        this.topImage.setVisibility(View.VISIBLE);
        if (enjoying) {
            this.enjoyTitle.setText(R.string.auto_pay_really_leave);
            // The remaining-ticket text, a separator string and a closing prompt are joined into
            // one line.
            this.enjoyRemainTicket.setText(this.context.getResources().getString(R.string.auto_pay_remain_ticket, Integer.valueOf(tickets)) + this.context.getResources().getString(R.string.auto_pay_split) + this.context.getResources().getString(R.string.auto_pay_really_close_prompt));
            this.enjoySaveMoney.setText(this.context.getResources().getString(R.string.auto_pay_save_money, saveMoneyText));
            this.enjoyContent.setVisibility(View.VISIBLE);
            this.notEnjoyContent.setVisibility(View.GONE);
        } else {
            this.notEnjoyTitle.setText(R.string.auto_pay_really_leave);
            this.notEnjoyRemainTicket.setText(this.context.getResources().getString(R.string.auto_pay_remain_ticket, Integer.valueOf(tickets)));
            this.enjoyContent.setVisibility(View.GONE);
            this.notEnjoyContent.setVisibility(View.VISIBLE);
        }
        this.enjoyContent.setBackgroundColor(this.context.getResources().getColor(R.color.color_FFFFFF));
        this.notEnjoyContent.setBackgroundColor(this.context.getResources().getColor(R.color.color_FFFFFF));
        BdStatisticsService.getInstance().sendEvent("6714", "act_id", "6714");
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_auto_pay_privileges);
        // The back key and outside touches don't close it, so the user leaves through the two
        // buttons.
        setCancelable(false);
        initViews();
        bindClicks();
    }
}
