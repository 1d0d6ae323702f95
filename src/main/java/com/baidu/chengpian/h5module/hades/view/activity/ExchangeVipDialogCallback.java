/*
 * Ties an ExchangeVipDialog listener to the activity, but the class body adds no callback code of
 * its own.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.h5module.view.widget.ExchangeVipDialog;

public class ExchangeVipDialogCallback implements ExchangeVipDialog.DialogListener {
    private final CommonHadesH5Activity activity;

    public ExchangeVipDialogCallback(CommonHadesH5Activity activity) {
        this.activity = activity;
    }


}
