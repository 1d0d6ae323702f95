/*
 * Handles a click on the long-term option when that click lands outside the checkbox itself. It
 * logs the click and flips the long-term checkbox by hand. It then clears the end date and
 * refreshes the submit state. NewBindCardMainActivity$17 handles clicks on the checkbox directly.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NewBindCardMainActivity$16 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardMainActivity activity;

    public NewBindCardMainActivity$16(NewBindCardMainActivity activity) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                // When bit 1 is set, the interceptor's init body runs and activity is not assigned
                // here.
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null invokeL result from a patch skips the toggle, the clearing and the refresh.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewBindCardMainActivity.logEvent(this.activity, "bind_card_click_long_date", "点击长期有效");
            // Inverts the current state: checked becomes unchecked and unchecked becomes checked.
            NewBindCardMainActivity.getLongTermCheckBox(this.activity).setChecked(!NewBindCardMainActivity.getLongTermCheckBox(this.activity).isChecked());
            // The end date is cleared on every click, whichever state the checkbox now has, so
            // unticking long-term also leaves the end date empty.
            NewBindCardMainActivity.getEndDateView(this.activity).setText(null);
            // Refreshes after both changes, so the submit state sees the new checkbox state and
            // the empty end date together.
            NewBindCardMainActivity.refreshSubmitState(this.activity);
        }
    }
}
