/*
 * Plain stand-in for the maker's Titan hot-fix runtime (com.baidu.titan.sdk.runtime).
 * No patch is ever installed here, so every $ic stays null and the original bodies run.
 */
package com.baidu.titan.sdk.runtime;

/** Carries a constructor's arguments to a hook and its answer back. */
public class InitContext {

    /** Bit 1 set by the hook means it runs the constructor body itself. */
    public int flag;

    /** The instance under construction, set before the hook's body runs. */
    public Object thisArg;

    /** The constructor's own arguments. */
    public Object[] initArgs;

    /** The arguments the hook chooses for the super or this constructor call. */
    public Object[] callArgs;
}
