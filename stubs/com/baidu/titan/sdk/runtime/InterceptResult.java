/*
 * Plain stand-in for the maker's Titan hot-fix runtime (com.baidu.titan.sdk.runtime).
 * No patch is ever installed here, so every $ic stays null and the original bodies run.
 */
package com.baidu.titan.sdk.runtime;

/** What a hook answers in place of the original body: the field of the method's return kind. */
public class InterceptResult {

    public Object objValue;

    public int intValue;

    public boolean booleanValue;

    public long longValue;

    public float floatValue;

    public double doubleValue;

    public byte byteValue;

    public short shortValue;

    /** For a class initializer hook: bit 1 set means the original initializer is skipped. */
    public int flags;

    /** For a class initializer hook: the hook to put in the class's {@code $ic}, or null. */
    public Interceptable interceptor;
}
