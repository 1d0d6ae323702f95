// Stands in for run flags of the maker's carrier sign-in SDK (com.baidu.sso), which no registry serves.
package com.baidu.sso.core;

public final class SdkFlags2 {
    public static volatile boolean flagOne;
    public static volatile boolean flagTwo;

    private SdkFlags2() {
    }
}
