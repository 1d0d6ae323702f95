package service.web.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** What a page's prompt() gets back from the bridge. */
@RunWith(RobolectricTestRunner.class)
public class AgentWebChromeClientTest {

    /** Like the WebView, the page receives the first answer only. */
    private static String prompt(String message, List<String> answers) {
        JsResult.ResultReceiver receiver = r -> answers.add(((JsPromptResult) r).getStringResult());
        new AgentWebChromeClient().onJsPrompt(null, "https://example.test/", message, "", new JsPromptResult(receiver));
        return answers.isEmpty() ? "none" : answers.get(0);
    }

    @Test
    public void aSyncRequestAfterAnAsyncOneInTheSameArrayAnswersThePrompt() {
        List<String> answers = new ArrayList<>();
        String answer = prompt("[{\"handler\":\"Storage\",\"action\":\"setValueByKey\",\"msgType\":\"async\",\"params\":{\"name\":\"k\",\"value\":\"v\"}},"
                + "{\"handler\":\"Storage\",\"action\":\"getValueByKey\",\"msgType\":\"sync\",\"params\":{\"name\":\"k\"}}]", answers);

        assertEquals("v", JSON.parseObject(answer).getString("value"));
        assertEquals(1, answers.size());
    }

    @Test
    public void anEmptyArrayStillAnswersThePrompt() {
        List<String> answers = new ArrayList<>();
        assertNull(prompt("[]", answers));
        assertEquals(1, answers.size());
    }
}
