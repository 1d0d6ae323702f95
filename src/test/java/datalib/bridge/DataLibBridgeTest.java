package datalib.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ReaderServices.PreferenceHelper;
import account.AccountManager;
import account.DefaultAccountServices;
import android.app.Application;
import app.account.ServiceRegistry;
import app.util5.PrefsStore;
import com.baidu.chengpian.bdreader.ui.widget.BDReaderSelectFlowBar$FolderUpdateTask;
import com.baidu.datalib.tab.view.WkDataLibTabFragment;
import com.baidu.datalib.tab.view.WkDataLibTabItemFragment;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import docmanager.DocManager;
import java.lang.reflect.Field;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data library's red dots and guide bubbles: what marks them in the store and what clears them. */
@RunWith(RobolectricTestRunner.class)
public class DataLibBridgeTest {

    private static final String BUBBLE = "key_data_lib_down_action_guide_bubble_";

    @Before
    public void clearTheStore() {
        // The store is one instance for the whole run, so each case starts from cleared flags.
        String[] flags = {"key_data_lib_doc_browsed", "key_data_lib_doc_collected", "key_data_lib_doc_downloaded",
                "key_data_lib_doc_folder_updated", "key_data_lib_edit_doc_updated", "key_data_lib_media_browsed",
                "key_data_lib_media_collected", "key_data_lib_bottom_bar_dot", BUBBLE + "pdf", BUBBLE + "word"};
        for (String flag : flags) {
            PrefsStore.getInstance().saveBoolean(flag, false);
        }
        PrefsStore.getInstance().saveInt(BUBBLE + "pdf_times", 0);
        PrefsStore.getInstance().saveInt(BUBBLE + "_times", 0);
    }

    @Test
    public void aGuideBubbleIsMarkedAndCountedPerAction() {
        DataLibBridge bridge = new DataLibBridge();
        bridge.notifyChanged("");
        assertFalse(PrefsStore.getInstance().getBoolean(BUBBLE, false));
        assertEquals(0, PrefsStore.getInstance().getInt(BUBBLE + "_times", 0));

        bridge.notifyChanged("pdf");
        bridge.notifyChanged("pdf");
        assertTrue(PrefsStore.getInstance().getBoolean(BUBBLE + "pdf", false));
        assertEquals(2, PrefsStore.getInstance().getInt(BUBBLE + "pdf_times", 0));
        assertFalse(PrefsStore.getInstance().getBoolean(BUBBLE + "word", false));
    }

    @Test
    public void collectingADocumentLightsTheCollectAndFolderDots() {
        // The app's start hands the action handler to the registry; collecting tells it "collect".
        assertTrue(ServiceRegistry.getInstance().getActionHandler() instanceof DataLibBridge);
        int collects = PrefsStore.getInstance().getInt(BUBBLE + "collect_times", 0);
        DocManager.getInstance().updateCollectFlags();

        new WkDataLibTabFragment().showDataLibDot();
        assertTrue(WkDataLibTabFragment.isDataLibDocCollected);
        assertTrue(WkDataLibTabFragment.isDataLibDocFolderUpdated);
        assertFalse(WkDataLibTabFragment.isDataLibDocBrowsed);
        assertFalse(WkDataLibTabFragment.isDataLibDocDownloaded);
        assertTrue(PrefsStore.getInstance().getBoolean("key_data_lib_bottom_bar_dot", false));
        assertEquals(collects + 1, PrefsStore.getInstance().getInt(BUBBLE + "collect_times", 0));
    }

    @Test
    public void openingATabClearsOnlyThatTabsDot() {
        new DataLibBridge().prepare();
        PrefsStore.getInstance().saveBoolean("key_data_lib_doc_browsed", true);
        PrefsStore.getInstance().saveBoolean("key_data_lib_media_collected", true);
        new WkDataLibTabFragment().showDataLibDot();
        assertTrue(WkDataLibTabFragment.isDataLibEditDocUpdated);

        WkDataLibTabItemFragment docs = new WkDataLibTabItemFragment();
        docs.pageType = WkDataLibTabItemFragment.ITEM_TYPE_DOC;
        docs.tabTitles = new String[]{"最近浏览", "最近编辑", "我的文件夹"};
        // Index 4 wraps round to the second title, the edited documents.
        docs.clearRedDotFlag(4);
        assertFalse(WkDataLibTabFragment.isDataLibEditDocUpdated);
        assertFalse(PrefsStore.getInstance().getBoolean("key_data_lib_edit_doc_updated", true));
        assertTrue(PrefsStore.getInstance().getBoolean("key_data_lib_doc_browsed", false));

        WkDataLibTabItemFragment media = new WkDataLibTabItemFragment();
        media.pageType = WkDataLibTabItemFragment.ITEM_TYPE_AV;
        media.clearRedDotFlag(1);
        assertFalse(PrefsStore.getInstance().getBoolean("key_data_lib_media_collected", true));
        assertFalse(WkDataLibTabFragment.isDataLibMediaCollected);
        assertTrue(PrefsStore.getInstance().getBoolean("key_data_lib_doc_browsed", false));
    }

    @Test
    public void aFolderAddedInTheReaderLightsTheLibrarysFolderDot() throws Exception {
        // The reader writes the flags through its settings helper and the library reads them from
        // its store, so both must open the same file. Both cache the preferences of the first
        // application they met, which under the test runner may be an earlier test's: open both
        // afresh on this test's application.
        Application app = RuntimeEnvironment.getApplication();
        Field helperContext = PreferenceHelper.class.getDeclaredField("appContext");
        helperContext.setAccessible(true);
        helperContext.set(null, app);
        Field helpers = PreferenceHelper.class.getDeclaredField("INSTANCES");
        helpers.setAccessible(true);
        ((Map<?, ?>) helpers.get(null)).clear();
        PrefsStore.instance = null;
        PrefsStore.getInstance(app);

        // Signed in through the app's own account services (a test may have left other ones).
        AccountManager.Services host = AccountManager.getInstance().getServices();
        AccountManager.getInstance().setServices(new DefaultAccountServices());
        SapiAccount account = new SapiAccount();
        account.uid = "20001";
        account.bduss = "bduss-20001";
        assertTrue(SapiAccountManager.getInstance().validate(account));
        try {
            new BDReaderSelectFlowBar$FolderUpdateTask(null).call();
        } finally {
            SapiAccountManager.getInstance().logout();
            AccountManager.getInstance().setServices(host);
        }

        new WkDataLibTabFragment().showDataLibDot();
        assertTrue(WkDataLibTabFragment.isDataLibDocFolderUpdated);
        assertFalse(WkDataLibTabFragment.isDataLibDocBrowsed);
        assertTrue(PrefsStore.getInstance().getBoolean("key_data_lib_bottom_bar_dot", false));
    }
}
