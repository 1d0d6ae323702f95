/*
 * Passes named events with their params to a SlotControl and posts each event the control reports
 * back to the main looper for every registered listener. If constructing the control throws, the
 * field stays null and send ignores every call. Each send installs a new forwarding listener
 * before posting, and the listener list is a synchronized list that the forwarding loop locks
 * while iterating.
 */
package com.baidu.speech.asr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.speech.EventManager;
import com.baidu.speech.IEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventManagerSlot implements EventManager {
    public SlotControl mSlotControl;
    public List<IEventListener> listeners;

    public Context mContext;
    public Handler mHandler;

    public EventManagerSlot(Context applicationContext) {
        listeners = Collections.synchronizedList(new ArrayList<IEventListener>());
        mHandler = new Handler(Looper.getMainLooper());

        this.mContext = applicationContext;
        try {
            mSlotControl = new SlotControl(this.mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void registerListener(IEventListener listener) {
        if (listener != null) {
            // Null and already-registered listeners are skipped; unregisterListener relies on the
            // list's own locking.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        if (mSlotControl != null) {
            mSlotControl.setListener(new IEventListener() {
                @Override
                public void onEvent(String name, String params, byte[] data, int offset, int length) {
                    synchronized (listeners) {
                        for (final IEventListener listener : listeners) {

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onEvent(name, params, data, offset, length);
                                }
                            });
                        }
                    }

                }
            });
            // Only name and params are posted to the control; the data, offset and length given to
            // send are not passed on, while those reported by the control reach listeners
            // unchanged.
            mSlotControl.postEvent(name, params);
        }

    }

    @Override
    public void unregisterListener(IEventListener listener) {
        listeners.remove(listener);
    }





}
