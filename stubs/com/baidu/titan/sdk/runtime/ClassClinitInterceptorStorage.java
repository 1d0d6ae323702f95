/*
 * Plain stand-in for the maker's Titan hot-fix runtime (com.baidu.titan.sdk.runtime).
 * No patch is ever installed here, so every $ic stays null and the original bodies run.
 */
package com.baidu.titan.sdk.runtime;

/** Holds the class initializer hook; none is installed, so it stays null. */
public final class ClassClinitInterceptorStorage {

    public static ClassClinitInterceptable $ic;

    private ClassClinitInterceptorStorage() {
    }
}
