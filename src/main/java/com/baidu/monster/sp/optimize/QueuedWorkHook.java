package com.baidu.monster.sp.optimize;

/**
 * Base for version-specific strategies that rewrite QueuedWork's static state.
 */
public class QueuedWorkHook {

    public QueuedWorkHook() {
    }

    // Base implementation is never meant to run; subclasses override it.
    public void hook(Class<?> clazz) {
        throw null;
    }
}
