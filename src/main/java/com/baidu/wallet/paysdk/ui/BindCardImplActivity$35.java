/*
 * Watches the ID number field on the bind-card screen. After each edit it clears a
 * network-prefilled ID, resets the field's error display and logs the first input once. It then
 * shows or hides the age and gender compliance views and refreshes the next button and the input
 * tip. Only afterTextChanged has a body; the other two callbacks just consult the $ic hook.
 */
package com.baidu.wallet.paysdk.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.ui.widget.BankUserInfoView;
import com.quadalor.apollon.utils.ResUtils;
import com.quadalor.wallet.statistics.api.StatisticManager;

import java.util.Calendar;

public class BindCardImplActivity$35 implements TextWatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;
    /**
     * Set after the first clickInputIdCard event, so each watcher instance logs that event only
     * once.
     */
    public boolean hasLoggedIdInput;

    public BindCardImplActivity$35(BindCardImplActivity bindCardImplActivity) {
        Interceptable interceptable = $ic;
        // With a hook set, the activity goes into an InitContext. Flag bit 1 means the hook ran
        // the init, leaving both fields unassigned here.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[1];
            objArr[0] = bindCardImplActivity;
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.bindCardActivity = bindCardImplActivity;
        this.hasLoggedIdInput = false;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, editable) == null) {
            // mBankUserInfoView must be non-null here. A value filled from the network is wiped on
            // the first edit. setText("") re-enters this method, but the flag is already false, so
            // the nested call takes the normal path once and does not loop.
            if (this.bindCardActivity.mBankUserInfoView.getIdCardFromNet()) {
                this.bindCardActivity.mBankUserInfoView.setIdCardFromNet(false);
                this.bindCardActivity.mBankUserInfoView.getIdEditText().setText("");
            }
            this.bindCardActivity.mBankUserInfoView.setIdTipRedColor(false);
            BankUserInfoView bankUserInfoView = this.bindCardActivity.mBankUserInfoView;
            // The second argument tells hideErrorLayoutWithTag whether the ID field is the
            // activity's focusedInputView.
            bankUserInfoView.hideErrorLayoutWithTag(bankUserInfoView.getIdEditText(), this.bindCardActivity.mBankUserInfoView.getIdEditText() == this.bindCardActivity.focusedInputView);
            if (!this.hasLoggedIdInput) {
                StatisticManager.onEvent("clickInputIdCard");
                this.hasLoggedIdInput = true;
            }
            // Compliance views are shown only when the certificate type is "1", the text has
            // exactly 18 characters, compliance checking is not skipped and no '*' appears. If any
            // test fails, both the user-info and job/address compliance views are hidden.
            if (BindCardImplActivity.getCertificateTypeInfo(this.bindCardActivity) == null || !"1".equals(BindCardImplActivity.getCertificateTypeInfo(this.bindCardActivity).type) || editable == null || editable.length() != 18 || BindCardImplActivity.isComplianceCheckSkipped(this.bindCardActivity) || editable.toString().contains("*")) {
                this.bindCardActivity.mBankUserInfoView.hideAllComplianceView();
                this.bindCardActivity.mJobAndAddressView.hideAllComplianceView();
            } else {
                // Age from the birth year (digits 7-10) and gender from the parity of digit 17 of the ID number
                String obj = editable.toString();
                // Age is the current calendar year minus the year read from indices 6 to 9; month
                // and day are ignored. A birth year 30 below the current one gives 30 for the
                // whole year.
                int i = Calendar.getInstance().get(1) - Integer.parseInt(obj.subSequence(6, 10).toString());
                // The digit at index 16 picks the tip: even, such as 4, gives ebpay_woman_tip;
                // odd, such as 7, gives ebpay_man_tip. parseInt throws if either slice holds a
                // non-digit.
                BindCardImplActivity.showAgeGenderCompliance(this.bindCardActivity, i, Integer.parseInt(obj.subSequence(16, 17).toString()) % 2 == 0 ? ResUtils.getString(this.bindCardActivity, "ebpay_woman_tip") : ResUtils.getString(this.bindCardActivity, "ebpay_man_tip"));
            }
            // The next button and the tip are refreshed last, so they see the field after any
            // clearing above.
            BindCardImplActivity.updateNextButtonState(this.bindCardActivity);
            BindCardImplActivity bindCardImplActivity = this.bindCardActivity;
            BindCardImplActivity.updateInputTipState(bindCardImplActivity, bindCardImplActivity.mBankUserInfoView.getIdEditText(), this.bindCardActivity.mBankUserInfoView.getIdTip());
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Interceptable interceptable = $ic;
        // No body beyond the hook check; all the work happens in afterTextChanged.
        if (interceptable == null || interceptable.invokeLIII(1048577, this, charSequence, i, i2, i3) == null) {
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIII(1048578, this, charSequence, i, i2, i3) == null) {
        }
    }
}
