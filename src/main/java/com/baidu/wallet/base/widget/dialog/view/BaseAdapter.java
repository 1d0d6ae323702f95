/*
 * Supplies the view for a common dialog: onCreateViewHolder inflates a layout resolved by name and
 * wraps it in a BaseDialogBinding inside a BaseHolder, and onBindViewHolder passes the adapter's
 * one model to that binding.
 */
package com.baidu.wallet.base.widget.dialog.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.apollon.utils.ResUtils;
import com.baidu.wallet.base.widget.dialog.WalletDialog;
import com.baidu.wallet.base.widget.dialog.binding.BaseDialogBinding;
import com.baidu.wallet.base.widget.dialog.model.BaseDialogModel;

public class BaseAdapter extends WalletDialog.Adapter<BaseAdapter.BaseHolder> {
    public BaseDialogModel model;

    public class BaseHolder extends WalletDialog.ViewHolder {
        public BaseDialogBinding binding;

        public BaseHolder(BaseDialogBinding viewBinding) {
            super(viewBinding.rootView);
            this.binding = viewBinding;
        }
    }

    public BaseAdapter(BaseDialogModel model) {
        this.model = model;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent) {
        // The null root means the view is not attached to parent and parent supplies no layout
        // params for it.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "wallet_base_layout_common_dialog"), null);
        return new BaseHolder(new BaseDialogBinding(rootView));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder) {
        // Every holder bound by this adapter gets the same model instance.
        holder.binding.setViewModel(this.model);
    }
}
