package com.baidu.chengpian.shared.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util5.PrefsStore;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import reader.prefs.ReaderCache;

/** The host's config provider behind the Compose settings screen: the suggestion switch and the agreement row. */
@RunWith(RobolectricTestRunner.class)
public class CommonPlatformServiceImplTest {
    @After
    public void resetReady() {
        ReaderCache.getInstance().ready = false;
    }

    @Test
    public void theSuggestionSwitchReadsBackWhatItWrote() {
        // The store keeps the preferences of the first application it met: open it on this test's.
        PrefsStore.instance = null;
        PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        CommonPlatformServiceImpl config = new CommonPlatformServiceImpl();
        assertTrue("on until switched off", config.isEnabled());
        config.setEnabled(false);
        assertFalse(config.isEnabled());
        assertFalse(PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getBoolean("main_sug_switch", true));
        config.setEnabled(true);
        assertTrue(config.isEnabled());
    }

    @Test
    public void theAgreementRowFollowsTheReadyFlagNotTheSwitch() {
        CommonPlatformServiceImpl config = new CommonPlatformServiceImpl();
        assertFalse(config.isSettleAgreementVisible());
        ReaderCache.getInstance().ready = true;
        assertTrue(config.isSettleAgreementVisible());
        config.setEnabled(false);
        assertTrue(config.isSettleAgreementVisible());
    }

    @Test
    public void cookiesGoOnlyToBaiduHosts() throws Exception {
        CommonPlatformServiceImpl config = new CommonPlatformServiceImpl();
        java.util.Map<String, String> other = kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> config.fetchParams("https://notbaidu.com/x", cont));
        assertTrue(other.toString(), other.isEmpty());
        java.util.Map<String, String> own = kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> config.fetchParams("https://News.Baidu.com./x", cont));
        assertTrue(own.toString(), own.containsKey("X-Sid-Type"));
    }
}
