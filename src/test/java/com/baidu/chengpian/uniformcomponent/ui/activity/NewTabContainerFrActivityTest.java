package com.baidu.chengpian.uniformcomponent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.baidu.chengpian.base.listener.OnBackEventListener;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The newer single-page container, opened through NewTabContainerFrActivity.start with its page arguments. */
@RunWith(RobolectricTestRunner.class)
public class NewTabContainerFrActivityTest {
    /** A page that keeps back to itself while it has something to undo. */
    public static class ConsumingPage extends Fragment implements OnBackEventListener {
        boolean consume = true;

        @Override
        public boolean onBackEvent() {
            return consume;
        }
    }

    @Test
    public void startCarriesThePageArgumentsAndBackAsksThePageFirst() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> args = new HashMap<>();
        args.put(NewTabContainerFrActivity.FROM_PAGE, "data_lib");
        args.put(NewTabContainerFrActivity.INDEPENDENT_PAGE, "1");
        NewTabContainerFrActivity.start(caller, NewTabContainerFrActivity.class, args);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertEquals(NewTabContainerFrActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("data_lib", next.getStringExtra(NewTabContainerFrActivity.FROM_PAGE));
        assertEquals("1", next.getStringExtra(NewTabContainerFrActivity.INDEPENDENT_PAGE));

        NewTabContainerFrActivity page = Robolectric.buildActivity(NewTabContainerFrActivity.class, next).setup().get();
        ConsumingPage fragment = new ConsumingPage();
        page.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, NewTabContainerFrActivity.FRAGMENT_TAG).commitNow();
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        fragment.consume = false;
        page.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
