/*
 * Holds process-wide SDK context in a lazily created singleton. It keeps the current Android
 * Context weakly, caches one ContextInfo per weak reference, and stores string parameters such as
 * the version code and name. Callers set the context with setContext before using
 * getCurrentContextInfo, getCuid or getContext, and getCuid reads the device id through the cached
 * ContextInfo. Of the AuthProvider lifecycle methods, only release does anything: it drops the
 * cache and the current context.
 */
package com.baidu.tts.context;

import android.content.Context;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.constants.ConfigKeys;
import com.baidu.tts.lifecycle.AuthProvider;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

public class AuthManager implements AuthProvider {
    /**
     * The keys are WeakReference objects, which compare by identity, so a lookup only finds the
     * exact reference object it was stored under; each setContext call therefore creates a new
     * key.
     */
    public Hashtable<WeakReference<Context>, ContextInfo> contextInfoCache = null;

    public WeakReference<Context> currentContext = null;

    public Hashtable<String, Object> paramMap = null;

    public static volatile AuthManager instance = null;

    /**
     * Double-checked locking; the volatile field makes other threads see a fully built instance.
     */
    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    private AuthManager() {
        contextInfoCache = new Hashtable<WeakReference<Context>, ContextInfo>();
        paramMap = new Hashtable<String, Object>();

        paramMap.put(ConfigKeys.VERSION_CODE.getKey(), "10");
        paramMap.put(ConfigKeys.VERSION_NAME.getKey(), "3.2.0.10");
    }

    public ContextInfo getContextInfo(WeakReference<Context> contextRef) {
        if (contextRef == null) {
            return null;
        }

        ContextInfo contextInfo = contextInfoCache.get(contextRef);
        if (contextInfo == null) {
            contextInfo = new ContextInfo(contextRef);
            contextInfoCache.put(contextRef, contextInfo);
        }

        return contextInfo;
    }

    public void setContext(Context context) {
        currentContext = new WeakReference<Context>(context);
    }

    /**
     * Returns null for a missing key, and also for a value that is not a String, because the
     * failed cast is swallowed.
     */
    public String getParam(String key) {
        String value = null;
        try {
            value = (String) paramMap.get(key);
        } catch (Exception e) {
        }

        return value;
    }

    @Override
    public TtsError getError() {
        return null;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void release() {
        // After release, getCurrentContextInfo returns null until setContext is called again.
        if (contextInfoCache != null) {
            contextInfoCache.clear();
        }
        currentContext = null;
    }

    public ContextInfo getCurrentContextInfo() {
        return getContextInfo(currentContext);
    }

    public Context getContext() {
        return currentContext.get();
    }

    public String getCuid() {
        String cuid = null;
        try {
            ContextInfo contextInfo = getCurrentContextInfo();
            if (contextInfo != null) {
                cuid = contextInfo.getCuid();
            }
        } catch (Exception e) {
        }

        return cuid;
    }

    public String getVersion() {
        return getParam(ConfigKeys.VERSION_NAME.getKey());
    }

}
