/*
 * Exposes SettingsModule.provideSettingsManager as a two-argument function; unlike the DataModule
 * mappers, it needs no CoreModule.
 */
package app.di;

import functions.BinaryFunction;

import zalsatec.ItemInput;

import context.ItemContext;

public final class SettingsManagerPairMapper implements BinaryFunction {

    @Override
    public final Object invoke(Object o, Object o1) {
        return SettingsModule.provideSettingsManager((ItemInput) o, (ItemContext) o1);
    }
}
