/*
 * Plain stand-in for the maker's Titan hot-fix runtime (com.baidu.titan.sdk.runtime).
 * No patch is ever installed here, so every $ic stays null and the original bodies run.
 */
package com.baidu.titan.sdk.runtime;

/**
 * A hook that an installed patch would put in a class's {@code $ic} field. Each method names the
 * kinds of the arguments after the method id and the receiver (null for static methods):
 * L an object, I an int, J a long, Z a boolean, F a float, B a byte; V none; invokeCommon takes them
 * boxed in an array. A null result means the original body runs.
 */
public interface Interceptable {

    InterceptResult invokeV(int methodId, Object thisArg);

    InterceptResult invokeL(int methodId, Object thisArg, Object arg0);

    InterceptResult invokeI(int methodId, Object thisArg, int arg0);

    InterceptResult invokeJ(int methodId, Object thisArg, long arg0);

    InterceptResult invokeZ(int methodId, Object thisArg, boolean arg0);

    InterceptResult invokeF(int methodId, Object thisArg, float arg0);

    InterceptResult invokeB(int methodId, Object thisArg, byte arg0);

    InterceptResult invokeII(int methodId, Object thisArg, int arg0, int arg1);

    InterceptResult invokeIII(int methodId, Object thisArg, int arg0, int arg1, int arg2);

    InterceptResult invokeIIII(int methodId, Object thisArg, int arg0, int arg1, int arg2, int arg3);

    InterceptResult invokeIL(int methodId, Object thisArg, int arg0, Object arg1);

    InterceptResult invokeIIL(int methodId, Object thisArg, int arg0, int arg1, Object arg2);

    InterceptResult invokeILL(int methodId, Object thisArg, int arg0, Object arg1, Object arg2);

    InterceptResult invokeLI(int methodId, Object thisArg, Object arg0, int arg1);

    InterceptResult invokeLII(int methodId, Object thisArg, Object arg0, int arg1, int arg2);

    InterceptResult invokeLIII(int methodId, Object thisArg, Object arg0, int arg1, int arg2, int arg3);

    InterceptResult invokeLIL(int methodId, Object thisArg, Object arg0, int arg1, Object arg2);

    InterceptResult invokeLILL(int methodId, Object thisArg, Object arg0, int arg1, Object arg2, Object arg3);

    InterceptResult invokeLJ(int methodId, Object thisArg, Object arg0, long arg1);

    InterceptResult invokeLF(int methodId, Object thisArg, Object arg0, float arg1);

    InterceptResult invokeLZ(int methodId, Object thisArg, Object arg0, boolean arg1);

    InterceptResult invokeLL(int methodId, Object thisArg, Object arg0, Object arg1);

    InterceptResult invokeLLI(int methodId, Object thisArg, Object arg0, Object arg1, int arg2);

    InterceptResult invokeLLII(int methodId, Object thisArg, Object arg0, Object arg1, int arg2, int arg3);

    InterceptResult invokeLLIL(int methodId, Object thisArg, Object arg0, Object arg1, int arg2, Object arg3);

    InterceptResult invokeLLZ(int methodId, Object thisArg, Object arg0, Object arg1, boolean arg2);

    InterceptResult invokeLLL(int methodId, Object thisArg, Object arg0, Object arg1, Object arg2);

    InterceptResult invokeLLLI(int methodId, Object thisArg, Object arg0, Object arg1, Object arg2, int arg3);

    InterceptResult invokeLLLL(int methodId, Object thisArg, Object arg0, Object arg1, Object arg2, Object arg3);

    InterceptResult invokeLLLLL(int methodId, Object thisArg, Object arg0, Object arg1, Object arg2, Object arg3,
            Object arg4);

    InterceptResult invokeZL(int methodId, Object thisArg, boolean arg0, Object arg1);

    InterceptResult invokeCommon(int methodId, Object thisArg, Object[] args);

    /** Asks whether the patch takes over a constructor; the answer goes into {@link InitContext#flag}. */
    void invokeUnInit(int methodId, InitContext context);

    /** Runs the patch's constructor body on {@link InitContext#thisArg}. */
    void invokeInitBody(int methodId, InitContext context);
}
