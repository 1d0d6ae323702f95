/*
 * Repeats the OTA check on the main looper: each 100001 message runs the manager's start task on
 * its executor and queues the next one.
 */
package ota.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class OtaHandler extends Handler {


    private final OtaManager manager;

    public OtaHandler(OtaManager otaManager, Looper mainLooper) {
        super(mainLooper);
        manager = otaManager;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (message.what == 100001) {
            OtaManager.getTag();
            OtaManager.getExecutor(manager).execute(manager.startTask);
            // Reads the static interval on each pass, so a changed interval applies from the next
            // delay.
            OtaManager.getHandler(manager).sendEmptyMessageDelayed(100001, OtaManager.getIntervalMillis());
        }
    }


}
