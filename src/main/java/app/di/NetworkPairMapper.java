/*
 * Wraps DataModule.provideNetwork as a two-argument function, passing the CoreModule held since
 * construction.
 */
package app.di;

import app.core.CoreModule;

import functions.BinaryFunction;

import zalsatec.ItemInput;

import context.ItemContext;

public final class NetworkPairMapper implements BinaryFunction {
    public final CoreModule coreModule;

    public NetworkPairMapper(CoreModule coreModule) {
        this.coreModule = coreModule;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Non-null arguments of other types throw ClassCastException at these casts.
        return DataModule.provideNetwork(coreModule, (ItemInput) o, (ItemContext) o1);
    }
}
