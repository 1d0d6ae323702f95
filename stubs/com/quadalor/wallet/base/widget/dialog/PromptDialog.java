// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.base.widget.dialog.PromptDialog (not
// served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.quadalor.wallet.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class PromptDialog extends Dialog {
    public PromptDialog(Context context) {
        super(context);
    }
}
