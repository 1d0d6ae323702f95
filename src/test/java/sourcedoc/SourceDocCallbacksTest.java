package sourcedoc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.base.AiCheckBase;
import app.download.StatusCallback;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The answers behind the copy flow's verification code and the session records. */
@RunWith(RobolectricTestRunner.class)
public class SourceDocCallbacksTest {

    private final List<Object[]> successes = new ArrayList<>();
    private final List<Object[]> errors = new ArrayList<>();

    private final AiCheckBase receiver = new AiCheckBase() {
        @Override
        public void onSuccess(int code, Object data) {
            successes.add(new Object[] {code, data});
        }

        @Override
        public void onError(int code, Object data) {
            errors.add(new Object[] {code, data});
        }
    };

    @Test
    public void sessionAnswersAreSplitByTheirStatusCode() {
        SourceDocRequester.StatusForwarder forwarder = new SourceDocRequester.StatusForwarder(receiver);
        String ok = "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":[]}";
        forwarder.onSuccess(200, ok);
        forwarder.onSuccess(200, "{\"status\":{\"code\":7,\"msg\":\"too many\"}}");
        forwarder.onSuccess(200, "{\"data\":1}");
        forwarder.onSuccess(200, "{broken");
        forwarder.onFailure(500, "server");

        assertEquals(1, successes.size());
        assertArrayEquals(new Object[] {0, ok}, successes.get(0));
        assertEquals(4, errors.size());
        assertArrayEquals(new Object[] {7, "too many"}, errors.get(0));
        assertArrayEquals(new Object[] {-1, "{\"data\":1}"}, errors.get(1));
        assertEquals(-2, errors.get(2)[0]);
        assertArrayEquals(new Object[] {500, "server"}, errors.get(3));
    }

    @Test
    public void aCopyWithTheCodeDoneWithoutItsIdIsReportedOnce() {
        String body = "{\"status\":{\"code\":0}}";
        new CopyDocResultCallback(new SourceDocCopyPresenter(), receiver, "doc-6").onSuccess(200, body);

        assertEquals(1, successes.size());
        assertArrayEquals(new Object[] {200, body}, successes.get(0));
        assertEquals(0, errors.size());
    }

    @Test
    public void aVerificationCodeComesAsItsImageThenItsText() {
        VerifyCodeCallback callback = new VerifyCodeCallback(new SourceDocCopyPresenter(), receiver);
        callback.onSuccess(200, "{\"imgurl\":\"https://img.example/v.png\",\"vcode_str\":\"abc\"}");
        callback.onSuccess(200, "{\"imgurl\":\"https://img.example/v.png\"}");
        callback.onSuccess(200, "[1,");

        assertEquals(1, successes.size());
        assertEquals(1, successes.get(0)[0]);
        assertArrayEquals(new String[] {"https://img.example/v.png", "abc"}, (String[]) successes.get(0)[1]);
        assertEquals(2, errors.size());
        assertArrayEquals(new Object[] {-1, -1}, errors.get(0));
        assertArrayEquals(new Object[] {200, "[1,"}, errors.get(1));
    }

    @Test
    public void aRejectedCodeIsAnErrorAndAnAcceptedOneReachesTheFirstCallerToo() {
        List<String> firstCaller = new ArrayList<>();
        StatusCallback original = new StatusCallback() {
            @Override
            public void onSuccess(int code, String result) {
                firstCaller.add(result);
            }
        };
        SourceDocCopyPresenter presenter = new SourceDocCopyPresenter();
        ResultForwardCallback retry = new ResultForwardCallback(presenter, presenter.wrapCallback(receiver, original));

        retry.onSuccess(200, "{\"status\":{\"code\":-44}}");
        assertArrayEquals(new Object[] {-1, -1}, errors.get(0));
        assertEquals(0, firstCaller.size());

        String done = "{\"status\":{\"code\":0}}";
        retry.onSuccess(200, done);
        assertArrayEquals(new Object[] {200, done}, successes.get(0));
        assertEquals(1, firstCaller.size());
        assertEquals(done, firstCaller.get(0));

        retry.onFailure(404, "gone");
        assertArrayEquals(new Object[] {404, "gone"}, errors.get(1));
        assertEquals(1, firstCaller.size());
    }
}
