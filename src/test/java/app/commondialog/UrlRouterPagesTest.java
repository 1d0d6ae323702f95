package app.commondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.chengpian.bdreader.ui.widget.ReaderBottomDataLibCardView;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDocDBModel;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.usercenter.main.view.widget.datalibguide.UserCenterDataLibListAdapter;
import com.baidu.datalib.docedit.WKDocEditActivity;
import com.baidu.datalib.list.WkDataLibIndependentActivity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.holder.DocHolder;
import com.baidu.datalib.mindmap.activity.WkMindMapActivity;
import com.baidu.datalib.tab.view.WkDataLibTabItemFragment;
import java.util.Collections;
import usercenter.presenter.UserCenterPresenter;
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

    @Test
    public void aPlayerLinkPlaysALocalFileButNoHostBehindTwoSlashes() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.getInstance().doRouter(page, UrlRouter.getInstance().parseRoute(
                "bdchengpian://chengpian/operation?type=1009&playUrl=" + android.net.Uri.encode("//evil.example/v.mp4")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Intent next = open("bdchengpian://chengpian/operation?type=1009&playUrl=" + android.net.Uri.encode("file:///sdcard/v.mp4"));
        assertEquals(com.baidu.chengpian.h5module.jalvilix.CommonPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("file:///sdcard/v.mp4", next.getStringExtra("playUrl"));
    }

    @Test
    public void aPlayerLinkToAHostThatTheSecurityConfigListsPlays() {
        String link = "bdchengpian://chengpian/operation?type=1009&playUrl="
                + android.net.Uri.encode("https://media.partner.example/v.mp4");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.getInstance().doRouter(page, UrlRouter.getInstance().parseRoute(link));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        new app.actions.SecurityHostCallback(null).onSuccess(200, "{\"data\":{\"items\":{\"chengpianNaSecurityUrlList\":"
                + "{\"result\":{\"items\":[{\"data\":{\"commonPlayWhiteList\":[\"partner.example\"]}}]}}}}}");
        try {
            assertEquals(com.baidu.chengpian.h5module.jalvilix.CommonPlayActivity.class.getName(),
                    open(link).getComponent().getClassName());
        } finally {
            reader.prefs.ReaderCache.getInstance().commonPlayWhiteList = null;
        }
    }

    /** The one page the tap started: the data library, and the tab of its documents that shows. */
    private static int openedLibraryTab() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WkDataLibIndependentActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        WkDataLibIndependentActivity page = Robolectric.buildActivity(WkDataLibIndependentActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ((WkDataLibTabItemFragment) page.tabFragment.pagerAdapter.getItem(0)).getCurrentItemIndex();
    }

    @Test
    public void theUserCentresAndTheReadersDataLibraryEntriesOpenTheLibraryOnTheirTab() {
        Activity centre = Robolectric.buildActivity(Activity.class).setup().get();
        ViewHistoryDocDBModel viewed = new ViewHistoryDocDBModel();
        viewed.title = "函数";
        UserCenterDataLibListAdapter list = new UserCenterDataLibListAdapter(centre,
                Collections.singletonList(new UserCenterPresenter(null, centre).toBrowseHistoryBean(viewed)));
        RecyclerView.ViewHolder row = list.onCreateViewHolder(new FrameLayout(centre), 0);
        list.onBindViewHolder(row, 0);
        row.itemView.performClick();
        assertEquals(0, openedLibraryTab());

        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        new ReaderBottomDataLibCardView(reader).performClick();
        assertEquals(1, openedLibraryTab());
    }

    /** Taps a row of the library's edited documents. */
    private static Intent tapEditedRow(String docId, String docType, String title) {
        Activity library = Robolectric.buildActivity(Activity.class).setup().get();
        DocHolder row = new DocHolder(android.view.LayoutInflater.from(library).inflate(
                com.baidu.datalib.R.layout.layout_data_lib_list_item_doc, new FrameLayout(library), false), "edit_doc", null);
        DocItemEntity doc = new DocItemEntity();
        doc.docId = docId;
        doc.docType = docType;
        doc.title = title;
        row.setData("edit_doc", doc, false, null);
        ClickUtils3.lastClickTimeA = 0;
        row.itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void anEditedDocumentsRowOpensTheEditorOnThatDocument() {
        Intent next = tapEditedRow("e42", "8", "周报");
        assertEquals(WKDocEditActivity.class.getName(), next.getComponent().getClassName());
        WKDocEditActivity editor = Robolectric.buildActivity(WKDocEditActivity.class, next).setup().get();
        assertEquals("e42", editor.mDocId);
        assertEquals("周报", editor.titleView.getText().toString());
        assertEquals("data_lib_edit_list_content", editor.getmExtraFrom());
    }

    @Test
    public void aMindMapRowOpensTheMindMapOfThatDocument() {
        Intent next = tapEditedRow("m7", "21", "计划");
        assertEquals(WkMindMapActivity.class.getName(), next.getComponent().getClassName());
        WkMindMapActivity map = Robolectric.buildActivity(WkMindMapActivity.class, next).setup().get();
        String url = shadowOf(map.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("mindeditor?docId=m7&title=%E8%AE%A1%E5%88%92&from=data_lib_edit_list_content"));
    }
}
