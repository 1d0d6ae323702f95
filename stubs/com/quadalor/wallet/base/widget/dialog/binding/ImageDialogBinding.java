// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.base.widget.dialog.binding.ImageDialogBinding (not served by
// any registry): holds the inflated view of one kind of wallet dialog; binding a model shows nothing more.
package com.quadalor.wallet.base.widget.dialog.binding;

import android.view.View;

import com.quadalor.wallet.base.widget.dialog.model.ImageDialogModel;

public class ImageDialogBinding {
    public View rootView;

    public ImageDialogBinding(View rootView) {
        this.rootView = rootView;
    }

    public void setViewModel(ImageDialogModel viewModel) {
    }
}
