package com.baidu.chengpian.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.baidu.chengpian.localwenku.view.widget.WkBaseTab;
import com.baidu.chengpian.main.exit.view.ExitMessageDialog;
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
    public void localWenkuActionOpensTheMineTab() {
        MainFragmentActivity main = start(launch().setAction("com.baidu.action_local_wenku"));
        assertEquals(WkBaseTab.userPos, main.viewPager.getCurrentItem());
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
}
