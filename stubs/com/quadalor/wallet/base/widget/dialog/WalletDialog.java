// Stand-in for the wallet SDK (quadalor build) class com.quadalor.wallet.base.widget.dialog.WalletDialog (not served by
// any registry): the SDK's dialog, whose content comes from an adapter that makes and binds one view holder.
package com.quadalor.wallet.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class WalletDialog extends Dialog {
    public WalletDialog(Context context) {
        super(context);
    }

    public static class ViewHolder {
        public View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(VH holder);
    }
}
