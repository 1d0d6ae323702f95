package com.baidu.chengpian.splash.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;
import app.actions.PreloadCoordinator;
import app.util5.PrefsStore;
import com.baidu.chengpian.R;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.main.view.activity.MainFragmentActivity;
import com.baidu.chengpian.splash.view.dialog.TipStartDialog;
import com.baidu.chengpian.uniformcomponent.ui.dialog.TipPrivacyDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The splash's rules: the privacy choice, and links that skip the ad. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent launch() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    @Test
    public void refusingThePrivacyTermsTwiceLeavesWithoutGoingOn() {
        WKConfig.getInstance().isPrivacyAgreed = false;
        // The preference store is shared by the whole process, so an earlier start may have agreed.
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).commitBoolean("agree_privacy", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch()).setup().get();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof TipPrivacyDialog);
        assertTrue(privacy.isShowing());

        // The first refusal asks once more instead of leaving.
        privacy.findViewById(R.id.tv_disagree).performClick();
        idle();
        Dialog retain = ShadowDialog.getLatestDialog();
        assertTrue(retain instanceof TipStartDialog);
        assertTrue(retain.isShowing());
        assertFalse(welcome.isFinishing());

        // Back to the terms, whose refusal button now reads "退出".
        retain.findViewById(R.id.tv_get).performClick();
        idle();
        assertFalse(retain.isShowing());
        assertTrue(privacy.isShowing());
        assertEquals("退出", ((TextView) privacy.findViewById(R.id.tv_disagree)).getText().toString());

        privacy.findViewById(R.id.tv_disagree).performClick();
        idle();
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getBoolean("agree_privacy", false));
    }

    @Test
    public void aLinkThatSkipsTheAdGoesStraightOnToTheMainScreenWithItsData() {
        WKConfig.getInstance().isPrivacyAgreed = true;
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).commitBoolean("show_guide_activity", false);
        Uri link = Uri.parse("bdchengpian://chengpian/operation?type=1&show_ad=0");
        Intent view = new Intent(Intent.ACTION_VIEW, link).putExtra("sourceType", 2);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, view).setup().get();
        idle();

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(link, next.getData());
        assertEquals(2, next.getIntExtra("sourceType", 0));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void theLaunchConfigFetchesWaitForThePrivacyAgreementAndRunOnIt() {
        WKConfig.getInstance().isPrivacyAgreed = false;
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).commitBoolean("agree_privacy", false);
        PreloadCoordinator.getInstance().pending = false;
        Robolectric.buildActivity(WelcomeActivity.class, launch()).setup().get();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof TipPrivacyDialog);
        // While the terms are open nothing is fetched yet; the fetches are held back.
        assertTrue(PreloadCoordinator.getInstance().pending);

        privacy.findViewById(R.id.tv_agree).performClick();
        idle();
        assertTrue(WKConfig.getInstance().isPrivacyAgreed);
        assertTrue(PrefsStore.getInstance(RuntimeEnvironment.getApplication()).getBoolean("agree_privacy", false));
        assertFalse(PreloadCoordinator.getInstance().pending);
    }

    @Test
    public void theFirstStartIsRecordedOnceAndTheInstallCountStopsAtThree() {
        WKConfig.getInstance().isPrivacyAgreed = false;
        PrefsStore prefs = PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.commitBoolean("agree_privacy", false);
        prefs.saveBoolean("app_first_start_key", true);
        prefs.saveInt("key_app_install_numbers", 1);
        // With the terms still open the start's flow has not run yet.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch()).setup().get();
        idle();
        assertTrue(prefs.getBoolean("app_first_start_key", false));

        welcome.recordFirstStart();
        assertFalse(prefs.getBoolean("app_first_start_key", true));
        assertEquals(2, prefs.getInt("key_app_install_numbers", 0));
        welcome.recordFirstStart();
        welcome.recordFirstStart();
        assertEquals(3, prefs.getInt("key_app_install_numbers", 0));
    }

    @Test
    public void theFirstStartShowsTheGuideClearsItsFlagAndGoesOnToTheMainScreen() {
        WKConfig.getInstance().isPrivacyAgreed = true;
        PrefsStore prefs = PrefsStore.getInstance(RuntimeEnvironment.getApplication());
        prefs.commitBoolean("show_guide_activity", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch()).setup().get();
        idle();
        assertTrue(welcome.showGuide);
        assertEquals(R.layout.guide_page_5, welcome.getLayoutResourceId());
        assertFalse(prefs.getBoolean("show_guide_activity", true));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // A returning start has no guide and uses the splash layout.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, launch()).setup().get();
        idle();
        assertFalse(again.showGuide);
        assertEquals(R.layout.activity_launch, again.getLayoutResourceId());
    }

    @Test
    public void aShortcutStartHandsItsLinkToTheMainScreenAndLeaves() {
        WKConfig.getInstance().isPrivacyAgreed = true;
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).commitBoolean("show_guide_activity", false);
        String link = "bdchengpian://chengpian/operation?type=1008&from=shortcut";
        Intent shortcut = launch().putExtra("ai_input_type", 1).putExtra("ai_input_url", link);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, shortcut).setup().get();
        idle();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.baidu.action_shortcut", next.getAction());
        assertEquals(link, next.getStringExtra("ai_input_url"));
        assertTrue(welcome.isFinishing());

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, next).setup().get();
        idle();
        assertTrue(main.shortcutLaunch);
        assertEquals(link, app.commondialog.UrlRouter.getInstance().pendingRoute.content);
    }

    @Test
    public void anOfflineStartOpensTheMainScreenOnce() {
        WKConfig.getInstance().isPrivacyAgreed = true;
        PrefsStore.getInstance(RuntimeEnvironment.getApplication()).commitBoolean("show_guide_activity", false);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch()).setup().get();
        idle();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertTrue(welcome.isFinishing());
    }
}
