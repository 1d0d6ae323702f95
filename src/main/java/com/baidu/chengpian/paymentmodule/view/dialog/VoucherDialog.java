/*
 * A bottom-anchored dialog that lists vouchers for the user to pick from. setVoucherList fills the
 * list adapter and shows or hides a "no voucher" row, and setVoucherSelectCallback registers who
 * receives the choice. Picking a list item reports that voucher's id, and the "no voucher" button
 * reports an empty string. Both then dismiss the dialog. onCreate must run (for example through
 * show()) before setVoucherList, because the views and the adapter it uses are created there.
 */
package com.baidu.chengpian.paymentmodule.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cashier.VoucherSelectListener;

import com.baidu.chengpian.paymentmodule.R;
import com.baidu.chengpian.paymentmodule.model.bean.VoucherEntity;
import com.baidu.chengpian.paymentmodule.view.adapter.VoucherSelectAdapter;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import java.util.List;

import stats2.ProtocolManager;

public class VoucherDialog extends Dialog implements View.OnClickListener {
    public View closeButton;
    public RecyclerView voucherListView;
    public VoucherSelectListener selectCallback;
    public View noVoucherButton;
    public View noVoucherLayout;
    public VoucherSelectAdapter voucherAdapter;

    public VoucherDialog(Context context) {
        // The one-argument constructor applies the shared TransparentDialog style. The
        // two-argument form lets the caller supply any theme.
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
    }

    public VoucherDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_select_dialog);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Together with the animation style set below, these settings make the window a full-width
        // sheet at the bottom of the screen whose height follows its content.
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        window.setWindowAnimations(com.baidu.chengpian.paymentmodule.R.style.payment_dialog_anim_style);

        closeButton = findViewById(R.id.iv_close);
        noVoucherLayout = findViewById(R.id.tv_select_no_voucher_rel);
        noVoucherButton = findViewById(R.id.tv_select_no_voucher);
        ClickUtils3.setTouchAlphaFeedback(noVoucherButton);
        noVoucherButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        voucherListView = (RecyclerView) findViewById(R.id.voucher_list_view);
        voucherListView.setLayoutManager(new LinearLayoutManager(getContext()));
        voucherAdapter = new VoucherSelectAdapter(getContext());
        voucherAdapter.setOnItemSelectListener(new VoucherSelectAdapter.VoucherItemSelectListener() {
            @Override
            public void onItemSelected(VoucherEntity itemEntity) {
                // A null item, or no registered callback, leaves the dialog open and reports
                // nothing.
                if (selectCallback != null && itemEntity != null) {
                    selectCallback.onSelectVoucher(itemEntity.voucherId);
                    dismiss();
                }
            }
        });
        voucherListView.setAdapter(voucherAdapter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The empty string is how "no voucher" reaches the same onSelectVoucher callback used for
        // real voucher ids. Without a callback, this button does not dismiss the dialog, while the
        // close button always does.
        if (id == R.id.tv_select_no_voucher) {
            if (selectCallback != null) {
                selectCallback.onSelectVoucher("");
                dismiss();
            }
        } else if (id == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * The height is set to a fixed 350dp, converted to pixels through the host app context from
     * ProtocolManager. This replaces the wrap-content height set in onCreate.
     */
    public final void adjustDialogHeight(int voucherCount) {
        int paddingStand = DensityUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 350.0F);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = paddingStand;
            lp.gravity = Gravity.BOTTOM;
            this.getWindow().setAttributes(lp);
        }
    }

    public void setVoucherList(List<VoucherEntity> voucherList, int noVoucherShow, String selectedVoucherId) {
        // Only the value 1 shows the "no voucher" row; any other value hides it. This runs before
        // the null check, so the row's visibility is updated even when no list is given.
        if (noVoucherShow == 1) {
            noVoucherLayout.setVisibility(View.VISIBLE);
        } else {
            noVoucherLayout.setVisibility(View.GONE);
        }
        // A null list, or an adapter not yet built because onCreate has not run, leaves the height
        // and the items unchanged.
        if (voucherList == null || voucherAdapter == null) {
            return;
        }
        adjustDialogHeight(voucherList.size());
        voucherAdapter.setData(voucherList, noVoucherShow, selectedVoucherId);
        voucherAdapter.notifyDataSetChanged();
    }

    public void setVoucherSelectCallback(VoucherSelectListener callback) {
        this.selectCallback = callback;
    }
}
