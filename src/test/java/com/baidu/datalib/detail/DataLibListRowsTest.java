package com.baidu.datalib.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import account.AccountManager;
import account.DefaultAccountServices;
import app.account.ServiceRegistry;
import com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity.ImportBooksActivity;
import com.baidu.chengpian.sso.service.WKBosUploadService;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.datalib.detail.download.WkDataLibMyDownloadActivity;
import com.baidu.datalib.list.WkDataLibIndependentActivity;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import services.ServiceLocator;
import testsupport.LocalApiServer;

/**
 * The data library's document lists as a signed-in user opens them: each page asks the server
 * (here a local one) for its list and shows a row with the title of every document answered.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLibListRowsTest {
    private static final String TWO_DOCS = "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"total\":2,\"list\":["
            + "{\"doc_id\":\"d1\",\"title\":\"高等数学笔记\",\"type\":\"1\",\"doc_status\":\"1\",\"main_status\":\"3\"},"
            + "{\"doc_id\":\"d2\",\"title\":\"英语四级词汇\",\"type\":\"8\",\"doc_status\":\"1\",\"main_status\":\"3\"}]}}";

    private LocalApiServer server;
    private AccountManager.Services host;
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void start() throws Exception {
        server = new LocalApiServer(path -> answers.getOrDefault(path, "{\"status\":{\"code\":1}}"));
        host = AccountManager.getInstance().getServices();
        AccountManager.getInstance().setServices(new DefaultAccountServices());
        SapiAccount account = new SapiAccount();
        account.uid = "30001";
        account.bduss = "bduss-30001";
        assertTrue(SapiAccountManager.getInstance().validate(account));
    }

    @After
    public void stop() {
        WKBosUploadService.mUploadPathList.clear();
        SapiAccountManager.getInstance().logout();
        AccountManager.getInstance().setServices(host);
        server.close();
    }

    @Test
    public void myCollectionShowsBothDocuments() throws Exception {
        answers.put("/user/api/mydownload", TWO_DOCS);
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getActionHandler().openMyCollection(start);
        WkDataLibFolderDetailActivity page = Robolectric.buildActivity(WkDataLibFolderDetailActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();

        assertShown(page, "高等数学笔记", "英语四级词汇");
        assertTrue(server.paths().contains("/user/api/mydownload"));
        assertEquals("我的收藏", page.navBar.titleView.getText().toString());
    }

    @Test
    public void myDownloadsShowBothDocuments() throws Exception {
        answers.put("/user/api/mydownload", TWO_DOCS);
        Activity start = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceLocator.getInstance().getLocalEntranceService().openLocalEntrance(start, "entry");
        WkDataLibMyDownloadActivity page = Robolectric.buildActivity(WkDataLibMyDownloadActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();

        assertShown(page, "高等数学笔记", "英语四级词汇");
        assertTrue(server.paths().contains("/user/api/mydownload"));
    }

    @Test
    public void myUploadsShowThePendingUploadAndBothUploadedDocuments() throws Exception {
        answers.put("/doc/submit/napreviewfile", "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"repeat_info\":{\"status\":1}}}");
        answers.put("/user/api/namyimport", TWO_DOCS);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "读书笔记.txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));
        Bundle extras = new Bundle();
        extras.putParcelable("key_folder", new WenkuFolder("我的导入", "u1", "0"));
        extras.putInt("from_resource", ImportBooksActivity.IMPORT_FROM_UPLOAD_LOCAL);
        ImportBooksActivity importPage = Robolectric.buildActivity(ImportBooksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImportBooksActivity.class).putExtras(extras)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        importPage.dealLocalFile("读书笔记", "5", "txt", file.getPath());
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        WkDataLibFolderDetailActivity page = Robolectric.buildActivity(WkDataLibFolderDetailActivity.class, next)
                .setup().get();

        assertShown(page, "读书笔记", "上传成功，正在转码", "高等数学笔记", "英语四级词汇");
        assertTrue(server.paths().contains("/user/api/namyimport"));
        assertEquals("我的上传", page.navBar.titleView.getText().toString());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void theDataLibraryPageShowsBothFolders() throws Exception {
        answers.put("/naapi/folder/folderlist", "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"total\":2,\"timeStamp\":\"1\",\"list\":["
                + "{\"folderId\":\"f1\",\"folderName\":\"考研资料\",\"docNum\":\"3\",\"updateTime\":\"1700000000\"},"
                + "{\"folderId\":\"f2\",\"folderName\":\"工作文档\",\"docNum\":\"5\",\"updateTime\":\"1700000100\"}]}}");
        WkDataLibIndependentActivity page = Robolectric.buildActivity(WkDataLibIndependentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WkDataLibIndependentActivity.class)).setup().get();

        assertShown(page, "考研资料", "工作文档", "3篇", "5篇");
        assertTrue(server.paths().contains("/naapi/folder/folderlist"));
    }

    private static void assertShown(Activity page, String... titles) throws InterruptedException {
        View root = page.getWindow().getDecorView();
        for (int i = 0; i < 300 && !showsAll(root, titles); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (String title : titles) {
            assertTrue(title, shows(root, title));
        }
    }

    private static boolean showsAll(View root, String... titles) {
        for (String title : titles) {
            if (!shows(root, title)) {
                return false;
            }
        }
        return true;
    }

    /** A shown TextView with this text, laid out with room for it. */
    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.getWidth() > 0 && view.getHeight() > 0;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
