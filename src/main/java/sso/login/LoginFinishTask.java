/*
 * Runnable that delivers a login result string. It calls the primary listener directly on the
 * running thread first. Only in mode 1 does it then post one ListenerDispatchTask per non-null
 * extra listener to the TaskDispatcher.
 */
package sso.login;

import com.baidu.sso.SSOManager;

import java.util.ArrayList;

import task.TaskDispatcher;

public class LoginFinishTask implements Runnable {

    public final int mode;
    /**
     * Raw list: each entry is cast to ISSOLoginListener when read, so an element of another type
     * throws ClassCastException.
     */
    public final ArrayList listeners;
    public final SSOManager.ISSOLoginListener listener;
    public final String json;

    public LoginFinishTask(SSOManager.ISSOLoginListener listener, String json, int mode, ArrayList listeners) {
        this.listener = listener;
        this.json = json;
        this.mode = mode;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        if (this.listener != null) {
            this.listener.onFinish(json);
        }
        if (mode == 1 && listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                final SSOManager.ISSOLoginListener listener = (SSOManager.ISSOLoginListener) listeners.get(i);
                if (listener != null) {
                    TaskDispatcher.getInstance().post(new ListenerDispatchTask(this, listener));
                }
            }
        }
    }
}
