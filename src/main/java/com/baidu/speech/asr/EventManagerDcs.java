/*
 * Forwards named events to a DcsControl and relays whatever that control reports back to every
 * registered listener. If building the control in the constructor throws, the field stays null and
 * each later send returns without effect. Each send installs a fresh forwarding listener on the
 * control before posting the event, so replies fan out over the shared listeners list, which is
 * guarded by locking on the list itself.
 */
package com.baidu.speech.asr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.speech.EventManager;
import com.baidu.speech.IEventListener;

import java.util.ArrayList;

public class EventManagerDcs implements EventManager {

    public DcsControl mDcsControl;
    /**
     * A plain ArrayList, so every access locks on the list; no duplicate check is made, so a
     * listener added twice is notified twice.
     */
    public ArrayList<IEventListener> listeners;
    public Handler mHandler;

    public Context mContext;




    public EventManagerDcs(Context applicationContext) {

        listeners = new ArrayList<IEventListener>();
        mHandler = new Handler(Looper.getMainLooper());

        this.mContext = applicationContext;
        try {
            mDcsControl = new DcsControl(this.mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void registerListener(IEventListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (mDcsControl != null) {
            mDcsControl.setListener(new IEventListener() {
                @Override
                public void onEvent(String name, String params, byte[] data, int offset, int length) {
                    // Listeners are called directly on whatever thread the control calls back on,
                    // not through mHandler, and the list lock is held while they run.
                    synchronized (listeners) {
                        for (IEventListener mListener : listeners) {
                            if (mListener != null) {
                                mListener.onEvent(name, params, data, offset, length);
                            }
                        }
                    }
                }
            });
            if (name.equals("eventpost.start")) {
                mDcsControl.postEvent(name, params, data);
            } else if (name.equals("eventpost.cancel") ) {
                mDcsControl.postEvent(name, params, data);
            } else {
                mDcsControl.postEvent(name, params, data);
            }
        }

    }

    @Override
    public void unregisterListener(IEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }


}
