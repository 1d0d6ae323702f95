/*
 * One-shot service connection that, once bound, sends a single Message carrying the data bundle
 * and then unbinds itself. data and context must be set before binding, since both are read in
 * onServiceConnected.
 */
package push.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

public class MessengerConnection implements ServiceConnection {
    public Messenger messenger;
    public Bundle data;
    public Context context;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        messenger = new Messenger(service);
        Message msg = Message.obtain();
        msg.setData(data);
        try {
            messenger.send(msg);
        } catch (Exception e) {
            e.getMessage();
        }
        // Unbinding happens even when send failed, and any error from unbindService is ignored.
        try {
            context.unbindService(this);
        } catch (Exception e) {
        }
    }


    @Override
    public void onServiceDisconnected(ComponentName name) {
        messenger=null;
        data=null;
        context=null;
    }
}
