package com.baidu.chengpian.paywizardservicecomponent.strict.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pay.PayStatusPoller;
import pay.flow.PayResultListener;
import pay.flow.PayStatusListener;

/** How a pay check's answer is read, and how the result screen's poller acts on it. */
@RunWith(RobolectricTestRunner.class)
public class PayStatusCallbackTest {
    static class Answers implements PayStatusListener {
        final List<String> got = new ArrayList<>();

        @Override public void onPayStatus(PayStatusEntity entity) { got.add("status:" + entity.mData.mStatus); }
        @Override public void onErrorCode(int errorCode) { got.add("error:" + errorCode); }
    }

    static class Results implements PayResultListener<Object> {
        final List<String> got = new ArrayList<>();

        @Override public void paySuccess(long cost) { got.add("success"); }
        @Override public void payFailed(long cost) { got.add("failed"); }
    }

    private static List<String> read(String body) {
        Answers answers = new Answers();
        new PayStatusCallback(new PayStatusQuery("o1"), answers).onSuccess(200, body);
        return answers.got;
    }

    @Test
    public void answerWithCodeZeroCarriesTheOrderStatus() {
        assertEquals(List.of("status:1"), read("{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":{\"status\":1}}"));
    }

    @Test
    public void answerWithAnotherCodeReportsTheOrderStatusAsTheError() {
        assertEquals(List.of("error:3"), read("{\"status\":{\"code\":2,\"msg\":\"no\"},\"data\":{\"status\":3}}"));
    }

    @Test
    public void unreadableOrIncompleteAnswersAndFailuresReportMinusOne() {
        assertEquals(List.of("error:-1"), read("not json"));
        assertEquals(List.of("error:-1"), read("{\"data\":{\"status\":1}}"));
        Answers answers = new Answers();
        new PayStatusCallback(new PayStatusQuery("o1"), answers).onFailure(500, "");
        assertEquals(List.of("error:-1"), answers.got);
    }

    @Test
    public void pollerReportsSuccessOnlyForAPaidOrder() {
        Results results = new Results();
        PayStatusPoller poller = new PayStatusPoller(results, "o1");
        PayStatusEntity unpaid = new PayStatusEntity();
        unpaid.mData = new PayStatusEntity.DataEntity();
        unpaid.mData.mStatus = 0;
        poller.startTime = System.currentTimeMillis();
        poller.onPayStatus(unpaid);
        assertTrue(results.got.isEmpty());

        PayStatusEntity paid = new PayStatusEntity();
        paid.mData = new PayStatusEntity.DataEntity();
        paid.mData.mStatus = 1;
        poller.onPayStatus(paid);
        assertEquals(List.of("success"), results.got);
    }

    @Test
    public void pollerAnsweringAfterThirtySecondsReportsFailure() {
        Results results = new Results();
        PayStatusPoller poller = new PayStatusPoller(results, "o1");
        poller.startTime = System.currentTimeMillis() - 30001;
        poller.onErrorCode(-1);
        assertEquals(List.of("failed"), results.got);
    }
}
