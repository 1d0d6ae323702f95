/*
 * Plain stand-in for the maker's Titan hot-fix runtime (com.baidu.titan.sdk.runtime).
 * No patch is ever installed here, so every $ic stays null and the original bodies run.
 */
package com.baidu.titan.sdk.runtime;

/** A hook on class initializers, named by method id and class descriptor. */
public interface ClassClinitInterceptable {

    InterceptResult invokeClinit(int methodId, String classDescriptor);

    void invokePostClinit(int methodId, String classDescriptor);
}
