package com.baidu.chengpian.mydocument.offline.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.baidu.chengpian.R;
import com.baidu.chengpian.mydocument.offlinesearch.view.OfflineWenkuSearchActivity;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The offline documents page, opened with startOfflineActivity and a map of router parameters. */
@RunWith(RobolectricTestRunner.class)
public class OfflineWenkuActivityTest {
    @Test
    public void withNoOfflineDocumentsItShowsTheEmptyListAndItsSearchOpensOfflineSearch() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("fromCurrentVC", "1");
        params.put("edit", "false");
        params.put("title", "离线");
        OfflineWenkuActivity.startOfflineActivity(caller, params);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(OfflineWenkuActivity.class.getName(), intent.getComponent().getClassName());
        // Router values keep their types: numbers become ints, true/false become booleans.
        assertEquals(1, intent.getIntExtra("fromCurrentVC", 0));
        assertEquals(false, intent.getBooleanExtra("edit", true));
        assertEquals("离线", intent.getStringExtra("title"));

        OfflineWenkuActivity page = Robolectric.buildActivity(OfflineWenkuActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment instanceof OffLineWenKuFragment);
        OffLineWenKuFragment list = (OffLineWenKuFragment) fragment;
        assertNotNull(list.emptyView);
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());

        assertTrue(list.searchLayout.performClick());
        Intent search = shadowOf(page).getNextStartedActivity();
        assertNotNull(search);
        assertEquals(OfflineWenkuSearchActivity.class.getName(), search.getComponent().getClassName());
    }
}
