/*
 * Plain stand-in for the maker's Titan hot-fix runtime (com.baidu.titan.sdk.runtime).
 * No patch is ever installed here, so every $ic stays null and the original bodies run.
 */
package com.baidu.titan.sdk.runtime;

public final class TitanRuntime {

    private TitanRuntime() {
    }

    public static InitContext newInitContext() {
        return new InitContext();
    }
}
