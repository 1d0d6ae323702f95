/*
 * Installed by the dialog's setSelectListener as the adapter's listener, so every pick reaches the
 * caller and then closes the dialog.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.result.CountryBean;
import com.baidu.sapi2.views.newlogin.widget.CountryCodeAdapter;

import java.util.List;

/**
 * 将选择结果透传回原始监听器，并关闭国家选择弹窗。
 */
class CountrySelectForwarder implements CountryCodeAdapter.CountrySelectListener {

    private final CountryCodeDialog dialog;
    private final CountryCodeAdapter.CountrySelectListener selectListener;

    CountrySelectForwarder(CountryCodeDialog dialog, CountryCodeAdapter.CountrySelectListener selectListener) {
        this.dialog = dialog;
        this.selectListener = selectListener;
    }

    @Override
    public void onCountrySelected(List<CountryBean> countries, int position, CountryBean selectedCountry) {
        // The caller's listener may be null; the dialog still closes in that case.
        if (selectListener != null) {
            selectListener.onCountrySelected(countries, position, selectedCountry);
        }

        // Dismissal comes after the callback, so the caller's listener runs while the dialog is
        // still showing.
        dialog.dismiss();
    }
}
