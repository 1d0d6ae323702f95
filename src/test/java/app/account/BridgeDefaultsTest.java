package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import com.baidu.cpcommunity.publish.dialog.H5TagDialog;
import com.baidu.datalib.docedit.dialog.WKDocEditHistoryActivity;
import com.baidu.datalib.syvirio.WKPPTEditActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Calls the pages make on the registered bridges, reaching the app's pages and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class BridgeDefaultsTest {
    private static Activity page() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void thePptPreviewsCounterOpensTheOpenDocumentsList() {
        ServiceRegistry.getInstance().getActionHandler().openCounterPage(page(), "PPTPreview");
        Intent intent = next();
        assertEquals(WKDocEditHistoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("PPTPreview", intent.getStringExtra(WKDocEditHistoryActivity.KEY_FROM));
    }

    @Test
    public void editingAPreviewedPptOpensTheEditorWithItsTemplate() {
        ServiceRegistry.getInstance().getActionHandler().openPPTEditor(page(), "doc1", "Plan", "ppt_preview_bottom_bar_edit", "tpl9");
        Intent intent = next();
        assertEquals(WKPPTEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("doc1", intent.getStringExtra(WKPPTEditActivity.KEY_DOC_ID));
        assertEquals("tpl9", intent.getStringExtra(WKPPTEditActivity.KEY_TPL_ID));
    }

    @Test
    public void anH5PageAskingForTagsGetsTheTagPicker() {
        ServiceRegistry.getInstance().getThemeManager().showTagDialog(page(), "[{\"tag\":\"手账\"}]", "publish", json -> { });
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof H5TagDialog);
        assertTrue(dialog.isShowing());
        assertEquals("手账", ((H5TagDialog) dialog).initialTags.get(0));
    }

    @Test
    public void anAiCheckShowsTheCheckDialog() {
        java.util.Map<String, Object> params = new java.util.HashMap<>();
        params.put("docId", "d1");
        ServiceRegistry.getInstance().getSettingsManager().startAiCheck(page(), params);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.baidu.chengpian.h5module.view.activity.AccessDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aSearchCategoryWithTabsOpensTheClassifyPage() {
        java.util.HashMap<String, String> plate = new java.util.HashMap<>();
        plate.put("cid", "3");
        plate.put("plateType", "2");
        plate.put("hasTab", "1");
        ServiceRegistry.getInstance().getSettingsManager().openClassifyPlate(page(), plate, "search_plate");
        Intent intent = next();
        assertEquals(com.baidu.chengpian.h5module.view.activity.ClassifyH5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("cid"));
    }

    @Test
    public void theDebugPagesTagsAreShownInTheDebugInfoPage() {
        ServiceRegistry.getInstance().getShelfManager().onlineDebug(page(), java.util.Arrays.asList("tag-a", "tag-b"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.baidu.chengpian.debugtool.wktools.DebugUserInfoPage);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theVipChannelsPayLinkOpensItsWebPage() {
        ServiceRegistry.getInstance().getActionHandler().openWebPage(page(), "捣谷VIP", false, "https://example.com/vip_pay?vipPaySource=311", false, 4, 22);
        Intent intent = next();
        assertEquals(com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.com/vip_pay?vipPaySource=311", intent.getStringExtra("url"));
    }
}
