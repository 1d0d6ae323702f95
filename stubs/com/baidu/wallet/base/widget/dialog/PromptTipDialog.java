// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.widget.dialog.PromptTipDialog (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class PromptTipDialog extends Dialog {
    public PromptTipDialog(Context context) {
        super(context);
    }

    public void setTitleMessage(String title) {
        setTitle(title);
    }

    public void setMessage(String message) {
    }
}
