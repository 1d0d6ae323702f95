package com.baidu.chengpian.uniformcomponent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.baidu.chengpian.R;
import com.baidu.chengpian.base.listener.OnBackEventListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The single-page container, opened through TabContainerFrActivity.start. */
@RunWith(RobolectricTestRunner.class)
public class TabContainerFrActivityTest {
    /** A page that keeps back to itself while it has something to undo. */
    public static class ConsumingPage extends Fragment implements OnBackEventListener {
        boolean consume = true;

        @Override
        public boolean onBackEvent() {
            return consume;
        }
    }

    private static Intent startFrom(Activity caller) {
        TabContainerFrActivity.start(caller, TabContainerFrActivity.class, 3);
        return shadowOf(caller).getNextStartedActivity();
    }

    @Test
    public void startPassesTheVipIndexAndTheBackIconCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent next = startFrom(caller);
        assertNotNull(next);
        assertEquals(TabContainerFrActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("vipIndex", -1));
        TabContainerFrActivity page = Robolectric.buildActivity(TabContainerFrActivity.class, next).setup().get();
        page.findViewById(R.id.iv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void startFromANonActivityContextDoesNothing() {
        Application app = RuntimeEnvironment.getApplication();
        TabContainerFrActivity.start(app, TabContainerFrActivity.class, 3);
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backGoesToThePageFirst() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TabContainerFrActivity page = Robolectric.buildActivity(TabContainerFrActivity.class, startFrom(caller)).setup().get();
        ConsumingPage fragment = new ConsumingPage();
        page.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, TabContainerFrActivity.FRAGMENT_TAG).commitNow();
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        fragment.consume = false;
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
