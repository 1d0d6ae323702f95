package com.baidu.wkcircle.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import account.AccountManager;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import com.baidu.chengpian.R;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The row of tool buttons: a tapped button's "new" badge goes away. */
@RunWith(RobolectricTestRunner.class)
public class FuncButtonViewTest {
    private static View badgeOf(FuncButtonView row) {
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 480, 200);
        return row.recyclerView.getChildAt(0).findViewById(R.id.iv_tag);
    }

    @Test
    public void aTappedButtonLosesItsBadgeForASignedInReader() throws Exception {
        AccountManager.Services host = AccountManager.getInstance().getServices();
        AccountManager.getInstance().setServices((AccountManager.Services) Proxy.newProxyInstance(
                AccountManager.class.getClassLoader(), new Class<?>[] {AccountManager.Services.class},
                (proxy, method, args) -> "getUid".equals(method.getName()) ? "reader-77" : method.invoke(host, args)));
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FuncButtonView row = new FuncButtonView(activity);
            IconList icon = new IconList();
            icon.mIconTitle = "badge test tool";
            icon.mBadgeDisplay = "1";
            icon.mBadgeUrl = "https://example.invalid/badge.png";
            icon.mDate = "2026-01-01";
            row.setIconList(Collections.singletonList(icon));
            assertEquals(View.VISIBLE, badgeOf(row).getVisibility());

            Field last = ClickUtils.class.getDeclaredField("lastFastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            row.recyclerView.getChildAt(0).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(View.INVISIBLE, badgeOf(row).getVisibility());
        } finally {
            AccountManager.getInstance().setServices(host);
        }
    }
}
