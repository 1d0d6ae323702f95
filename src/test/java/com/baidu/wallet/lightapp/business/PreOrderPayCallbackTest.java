package com.baidu.wallet.lightapp.business;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The light app's pre-order pay answer, handed back from the pay router. */
@RunWith(RobolectricTestRunner.class)
public class PreOrderPayCallbackTest {

    @Test
    public void aResultWrittenAsTextReachesTheLightAppAsNotPaid() {
        List<String> answers = new ArrayList<>();
        PreOrderPayCallback callback = new PreOrderPayCallback(null, (code, data) -> answers.add(code + " " + data), "cb1");
        HashMap<String, Object> map = new HashMap<>();
        map.put("result", "{\"result\":\"0\",\"msg\":\"ok\"}");

        callback.onResult(0, map);

        assertEquals(List.of("1 {\"result\":\"0\",\"msg\":\"ok\"}"), answers);
    }
}
