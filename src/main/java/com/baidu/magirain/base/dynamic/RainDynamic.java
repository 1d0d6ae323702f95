/*
 * Two entry points, each taking a target object and an argument array; only the first returns a
 * result.
 */
package com.baidu.magirain.base.dynamic;

public interface RainDynamic {
    Object updateMethodReturn(Object o, Object[] objects);
    void updateMethod(Object o, Object[] objects);
}
