package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import app.commondialog.UrlRouter;
import app.h5.H5Navigator;
import app.util5.PrefsStore;
import com.baidu.chengpian.h5module.hades.view.activity.CommonHadesH5Activity;
import com.baidu.chengpian.h5module.hades.bridge.WenkuBridge;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import sourcedoc.RouteInfo;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stats2.ProtocolManager;
import stats2.ResultCallback;

import static org.robolectric.Shadows.shadowOf;

/** What the app's host provider hands the H5 pages from its stores. */
@RunWith(RobolectricTestRunner.class)
public class WenkuHostImplTest {
    private static final String USER_INFO = "{\"data\":{\"uid\":\"10086\",\"username\":\"reader\"}}";

    @After
    public void signOut() {
        SapiAccountManager.getInstance().logout();
        UrlRouter.getInstance().pendingRoute = null;
        PrefsStore.getInstance().removeWenku("na_user_info_config");
        PrefsStore.getInstance().removeWenku("na_small_flow_config");
    }

    private static String userInfo() {
        return WenkuBridge.getNAUserInfo("getNAUserInfo", true, "", "", null, null);
    }

    @Test
    public void theStoredUserInfoReachesThePageOnlyWhileSignedIn() {
        PrefsStore.getInstance().commitString("na_user_info_config", USER_INFO);
        assertEquals("{\"errormsg\":\"not login error\"}", userInfo());
        // Asked while signed out, the host drops the stored info.
        assertEquals("", PrefsStore.getInstance().getString("na_user_info_config", ""));

        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        assertTrue(SapiAccountManager.getInstance().validate(account));
        PrefsStore.getInstance().commitString("na_user_info_config", USER_INFO);
        com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSON.parseObject(userInfo());
        assertEquals("10086", data.getString("uid"));
        assertEquals("reader", data.getString("username"));
    }

    @Test
    public void theStoredSmallFlowConfigReachesThePageWithTheSignInFlag() {
        PrefsStore.getInstance().commitString("na_small_flow_config", "{\"data\":{\"doc_tab\":\"b\"}}");
        com.alibaba.fastjson.JSONObject data = com.alibaba.fastjson.JSON.parseObject(
                WenkuBridge.getNASmallFlow("getNASmallFlow", true, "", "", null, null));
        assertEquals("b", data.getString("doc_tab"));
        assertEquals("0", data.getString("X-Sid-Type"));
    }

    /** Runs the main looper until the callback has answered. */
    private static Object[] await(AtomicReference<Object[]> answer) throws InterruptedException {
        for (int i = 0; i < 500 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer.get();
    }

    private static ResultCallback into(AtomicReference<Object[]> answer) {
        return new ResultCallback() {
            @Override
            public void onSuccess(int code, Object data) {
                answer.set(new Object[]{"success", code, data});
            }

            @Override
            public void onError(int code, Object data) {
                answer.set(new Object[]{"error", code, data});
            }
        };
    }

    @Test
    public void aDownloadedImageIsSavedAndItsPathAnswered() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        File source = new File(cache, "cover-source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File dir = new File(cache, "share");
        AtomicReference<Object[]> answer = new AtomicReference<>();
        ProtocolManager.getInstance().getHostProvider().downloadImage(
                source.getAbsolutePath(), dir.getAbsolutePath(), "share_cover.png", 0, 0, into(answer));
        Object[] result = await(answer);
        assertEquals("success", result[0]);
        File saved = new File(dir, "share_cover.png");
        // The share pages read the answer as the saved file's path.
        assertEquals(saved.getAbsolutePath(), (String) result[2]);
        assertTrue(saved.length() > 0);
    }

    @Test
    public void anImageThatCannotBeLoadedAnswersTheLoadError() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "share");
        AtomicReference<Object[]> answer = new AtomicReference<>();
        ProtocolManager.getInstance().getHostProvider().downloadImage(
                new File(dir, "missing.png").getAbsolutePath(), dir.getAbsolutePath(), "x.png", 10, 10, into(answer));
        Object[] result = await(answer);
        assertEquals("error", result[0]);
        assertEquals(-1, result[1]);
        assertTrue(!new File(dir, "x.png").exists());
    }

    @Test
    public void aRouteThatWaitsForSignInOnAnH5PageGoesOnOnceSignedIn() {
        H5Navigator.startCommonH5(RuntimeEnvironment.getApplication(), "Help centre", "https://example.com/help");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CommonHadesH5Activity page = Robolectric.buildActivity(CommonHadesH5Activity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(page).clearNextStartedActivities();

        RouteInfo route = new RouteInfo();
        route.type = 3;
        route.needLogin = true;
        route.params = new HashMap<>();
        route.params.put("url", "https://example.com/orders");
        // Signed out, the route opens the sign-in page (H5 pages' request code) and waits.
        assertTrue(UrlRouter.getInstance().doRouter(page, route));
        assertEquals(com.baidu.sapi2.activity.NewLoginActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        com.baidu.sapi2.views.newlogin.NALoginRouter.getInstance().release();

        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        assertTrue(SapiAccountManager.getInstance().validate(account));
        page.onLoginSuccess(52);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        String url = next.getStringExtra("url");
        assertTrue(url, url.startsWith("https://example.com/orders"));
    }
}
