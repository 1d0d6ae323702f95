package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import app.util5.PrefsStore;
import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import java.util.ArrayList;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/** The push list's rules: at most three shown, old entries dropped, repeats within a week ignored, taps kept hidden. */
@RunWith(RobolectricTestRunner.class)
public class PushManager3Test {
    private static final long HOUR = 60 * 60 * 1000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowNotificationManager notifications;
    private PushManager3 manager;

    private static String message(String msgId, String title, long receiveTime) {
        long now = System.currentTimeMillis();
        return "{\"msg_id\":\"" + msgId + "\",\"receive_time\":" + receiveTime + ",\"expire_time\":" + (now / 1000 + 3600)
                + ",\"title\":\"" + title + "\",\"content\":\"c\",\"action\":{\"type\":1,\"route_message\":\"r\"}}";
    }

    @Before
    public void freshList() {
        manager = PushManager3.getInstance();
        manager.models = new ArrayList<>();
        NotificationHelper.notificationManager = null;
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void aFourthArrivalHidesTheOldestOfTheThreeShown() {
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 4; i++) {
            manager.onPushArrived(app, message("50" + i, "Title " + i, now));
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, manager.models.size());
        assertEquals(0, manager.models.get(0).visible);
        assertEquals(1, manager.models.get(1).visible);
        assertEquals(1, manager.models.get(3).visible);
        assertEquals(3, notifications.size());
        assertNull(notifications.getNotification(manager.models.get(0).id));
    }

    @Test
    public void theSameTextAfterAWeekIsShownAgain() {
        PushModel old = new PushModel();
        old.title = "Again";
        old.content = "c";
        old.receive_time = System.currentTimeMillis() - 8 * 24 * HOUR;
        manager.models.add(old);

        manager.onPushArrived(app, message("601", "Again", System.currentTimeMillis()));

        assertEquals(2, manager.models.size());
        assertEquals(1, notifications.size());
    }

    @Test
    public void loadingTheStoredListDropsEntriesOlderThanADay() throws Exception {
        long now = System.currentTimeMillis();
        JSONArray stored = new JSONArray()
                .put(new org.json.JSONObject("{\"id\":11,\"title\":\"old\",\"receive_time\":" + (now - 25 * HOUR) + "}"))
                .put(new org.json.JSONObject("{\"id\":12,\"title\":\"new\",\"receive_time\":" + (now - HOUR) + "}"));
        PrefsStore.getInstance(app).commitString("push_message", stored.toString());
        manager.models = null;

        assertNull(manager.findModelById(11));
        assertEquals("new", manager.findModelById(12).title);
        assertEquals(1, manager.models.size());
    }

    @Test
    public void aTappedPushIsKeptHiddenAndOpensTheApp() throws Exception {
        manager.receivePush(app, message("701", "Tapped", System.currentTimeMillis()));

        assertEquals(1, manager.models.size());
        PushModel kept = manager.models.get(0);
        assertEquals(0, kept.visible);
        assertEquals(0, notifications.size());
        JSONArray saved = new JSONArray(PrefsStore.getInstance(app).getString("push_message", "[]"));
        assertEquals(1, saved.length());
        assertEquals(kept.id, saved.getJSONObject(0).getInt("id"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.baidu.action_push", started.getAction());
        assertEquals("Tapped", started.getStringExtra("push_action_title"));
    }

    @Test
    public void aPushWithAPictureIsPostedOnThePushChannel() {
        PushModel model = new PushModel();
        model.id = 801;
        model.title = "Picture";
        NotificationHelper.showWithBitmap(app, model, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        assertEquals("id_push", notifications.getNotification(801).getChannelId());
    }
}
