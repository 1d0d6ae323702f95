package com.baidu.chengpian.mydocument.online.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The document list host: the "source" extra picks the list it shows. The lists themselves read
 * the app context from AccountManager's services, which stay unset while
 * account/DefaultAccountServices is outside the build, so only the branches without a list run here.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonDocActivityTest {

    private CommonDocActivity open(Intent intent) {
        CommonDocActivity activity = Robolectric.buildActivity(CommonDocActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent withSource(int source) {
        return new Intent(RuntimeEnvironment.getApplication(), CommonDocActivity.class).putExtra("source", source);
    }

    @Test
    public void unknownOrMissingSourceClosesThePage() {
        assertTrue(open(new Intent(RuntimeEnvironment.getApplication(), CommonDocActivity.class)).isFinishing());
        assertTrue(open(withSource(42)).isFinishing());
    }

    @Test
    public void sourceSevenKeepsThePageOpenWithNoList() {
        CommonDocActivity activity = open(withSource(7));
        assertFalse(activity.isFinishing());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
        assertTrue(activity.isExecuteDispatch());
    }
}
