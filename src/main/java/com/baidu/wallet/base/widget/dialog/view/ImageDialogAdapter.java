/*
 * Supplies the view for an image dialog, pairing an inflated layout with an ImageDialogBinding and
 * feeding it the ImageDialogModel given at construction.
 */
package com.baidu.wallet.base.widget.dialog.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.apollon.utils.ResUtils;
import com.baidu.wallet.base.widget.dialog.WalletDialog;
import com.baidu.wallet.base.widget.dialog.binding.ImageDialogBinding;
import com.baidu.wallet.base.widget.dialog.model.ImageDialogModel;

public class ImageDialogAdapter extends WalletDialog.Adapter<ImageDialogAdapter.BaseHolder> {
    /**
     * Public and reassignable; a new value is passed to a binding only when onBindViewHolder runs
     * again.
     */
    public ImageDialogModel model;

    public class BaseHolder extends WalletDialog.ViewHolder {
        public ImageDialogBinding binding;

        public BaseHolder(ImageDialogBinding viewBinding) {
            super(viewBinding.rootView);
            this.binding = viewBinding;
        }
    }

    public ImageDialogAdapter(ImageDialogModel model) {
        this.model = model;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent) {
        // Resolves the layout id by name at runtime from the parent's context, then inflates it
        // without attaching it to parent.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(ResUtils.layout(parent.getContext(), "wallet_base_layout_image_dialog"), null);
        return new BaseHolder(new ImageDialogBinding(rootView));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder) {
        holder.binding.setViewModel(this.model);
    }
}
