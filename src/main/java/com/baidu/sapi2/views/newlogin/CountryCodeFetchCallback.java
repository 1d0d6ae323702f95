/*
 * Receives the country-code response requested by showCountryDialog. On success it hides the
 * loading toast, caches the list in the dialog's static field and opens a new dialog bound to the
 * caller's listener. A null or empty result and a failure both show the same error toast instead.
 * onStart and onFinish do nothing.
 */
package com.baidu.sapi2.views.newlogin;

import android.app.Activity;

import com.baidu.sapi2.callback.GetCountryCodeCallback;
import com.baidu.sapi2.result.GetCountryCodeResult;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.newlogin.widget.CountryCodeAdapter;

class CountryCodeFetchCallback extends GetCountryCodeCallback {
    private final Activity activity;
    private final CountryCodeAdapter.CountrySelectListener selectListener;

    public CountryCodeFetchCallback(Activity activity, CountryCodeAdapter.CountrySelectListener selectListener) {
        this.activity = activity;
        this.selectListener = selectListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(GetCountryCodeResult getCountryCodeResult) {
        NewLoginUtil.hideToast();

        // A null result, null list or empty list is treated as a failure, so the cache stays unset
        // and the next showCountryDialog call requests again.
        if (getCountryCodeResult != null && getCountryCodeResult.country != null && getCountryCodeResult.country.size() > 0) {
            // Caching has to happen before construction, because the constructor passes the static
            // list to the adapter.
            CountryCodeDialog.setCountries(getCountryCodeResult.country);

            CountryCodeDialog dialog = new CountryCodeDialog(activity);
            CountryCodeDialog.bindSelectListener(dialog, selectListener);
            dialog.show();
        } else {
            ToastUtil.show("获取国家区号失败，请稍后再试");
        }
    }

    @Override
    public void onFailure(GetCountryCodeResult getCountryCodeResult) {
        ToastUtil.show("获取国家区号失败，请稍后再试");

        NewLoginUtil.hideToast();
    }

    @Override
    public void onFinish() {
    }
}
