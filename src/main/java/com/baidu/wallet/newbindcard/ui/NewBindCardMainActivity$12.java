/*
 * Opens the start-date picker when its view is clicked. After logging the click, it builds a lower
 * bound fixed at the start of 1970 and an upper bound on today's date, then passes both bounds and
 * a NewBindCardMainActivity$12$1 callback to the shared AppConfigManager picker. The callback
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

public class NewBindCardMainActivity$12 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardMainActivity activity;

    public NewBindCardMainActivity$12(NewBindCardMainActivity activity) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor ran the constructor body, and the activity
            // field is not assigned here.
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
            NewBindCardMainActivity.logEvent(this.activity, "bind_card_click_start_date", "点击开始日期");
            // This instance becomes the lower bound. Its year, month and day are overwritten
            // below, but it keeps the current time of day.
            Calendar instance = Calendar.getInstance();
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Each read uses a fresh
            // instance.
            int i = Calendar.getInstance().get(1);
            int i2 = Calendar.getInstance().get(2);
            int i3 = Calendar.getInstance().get(5);
            // Month is zero-based, so set(1970, 0, 1) makes the first day of January 1970 the
            // earliest selectable day.
            instance.set(1970, 0, 1);
            Calendar instance2 = Calendar.getInstance();
            // The upper bound is today's year, month and day, so no start date later than today
            // can be picked.
            instance2.set(i, i2, i3);
            AppConfigManager.getInstance().showDatePicker(this.activity, instance, instance2, new NewBindCardMainActivity$12$1(this));
        }
    }
}
