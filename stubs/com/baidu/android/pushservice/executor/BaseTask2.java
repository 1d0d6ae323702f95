// Stand-in for the push SDK's pooled task base (com.baidu.android.pushservice.executor).
package com.baidu.android.pushservice.executor;

public abstract class BaseTask2 extends NamedPriorityTask {
    public abstract void execute();

    @Override
    public void doWork() {
        execute();
    }
}
