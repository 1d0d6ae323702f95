// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.base.widget.dialog.binding.TipDialogBinding (not served by
// any registry): holds the inflated view of one kind of wallet dialog; binding a model shows nothing more.
package com.quadalor.wallet.base.widget.dialog.binding;

import android.view.View;

import com.quadalor.wallet.base.widget.dialog.model.TipDialogModel;

public class TipDialogBinding {
    public View rootView;

    public TipDialogBinding(View rootView) {
        this.rootView = rootView;
    }

    public void setViewModel(TipDialogModel viewModel) {
    }
}
