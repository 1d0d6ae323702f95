// Stands in for the dialog helpers of the wallet SDK (quadalor build), which no registry serves.
// The SDK's numbered dialogs are not kept here: showing one does nothing, and dismissing one is safe.
package com.quadalor.wallet.core.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class WalletGlobalUtils {
    private static ProgressDialog loadingDialog;

    public static void safeShowDialog(Context context, int dialogId, String message) {
    }

    public static void safeDismissDialog(Context context, int dialogId) {
    }

    public static void showLoadingDialog(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        DismissLoadingDialog();
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public static void DismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
}
