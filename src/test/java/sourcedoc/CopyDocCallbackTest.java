package sourcedoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import app.account.PageNavigator;
import app.account.ServiceRegistry;
import app.account.UserServiceBridge;
import app.download.StatusCallback;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The convert submit's answers: a spam check holds the request, success records the copy. */
@RunWith(RobolectricTestRunner.class)
public class CopyDocCallbackTest {

    private final List<Object[]> calls = new ArrayList<>();
    private final List<String> reported = new ArrayList<>();
    private final List<Event> events = new ArrayList<>();
    private final EventHandler eventRecorder = events::add;
    private PageNavigator oldSettings;
    private UserServiceBridge oldShelf;

    private final StatusCallback callback = new StatusCallback() {
        @Override
        public void onSuccess(int code, String result) {
            reported.add(result);
        }
    };

    @SuppressWarnings("unchecked")
    private <T> T recorder(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(new Object[] {method.getName(), args});
            return null;
        });
    }

    @Before
    public void services() {
        oldSettings = ServiceRegistry.getInstance().getSettingsManager();
        oldShelf = ServiceRegistry.getInstance().getShelfManager();
        ServiceRegistry.getInstance().setSettingsManager(recorder(PageNavigator.class));
        ServiceRegistry.getInstance().setShelfManager(recorder(UserServiceBridge.class));
        EventDispatcher.getInstance().addEventHandler(201, eventRecorder);
    }

    @After
    public void restore() {
        ServiceRegistry.getInstance().setSettingsManager(oldSettings);
        ServiceRegistry.getInstance().setShelfManager(oldShelf);
        EventDispatcher.getInstance().removeEventHandler(201, eventRecorder);
    }

    private Object[] call(String name) {
        for (Object[] call : calls) {
            if (name.equals(call[0])) {
                return (Object[]) call[1];
            }
        }
        return null;
    }

    @Test
    public void aSpamAnswerHoldsTheRequestAndStartsTheCheckUntilTheTimeoutDropsIt() {
        Context context = RuntimeEnvironment.getApplication();
        SourceDocCopyPresenter presenter = new SourceDocCopyPresenter();
        SourceDocInfoEntity info = new SourceDocInfoEntity();
        new CopyDocCallback(presenter, context, "doc-1", info, "share", callback).onSuccess(200,
                "{\"status\":{\"code\":-43},\"data\":{\"spam_data\":{\"token\":\"t1\"}}}");

        assertSame(context, presenter.context);
        assertEquals("doc-1", presenter.copyDocument);
        assertSame(info, presenter.copyDocumentAfterCheck);
        assertEquals("share", presenter.docSource);
        assertSame(callback, presenter.callback);
        Object[] check = call("startSpamCheck");
        assertSame(context, check[0]);
        assertEquals("t1", ((Map<?, ?>) check[1]).get("token"));
        assertEquals(0, reported.size());

        // A failed check leaves the request waiting.
        EventDispatcher.getInstance().sendEvent(new Event(80, false));
        assertEquals("doc-1", presenter.copyDocument);

        // Ten seconds on, the request is dropped and the presenter no longer listens for the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(presenter.context);
        assertEquals("", presenter.copyDocument);
        assertNull(presenter.copyDocumentAfterCheck);
        assertEquals("", presenter.docSource);
        assertNull(presenter.callback);
        EventDispatcher.getInstance().sendEvent(new Event(80, true));
        assertEquals("", presenter.copyDocument);
        assertEquals(0, reported.size());
    }

    @Test
    public void aCheckAnswerWithoutSpamDataStillStartsTheCheck() {
        SourceDocCopyPresenter presenter = new SourceDocCopyPresenter();
        new CopyDocCallback(presenter, null, "doc-2", null, "share", callback).onSuccess(200,
                "{\"status\":{\"code\":212361},\"data\":[]}");

        Object[] check = call("startSpamCheck");
        assertNull(check[1]);
        assertEquals("doc-2", presenter.copyDocument);
        assertEquals(0, reported.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    @Test
    public void aDoneCopyIsReportedRecordedOnTheShelfAndAnnounced() {
        String body = "{\"status\":{\"code\":0},\"data\":{\"copy_doc_id\":\"copy-9\"}}";
        new CopyDocCallback(new SourceDocCopyPresenter(), null, "doc-3", null, "share", callback).onSuccess(200, body);

        assertEquals(1, reported.size());
        assertEquals(body, reported.get(0));
        Object[] added = call("addCopiedDoc");
        assertEquals("copy-9", added[0]);
        assertEquals("doc-3", added[1]);
        assertEquals(1, events.size());
        assertNull(call("startSpamCheck"));
    }

    @Test
    public void aDoneCopyWithoutItsIdIsReportedOnce() {
        String body = "{\"status\":{\"code\":0}}";
        new CopyDocCallback(new SourceDocCopyPresenter(), null, "doc-5", null, "share", callback).onSuccess(200, body);

        assertEquals(1, reported.size());
        assertEquals(body, reported.get(0));
        assertNull(call("addCopiedDoc"));
    }

    @Test
    public void theDailyLimitReportsNothingAndAnUnreadableBodyIsPassedOn() {
        new CopyDocCallback(new SourceDocCopyPresenter(), null, "doc-4", null, "share", callback).onSuccess(200,
                "{\"status\":{\"code\":210814}}");
        assertEquals(0, reported.size());
        assertNull(call("addCopiedDoc"));

        new CopyDocCallback(new SourceDocCopyPresenter(), null, "doc-4", null, "share", callback).onSuccess(200,
                "not json");
        assertEquals(1, reported.size());
        assertEquals("not json", reported.get(0));
        assertEquals(0, events.size());
    }
}
