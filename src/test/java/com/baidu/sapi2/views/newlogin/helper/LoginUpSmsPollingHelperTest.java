package com.baidu.sapi2.views.newlogin.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.baidu.sapi2.result.GetLoginUpSmsResult;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The upstream-SMS sign-in poll behind the "confirm sent" dialog: one request a second, at most ten,
 * then a failure; a reply with the XML ends it with success. Offline every request fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUpSmsPollingHelperTest {
    private static final class Events implements LoginUpSmsPollingHelper.OnLoginUpSmsPollListener {
        final List<String> seen = new ArrayList<>();

        @Override
        public void onStartPoll() {
            seen.add("start");
        }

        @Override
        public void onPollSuccess(String xml) {
            seen.add("success:" + xml);
        }

        @Override
        public void onPollFail() {
            seen.add("fail");
        }
    }

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static LoginUpSmsPollingHelper helper() {
        return new LoginUpSmsPollingHelper(RuntimeEnvironment.getApplication(), "13800000000", "token");
    }

    @Test
    public void failedRepliesArePolledTenTimesASecondApartThenTheFailureIsReportedOnce() {
        LoginUpSmsPollingHelper helper = helper();
        Events events = new Events();
        helper.startPolling(events);
        assertEquals(1, helper.getPollCount());
        advance(9_500);
        assertEquals(10, helper.getPollCount());
        assertTrue(helper.isPollActive());
        assertEquals(List.of("start"), events.seen);

        advance(600);
        assertFalse(helper.isPollActive());
        assertEquals(List.of("start", "fail"), events.seen);
        advance(5_000);
        assertEquals(10, helper.getPollCount());
        assertEquals(List.of("start", "fail"), events.seen);
    }

    @Test
    public void aSecondStartDuringThePollOnlyMovesTheReportsToTheNewListener() {
        LoginUpSmsPollingHelper helper = helper();
        Events first = new Events();
        Events second = new Events();
        helper.startPolling(first);
        advance(3_500);
        helper.startPolling(second);
        assertEquals(4, helper.getPollCount());
        advance(20_000);
        assertEquals(List.of("start"), first.seen);
        assertEquals(List.of("fail"), second.seen);
    }

    @Test
    public void stoppingEndsThePollWithoutAFailureAndLateRepliesAreIgnored() {
        LoginUpSmsPollingHelper helper = helper();
        Events events = new Events();
        helper.startPolling(events);
        advance(1_500);
        helper.stopPolling();
        advance(20_000);
        assertEquals(2, helper.getPollCount());
        assertEquals(List.of("start"), events.seen);
    }

    @Test
    public void onlyASuccessfulReplyWithXmlEndsThePollWithIt() throws Exception {
        LoginUpSmsPollingHelper helper = helper();
        Events events = new Events();
        helper.startPolling(events);
        PollResultCallback callback = new PollResultCallback(helper);

        GetLoginUpSmsResult noXml = new GetLoginUpSmsResult();
        noXml.setResultCode(0);
        noXml.dataJson = new JSONObject();
        callback.onSuccess(noXml);
        GetLoginUpSmsResult refused = new GetLoginUpSmsResult();
        refused.setResultCode(1);
        refused.dataJson = new JSONObject().put("xml", "<x/>");
        callback.onSuccess(refused);
        assertTrue(helper.isPollActive());

        GetLoginUpSmsResult answer = new GetLoginUpSmsResult();
        answer.setResultCode(0);
        answer.dataJson = new JSONObject().put("xml", "<sms>ok</sms>");
        callback.onSuccess(answer);
        assertFalse(helper.isPollActive());
        assertEquals(List.of("start", "success:<sms>ok</sms>"), events.seen);

        // The offline reply already queued and the polls the two empty replies scheduled change nothing.
        advance(20_000);
        assertEquals(1, helper.getPollCount());
        assertEquals(List.of("start", "success:<sms>ok</sms>"), events.seen);
    }
}
