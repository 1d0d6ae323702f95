/*
 * Applies the country picked in the country-code dialog to the phone input. It shows the converted
 * code in the area number view, stores the raw code, and reapplies the length limit and format
 * mode. It then replays the last text change to the outer callback, so listeners can re-check the
 * current number against the new code.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.text.TextUtils;

import com.baidu.sapi2.result.CountryBean;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;

import java.util.List;

public class CountrySelectListener implements CountryCodeAdapter.CountrySelectListener {

    private final NewLoginPhoneInputEditText phoneInput;

    public CountrySelectListener(NewLoginPhoneInputEditText phoneInput) {
        this.phoneInput = phoneInput;
    }

    @Override
    public void onCountrySelected(List<CountryBean> adapterList, int position,
                                  CountryBean selectedBean) {
        // A missing view, bean or code shows a toast and returns early, leaving the previous
        // country code and format in place.
        if (phoneInput.areaNumberView == null || selectedBean == null
                || TextUtils.isEmpty(selectedBean.code)) {
            ToastUtil.show("获取区号失败");
            return;
        }

        String countryCode = selectedBean.code;
        phoneInput.areaNumberView.setText(NewLoginUtil.convertCountryCode(countryCode));
        phoneInput.countryCode = countryCode;
        phoneInput.applyCountryFormat(countryCode);
        if (phoneInput.textChangeCallback != null) {
            phoneInput.textChangeCallback.afterTextChanged(phoneInput.inputText,
                    phoneInput.fromUser);
        }
    }
}
