/*
 * Supplies the view for a dialog with several buttons: onCreateViewHolder builds a
 * MultiBtnDialogBinding over the wallet_base_layout_multibtn_dialog layout, and onBindViewHolder
 * gives it the adapter's MultiBtnDialogModel.
 */
package com.baidu.wallet.base.widget.dialog.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.apollon.utils.ResUtils;
import com.baidu.wallet.base.widget.dialog.WalletDialog;
import com.baidu.wallet.base.widget.dialog.binding.MultiBtnDialogBinding;
import com.baidu.wallet.base.widget.dialog.model.MultiBtnDialogModel;

public class MultiBtnDialogAdapter extends WalletDialog.Adapter<MultiBtnDialogAdapter.BaseHolder> {
    public MultiBtnDialogModel model;

    public class BaseHolder extends WalletDialog.ViewHolder {
        public MultiBtnDialogBinding binding;

        /**
         * The binding's rootView becomes the holder's view, so the binding must already wrap the
         * inflated root.
         */
        public BaseHolder(MultiBtnDialogBinding viewBinding) {
            super(viewBinding.rootView);
            this.binding = viewBinding;
        }
    }

    public MultiBtnDialogAdapter(MultiBtnDialogModel model) {
        this.model = model;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "wallet_base_layout_multibtn_dialog"), null);
        return new BaseHolder(new MultiBtnDialogBinding(rootView));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder) {
        // Binding repeats with the same model each time it is called on a holder.
        holder.binding.setViewModel(this.model);
    }
}
