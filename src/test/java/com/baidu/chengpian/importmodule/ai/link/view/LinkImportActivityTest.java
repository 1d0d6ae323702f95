package com.baidu.chengpian.importmodule.ai.link.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.account.ServiceRegistry;
import app.config3.ApiConfig;
import com.baidu.chengpian.R;
import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiAccountManager;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The link import page, opened by the import router the way the tools page opens it. */
@RunWith(RobolectricTestRunner.class)
public class LinkImportActivityTest {

    private LinkImportActivity openFromRouter() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceRegistry.getInstance().getDownloadManager().requestLocation(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LinkImportActivity.class.getName(), next.getComponent().getClassName());
        LinkImportActivity activity = Robolectric.buildActivity(LinkImportActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void routerOpensThePageWithDefaultTitleAndDisabledOk() {
        LinkImportActivity activity = openFromRouter();
        TextView title = activity.findViewById(com.baidu.chengpian.uniformcomponent.R.id.title);
        assertEquals("链接收藏", title.getText().toString());
        assertFalse(activity.okButton.isEnabled());
        activity.findViewById(com.baidu.chengpian.uniformcomponent.R.id.backbutton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clipboardUrlIsPrefilledOnceAndEnablesOk() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.example.com/a"));
        LinkImportActivity first = openFromRouter();
        assertEquals("https://www.example.com/a", first.inputEditText.getText().toString());
        assertTrue(first.okButton.isEnabled());

        // The same clipboard link is not filled in a second time.
        LinkImportActivity second = openFromRouter();
        assertEquals("", second.inputEditText.getText().toString());
    }

    @Test
    public void textThatIsNoUrlIsRejectedAndClearedOnOk() {
        LinkImportActivity activity = openFromRouter();
        activity.inputEditText.setText("not a link");
        assertTrue(activity.okButton.isEnabled());
        activity.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.inputEditText.getText().toString());
        assertFalse(activity.okButton.isEnabled());
        assertTrue(activity.emptyInputHinted);
    }

    @Test
    public void validUrlWhileSignedOutWaitsForLogin() {
        LinkImportActivity activity = openFromRouter();
        activity.inputEditText.setText("https://www.example.com/doc");
        activity.okButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.example.com/doc", activity.pendingUrl);
    }

    @Test
    public void typedUrlWhileSignedInIsSentToTheLinkImportAndItsAnswerShown() throws Exception {
        AtomicReference<String> asked = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            asked.set(exchange.getRequestURI().getPath() + " "
                    + URLDecoder.decode(new String(body, StandardCharsets.UTF_8), "UTF-8"));
            byte[] answer = "{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"msg\":\"链接已保存，正在转为文档\",\"submit_status\":true}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String host = ApiConfig.ApiEndpoints.appcpHost;
        ApiConfig.ApiEndpoints.appcpHost = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        SapiAccount account = new SapiAccount();
        account.uid = "10086";
        account.bduss = "bduss-10086";
        try {
            assertTrue(SapiAccountManager.getInstance().validate(account));
            LinkImportActivity activity = openFromRouter();
            activity.inputEditText.setText("https://www.example.com/doc?id=7&p=2");
            ShadowToast.reset();
            activity.okButton.performClick();
            for (int i = 0; i < 100 && ShadowToast.shownToastCount() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(asked.get(), asked.get().startsWith("/naapi/api/urltodoc "));
            assertTrue(asked.get(), asked.get().contains("url=https://www.example.com/doc?id=7&p=2"));
            assertEquals("链接已保存，正在转为文档", ((TextView) ShadowToast.getLatestToast().getView()
                    .findViewById(com.baidu.chengpian.uniformcomponent.R.id.tv_message_toast)).getText().toString());
        } finally {
            SapiAccountManager.getInstance().logout();
            ApiConfig.ApiEndpoints.appcpHost = host;
            server.stop(0);
        }
    }
}
