/*
 * Supplies the view for a content dialog: the layout named wallet_base_layout_content_dialog is
 * inflated, wrapped in a ContentDialogBinding held by a BaseHolder, and the stored
 * ContentDialogModel is then handed to that binding.
 */
package com.baidu.wallet.base.widget.dialog.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.apollon.utils.ResUtils;
import com.baidu.wallet.base.widget.dialog.WalletDialog;
import com.baidu.wallet.base.widget.dialog.binding.ContentDialogBinding;
import com.baidu.wallet.base.widget.dialog.model.ContentDialogModel;

public class ContentDialogAdapter extends WalletDialog.Adapter<ContentDialogAdapter.BaseHolder> {
    public ContentDialogModel model;

    /**
     * Inner, not static, so each holder carries a reference to the adapter that created it.
     */
    public class BaseHolder extends WalletDialog.ViewHolder {
        public ContentDialogBinding binding;

        public BaseHolder(ContentDialogBinding viewBinding) {
            super(viewBinding.rootView);
            this.binding = viewBinding;
        }
    }

    public ContentDialogAdapter(ContentDialogModel model) {
        this.model = model;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "wallet_base_layout_content_dialog"), null);
        return new BaseHolder(new ContentDialogBinding(rootView));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder) {
        // The holder must have come from onCreateViewHolder so its binding field is set; the model
        // is whatever was passed to the constructor.
        holder.binding.setViewModel(this.model);
    }
}
