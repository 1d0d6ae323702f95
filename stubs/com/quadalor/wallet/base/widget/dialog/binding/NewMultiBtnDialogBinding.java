// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.base.widget.dialog.binding.NewMultiBtnDialogBinding
// (not served by any registry): the multi-button dialog's binding for its new style layout.
package com.quadalor.wallet.base.widget.dialog.binding;

import android.view.View;

public class NewMultiBtnDialogBinding extends MultiBtnDialogBinding {
    public NewMultiBtnDialogBinding(View rootView) {
        super(rootView);
    }
}
