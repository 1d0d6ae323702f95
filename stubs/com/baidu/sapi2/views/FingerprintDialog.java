// Stands in for the fingerprint dialog of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.views;

import android.app.Dialog;
import android.content.Context;

public class FingerprintDialog extends Dialog {
    public FingerprintDialog(Context context) {
        super(context);
    }
}
