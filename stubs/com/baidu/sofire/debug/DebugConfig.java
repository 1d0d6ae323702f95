// Stand-in for the maker's security SDK debug switch (com.baidu.sofire.debug).
package com.baidu.sofire.debug;

public final class DebugConfig {
    public static volatile int level;

    private DebugConfig() {
    }
}
