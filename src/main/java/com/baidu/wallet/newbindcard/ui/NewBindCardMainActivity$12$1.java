/*
 * Receives the date chosen in the start-date picker that NewBindCardMainActivity$12 opens. On a
 * successful pick it writes the date into the start-date view, and in every case it then asks the
 * activity to refresh its submit state. It reaches the activity through its owner's activity
 * field.
 */
package com.baidu.wallet.newbindcard.ui;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.ui.widget.compliance.callback.ComposableContent;

public class NewBindCardMainActivity$12$1 implements ComposableContent {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardMainActivity$12 owner;

    public NewBindCardMainActivity$12$1(NewBindCardMainActivity$12 owner) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = owner;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Holds the opening click listener, not the activity directly, so every activity access
        // goes through owner.activity.
        this.owner = owner;
    }

    @Override
    public void onDateSelected(int i, String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, str) == null) {
            // Only a result code of 0 with a non-empty string updates the view. Any other code, or
            // a null or empty string, leaves the previous start date in place.
            if (i == 0 && !TextUtils.isEmpty(str)) {
                NewBindCardMainActivity.getStartDateView(this.owner.activity).setText(str);
            }
            // Runs on every callback, including failed or empty picks, so the submit state always
            // reflects the current field contents.
            NewBindCardMainActivity.refreshSubmitState(this.owner.activity);
        }
    }
}
