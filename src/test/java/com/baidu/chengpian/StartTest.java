package com.baidu.chengpian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import app.account.ServiceRegistry;
import app.maintab.CpMainTabProvider;
import app.renbetor.RenbeTor;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import android.view.View;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.splash.view.activity.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import reader.prefs.ReaderCache;
import android.appwidget.AppWidgetManager;
import androidx.work.WorkManager;
import app.clipboard.PageNavigator;
import android.app.Activity;
import com.baidu.chengpian.shared.KmpSettingActivity;
import com.baidu.chengpian.wkappwidgetbusiness.provider.FeaturedWidgetProvider;
import stats2.PatchListener;
import stats2.ProtocolManager;

/** The app starts the way Android starts it: from the manifest's Application, then its launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void applicationCreatesAndStartsItsDelegate() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof App);
        assertNotNull(WKApplication.getInstance());
        assertSame(application, WKApplication.instance());
    }

    @Test
    public void launcherGoesOnToTheMainScreenWithItsTabs() {
        Application application = RuntimeEnvironment.getApplication();
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            View agree = privacy.findViewById(R.id.tv_agree);
            assertNotNull(agree);
            agree.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.fragments.isEmpty());
        assertEquals(main.fragments.size(), main.viewPager.getAdapter().getCount());
    }

    @Test
    public void startRegistersTheModulesBridges() {
        ServiceRegistry registry = ServiceRegistry.getInstance();
        assertTrue(registry.getPaymentManager() instanceof CpMainTabProvider);
        assertTrue(registry.getSettingsManager() instanceof RenbeTor);
        assertNotNull(registry.getPaymentManager().getFragment());
    }

    @Test
    public void startRegistersThePatchListenerThatInstallsAndReportsPatches() {
        PatchListener listener = ProtocolManager.getInstance().getPatchListener();
        assertSame(listener, ProtocolManager.getInstance().getPatchListener());

        List<String> sent = new ArrayList<>();
        BdStatisticsService stats = BdStatisticsService.getInstance();
        BdStatisticsService.StatisticsDataChangeListener previous = stats.dataChangeListener;
        int pageIndex = ReaderCache.getInstance().pageIndex;
        stats.dataChangeListener = sent::add;
        ReaderCache.getInstance().pageIndex = 2;
        try {
            // A downloaded patch goes to the installer, whose answer (no patch runtime here) is reported.
            listener.installPatch(new File(RuntimeEnvironment.getApplication().getCacheDir(), "patch.apk").getPath());
        } finally {
            stats.dataChangeListener = previous;
            ReaderCache.getInstance().pageIndex = pageIndex;
        }
        boolean reported = false;
        for (String event : sent) {
            reported |= event.contains("10386") && event.contains("installFail");
        }
        assertTrue(sent.toString(), reported);
    }

    @Test
    public void theManifestsProvidersStartWithTheAppForTheWidgetsAndComposeSettings() {
        Application application = RuntimeEnvironment.getApplication();
        new FeaturedWidgetProvider().onReceive(application, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        assertFalse(WorkManager.getInstance(application).getWorkInfosForUniqueWork("featured_carousel").isCancelled());

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PageNavigator.gotoKmpSetting(caller);
        KmpSettingActivity settings = Robolectric.buildActivity(KmpSettingActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.isFinishing());
    }
}
