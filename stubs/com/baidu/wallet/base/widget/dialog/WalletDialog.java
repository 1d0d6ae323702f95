// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.widget.dialog.WalletDialog (not served
// by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

public class WalletDialog extends Dialog {
    public WalletDialog(Context context) {
        super(context);
    }

    public static class Adapter {
    }

    public static class ViewHolder {
        public public BaseHolder onCreateViewHolder(ViewGroup parent) {
            return null;
        }

        public public void onBindViewHolder(BaseHolder holder) {
            return null;
        }
    }
}
