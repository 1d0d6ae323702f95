/*
 * Supplier that takes no arguments and returns ConfigReadyCallback.secondValue() on every call.
 */
package app.functional;

import composablefunctions.NullaryFunction;

public final class SecondValueSupplier implements NullaryFunction {
   @Override
   public final Object invoke() {
      return ConfigReadyCallback.secondValue();
   }
}
