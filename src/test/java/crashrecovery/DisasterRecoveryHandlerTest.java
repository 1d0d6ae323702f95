package crashrecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.util5.PrefsStore;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.usercenter.setting.view.activity.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The crash handler's count of one crash repeating on the same page, and its clean-up at the
 * configured limit. The handler is called directly and never installed for the test JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class DisasterRecoveryHandlerTest {
    private final List<Throwable> handedOn = new ArrayList<>();

    @After
    public void reset() {
        WKConfig.getInstance().openText = null;
        PrefsStore store = PrefsStore.getInstance();
        store.removeWenku("key_disaster_recovery_max_count");
        store.removeWenku("key_disaster_recovery_statistics_period");
        store.removeWenku("key_disaster_recovery_same_crash_count");
        store.removeWenku("key_disaster_recovery_activity");
        store.removeWenku("key_disaster_recovery_stacktrace_hashcode");
    }

    private DisasterRecoveryHandler handler() {
        DisasterRecoveryHandler handler = new DisasterRecoveryHandler(RuntimeEnvironment.getApplication());
        handler.defaultHandler = (thread, ex) -> handedOn.add(ex);
        return handler;
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static int count() {
        return PrefsStore.getInstance().getInt("key_disaster_recovery_same_crash_count", -1);
    }

    @Test
    public void theSameCrashOnTheSamePageIsCountedAndAtTheLimitTheClipboardIsCleared() {
        PrefsStore.getInstance().commitInt("key_disaster_recovery_max_count", 2);
        PrefsStore.getInstance().commitBoolean("key_disaster_recovery_statistics_period", true);
        WKConfig.getInstance().openText = "0.0.1~*";
        Robolectric.buildActivity(SettingActivity.class).setup();
        clipboard().setPrimaryClip(ClipData.newPlainText("", "copied text"));
        DisasterRecoveryHandler handler = handler();
        IllegalStateException crash = new IllegalStateException("broken page");

        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(1, count());
        assertEquals(SettingActivity.class.getName(),
                PrefsStore.getInstance().getString("key_disaster_recovery_activity", ""));
        assertEquals("copied text", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        handler.uncaughtException(Thread.currentThread(), crash);
        assertEquals(0, count());
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        // Another crash on the page starts the count again.
        handler.uncaughtException(Thread.currentThread(), new IllegalArgumentException("other"));
        assertEquals(1, count());
        assertEquals(3, handedOn.size());
        assertSame(crash, handedOn.get(0));
    }

    @Test
    public void withoutAVersionLimitACrashIsOnlyHandedOn() {
        PrefsStore.getInstance().commitBoolean("key_disaster_recovery_statistics_period", true);
        Robolectric.buildActivity(SettingActivity.class).setup();
        RuntimeException crash = new RuntimeException("broken");
        handler().uncaughtException(Thread.currentThread(), crash);
        assertEquals(-1, count());
        assertEquals("", PrefsStore.getInstance().getString("key_disaster_recovery_activity", ""));
        assertEquals(1, handedOn.size());
        assertSame(crash, handedOn.get(0));
    }
}
