/*
 * Shows a loading dialog when a cell's load starts. When a diagnosis result arrives, it dismisses
 * the dialog and shows a toast with one of three network-status strings. The result is parsed as
 * JSON, and missing keys default to true, so an empty object yields the "done" message.
 */
package com.baidu.wallet.lightapp.multipage;

import com.baidu.apollon.utils.GlobalUtils;
import com.baidu.apollon.utils.ResUtils;
import com.baidu.wallet.core.utils.WalletGlobalUtils;

import org.json.JSONException;
import org.json.JSONObject;

import langbridge.ExportCallback;

public class LoadingListener implements ExportCallback.DiagnosisCallback {
    public final LangbridgeCell cell;
    /**
     * Set on the first onLoadStart and never reset here, so a listener shows the dialog at most
     * once even when several loads start.
     */
    public boolean loadingShown;

    public LoadingListener(LangbridgeCell cell2) {
        this.cell = cell2;
        this.loadingShown = false;
    }

    @Override // langbridge.ExportCallback.DiagnosisCallback
    public void onLoadStart(int loadid) {
        if (!this.loadingShown) {
            WalletGlobalUtils.showLoadingDialog(this.cell.getActivity());
            this.loadingShown = true;
        }
    }

    @Override // langbridge.ExportCallback.DiagnosisCallback
    public void onDiagnosisResult(String result) {
        // Dismissed before parsing, so the dialog closes even when the result is not valid JSON;
        // in that case the exception is ignored and no toast appears.
        WalletGlobalUtils.DismissLoadingDialog();
        try {
            JSONObject jsonObject = new JSONObject(result);
            boolean isOnline = jsonObject.optBoolean("isOnline", true);
            boolean internetAvailable = jsonObject.optBoolean("isInternetConnected", true);
            // Offline takes priority over no-internet: when isOnline is false, isInternetConnected
            // is never consulted.
            if (!isOnline) {
                GlobalUtils.toast(this.cell.getContext(), ResUtils.getString(this.cell.getActivity(), "network_no_connected"));
            } else if (!internetAvailable) {
                GlobalUtils.toast(this.cell.getContext(), ResUtils.getString(this.cell.getActivity(), "network_no_internet_connected"));
            } else {
                GlobalUtils.toast(this.cell.getContext(), ResUtils.getString(this.cell.getActivity(), "network_tomography_done"));
            }
        } catch (JSONException e) {
        }
    }
}
