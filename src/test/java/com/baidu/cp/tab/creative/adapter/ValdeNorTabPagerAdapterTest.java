package com.baidu.cp.tab.creative.adapter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.cp.tab.creative.fragment.ValdeNorListFragment;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The tab pages of the creative workshop. */
@RunWith(RobolectricTestRunner.class)
public class ValdeNorTabPagerAdapterTest {
    /** The list pages need a BaseFragmentActivity as their host. */
    public static class Host extends BaseFragmentActivity {
        @Override
        public int getLayoutResourceId() {
            return 0;
        }
    }

    @Test
    public void newTabListsTakeThePlaceOfTheShownOnes() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager, new ViewGroup.LayoutParams(1080, 1920));
        ValdeNorTabPagerAdapter adapter = new ValdeNorTabPagerAdapter(activity.getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        pager.setAdapter(adapter);
        ValdeNorListFragment first = ValdeNorListFragment.newInstance();
        adapter.setFragments(Collections.singletonList(first));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isAdded());

        ValdeNorListFragment second = ValdeNorListFragment.newInstance();
        adapter.setFragments(Collections.singletonList(second));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(second.isAdded());
        assertFalse(first.isAdded());
    }
}
