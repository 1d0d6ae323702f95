package com.baidu.chengpian;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.account.ServiceRegistry;
import app.maintab.CpMainTabProvider;
import app.renbetor.RenbeTor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts the way Android starts it: from the manifest's Application. */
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
    public void startRegistersTheModulesBridges() {
        ServiceRegistry registry = ServiceRegistry.getInstance();
        assertTrue(registry.getPaymentManager() instanceof CpMainTabProvider);
        assertTrue(registry.getSettingsManager() instanceof RenbeTor);
        assertNotNull(registry.getPaymentManager().getFragment());
    }
}
