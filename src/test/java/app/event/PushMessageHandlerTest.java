package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import com.baidu.chengpian.splash.view.activity.WelcomeActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stats2.ProtocolManager;

/** A tapped push reaches the app through the host's data callback; here the app is in the background. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {
    @Test
    public void inTheBackgroundThePushOpensTheAppThroughItsLauncherPage() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
        PushModel push = new PushModel();
        push.title = "New reply";

        ProtocolManager.getInstance().getDataCallback().attach(app, push);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("com.baidu.action_push", opened.getAction());
        assertEquals("New reply", opened.getStringExtra("push_action_title"));
        assertEquals("New reply", ((PushModel) opened.getSerializableExtra("push_action_extra")).title);
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED) != 0);
    }
}
