package app.commondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.baidu.chengpian.importmodule.ai.convert.ConvertFolderActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Routes to pages that the app's own links name. */
@RunWith(RobolectricTestRunner.class)
public class UrlRouterPagesTest {
    @Test
    public void theAiChatsDocumentPanelLinkOpensTheFilePickerForTheChat() {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(UrlRouter.getInstance().doRouter(chat, UrlRouter.getInstance().parseRoute(
                "bdchengpian://chengpian/operation?type=173&pageFrom=aigc_chat&promptId=p7&isChatFile=1")));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ConvertFolderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isChatFile", false));
        assertEquals("p7", next.getStringExtra("promptId"));
    }
}
