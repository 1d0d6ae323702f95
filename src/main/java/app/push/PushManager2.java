/*
 * Process-wide holder for push setup. start configures MagiHandsManager and starts it, startPush2
 * and stopPush switch push on and off for the application, clear2 clears it, and tag and alias
 * changes go through the PushBindModel registrar. start, startPush2, stopPush and clear2
 * synchronize on the singleton so they do not interleave.
 */
package app.push;

import android.content.Context;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.magihands.MagiHandsManager;

import component.toolkit.utils.App;

import app.push2.PushBindModel;

import stats2.ProtocolManager;

public class PushManager2 {

    public PushBindModel registrar = new PushBindModel();

    public static class PushManagerHolder {
        /**
         * The holder class defers creating the instance until getInstance is first called, and
         * class initialization makes that creation thread-safe.
         */
        public static PushManager2 instance = new PushManager2();

        public static PushManager2 getInstance() {
            return instance;
        }
    }

    public static PushManager2 getInstance() {
        return PushManagerHolder.getInstance();
    }

    public void addTag() {
        // addTag and removeTag differ only in the value passed to the registrar, "add" or "del".
        getInstance().handleTagChange("add");
    }

    public void removeTag() {
        getInstance().handleTagChange("del");
    }

    public void clear2() {
        synchronized (this) {
            try {
                MagiHandsManager.getInstance().clear();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void start(Context context) {
        synchronized (this) {
            try {
                // Without a device info provider, start returns early and nothing is configured.
                if (ProtocolManager.getInstance().getDeviceInfoProvider() == null) {
                    return;
                }
                // The proxy switches and parameters are all set on the builder before startWork,
                // which then starts with that configuration.
                MagiHandsManager.getInstance()
                        .createBdPush()
                        .enableHWProxy(true)
                        .enableXMProxy(true)
                        .enableMZProxy(false)
                        .enableOPProxy(true)
                        .enableViProxy(true)
                        .enableHonorProxy(true)
                        .setApiKey("YOUR_BAIDU_PUSH_API_KEY")
                        .setXMParam("YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY")
                        .setOPParam("YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                        .startWork(context);

            } catch (Exception e) {
                // Only the exception's message is logged, and the exception does not reach the
                // caller.
                LogUtils2.log(e.getMessage());
            }
        }

    }

    /** Push counts as started once the push service has handed out a channel id. */
    public boolean isPushStarted() {
        String channelId = MagiHandsManager.getInstance().getChannelId();
        return channelId != null && !channelId.isEmpty();
    }

    public boolean startPush2() {
        boolean r = true;
        synchronized (this) {
            // Returns what startPush reports when given the application from App.
            r = MagiHandsManager.getInstance().startPush(App.getInstance().app);
        }
        return r;
    }

    public void stopPush() {
        synchronized (this) {
            MagiHandsManager.getInstance().stop(App.getInstance().app);
        }
    }

    public void handleTagChange(String value) {
        // registrar is public and not final, so it is checked before use; if it is null, tag and
        // alias calls do nothing.
        if (registrar != null) {
            registrar.bindUserInfo(value);
        }
    }

    public void bindAlias(int type, String alias, String tag) {
        if (registrar != null) {
            registrar.bindDevice(type, alias, tag);
        }
    }


}
