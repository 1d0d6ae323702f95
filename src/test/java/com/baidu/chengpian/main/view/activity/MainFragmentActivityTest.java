package com.baidu.chengpian.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import app.commondialog.UrlRouter;
import app.util5.PrefsStore;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import org.robolectric.android.controller.ActivityController;
import com.baidu.chengpian.localwenku.view.widget.WkBaseTab;
import com.baidu.chengpian.main.exit.model.entity.ExitConfEntity;
import com.baidu.chengpian.main.exit.view.ExitMessageDialog;
import com.baidu.chengpian.h5module.view.activity.AdsH5Activity;
import com.baidu.chengpian.h5module.view.activity.OnlineH5Activity;
import com.baidu.cp.tab.redesigned.view.MainTabTopSearchBar3120;
import testsupport.LocalApiServer;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen and its tabs, opened the way WelcomeActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentActivityTest {
    private static MainFragmentActivity start(Intent intent) {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static Intent launch() {
        return new Intent(RuntimeEnvironment.getApplication(), MainFragmentActivity.class);
    }

    @Test
    public void selectingTheMineTabShowsItsPage() {
        MainFragmentActivity main = start(launch());
        assertEquals(WkBaseTab.mainTabPos, main.viewPager.getCurrentItem());
        assertNotNull(main.tabIndicator.userTab);
        assertTrue(WkBaseTab.userPos >= 0);

        main.tabIndicator.userTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(WkBaseTab.userPos, main.viewPager.getCurrentItem());
        assertEquals(WkBaseTab.userPos, main.tabIndicator.getCurrentPage());
        Fragment mine = main.fragments.get(WkBaseTab.userPos);
        assertTrue(mine.isAdded());
        assertNotNull(mine.getView());
        assertTrue(mine.getUserVisibleHint());

        main.tabIndicator.centerTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WkBaseTab.mainTabPos, main.viewPager.getCurrentItem());
    }

    @Test
    public void mainTabActionOpensTheTabItNames() {
        Intent intent = launch().setAction("com.baidu.action_main_tab");
        // The default tabs are 首页 then 我的.
        intent.putExtra(MainFragmentActivity.TAB_POSITION, 1);
        MainFragmentActivity main = start(intent);
        assertEquals(1, WkBaseTab.userPos);
        assertEquals(1, main.tabPosition);
        assertEquals(1, main.viewPager.getCurrentItem());
    }

    @Test
    public void aTapOnTheHomeTabsSearchBarOpensTheSearchPage() throws Exception {
        try (LocalApiServer server = new LocalApiServer(path -> path.endsWith("/recword")
                ? "{\"status\":{\"code\":0},\"data\":{\"forumWords\":[\"高考作文\"]}}"
                : "{\"status\":{\"code\":0},\"data\":{}}")) {
            MainFragmentActivity main = start(launch());
            MainTabTopSearchBar3120 bar = main.findViewById(com.baidu.cp.R.id.v_top_bar_3120);
            for (int i = 0; i < 500 && !bar.isShown(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(bar.isShown());
            bar.performClick();
            Intent search = shadowOf(main).getNextStartedActivity();
            assertEquals(OnlineH5Activity.class.getName(), search.getComponent().getClassName());
            // An empty keyword opens the search box for typing; a keyword would run its search at once.
            assertEquals("", search.getStringExtra(OnlineH5Activity.KEYWORD));
        }
    }

    @Test
    public void localWenkuActionOpensTheMineTab() {
        MainFragmentActivity main = start(launch().setAction("com.baidu.action_local_wenku"));
        assertEquals(WkBaseTab.userPos, main.viewPager.getCurrentItem());
    }

    @Test
    public void anOutsideUrlFromTheWelcomePageIsOpened() {
        Intent intent = launch().setAction("com.baidu.action_from_welcome_url")
                .putExtra("from_welcome_AD_Url", "https://127.0.0.1/page")
                .putExtra("from_welcome_AD_Isinside", false);
        MainFragmentActivity main = start(intent);
        Intent next;
        String url = null;
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(AdsH5Activity.class.getName())) {
                url = next.getStringExtra("url");
            }
        }
        assertEquals("https://127.0.0.1/page", url);
    }

    @Test
    public void backOnTheHomeTabAsksBeforeLeavingAndItsExitButtonCloses() {
        MainFragmentActivity main = start(launch());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitMessageDialog);
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());

        ((ExitMessageDialog) dialog).positiveButton.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }

    private static Intent push(String routerMsg, String routerBack) {
        PushModel model = new PushModel();
        model.msg_id = "100";
        model.action = new PushModel.Action();
        model.action.routerMsg = routerMsg;
        model.action.routerBack = routerBack;
        // The same intent PushMessageHandler sends while the app is in front.
        return launch().setAction("com.baidu.action_push").putExtra("push_action_extra", model)
                .putExtra("push_action_title", model.title);
    }

    @Test
    public void aPushedRouteIsOpenedAsFromPushAndItsWayBackIsKeptOnlyForType108() {
        String route = "bdchengpian://chengpian/operation?type=108&doc_id=abc";
        MainFragmentActivity main = start(push(route, "bdchengpian://chengpian/operation?type=1"));
        assertEquals("bdchengpian://chengpian/operation?type=1", main.routerBack);
        assertEquals(route, UrlRouter.getInstance().pendingRoute.content);
        assertEquals("1", UrlRouter.getInstance().pendingRoute.params.get("isFromPush"));

        MainFragmentActivity other = start(push("bdchengpian://chengpian/operation?type=1008&backHome=0",
                "bdchengpian://chengpian/operation?type=1"));
        assertNull(other.routerBack);
    }

    @Test
    public void aPushThatSaysBackHomeReturnsFromAnotherTabToTheHomeTab() {
        Intent mineTab = launch().setAction("com.baidu.action_main_tab")
                .putExtra(MainFragmentActivity.TAB_POSITION, WkBaseTab.userPos);
        ActivityController<MainFragmentActivity> controller =
                Robolectric.buildActivity(MainFragmentActivity.class, mineTab).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MainFragmentActivity main = controller.get();
        assertEquals(WkBaseTab.userPos, main.viewPager.getCurrentItem());

        controller.newIntent(push("bdchengpian://chengpian/operation?type=1008&backHome=0", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WkBaseTab.userPos, main.viewPager.getCurrentItem());

        controller.newIntent(push("bdchengpian://chengpian/operation?type=1008&backHome=1", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WkBaseTab.mainTabPos, main.viewPager.getCurrentItem());
    }

    @Test
    public void theFirstStartOfAVersionIsMarkedAsChangedAndTheNextStartIsNot() {
        boolean search = WKConfig.searchEnabled;
        WKConfig.searchEnabled = false;
        try {
            // The installed package is given the version the manifest names.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName()).versionName = "5.3.6.5";
            PrefsStore.getInstance(RuntimeEnvironment.getApplication()).saveString("key_app_version_name", "5.3.6.4");
            assertTrue(start(launch()).versionChanged);
            assertFalse(start(launch()).versionChanged);
            assertEquals("5.3.6.5", PrefsStore.getInstance(RuntimeEnvironment.getApplication())
                    .getString("key_app_version_name", ""));
        } finally {
            WKConfig.searchEnabled = search;
        }
    }

    @Test
    public void theExitDialogsOperationImageShowsAsOftenAsConfiguredAndOpensItsRouteInsteadOfExiting() {
        MainFragmentActivity main = start(launch());
        ExitConfEntity.setCurrentVerName("5.3.6.5");
        ExitConfEntity conf = new ExitConfEntity();
        conf.commonConf = new ExitConfEntity.YeuduCommonConfEntity();
        conf.commonConf.dialogShow = true;
        conf.commonConf.dialogId = 77;
        conf.commonConf.dialogShowTimes = 1;
        conf.commonConf.dialogRouteUrl = "bdchengpian://chengpian/operation?type=1008&from=exit";
        conf.commonConf.dialogImageUrl = "https://example.invalid/exit.png";
        PrefsStore.getInstance().saveInt(ExitMessageDialog.KEY_SHOWN_TIMES + 77, 0);
        try {
            ExitMessageDialog first = new ExitMessageDialog(main);
            first.setConfEntity(conf);
            first.setListener(new ExitDialogListener(main));
            first.show();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, first.operationImage.getVisibility());

            first.operationImage.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(first.isShowing());
            assertFalse(main.isFinishing());
            assertEquals(conf.commonConf.dialogRouteUrl, UrlRouter.getInstance().pendingRoute.content);

            // Shown once already: the next exit dialog has no image; its cancel button keeps the app open.
            ExitMessageDialog second = new ExitMessageDialog(main);
            second.setConfEntity(conf);
            second.setListener(new ExitDialogListener(main));
            second.show();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, second.operationImage.getVisibility());
            second.negativeButton.performClick();
            assertFalse(second.isShowing());
            assertFalse(main.isFinishing());
        } finally {
            ExitConfEntity.setCurrentVerName(null);
        }
    }

    @Test
    public void theGoHomeEventBringsTheHomeTabBackFromAnotherTab() {
        MainFragmentActivity main = start(launch().setAction("com.baidu.action_local_wenku"));
        assertEquals(WkBaseTab.userPos, main.viewPager.getCurrentItem());
        // Sent by pages that lead back to the home tab, e.g. the document edit history.
        EventDispatcher.getInstance().sendEvent(new Event(70, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WkBaseTab.mainTabPos, main.viewPager.getCurrentItem());
    }
}
