/*
 * Drives the controls around the card-number field as the user types. afterTextChanged switches
 * the trailing icon between a scan camera and a clear button and sets the field to bold or normal.
 * From the length of the field's real text it also sets the activity's invalid flag, enables or
 * disables the submit button, and starts a card-info query at exactly ten characters. All state
 * lives in the enclosing activity and is reached through static accessors on this$0. When the
 * hotfix interceptor $ic is set, each callback is offered to it first.
 */
package com.baidu.wallet.newbindcard.ui;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.walletsdk.pay.R;
import com.quadalor.apollon.utils.ResUtils;

/**
 * Watches the card-number field; the activity is reached only through this$0, which the
 * constructor sets unless the interceptor takes over.
 */
public class NewBindCardEnterActivity$19 implements TextWatcher {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardEnterActivity this$0;

    public NewBindCardEnterActivity$19(NewBindCardEnterActivity newBindCardEnterActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The hotfix runtime may take over construction
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = newBindCardEnterActivity;
            // invokeUnInit reports through initContext.flag; with bit 1 set the interceptor runs
            // the constructor body itself, and this$0 is never assigned on this path.
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$0 = newBindCardEnterActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means the interceptor handled the change, so none of the
        // UI updates below run.
        if (interceptable == null || interceptable.invokeL(1048576, this, editable) == null) {
            // The icon is made visible first; only the empty-real-text branch further down hides
            // it again.
            NewBindCardEnterActivity.getClearImageView(this.this$0).setVisibility(View.VISIBLE);
            // Scan case: raw text is empty and scanning is enabled. The icon becomes a camera with
            // an accessibility description, and its clicks go to the activity. The method returns
            // before formatCardNo runs.
            if (NewBindCardEnterActivity.isScanIconEnabled(this.this$0) && editable.length() == 0) {
                NewBindCardEnterActivity.getClearImageView(this.this$0).setImageResource(R.drawable. dxm_wallet_new_bind_card_camera_icon);
                String string = ResUtils.getString(this.this$0, "wallet_access_scan_bank_card");
                NewBindCardEnterActivity.getClearImageView(this.this$0).setContentDescription(string);
                NewBindCardEnterActivity.getCardNumberEditText(this.this$0).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                NewBindCardEnterActivity.getClearImageView(this.this$0).setOnClickListener(this.this$0);
                return;
            }
            // getRealText is read only after formatCardNo, so the length checks below see the
            // field as formatCardNo left it.
            NewBindCardEnterActivity.formatCardNo(this.this$0);
            String realText = NewBindCardEnterActivity.getCardNumberEditText(this.this$0).getRealText();
            if (TextUtils.isEmpty(realText)) {
                // Empty real text hides the icon entirely and drops the bold style.
                NewBindCardEnterActivity.getClearImageView(this.this$0).setVisibility(View.GONE);
                NewBindCardEnterActivity.getCardNumberEditText(this.this$0).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                return;
            }
            NewBindCardEnterActivity.getCardNumberEditText(this.this$0).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Examples: 9 characters set the invalid flag, hide the card-info hint and disable
            // submit. 10 characters with canQueryCardInfo true clear the flag, start the query and
            // enable submit. 12 characters, or 10 when querying is not allowed, set the flag but
            // still enable submit.
            if (realText.length() == 10 && NewBindCardEnterActivity.canQueryCardInfo(this.this$0)) {
                NewBindCardEnterActivity.setInputInvalid(this.this$0, false);
                NewBindCardEnterActivity.queryCardInfo(this.this$0, realText);
                NewBindCardEnterActivity.getSubmitButton(this.this$0).setEnabled(true);
            } else if (realText.length() < 10) {
                NewBindCardEnterActivity.setInputInvalid(this.this$0, true);
                NewBindCardEnterActivity.getCardInfoHint(this.this$0).setVisibility(View.GONE);
                NewBindCardEnterActivity.getSubmitButton(this.this$0).setEnabled(false);
            } else {
                NewBindCardEnterActivity.setInputInvalid(this.this$0, true);
                NewBindCardEnterActivity.getSubmitButton(this.this$0).setEnabled(true);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        // Only forwards to the interceptor; with none installed, nothing happens before the text
        // changes.
        interceptable.invokeLIII(1048577, this, charSequence, i2, i3, i4);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        // Also only forwards to the interceptor; all local logic lives in afterTextChanged.
        interceptable.invokeLIII(1048578, this, charSequence, i2, i3, i4);
    }
}
