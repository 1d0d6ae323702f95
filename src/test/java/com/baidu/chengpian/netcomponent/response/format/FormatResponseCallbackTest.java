package com.baidu.chengpian.netcomponent.response.format;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a reply in the common envelope reaches the callback the requests give. */
@RunWith(RobolectricTestRunner.class)
public class FormatResponseCallbackTest {
    public static class Item {
        public String name;
        public int count;
    }

    static class Recorder extends FormatResponseCallback<Item> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onDataReceived(Item item) {
            calls.add("data:" + item.name + "/" + item.count);
        }

        @Override
        public void onFailure(int code, String msg) {
            calls.add("fail:" + code + ":" + msg);
        }
    }

    @Test
    public void dataOfASuccessfulReplyReachesTheCallbackAsItsType() {
        Recorder recorder = new Recorder();
        recorder.onSuccess(200, "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":{\"name\":\"a\",\"count\":3}}");
        assertEquals("[data:a/3]", recorder.calls.toString());
    }

    @Test
    public void aBusinessErrorFailsWithTheServersCodeUnlessTheCallbackTakesIt() {
        String reply = "{\"status\":{\"code\":40001,\"msg\":\"no right\"},\"data\":null}";
        Recorder plain = new Recorder();
        plain.onSuccess(200, reply);
        assertEquals("[fail:40001:no right]", plain.calls.toString());

        List<String> calls = new ArrayList<>();
        FormatResponseCallback<Item> taking = new FormatResponseCallback<Item>() {
            @Override
            public void onDataReceived(Item item) {
                calls.add("data");
            }

            @Override
            public boolean handleBusinessError(int code, String msg) {
                calls.add("business:" + code);
                return true;
            }

            @Override
            public void onFailure(int code, String msg) {
                calls.add("fail:" + code);
            }
        };
        taking.onSuccess(200, reply);
        assertEquals("[business:40001]", calls.toString());
    }

    @Test
    public void anEmptyOrNonOkReplyOrOneWithoutStatusFailsWithTheHttpCode() {
        Recorder recorder = new Recorder();
        recorder.onSuccess(200, "");
        recorder.onSuccess(500, "{\"status\":{\"code\":0}}");
        recorder.onSuccess(200, "{\"data\":{\"name\":\"a\"}}");
        assertEquals(3, recorder.calls.size());
        assertEquals("fail:200:response\u6570\u636e\u4e3a\u7a7a\u6216\u7f51\u7edc\u9519\u8bef", recorder.calls.get(0));
        assertEquals(true, recorder.calls.get(1).startsWith("fail:500:"));
        assertEquals("fail:200:\u6570\u636e\u89e3\u6790\u5931\u8d25", recorder.calls.get(2));
    }
}
