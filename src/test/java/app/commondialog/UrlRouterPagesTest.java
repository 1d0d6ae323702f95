package app.commondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import com.baidu.chengpian.h5module.view.activity.ClassifyH5Activity;
import com.baidu.chengpian.h5module.view.activity.OnlineH5Activity;
import com.baidu.datalib.bundlesales.WKDataLibBundleSalesDocsActivity;
import com.baidu.wkcircle.main.WkCircleIndexActivity;
import com.baidu.wkcircle.tools.ToolAggregationActivity;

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

    private static Intent open(String url) {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(UrlRouter.getInstance().doRouter(page, UrlRouter.getInstance().parseRoute(url)));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void folderAndScanToolLinksWithoutTheirNumberOpenNothing() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.getInstance().doRouter(page, UrlRouter.getInstance().parseRoute(
                "bdchengpian://chengpian/operation?type=186"));
        UrlRouter.getInstance().doRouter(page, UrlRouter.getInstance().parseRoute(
                "bdchengpian://chengpian/operation?type=195&toolType="));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aHotWordLinkSearchesTheWord() {
        Intent next = open("bdchengpian://chengpian/operation?type=8&onlysearch=1&word=math");
        assertEquals(OnlineH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("math", next.getStringExtra("keyword"));
        assertEquals("1", next.getStringExtra("onlysearch"));
    }

    @Test
    public void aToolsPlateLinkOpensTheClassifyPlate() {
        Intent next = open("bdchengpian://chengpian/operation?type=160&cid=5&plateType=1&hasTab=1");
        assertEquals(ClassifyH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("cid"));
        assertEquals("plate_page", next.getStringExtra("page_type"));
    }

    @Test
    public void aCircleLinkOpensTheCirclePage() {
        Intent next = open("bdchengpian://chengpian/operation?type=182&circleId=c9&from=collectTab");
        assertEquals(WkCircleIndexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c9", next.getStringExtra("circleId"));
        assertEquals("collectTab", next.getStringExtra("from"));
    }

    @Test
    public void theReadersDataPackLinkOpensThePacksDocuments() {
        Intent next = open("bdchengpian://chengpian/operation?type=191&packId=p3&packName=Pack&download=0&from=reader");
        assertEquals(WKDataLibBundleSalesDocsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p3", next.getStringExtra("packId"));
        assertEquals("Pack", next.getStringExtra("packName"));
    }

    @Test
    public void theToolsLinkOpensTheToolsPage() {
        Intent next = open("bdchengpian://chengpian/operation?type=189&from=signIn");
        assertEquals(ToolAggregationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("signIn", next.getStringExtra("from"));
    }

    @Test
    public void theSignInCentreLinkSignedOutOpensTheSignInPage() {
        Intent next = open("bdchengpian://chengpian/operation?type=109&to=signinCenter&fromSource=local&source=local");
        assertEquals(com.baidu.sapi2.activity.NewLoginActivity.class.getName(), next.getComponent().getClassName());
        com.baidu.sapi2.views.newlogin.NALoginRouter.getInstance().release();
    }

    @Test
    public void theComputerImportLinkOpensTheImportPage() {
        Intent next = open("bdchengpian://chengpian/operation?type=122");
        assertEquals(com.baidu.chengpian.importmodule.localwenku.importbook.pcimport.view.activity.PcImportActivity.class.getName(),
                next.getComponent().getClassName());
    }
}
