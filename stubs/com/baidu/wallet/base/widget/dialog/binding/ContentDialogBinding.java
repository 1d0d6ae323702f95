// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.base.widget.dialog.binding.ContentDialogBinding (not served by any registry): the members
// the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.widget.dialog.binding;

import android.view.View;
import com.baidu.wallet.base.widget.dialog.model.ContentDialogModel;

public class ContentDialogBinding {
    public Object rootView;

    public ContentDialogBinding() {
    }

    public ContentDialogBinding(View view0) {
    }

    public void setViewModel(ContentDialogModel contentDialogModel0) {
    }
}
