/*
 * Opens the end-date picker when its view is clicked. After logging the click, it bounds the
 * choice from today to the same month and day twenty years ahead. It passes both bounds and a
 * NewBindCardMainActivity$18$1 callback to the shared AppConfigManager picker, and the callback
 * writes the chosen date back into the activity.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.ui.widget.compliance.datepicker.AppConfigManager;

import java.util.Calendar;

public class NewBindCardMainActivity$18 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardMainActivity activity;

    public NewBindCardMainActivity$18(NewBindCardMainActivity activity) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If bit 1 is set, the interceptor ran the constructor body, and activity is not
            // assigned by this code.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null result from invokeL means a patch handled the click, and no picker is shown.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewBindCardMainActivity.logEvent(this.activity, "bind_card_click_end_date", "点击结束日期");
            Calendar instance = Calendar.getInstance();
            // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, each read from a fresh Calendar
            // instance.
            int i = Calendar.getInstance().get(1);
            int i2 = Calendar.getInstance().get(2);
            int i3 = Calendar.getInstance().get(5);
            // The lower bound is today, so an end date earlier than today cannot be picked.
            instance.set(i, i2, i3);
            Calendar instance2 = Calendar.getInstance();
            // Only the year changes. For a current year Y, month M and day D, the upper bound is
            // year Y + 20 with the same M and D.
            instance2.set(i + 20, i2, i3);
            AppConfigManager.getInstance().showDatePicker(this.activity, instance, instance2, new NewBindCardMainActivity$18$1(this));
        }
    }
}
