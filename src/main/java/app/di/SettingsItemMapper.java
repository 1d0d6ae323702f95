/*
 * Exposes SettingsModule.registerSettingsModule as a one-argument function, casting its argument
 * to ModuleDefinition.
 */
package app.di;

import functions.UnaryFunction;

import module.ModuleDefinition;

public final class SettingsItemMapper implements UnaryFunction {

    @Override
    public final Object invoke(Object o) {
        return SettingsModule.registerSettingsModule((ModuleDefinition) o);
    }
}
