/*
 * Supplies the view for a content dialog without a title, reusing ContentDialogModel but inflating
 * wallet_base_layout_no_title_content_dialog and binding through NoTitleContentDialogBinding.
 */
package com.baidu.wallet.base.widget.dialog.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.apollon.utils.ResUtils;
import com.baidu.wallet.base.widget.dialog.WalletDialog;
import com.baidu.wallet.base.widget.dialog.binding.NoTitleContentDialogBinding;
import com.baidu.wallet.base.widget.dialog.model.ContentDialogModel;

public class NoTitleContentDialogAdapter extends WalletDialog.Adapter<NoTitleContentDialogAdapter.BaseHolder> {
    /**
     * Same model type as ContentDialogAdapter, so one ContentDialogModel can be shown in either
     * layout.
     */
    public ContentDialogModel model;

    public class BaseHolder extends WalletDialog.ViewHolder {
        public NoTitleContentDialogBinding binding;

        public BaseHolder(NoTitleContentDialogBinding viewBinding) {
            super(viewBinding.rootView);
            this.binding = viewBinding;
        }
    }

    public NoTitleContentDialogAdapter(ContentDialogModel model) {
        this.model = model;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent) {
        // Passing null as root leaves the inflated view detached; the parent is used only for its
        // context.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "wallet_base_layout_no_title_content_dialog"), null);
        return new BaseHolder(new NoTitleContentDialogBinding(rootView));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder) {
        // Hands over the stored model each time a holder is bound.
        holder.binding.setViewModel(this.model);
    }
}
