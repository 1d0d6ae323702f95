// Stand-in for the push SDK's IPC callback type (com.baidu.android.pushservice.ach.dispatch.ipc).
package com.baidu.android.pushservice.ach.dispatch.ipc;

public interface Callback2<T, R> {
    R call(T args);
}
