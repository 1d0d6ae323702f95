package com.baidu.wkcircle.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The AI creation sheet, opened through AICreationFeatureActivity.start. */
@RunWith(RobolectricTestRunner.class)
public class AICreationFeatureActivityTest {
    @Test
    public void sheetShowsItsFeatureViewAndATapOutsideCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AICreationFeatureActivity.start(caller);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AICreationFeatureActivity.class.getName(), next.getComponent().getClassName());

        AICreationFeatureActivity sheet = Robolectric.buildActivity(AICreationFeatureActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(sheet.featureView);
        assertEquals(sheet.featureView, sheet.findViewById(R.id.view_ai_creation_feature));

        sheet.findViewById(R.id.cl_root_container).performClick();
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void startFromTheApplicationAddsNewTask() {
        AICreationFeatureActivity.start(RuntimeEnvironment.getApplication());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
