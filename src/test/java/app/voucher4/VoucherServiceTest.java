package app.voucher4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.callback3.ResultCallback;
import app.httpclient.HttpClientManager2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import voucher2.VoucherList;

/** The pay flow's voucher requests and how their answers reach the pay manager's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class VoucherServiceTest {
    static class Recorder implements ResultCallback {
        final List<String> calls = new ArrayList<>();
        Object message;

        @Override
        public void onMessage(int callId, Object object) {
            calls.add("message:" + callId);
            message = object;
        }

        @Override
        public void onResult(int callId, Object object) {
            calls.add("result:" + callId + ":" + object);
        }
    }

    private OkHttpClient before;
    private final AtomicReference<Request> sent = new AtomicReference<>();
    private String answer;

    @Before
    public void setUp() {
        HttpClientManager2 http = HttpClientManager2.getInstance();
        before = http.mainClient;
        http.mainClient = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.set(chain.request());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(answer, MediaType.parse("application/json"))).build();
        }).build();
    }

    @After
    public void tearDown() {
        HttpClientManager2.getInstance().mainClient = before;
    }

    private void settle(Recorder recorder) {
        for (int i = 0; i < 100 && recorder.calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final String VOUCHERS = "\"data\":{\"voucher_info\":[{\"title\":\"5 off\"},{\"title\":\"10 off\"}]}";

    @Test
    public void voucherListAnswerGivesTheVouchersWithTheOrderOfTheRequest() {
        answer = "{\"status\":{\"code\":0,\"msg\":\"ok\"}," + VOUCHERS + "}";
        Recorder recorder = new Recorder();
        new VoucherService().submit("goods-1", "3", "12.5", "order-9", "", recorder);
        settle(recorder);
        assertEquals("[message:0]", recorder.calls.toString());
        VoucherList list = (VoucherList) recorder.message;
        assertEquals(2, list.vouchers.size());
        assertEquals("goods-1", list.title);
        assertEquals("order-9", list.validity);
        assertEquals("goods-1", sent.get().url().queryParameter("goods_id"));
        assertEquals("1250", sent.get().url().queryParameter("goods_price"));
    }

    @Test
    public void voucherListAnswerWithAnErrorStatusIsAFailure() {
        answer = "{\"status\":{\"code\":110,\"msg\":\"busy\"}," + VOUCHERS + "}";
        Recorder recorder = new Recorder();
        new VoucherService().submit("goods-1", "3", "12.5", "order-9", "", recorder);
        settle(recorder);
        assertEquals("[result:-1:null]", recorder.calls.toString());
        assertNull(recorder.message);
    }

    @Test
    public void voucherListWithoutTheShopIdsAsksNothing() {
        answer = "{}";
        Recorder recorder = new Recorder();
        new VoucherService().submit("", "3", "12.5", "order-9", "", recorder);
        assertEquals("[result:-1:null]", recorder.calls.toString());
        assertNull(sent.get());
    }

    @Test
    public void sendAnswerPassesTheServersCodeAndMessageOnFailure() {
        answer = "{\"status\":{\"code\":7,\"msg\":\"limit\"}}";
        Recorder recorder = new Recorder();
        new VoucherService().addCallback(recorder);
        settle(recorder);
        assertEquals("[result:7:limit]", recorder.calls.toString());

        answer = "{\"status\":{\"code\":0,\"msg\":\"sent\"}}";
        Recorder ok = new Recorder();
        new VoucherService().addCallback(ok);
        settle(ok);
        assertEquals("[message:0]", ok.calls.toString());
        assertEquals("sent", ok.message);
    }
}
