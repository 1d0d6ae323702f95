// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.base.widget.dialog.binding.NoTitleContentDialogBinding (not served by any registry): the
// members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.widget.dialog.binding;

import android.view.View;
import com.baidu.wallet.base.widget.dialog.model.ContentDialogModel;

public class NoTitleContentDialogBinding {
    public View rootView;

    public NoTitleContentDialogBinding(View rootView) {
        this.rootView = rootView;
    }

    public void setViewModel(ContentDialogModel viewModel) {
    }
}
