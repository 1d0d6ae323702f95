// Stand-in for the push SDK's service base (com.baidu.android.pushservice.manageach.components).
package com.baidu.android.pushservice.manageach.components;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseAchService extends Service {
    public abstract int a(Intent intent, int startId, int maxLength);

    public abstract boolean a(Intent intent);

    public abstract IBinder b(Intent intent);

    public abstract void a();

    public abstract void b();

    @Override
    public void onCreate() {
        super.onCreate();
        a();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return a(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return b(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return a(intent);
    }

    @Override
    public void onDestroy() {
        b();
        super.onDestroy();
    }
}
