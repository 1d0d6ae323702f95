/*
 * Supplies the view for a tip dialog: a layout found by name is inflated and wrapped in a
 * TipDialogBinding inside a BaseHolder, which onBindViewHolder then fills from the TipDialogModel
 * given at construction.
 */
package com.baidu.wallet.base.widget.dialog.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.apollon.utils.ResUtils;
import com.baidu.wallet.base.widget.dialog.WalletDialog;
import com.baidu.wallet.base.widget.dialog.binding.TipDialogBinding;
import com.baidu.wallet.base.widget.dialog.model.TipDialogModel;

public class TipDialogAdapter extends WalletDialog.Adapter<TipDialogAdapter.BaseHolder> {
    public TipDialogModel model;

    /**
     * Non-static, so it can only be created through an adapter instance, as onCreateViewHolder
     * does.
     */
    public class BaseHolder extends WalletDialog.ViewHolder {
        public TipDialogBinding binding;

        public BaseHolder(TipDialogBinding viewBinding) {
            super(viewBinding.rootView);
            this.binding = viewBinding;
        }
    }

    public TipDialogAdapter(TipDialogModel model) {
        this.model = model;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "wallet_base_layout_tip_dialog"), null);
        return new BaseHolder(new TipDialogBinding(rootView));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder) {
        // Uses the value of model at bind time, not at creation time.
        holder.binding.setViewModel(this.model);
    }
}
