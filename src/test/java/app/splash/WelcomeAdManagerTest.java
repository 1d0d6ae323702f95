package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.base.AiCheckBase;
import app.httpclient.HttpClientManager2;
import app.util5.PrefsStore;

import com.baidu.chengpian.splash.model.WelcomeDataResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The welcome screen's ad: shown from the answer cached at the previous start, refreshed for the next. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeAdManagerTest {
    static class Recorder extends AiCheckBase {
        final List<Object> results = new ArrayList<>();

        @Override
        public void onSuccess(int code, Object data) {
            results.add(data);
        }

        @Override
        public void onError(int code, Object data) {
            results.add("error");
        }
    }

    private OkHttpClient before;
    private String answer;

    private static String ad(long endOffset, String appVer) {
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + endOffset));
        return "{\"status\":{\"code\":0},\"data\":{\"ad\":{\"imageUrl\":\"https://img.example/ad.png\","
                + "\"endTime\":\"" + end + "\",\"appVer\":\"" + appVer + "\",\"showTime\":3}}}";
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.3.0";
        PrefsStore.getInstance().removeWenku("welcome_info");
        HttpClientManager2 http = HttpClientManager2.getInstance();
        before = http.mainClient;
        http.mainClient = new OkHttpClient.Builder().addInterceptor(chain ->
                new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                        .body(ResponseBody.create(answer, MediaType.parse("application/json"))).build()).build();
    }

    @After
    public void tearDown() {
        HttpClientManager2.getInstance().mainClient = before;
        PrefsStore.getInstance().removeWenku("welcome_info");
    }

    @Test
    public void firstStartShowsNoAdAndTheNextShowsTheOneFetchedMeanwhile() throws Exception {
        answer = ad(3600_000L, "5.0");
        Recorder first = new Recorder();
        new WelcomeAdManager().requestWelcomeAd(first);
        assertEquals("[error]", first.results.toString());
        for (int i = 0; i < 100 && PrefsStore.getInstance().getString("welcome_info", "").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(answer, PrefsStore.getInstance().getString("welcome_info", ""));

        Recorder next = new Recorder();
        new WelcomeAdManager().requestWelcomeAd(next);
        assertEquals(1, next.results.size());
        assertTrue(next.results.get(0) instanceof WelcomeDataResponse.DataBean.AdBean);
        assertEquals("https://img.example/ad.png", ((WelcomeDataResponse.DataBean.AdBean) next.results.get(0)).imageUrl);
    }

    @Test
    public void expiredAdOrOneForALaterAppVersionIsNotShownButOneForThisVersionIs() {
        answer = "";
        PrefsStore.getInstance().saveString("welcome_info", ad(-60_000L, "5.0"));
        Recorder expired = new Recorder();
        new WelcomeAdManager().requestWelcomeAd(expired);
        assertEquals("[error]", expired.results.toString());
        // An empty refresh answer keeps the cached one.
        new WelcomeSaveCallback(new WelcomeAdManager()).onSuccess(200, "");
        assertTrue(PrefsStore.getInstance().getString("welcome_info", "").contains("ad.png"));

        PrefsStore.getInstance().saveString("welcome_info", ad(3600_000L, "5.10"));
        Recorder later = new Recorder();
        new WelcomeAdManager().requestWelcomeAd(later);
        assertEquals("[error]", later.results.toString());

        // The app's own version (5.3.0) decides, so an ad for 5.3 or earlier is shown.
        PrefsStore.getInstance().saveString("welcome_info", ad(3600_000L, "5.3"));
        Recorder current = new Recorder();
        new WelcomeAdManager().requestWelcomeAd(current);
        assertEquals(1, current.results.size());
        assertTrue(current.results.get(0) instanceof WelcomeDataResponse.DataBean.AdBean);

        PrefsStore.getInstance().saveString("welcome_info", "{\"status\":{\"code\":1}}");
        Recorder failed = new Recorder();
        new WelcomeAdManager().requestWelcomeAd(failed);
        assertEquals("[error]", failed.results.toString());
    }
}
