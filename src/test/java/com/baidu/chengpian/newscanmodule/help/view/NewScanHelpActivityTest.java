package com.baidu.chengpian.newscanmodule.help.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.help.HelpItem;
import help.HelpPresenter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The scan help page, opened from the scan screens with a plain intent. */
@RunWith(RobolectricTestRunner.class)
public class NewScanHelpActivityTest {

    @Test
    public void showsTheFourHelpEntriesInOrderAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewScanHelpActivity.class);
        NewScanHelpActivity activity = Robolectric.buildActivity(NewScanHelpActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.adapter.getItemCount());
        assertEquals("扫二维码", activity.adapter.helpInfos.get(0).title);
        assertEquals("图文扫描", activity.adapter.helpInfos.get(3).title);
        activity.backView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nullResultKeepsTheListAndDestroyDetachesThePresenter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewScanHelpActivity.class);
        org.robolectric.android.controller.ActivityController<NewScanHelpActivity> controller =
                Robolectric.buildActivity(NewScanHelpActivity.class, intent).setup();
        NewScanHelpActivity activity = controller.get();
        activity.loadData(null);
        assertEquals(4, activity.adapter.getItemCount());
        HelpPresenter presenter = activity.presenter;
        controller.pause().stop().destroy();
        // With no view the presenter builds the list and hands it to no one.
        presenter.loadHelpItems();
        assertEquals(null, presenter.view);
    }

    @Test
    public void everyHelpEntryIsItsOwnItem() {
        List<List<HelpItem>> delivered = new ArrayList<>();
        HelpPresenter presenter = new HelpPresenter(delivered::add);
        presenter.loadHelpItems();
        List<HelpItem> items = delivered.get(0);
        assertEquals(4, items.size());
        for (int i = 0; i < items.size(); i++) {
            for (int j = i + 1; j < items.size(); j++) {
                assertTrue(items.get(i) != items.get(j));
                assertTrue(!items.get(i).title.equals(items.get(j).title));
            }
        }
    }
}
