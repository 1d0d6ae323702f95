// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.base.widget.dialog.binding.MultiBtnDialogBinding (not served by any registry): the members
// the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.widget.dialog.binding;

import android.view.View;
import com.baidu.wallet.base.widget.dialog.model.MultiBtnDialogModel;

public class MultiBtnDialogBinding {
    public View rootView;

    public MultiBtnDialogBinding(View rootView) {
        this.rootView = rootView;
    }

    public void setViewModel(MultiBtnDialogModel viewModel) {
    }
}
