package com.baidu.chengpian.mydocument.online.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import account.AccountManager;
import account.DefaultAccountServices;
import com.baidu.chengpian.uniformcomponent.database.ViewHistoryDBModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.bean.AudioHistoryEntity;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import history.ViewHistoryManager;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import query.DbManager;
import testsupport.LocalApiServer;

/**
 * The account's lists (collections, recent reading, audio history) as their presenters load them:
 * from the app's server, here a local one, and from the reads stored on this device.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountListsTest {

    private LocalApiServer server;
    private final Map<String, String> answers = new HashMap<>();
    private AccountManager.Services host;

    @Before
    public void startServer() throws Exception {
        server = new LocalApiServer(path -> answers.getOrDefault(path, "{\"status\":{\"code\":1}}"));
        DbManager.delete(ViewHistoryDBModel.class).executeUpdateDelete();
        host = AccountManager.getInstance().getServices();
    }

    @After
    public void stopServer() {
        SapiAccountManager.getInstance().logout();
        AccountManager.getInstance().setServices(host);
        server.close();
    }

    private void signIn() {
        AccountManager.getInstance().setServices(new DefaultAccountServices());
        SapiAccount account = new SapiAccount();
        account.uid = "30001";
        account.bduss = "bduss-30001";
        assertTrue(SapiAccountManager.getInstance().validate(account));
    }

    /** A page stand-in that keeps what its presenter hands to refreshAdapterData. */
    @SuppressWarnings("unchecked")
    private static <T> T view(Class<T> type, List<Object> shown) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if ("refreshAdapterData".equals(method.getName())) {
                shown.add(args[0]);
            }
            Class<?> result = method.getReturnType();
            return result == boolean.class ? false : result == int.class ? 0 : null;
        });
    }

    private static List<?> waitFor(List<Object> shown) throws InterruptedException {
        for (int i = 0; i < 500 && shown.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, shown.size());
        return (List<?>) shown.get(0);
    }

    private static void read(String wkId, String title, long time) {
        ViewHistoryDBModel model = new ViewHistoryDBModel();
        model.mWkId = wkId;
        model.mTitle = title;
        model.mExtName = "pdf";
        model.mReadintTime = time;
        ViewHistoryManager.getInstance().addReadHistory(model);
    }

    private static List<String> titles(List<?> items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) {
            titles.add(item instanceof WenkuBookItem ? ((WenkuBookItem) item).mBook.mTitle : ((AudioHistoryEntity) item).mTitle);
        }
        return titles;
    }

    @Test
    public void theCollectionListShowsTheDocumentsTheServerSent() throws Exception {
        answers.put("/user/api/mycollection", "{\"status\":{\"code\":0},\"data\":{\"total\":2,\"list\":["
                + "{\"doc_id\":\"c1\",\"title\":\"Algebra notes\",\"type\":\"7\"},"
                + "{\"doc_id\":\"c2\",\"title\":\"Physics plan\",\"type\":\"4\"}]}}");
        signIn();
        List<Object> shown = new ArrayList<>();
        MyDocCollectPresenter presenter = new MyDocCollectPresenter(view(CourseView.class, shown));
        presenter.loadMoreData();

        List<?> items = waitFor(shown);
        assertEquals(List.of("Algebra notes", "Physics plan"), titles(items));
        assertEquals("c1", ((WenkuBookItem) items.get(0)).mBook.mWkId);
        String asked = server.asked().get(0);
        assertTrue(asked, asked.startsWith("/user/api/mycollection?"));
        assertTrue(asked, asked.contains("pn=0") && asked.contains("rn=20"));
    }

    @Test
    public void theImportListShowsTheImportsTheServerSent() throws Exception {
        answers.put("/user/api/myimport", "{\"status\":{\"code\":0},\"data\":{\"total\":2,\"list\":["
                + "{\"doc_id\":\"i1\",\"title\":\"Imported slides\",\"type\":\"3\"},"
                + "{\"doc_id\":\"i2\",\"title\":\"Imported sheet\",\"type\":\"2\"}]}}");
        signIn();
        List<Object> shown = new ArrayList<>();
        new MyImportPresenter(view(DocContractView.class, shown)).loadMoreData();

        assertEquals(List.of("Imported slides", "Imported sheet"), titles(waitFor(shown)));
        String asked = server.asked().get(0);
        assertTrue(asked, asked.contains("pn=0") && asked.contains("rn="));
    }

    @Test
    public void signedInRecentReadingAddsTheServersHistory() throws Exception {
        answers.put("/user/interface/jiaoyusession", "{\"status\":{\"code\":0},\"data\":{\"total\":2,\"list\":["
                + "{\"doc_id\":\"s1\",\"title\":\"Server older\",\"type\":\"1\",\"time\":\"1500\"},"
                + "{\"doc_id\":\"s2\",\"title\":\"Server oldest\",\"type\":\"1\",\"time\":\"3\"}]}}");
        read("d1", "Stored", 2000000L);
        signIn();
        List<Object> shown = new ArrayList<>();
        new MyDocRecentPresenter(view(CorpusView.class, shown)).start();

        // Server times are in seconds: 1500 s and 3 s against the stored read at 2000 s.
        assertEquals(List.of("Stored", "Server older", "Server oldest"), titles(waitFor(shown)));
        assertTrue(server.asked().get(0), server.asked().get(0).contains("action=getlist"));
    }

    @Test
    public void theAudioHistoryShowsTheAudioTheServerSent() throws Exception {
        answers.put("/user/interface/mediamergesession", "{\"status\":{\"code\":0},\"data\":{\"total\":2,\"audioList\":["
                + "{\"courseHstrId\":\"a1\",\"title\":\"Listening 1\",\"na_current_price\":\"990\",\"video_counts\":12},"
                + "{\"courseHstrId\":\"a2\",\"title\":\"Listening 2\",\"na_current_price\":\"0\",\"video_counts\":3}]}}");
        signIn();
        List<Object> shown = new ArrayList<>();
        new RecentAudioPresenter(view(CorpusView.class, shown)).loadMoreData();

        List<?> items = waitFor(shown);
        assertEquals(List.of("Listening 1", "Listening 2"), titles(items));
        assertEquals(990, ((AudioHistoryEntity) items.get(0)).mPrice);
        assertEquals(12, ((AudioHistoryEntity) items.get(0)).mCounts);
    }
}
