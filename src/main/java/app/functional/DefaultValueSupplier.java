/*
 * Supplier that takes no arguments and returns ConfigReadyCallback.defaultValue() on every call.
 */
package app.functional;

import composablefunctions.NullaryFunction;

public final class DefaultValueSupplier implements NullaryFunction {
   @Override
   public final Object invoke() {
      return ConfigReadyCallback.defaultValue();
   }
}
