package translate.model;

import static org.junit.Assert.assertEquals;

import app.base.AiCheckBase;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The batch translation's answer and its retries. */
@RunWith(RobolectricTestRunner.class)
public class BatchTranslateCallbackTest {

    @Test
    public void aHandlerThatThrowsOnEveryAnswerEndsInAnErrorAfterTheLastRetry() {
        TranslateDetailModel model = new TranslateDetailModel();
        final int[] errors = {0};
        AiCheckBase handler = new AiCheckBase() {
            @Override
            public void onSuccess(int code, Object data) {
                throw new IllegalStateException("handler fails");
            }

            @Override
            public void onError(int code, Object data) {
                errors[0]++;
            }
        };
        // The 15 retries before this one are spent: this answer's throwing handler is the last try.
        TranslateDetailModel.setRetryCount(model, 15);
        new BatchTranslateCallback(model, handler, new ArrayList<String>()).onSuccess(200, "{}");
        assertEquals(1, errors[0]);
        assertEquals(0, TranslateDetailModel.getRetryCount(model));
    }
}
