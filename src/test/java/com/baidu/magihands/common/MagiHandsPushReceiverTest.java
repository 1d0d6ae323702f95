package com.baidu.magihands.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import com.baidu.magihands.MagiHandsManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each broadcast the push manager sends reaches the matching callback of a push receiver with the values it was given. */
@RunWith(RobolectricTestRunner.class)
public class MagiHandsPushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    private final MagiHandsPushReceiver receiver = new MagiHandsPushReceiver() {
        @Override public void onMessage(Context context, String msg) { calls.add("message " + msg); }
        @Override public void onNotification(Context context, String msg) { calls.add("notification " + msg); }
        @Override public void onSuccess(Context context, int code) { calls.add("success " + code); }
        @Override public void onBindDevice(Context context, String type, String id) { calls.add("bind " + type + " " + id); }
        @Override public void onUnBindDevice(Context context, String type, String id) { calls.add("unbind " + type + " " + id); }
        @Override public void onStatistics(Context context, String pushType, String pushMethod) { calls.add("statistics " + pushType + " " + pushMethod); }
        @Override public void onNotificationStatistics(Context context, String title, String content) { calls.add("notificationStatistics " + title + " " + content); }
        @Override public void onGeituNotificationStatistics(Context context, String title, String content) { calls.add("getuiStatistics " + title + " " + content); }
        @Override public void onNotificationClick(Context context, String msg, String type) {
            calls.add("click " + msg + " " + type);
            throw new IllegalStateException("a failing callback stays inside the receiver");
        }
    };

    /** Hands the manager's last broadcast to the receiver, as the system would. */
    private void deliverLast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(app.getPackageName(), last.getPackage());
        receiver.onReceive(app, last);
    }

    @Test
    public void everyManagerBroadcastReachesItsCallbackWithItsValues() {
        MagiHandsManager manager = MagiHandsManager.getInstance();
        manager.clickMessage(app, "{\"msg_id\":\"1\"}", "route");
        deliverLast();
        manager.sendStatistic(app, "xiaomi", "pass");
        deliverLast();
        manager.sendBindReceiver(app, "huawei", "cid-1");
        deliverLast();
        manager.sendUnBindReceiver(app, "huawei", "cid-2");
        deliverLast();
        manager.sendNotificationStatistic(app, "Title", "Body");
        deliverLast();
        manager.sendGetuiNotificationStatistic(app, "GTitle", "GBody");
        deliverLast();
        manager.sendNetResult(app, 200);
        deliverLast();

        assertEquals(List.of(
                "click {\"msg_id\":\"1\"} route",
                "statistics xiaomi pass",
                "bind huawei cid-1",
                "unbind huawei cid-2",
                "notificationStatistics Title Body",
                "getuiStatistics GTitle GBody",
                "success 200"), calls);
    }

    @Test
    public void aNetResultWithoutItsCodeAndUnknownOrMissingActionsAreHandledQuietly() {
        receiver.onReceive(app, new Intent(MagiHandsPushReceiver.MSG_NET_RESULT));
        receiver.onReceive(app, new Intent("com.baidu.magihands.push.intent.OTHER"));
        receiver.onReceive(app, new Intent());
        receiver.onReceive(app, null);
        assertEquals(List.of("success -1"), calls);
    }
}
