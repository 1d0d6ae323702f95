package folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util5.PrefsStore;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.model.bean.SimpleDocInfoEntity;
import com.baidu.datalib.list.entity.AiCreationResponse;
import com.baidu.datalib.list.entity.DefaultFolderInfoResponse;
import com.baidu.datalib.list.entity.FolderOperateResponse;
import datalib.DataLibListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The folder requests' results as the document library's tab receives them. */
@RunWith(RobolectricTestRunner.class)
public class FolderManagerTest {

    /** Writes down each call the manager's callbacks make. */
    private static final class Calls implements DataLibListener {
        final List<String> seen = new ArrayList<>();
        SimpleDocInfoEntity.DataBean tip;

        @Override
        public void onCloudSpaceUpdate(DefaultFolderInfoResponse.DataEntity data) {
            seen.add("space");
        }

        @Override
        public void folderAdded(String folderId, String folderName) {
            seen.add("added " + folderId + " " + folderName);
        }

        @Override
        public void folderOperateFailed(int code, boolean isAdd) {
            seen.add("failed " + code + " " + isAdd);
        }

        @Override
        public void folderRenamed(String oldName, String newFolderName, boolean needModifyFolder) {
            seen.add("renamed " + oldName + " " + newFolderName + " " + needModifyFolder);
        }

        @Override
        public void docRenamed(String bookId, String newTitle, boolean isFolder) {
            seen.add("doc " + bookId + " " + newTitle + " " + isFolder);
        }

        @Override
        public void showContinueReadTip(SimpleDocInfoEntity.DataBean body) {
            tip = body;
        }
    }

    private static FolderOperateResponse.DataEntity folderResult(String folderId, String newName) {
        FolderOperateResponse.DataEntity entity = new FolderOperateResponse.DataEntity();
        entity.folderId = folderId;
        entity.newName = newName;
        return entity;
    }

    @Test
    public void folderAddsAndRenamesReportTheirOwnKindAndNeedTheServersAnswer() {
        Calls calls = new Calls();
        FolderManager manager = new FolderManager(calls);

        new FolderAddCallback(manager, "Notes").onSuccess(200, folderResult("f-9", null));
        new FolderAddCallback(manager, "Empty").onSuccess(200, folderResult("", null));
        new FolderAddCallback(manager, "Notes").onError(30012, null);
        new FolderRenameCallback(manager, "Old", true).onSuccess(200, folderResult(null, "Server name"));
        new FolderRenameCallback(manager, "Old", true).onSuccess(200, folderResult(null, ""));
        new FolderRenameCallback(manager, "Old", false).onError(30013, null);

        List<String> expected = new ArrayList<>();
        expected.add("added f-9 Notes");
        expected.add("failed 30012 true");
        expected.add("renamed Old Server name true");
        expected.add("failed 30013 false");
        assertEquals(expected, calls.seen);
    }

    @Test
    public void aDocumentRenameCountsOnlyWithStatusCodeZeroWhileTheTabListens() {
        Calls calls = new Calls();
        FolderManager manager = new FolderManager(calls);

        new DocRenameCallback(manager, "doc-1", "Plan", false)
                .onSuccess(200, "{\"status\":{\"code\":0,\"msg\":\"\"}}");
        new DocRenameCallback(manager, "doc-2", "Taken", false)
                .onSuccess(200, "{\"status\":{\"code\":4001,\"msg\":\"name in use\"}}");
        new DocRenameCallback(manager, "doc-3", "Broken", false).onSuccess(200, "{}");
        manager.release();
        new DocRenameCallback(manager, "doc-4", "Late", true)
                .onSuccess(200, "{\"status\":{\"code\":0,\"msg\":\"\"}}");
        new FolderAddCallback(manager, "Late").onSuccess(200, folderResult("f-10", null));
        new CloudSpaceCallback(manager).onSuccess(200, new DefaultFolderInfoResponse.DataEntity());

        List<String> expected = new ArrayList<>();
        expected.add("doc doc-1 Plan false");
        assertEquals(expected, calls.seen);
    }

    @Test
    public void theContinueReadTipNeedsStatusCodeZero() {
        Calls calls = new Calls();
        DocInfoCallback callback = new DocInfoCallback(new FolderManager(calls));

        new DocInfoTask(callback, "{\"status\":{\"code\":1,\"msg\":\"no\"},\"data\":{\"docId\":\"d-1\"}}", 200).run();
        assertEquals(null, calls.tip);
        new DocInfoTask(callback, "{\"status\":{\"code\":0},\"data\":{\"docId\":\"d-2\",\"title\":\"Report\"}}", 200).run();
        assertEquals("d-2", calls.tip.docId);
        assertEquals("Report", calls.tip.title);
    }

    @Test
    public void theAiCreationTabIsStoredAndAnnouncedOnlyForIsShowOneOrItsTwoHidingCodes() {
        final List<Object> announced = new ArrayList<>();
        EventHandler handler = new EventHandler() {
            @Override
            public void onEvent(Event evt) {
                announced.add(evt.getData());
            }
        };
        EventDispatcher.getInstance().addEventHandler(221, handler);
        try {
            AigcTabCallback callback = new AigcTabCallback(new FolderManager(new Calls()));
            AiCreationResponse.DataEntity shown = new AiCreationResponse.DataEntity();
            shown.isShow = 1;
            callback.onSuccess(200, shown);
            ShadowLooper.idleMainLooper();
            assertTrue(PrefsStore.getInstance().getBoolean("key_aigc_data_lib_tab", false));

            callback.onError(500, null);
            ShadowLooper.idleMainLooper();
            assertTrue(PrefsStore.getInstance().getBoolean("key_aigc_data_lib_tab", false));

            callback.onError(200006, null);
            ShadowLooper.idleMainLooper();
            assertFalse(PrefsStore.getInstance().getBoolean("key_aigc_data_lib_tab", true));

            AiCreationResponse.DataEntity other = new AiCreationResponse.DataEntity();
            other.isShow = 2;
            callback.onSuccess(200, shown);
            callback.onSuccess(200, other);
            ShadowLooper.idleMainLooper();
            assertFalse(PrefsStore.getInstance().getBoolean("key_aigc_data_lib_tab", true));

            List<Object> expected = new ArrayList<>();
            expected.add(true);
            expected.add(false);
            expected.add(true);
            expected.add(false);
            assertEquals(expected, announced);
        } finally {
            EventDispatcher.getInstance().removeEventHandler(221, handler);
        }
    }
}
