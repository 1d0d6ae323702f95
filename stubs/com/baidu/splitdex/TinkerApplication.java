// Stands in for the maker's application loader (com.baidu.splitdex.TinkerApplication), which no
// registry serves. It loads no patches: it creates the delegate named by the subclass (an
// ApplicationLike with an (Application) constructor) when the base context is attached, and hands
// it every lifecycle call of the Application.
package com.baidu.splitdex;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public abstract class TinkerApplication extends Application {
    private final String delegateClassName;
    private ApplicationLike delegate;

    protected TinkerApplication(String delegateClassName) {
        this.delegateClassName = delegateClassName;
    }

    private ApplicationLike delegate() {
        if (delegate == null) {
            try {
                Class<?> type = Class.forName(delegateClassName, false, getClassLoader());
                delegate = (ApplicationLike) type.getConstructor(Application.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create application delegate " + delegateClassName, e);
            }
        }
        return delegate;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        delegate().onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        delegate().onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate().onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        delegate().onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        delegate().onTrimMemory(level);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate().onTerminate();
    }
}
