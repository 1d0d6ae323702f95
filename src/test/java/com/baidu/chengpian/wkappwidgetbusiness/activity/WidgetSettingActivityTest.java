package com.baidu.chengpian.wkappwidgetbusiness.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.manager.WidgetFeaturedManager;
import com.baidu.chengpian.wkappwidgetbusiness.manager.WidgetFeaturedManager.WidgetFeaturedItem;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The widget setting screen, opened the way the widget entry opens it (with its "from"). */
@RunWith(RobolectricTestRunner.class)
public class WidgetSettingActivityTest {
    private static Intent launch() {
        return new Intent(RuntimeEnvironment.getApplication(), WidgetSettingActivity.class).putExtra("from", "mine");
    }

    @Test
    public void withNothingChosenItOpensInRandomModeAndBackCloses() {
        WidgetSettingActivity activity = Robolectric.buildActivity(WidgetSettingActivity.class, launch()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_random)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.rb_featured)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_featured_empty).getVisibility());

        activity.findViewById(R.id.iv_back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withChosenItemsItOpensInFeaturedModeShowingThem() {
        WidgetFeaturedManager.setFeaturedItems(RuntimeEnvironment.getApplication(), Arrays.asList(
                new WidgetFeaturedItem("doc1", "https://img.example/1.png", 34),
                new WidgetFeaturedItem("doc2", "https://img.example/2.png", 34)));
        WidgetSettingActivity activity = Robolectric.buildActivity(WidgetSettingActivity.class, launch()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_featured)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_featured_empty).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_featured_pager_container).getVisibility());
    }
}
