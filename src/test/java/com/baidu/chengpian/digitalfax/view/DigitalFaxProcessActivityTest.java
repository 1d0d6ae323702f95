package com.baidu.chengpian.digitalfax.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fax editing screen, opened through startDigitalFaxProcessActivity with the picked image. */
@RunWith(RobolectricTestRunner.class)
public class DigitalFaxProcessActivityTest {
    @Test
    public void opensWithItsFiltersForAnImagePath() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String path = new File(caller.getCacheDir(), "no-such-image.jpg").getAbsolutePath();
        DigitalFaxProcessActivity.startDigitalFaxProcessActivity(caller, path);
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(path, next.getStringExtra("image_url"));

        DigitalFaxProcessActivity page = Robolectric.buildActivity(DigitalFaxProcessActivity.class, next).setup().get();
        assertFalse(page.isFinishing());
        RecyclerView filters = page.findViewById(R.id.fax_process_filter_list);
        assertTrue(filters.getAdapter().getItemCount() > 0);
        // A missing file shows no loading view and leaves the controls usable.
        assertTrue(page.findViewById(R.id.fax_process_share).isEnabled());
        View loading = page.findViewById(R.id.fax_process_loading);
        assertEquals(0, ((android.view.ViewGroup) loading).getChildCount());
    }

    @Test
    public void noImageStartsNothingAndAnEmptyPathCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        DigitalFaxProcessActivity.startDigitalFaxProcessActivity(caller, "");
        assertNull(shadowOf(caller).getNextStartedActivity());
        DigitalFaxProcessActivity page = Robolectric.buildActivity(DigitalFaxProcessActivity.class,
                new Intent(caller, DigitalFaxProcessActivity.class)).setup().get();
        assertTrue(page.isFinishing());
    }
}
