/*
 * Links an ExchangeVipDialog listener to its owning fragment; it holds only that reference and
 * defines no behaviour of its own.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import com.baidu.chengpian.h5module.view.widget.ExchangeVipDialog;

public class ExchangeVipListener implements ExchangeVipDialog.DialogListener {
    public final CommonHadesH5Fragment owner;

    public ExchangeVipListener(CommonHadesH5Fragment owner) {
        this.owner = owner;
    }
}
