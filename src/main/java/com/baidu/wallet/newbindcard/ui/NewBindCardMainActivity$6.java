/*
 * Watches the card-info field. After every edit it asks the activity's input helper to check the
 * field, refreshes the state of the field and its related view, and then tells the activity that
 * input changed. Unlike the expiry-date watcher it never rewrites the text, so it needs no
 * re-entry guard.
 */
package com.baidu.wallet.newbindcard.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NewBindCardMainActivity$6 implements TextWatcher {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    public /* synthetic */ NewBindCardMainActivity activity;

    public NewBindCardMainActivity$6(NewBindCardMainActivity newBindCardMainActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {newBindCardMainActivity};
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
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Interceptable interceptable = $ic;
        // The three steps run only when no interceptor is installed or it returns null; a non-null
        // result means the interceptor handled the edit instead.
        if (interceptable == null || interceptable.invokeL(1048576, this, editable) == null) {
            NewBindCardMainActivity.getInputHelper(this.activity).checkInput(NewBindCardMainActivity.getCardInfoEdit(this.activity));
            NewBindCardMainActivity.getInputHelper(this.activity).updateInputState(NewBindCardMainActivity.getCardInfoEdit(this.activity), NewBindCardMainActivity.getCardInfoRelatedView(this.activity));
            // The activity-wide callback runs last, after this field's check and state refresh are
            // done.
            NewBindCardMainActivity.onInputChanged(this.activity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Interceptable interceptable = $ic;
        // The before and on callbacks only give an interceptor the chance to act; by default they
        // do nothing.
        if (interceptable == null || interceptable.invokeLIII(1048577, this, charSequence, start, count, after) == null) {
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIII(1048578, this, charSequence, start, before, count) == null) {
        }
    }
}
