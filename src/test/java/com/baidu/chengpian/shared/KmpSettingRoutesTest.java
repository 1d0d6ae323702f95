package com.baidu.chengpian.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import app.clipboard.PageNavigator;
import com.baidu.chengpian.usercenter.about.view.AboutActivity;
import com.baidu.chengpian.usercenter.setting.view.activity.PrivacySettingActivity;
import com.baidu.chengpian.wkappwidgetbusiness.activity.WidgetSettingActivity;
import com.baidu.sapi2.activity.NewLoginActivity;
import com.baidu.sapi2.views.newlogin.NALoginRouter;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.compose.resources.AndroidContextProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rows of the Compose settings screen that route to another page, tapped as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class KmpSettingRoutesTest {
    @Before
    public void installManifestProviders() {
        Robolectric.setupContentProvider(AndroidContextProvider.class, "com.baidu.chengpian.resources.AndroidContextProvider");
    }

    @After
    public void releaseSignIn() {
        NALoginRouter.getInstance().release();
    }

    private static KmpSettingActivity open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.gotoKmpSetting(caller);
        KmpSettingActivity page = Robolectric.buildActivity(KmpSettingActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Every page started since the last call, by class name. */
    private static List<String> started() {
        List<String> names = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.add(next.getComponent().getClassName());
        }
        return names;
    }

    private static List<String> tap(KmpSettingActivity page, String row) {
        started();
        assertTrue(row, KmpSettingActivityTest.click(page.findViewById(R.id.fl_container), row));
        shadowOf(Looper.getMainLooper()).idle();
        return started();
    }

    @Test
    public void thePrivacyWidgetAndAboutRowsEachOpenTheirPageOnce() {
        KmpSettingActivity page = open();
        assertEquals(List.of(PrivacySettingActivity.class.getName()), tap(page, "隐私设置"));
        assertEquals(List.of(WidgetSettingActivity.class.getName()), tap(page, "添加小组件"));
        assertEquals(List.of(AboutActivity.class.getName()), tap(page, "关于捣谷"));
    }

    @Test
    public void theThirdPartySharingListRowLeavesTheUserSignedIn() {
        com.baidu.sapi2.SapiAccount account = new com.baidu.sapi2.SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        assertTrue(com.baidu.sapi2.SapiAccountManager.getInstance().validate(account));
        try {
            KmpSettingActivity page = open();
            tap(page, "与第三方共享个人信息清单");
            assertTrue(com.baidu.sapi2.SapiAccountManager.getInstance().isLogin());
        } finally {
            com.baidu.sapi2.SapiAccountManager.getInstance().logout();
        }
    }

    @Test
    public void aboutShowsTheAppVersion() {
        KmpSettingActivity page = open();
        started();
        assertTrue(KmpSettingActivityTest.click(page.findViewById(R.id.fl_container), "关于捣谷"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String version = ((android.widget.TextView) about.findViewById(com.baidu.chengpian.usercenter.R.id.version_view)).getText().toString();
        assertTrue(version, version.contains("5.3.6.5"));
    }

    @Test
    public void theNotificationRowOpensTheSignInPageWhenSignedOut() {
        KmpSettingActivity page = open();
        started();
        assertTrue(KmpSettingActivityTest.click(page.findViewById(R.id.fl_container), "通知设置"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(List.of(), started());
        NewLoginActivity signIn = Robolectric.buildActivity(NewLoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!signIn.isFinishing() && NALoginRouter.getInstance().getCacheActivityArray().contains(signIn));
    }
}
