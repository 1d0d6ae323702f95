package com.baidu.chengpian.h5module.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.chengpian.uniformcomponent.model.bean.AiFuncLimitEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.SugListEntity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The AI chat page's answers: the use limits and the suggestion list. */
@RunWith(RobolectricTestRunner.class)
public class AiChatPresenterTest {
    private static final class Result {
        final boolean success;
        final AiFuncLimitEntity.DataBean data;

        Result(boolean success, AiFuncLimitEntity.DataBean data) {
            this.success = success;
            this.data = data;
        }
    }

    @Test
    public void limitsCountOnlyWithStatusZeroAndEveryOtherAnswerIsAFailure() {
        List<Result> results = new ArrayList<>();
        AiFuncLimitCallback callback = new AiFuncLimitCallback(new AiChatPresenter(),
                (ok, data) -> results.add(new Result(ok, data)));

        callback.onSuccess(200, "{\"status\":{\"code\":0},\"data\":{\"limit\":5,\"able\":2,\"toast\":\"Two left\"}}");
        assertEquals(1, results.size());
        assertTrue(results.get(0).success);
        assertEquals(5, results.get(0).data.limit);
        assertEquals(2, results.get(0).data.able);
        assertEquals("Two left", results.get(0).data.toast);

        callback.onSuccess(200, "{\"status\":{\"code\":3},\"data\":{\"limit\":5}}");
        callback.onSuccess(200, "{\"data\":{\"limit\":5}}");
        callback.onSuccess(200, "not json");
        callback.onFailure(500, "");
        assertEquals(5, results.size());
        for (int i = 1; i < results.size(); i++) {
            assertFalse(results.get(i).success);
            assertNull(results.get(i).data);
        }

        // A non-200 code given to onSuccess is not an answer at all.
        callback.onSuccess(204, "{\"status\":{\"code\":0},\"data\":{\"limit\":5}}");
        assertEquals(5, results.size());
    }

    @Test
    public void suggestionsReachThePageOnlyWithStatusZeroAndData() {
        List<SugListEntity.DataBean> results = new ArrayList<>();
        SugDataCallback callback = new SugDataCallback(new AiChatPresenter(), results::add);

        callback.onSuccess(200, "{\"status\":{\"code\":0},\"data\":{\"showSugConf\":{\"isSearchShowSug\":true,"
                + "\"showSugCount\":3},\"suggest\":[{},{}]}}");
        assertEquals(1, results.size());
        assertTrue(results.get(0).showSugConf.isSearchShowSug);
        assertFalse(results.get(0).showSugConf.isUploadShowSug);
        assertEquals(3, results.get(0).showSugConf.showSugCount);
        assertEquals(2, results.get(0).suggest.size());
        assertNull(results.get(0).skillList);

        callback.onSuccess(200, "{\"status\":{\"code\":0}}");
        callback.onSuccess(200, "{\"status\":{\"code\":1},\"data\":{}}");
        callback.onSuccess(200, "{\"data\":{}}");
        callback.onSuccess(200, "[1,2");
        callback.onSuccess(302, "{\"status\":{\"code\":0},\"data\":{}}");
        callback.onFailure(500, "");
        assertEquals(1, results.size());
    }
}
