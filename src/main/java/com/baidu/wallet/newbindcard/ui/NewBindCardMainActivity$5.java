/*
 * Reformats the expiry-date field as the user types, putting a slash after the first two
 * characters, and after each edit re-runs the activity's check, state update and change callback
 * for that field. The watcher keeps the last text it wrote in the StringBuilder it was given.
 * Comparing the field against that builder is what stops its own setText call from reformatting
 * without end.
 */
package com.baidu.wallet.newbindcard.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NewBindCardMainActivity$5 implements TextWatcher {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    public /* synthetic */ NewBindCardMainActivity activity;
    public /* synthetic */ StringBuilder formatBuilder;

    public NewBindCardMainActivity$5(NewBindCardMainActivity newBindCardMainActivity, StringBuilder builder) {
        Interceptable interceptable = $ic;
        // An installed static interceptor may take over construction: if it sets bit 1 of the
        // flag, invokeInitBody runs instead and both fields below stay unset.
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {newBindCardMainActivity, builder};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int mode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.activity = newBindCardMainActivity;
        this.formatBuilder = builder;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means it handled the edit, so the default logic
        // is skipped.
        if (!(interceptable == null || interceptable.invokeL(1048576, this, editable) == null)) {
            return;
        }
        // These run on every change, including the re-entrant call that setText below causes, so
        // the last run always sees the formatted text.
        NewBindCardMainActivity.getInputHelper(this.activity).checkInput(NewBindCardMainActivity.getExpiryDateEdit(this.activity));
        NewBindCardMainActivity.getInputHelper(this.activity).updateInputState(NewBindCardMainActivity.getExpiryDateEdit(this.activity), NewBindCardMainActivity.getExpiryDateRelatedView(this.activity));
        NewBindCardMainActivity.onInputChanged(this.activity);
        if (!TextUtils.isEmpty(NewBindCardMainActivity.getExpiryDateEdit(this.activity).getText())) {
            String text = NewBindCardMainActivity.getExpiryDateEdit(this.activity).getText().toString();
            // This is the re-entry guard: setText fires afterTextChanged again with the text just
            // written, which now equals formatBuilder and ends the cycle.
            if (!this.formatBuilder.toString().equals(text)) {
                // Reformat as "MM/YY": strip slashes, then put one after the first two characters
                StringBuilder builder = this.formatBuilder;
                builder.delete(0, builder.length());
                this.formatBuilder.append(text.replace("/", ""));
                // For example, "1225" becomes "12/25", while deleting back to "12/" strips to
                // "12", which is not longer than two, so the trailing slash is dropped.
                if (this.formatBuilder.length() > 2) {
                    this.formatBuilder.insert(2, "/");
                }
                NewBindCardMainActivity.getExpiryDateEdit(this.activity).setText(this.formatBuilder);
                // Moves the cursor to the end of the rewritten text so typing continues after the
                // last character.
                NewBindCardMainActivity.getExpiryDateEdit(this.activity).setSelection(this.formatBuilder.length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeLIII(1048577, this, charSequence, start, count, after) == null)) {
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeLIII(1048578, this, charSequence, start, before, count) == null)) {
        }
    }
}
