/*
 * Front end for microphone recognition: events sent in are handed to a MicEngine, and events the
 * engine emits are posted to the main looper for each registered listener. The constructor records
 * any engine construction failure in initException, which leaves mEngine null; a later mic.start
 * then reports that failure instead of reaching the engine. When offline collection is enabled, an
 * AnalysisInterceptor also sees each outgoing call and each relayed event.
 */
package com.baidu.speech.asr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.speech.EventManager;
import com.baidu.speech.IEventListener;
import com.baidu.speech.utils.ConfigUtil;
import com.baidu.speech.utils.LogUtil;
import com.baidu.speech.utils.analysis.AnalysisInterceptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventManagerMic implements EventManager {

    public static final String TAG = EventManagerMic.class.getSimpleName();
    public List<IEventListener> listeners;
    public MicEngine mEngine;

    public Context mContext;
    public static final String version = "1.1.0.20161226";
    public Handler mHandler;
    public Exception initException;
 

    public EventManagerMic(Context applicationContext) {
        // Synchronized wrapper: single add, remove and contains calls lock internally, but
        // iteration must lock the list explicitly, as the loops below do.
        listeners = Collections.synchronizedList(new ArrayList<IEventListener>());
        mHandler = new Handler(Looper.getMainLooper());
        initException = null;

        mContext = applicationContext;
        try {
            mEngine = new MicEngine(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            initException = e;
        }

    }

    public final static String getSDKVersion() {
        return version;
    }

    @Override
    public void registerListener(IEventListener listener) {
        if (listener != null) {
            // Null listeners are rejected, and a listener already in the list is not added again.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {

        // Runs before the empty-name check, so the interceptor also sees calls that go no further.
        if (ConfigUtil.isEnableOfflineCollection()) {
            AnalysisInterceptor.getInstance().send(name, params, data, offset, length);
        }


        if (TextUtils.isEmpty(name)) {

            return;
        }

        // the engine failed to initialise: report the failure to every listener
        if ("mic.start".equals(name)) {
            if (initException != null) {
                synchronized (listeners) {
                    for (final IEventListener mListener : listeners) {
                        // Both error events go in one runnable, so each listener gets
                        // locked.timeout immediately followed by asr.error on the main thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onEvent("locked.timeout", "", null, 0, 0);
                                mListener.onEvent("asr.error", "", null, 0, 0);
                            }
                        });
                    }
                }
            }
        }

// 先注册，后处理
        if (mEngine != null && name != null) {

            mEngine.setListener(new IEventListener() {
                @Override
                public void onEvent(final String name, final String params, final byte[] data, final int offset, final int length) {
                    LogUtil.v(TAG, new String[]{"onEvent listeners.size=" + listeners.size()});
                    synchronized (listeners) {
                        for (final IEventListener listener : listeners) {

                            // Delivery is asynchronous on the main looper; the engine's callback
                            // returns before any listener runs.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onEvent(name, params, data, offset, length);
                                }
                            });

                            // Inside the loop, so with three listeners the interceptor records the
                            // event three times, and with none it records nothing.
                            if (ConfigUtil.isEnableOfflineCollection()) {
                                AnalysisInterceptor.getInstance().onEvent(name, params, data, offset, length);
                            }

                        }
                    }
                }
            });
            mEngine.postEvent(name, params);

        }
    }

    @Override
    public void unregisterListener(IEventListener listener) {
        listeners.remove(listener);
    }

}
