// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.base.widget.dialog.binding.NoTitleContentDialogBinding (not served by
// any registry): holds the inflated view of one kind of wallet dialog; binding a model shows nothing more.
package com.quadalor.wallet.base.widget.dialog.binding;

import android.view.View;

import com.quadalor.wallet.base.widget.dialog.model.ContentDialogModel;

public class NoTitleContentDialogBinding {
    public View rootView;

    public NoTitleContentDialogBinding(View rootView) {
        this.rootView = rootView;
    }

    public void setViewModel(ContentDialogModel viewModel) {
    }
}
