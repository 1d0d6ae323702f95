/*
 * Captures six MutableState holders, a StateProvider and a listener, and on each invoke passes all
 * eight to RoleChatInputLayoutKt.dispatchMultiState. The StateProvider sits second and the
 * listener third, between the first state and the other five.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import inputstate.StateProvider;

public final class MultiStateAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MutableState firstState;

    /**
     * Unlike the MutableState fields, this is a separate StateProvider type, so the compiler
     * catches it being swapped with a state.
     */
    public final StateProvider stateProvider;

    public final RoleChatInputListener listener;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    public final MutableState fifthState;

    public final MutableState sixthState;

    /**
     * Six MutableState parameters of identical type make position the only contract. A reordering
     * here or at the call site compiles but hands dispatchMultiState the wrong holders.
     */
    public MultiStateAction(MutableState firstState, StateProvider stateProvider, RoleChatInputListener listener, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState) {
        this.firstState = firstState;
        this.stateProvider = stateProvider;
        this.listener = listener;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The static hook's non-null result short-circuits the call. Otherwise the eight fields go
        // to dispatchMultiState in the same order the constructor received them.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? RoleChatInputLayoutKt.dispatchMultiState(this.firstState, this.stateProvider, this.listener, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState) : result.objValue;
    }
}
