/*
 * Receives the date chosen in the end-date picker that NewBindCardMainActivity$18 opens. On a
 * successful pick it writes the date and unticks long-term. In every case it then refreshes the
 * submit state. It reaches the activity through its owner's activity field.
 */
package com.baidu.wallet.newbindcard.ui;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.ui.widget.compliance.callback.ComposableContent;

public class NewBindCardMainActivity$18$1 implements ComposableContent {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardMainActivity$18 owner;

    public NewBindCardMainActivity$18$1(NewBindCardMainActivity$18 owner) {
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
        // Holds the opening click listener, so every activity access goes through owner.activity.
        this.owner = owner;
    }

    @Override
    public void onDateSelected(int i, String str) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeIL means a patch handled the callback, and neither the
        // update nor the refresh runs.
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, str) == null) {
            // Only a result code of 0 with a non-empty string counts as a pick. Otherwise the end
            // date and the checkbox stay as they were.
            if (i == 0 && !TextUtils.isEmpty(str)) {
                NewBindCardMainActivity.getEndDateView(this.owner.activity).setText(str);
                // A concrete end date and long-term validity exclude each other, so picking a date
                // unticks the checkbox. Together with the clearing in the long-term handlers, this
                // keeps at most one of the two set.
                NewBindCardMainActivity.getLongTermCheckBox(this.owner.activity).setChecked(false);
            }
            // Runs on every callback so the submit state always matches the current field values.
            NewBindCardMainActivity.refreshSubmitState(this.owner.activity);
        }
    }
}
