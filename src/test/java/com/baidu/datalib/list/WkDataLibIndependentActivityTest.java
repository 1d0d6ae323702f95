package com.baidu.datalib.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.folder.DefaultFolderManager;
import com.baidu.chengpian.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The data library as a page of its own, opened after a document was added to a new folder. */
@RunWith(RobolectricTestRunner.class)
public class WkDataLibIndependentActivityTest {
    @Test
    public void aNewFolderIsHighlightedWithItsToastTheAskedTabOpensAndLeavingClearsTheHighlight() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WkDataLibIndependentActivity.class)
                .putExtra("highlightedLatestFolder", "1").putExtra("index", "3");
        ActivityController<WkDataLibIndependentActivity> controller =
                Robolectric.buildActivity(WkDataLibIndependentActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WkDataLibIndependentActivity page = controller.get();

        assertTrue(DefaultFolderManager.getInstance().loaded);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_message_toast);
        assertEquals(page.getString(R.string.doc_add_success), toast.getText().toString());
        assertSame(page.tabFragment, page.getSupportFragmentManager().findFragmentByTag("NewTabContainerFrActivity"));
        assertEquals("independentPage", page.tabFragment.getArguments().getString("from_page"));
        // Index 3 is a media index, so the media page shows; the index is used once.
        assertEquals(3, page.tabFragment.defaultIndex);
        assertEquals(1, page.tabFragment.viewPager.getCurrentItem());
        assertNull(page.tabIndex);
        assertFalse(page.isExecuteDispatch());

        controller.pause().resume();
        assertEquals(5, page.tabFragment.defaultIndex);
        assertEquals(0, page.tabFragment.viewPager.getCurrentItem());

        controller.pause().stop().destroy();
        assertFalse(DefaultFolderManager.getInstance().loaded);
    }

    @Test
    public void anIndexThatIsNotANumberLeavesTheTabAndIsTriedAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WkDataLibIndependentActivity.class)
                .putExtra("index", "media");
        WkDataLibIndependentActivity page = Robolectric.buildActivity(WkDataLibIndependentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("media", page.tabIndex);
        assertFalse(DefaultFolderManager.getInstance().loaded);
    }
}
