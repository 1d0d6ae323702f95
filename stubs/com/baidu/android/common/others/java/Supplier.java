// Stand-in for the maker's common Java helpers (com.baidu.android.common.others.java), which no
// registry serves: a supplier of values.
package com.baidu.android.common.others.java;

public interface Supplier<T> {
    T get();
}
