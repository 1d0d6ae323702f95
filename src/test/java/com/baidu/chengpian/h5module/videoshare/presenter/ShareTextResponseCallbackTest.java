package com.baidu.chengpian.h5module.videoshare.presenter;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share text request: its listener hears every answer. */
@RunWith(RobolectricTestRunner.class)
public class ShareTextResponseCallbackTest {
    @Test
    public void aNon200AnswerTellsTheListenerItFailed() {
        List<Boolean> results = new ArrayList<>();
        ShareTextResponseCallback callback = new ShareTextResponseCallback(null, "d1", (result, data) -> results.add(result));
        callback.onSuccess(500, "");
        assertEquals(1, results.size());
        assertEquals(Boolean.FALSE, results.get(0));
    }
}
