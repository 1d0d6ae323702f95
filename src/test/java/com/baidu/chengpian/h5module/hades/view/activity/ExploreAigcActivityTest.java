package com.baidu.chengpian.h5module.hades.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import app.clipboard.SchemeRouter;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.ExploreTagEntity;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcExploreFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The explore page of the AI chat, opened by the app's route with the prompt tag to select. */
@RunWith(RobolectricTestRunner.class)
public class ExploreAigcActivityTest {
    private static ExploreTagEntity.SingleTagItemEntity tag(String id, String title) {
        ExploreTagEntity.SingleTagItemEntity tag = new ExploreTagEntity.SingleTagItemEntity();
        tag.tagId = id;
        tag.title = title;
        return tag;
    }

    @Test
    public void routeOpensThePromptTagsAtTheNamedTag() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("exploreSelectPageTagId", "t2");
        SchemeRouter.openExploreAigc(host, params);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ExploreAigcActivity.class.getName(), intent.getComponent().getClassName());

        ExploreAigcActivity page = Robolectric.buildActivity(ExploreAigcActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = page.getSupportFragmentManager().findFragmentById(R.id.explore_aigc_container);
        assertTrue(String.valueOf(fragment), fragment instanceof AigcExploreFragment);
        AigcExploreFragment explore = (AigcExploreFragment) fragment;
        assertEquals("t2", explore.selectedTagId);

        List<ExploreTagEntity.SingleTagItemEntity> tags = new ArrayList<>();
        tags.add(tag("t1", "Write"));
        tags.add(tag("t2", "Study"));
        tags.add(tag("t3", "Work"));
        explore.refreshTagData(tags);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, explore.pagerAdapter.getCount());
        assertEquals(1, explore.viewPager.getCurrentItem());

        explore.closeButton.performClick();
        assertTrue(page.isFinishing());
    }
}
