/*
 * Runs the script tied to a message dialog's buttons. The negative button uses negativeScript, and
 * the positive button uses primaryScript when usePrimary is set and secondaryScript otherwise. An
 * empty script does nothing. An app scheme is opened through the shelf manager, and anything else
 * runs as a window call in the fragment's web view. Exceptions from either path are ignored.
 */
package com.baidu.chengpian.h5module.hades.view;

import android.text.TextUtils;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;

import app.account.ServiceRegistry;

public class ConditionalDialogCallback implements CommonMessageDialog.MsgDialogAllCallBack {
    private final HadesBaseFragment fragment;
    private final String negativeScript;
    private final boolean usePrimary;
    private final String primaryScript;
    private final String secondaryScript;

    public ConditionalDialogCallback(HadesBaseFragment fragment,
                               String negativeScript,
                               boolean usePrimary,
                               String primaryScript,
                               String secondaryScript) {
        this.fragment = fragment;
        this.negativeScript = negativeScript;
        this.usePrimary = usePrimary;
        this.primaryScript = primaryScript;
        this.secondaryScript = secondaryScript;
    }

    @Override
    public void onNegativeClick() {
        try {
            if (!TextUtils.isEmpty(negativeScript)) {
                // A value the fragment recognises as an app scheme is opened natively with the
                // fragment's activity instead of being evaluated as JavaScript.
                if (HadesBaseFragment.callIsAppScheme(fragment, negativeScript)) {
                    ServiceRegistry.getInstance().getShelfManager().openScheme(fragment.getActivity(), negativeScript);
                } else if (fragment.webView != null) {
                    // For example, "close()" becomes "javascript:window.close();".
                    String script = "javascript:window." + negativeScript + ";";
                    fragment.webView.loadUrl(script);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPositiveClick() {
        try {
            // usePrimary is fixed at construction, so each instance always runs the same positive
            // script.
            String scriptToExecute = usePrimary ? primaryScript : secondaryScript;
            if (!TextUtils.isEmpty(scriptToExecute)) {
                if (HadesBaseFragment.callIsAppScheme(fragment, scriptToExecute)) {
                    ServiceRegistry.getInstance().getShelfManager().openScheme(fragment.getActivity(), scriptToExecute);
                } else if (fragment.webView != null) {
                    String script = "javascript:window." + scriptToExecute + ";";
                    fragment.webView.loadUrl(script);
                }
            }
        } catch (Exception e) {
        }
    }
}
